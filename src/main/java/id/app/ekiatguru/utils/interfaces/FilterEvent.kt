/*
 * Declares a generic contract for setting and reporting filter selections.
 */
package id.app.ekiatguru.utils.interfaces

import java.util.ArrayList

interface FilterEvent<T> {
    fun setSelectedFilter(listItem: List<T>): Int
    /**
     * Receives an ArrayList of Any, not T, so implementers must cast elements.
     */
    fun onClickFilter(selectedItem: ArrayList<Any>)
}
