/*
 * Single-method callback interface that passes a date string to whoever implements it.
 */
package id.app.ekiatguru.utils.interfaces;

public interface OnGetDate {
    void onTaskCompleted(String date);
}
