/*
 * Wraps a creator lambda as a ViewModelProvider.Factory; create ignores modelClass and casts the
 * lambda's result.
 */
package watch.trigger.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>): V = creator() as V
}
