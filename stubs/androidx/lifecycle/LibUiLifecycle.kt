// lifecycle's ViewModel and ViewModelProvider.Factory under the names the copies use.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

typealias a0_2 = ViewModel

/** ViewModelProvider.Factory whose create-by-KClass is named c. */
interface c0_2 : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    fun c(modelClass: KClass<*>, extras: CreationExtras): ViewModel = create((modelClass as KClass<ViewModel>).java, extras)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = c(modelClass, extras) as T
}
