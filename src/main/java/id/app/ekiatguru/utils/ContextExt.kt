/*
 * Extension helpers for showing a toast (long by default), logging via Log.wtf, and title-casing
 * each space-separated word.
 */
package id.app.ekiatguru.utils

import android.content.Context
import android.util.Log
import android.widget.Toast
import java.util.Locale

fun Context.toast(text: String, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, text, duration).show()
}

fun Context.log(tag: String, text: String) {
    Log.wtf(tag, text)
}

fun String.ucFirst(): String {
    // Lowercases first, so "bUDI sANTOSO" becomes "Budi Santoso".
    return this.lowercase(Locale.getDefault()).split(" ").joinToString(" ") {
        it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }
    }.trim()
}
