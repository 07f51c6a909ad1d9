/*
 * Returns the activity-scoped ViewModel of type T, calling factory to build one only when the
 * provider does not already hold it.
 */
@file:JvmName("ExtensionsKt")

package id.app.ekiatguru.ui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> AppCompatActivity.viewModel(crossinline factory: () -> T): T {
    return ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            return factory() as U
        }
    }).get(T::class.java)
}
