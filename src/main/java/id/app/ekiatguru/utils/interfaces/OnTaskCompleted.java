/*
 * Single-method callback interface that passes an Import object to whoever implements it.
 */
package id.app.ekiatguru.utils.interfaces;

import id.app.ekiatguru.network.model.Import;

public interface OnTaskCompleted {
    void onTaskCompleted(Import imports);
}
