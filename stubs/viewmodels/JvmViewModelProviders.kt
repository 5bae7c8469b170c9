// Stand-in for lifecycle's JvmViewModelProviders (internal there): a view model from its no-argument constructor.
package viewmodels

import androidx.lifecycle.ViewModel

object JvmViewModelProviders {
    /** A view model built by its no-argument constructor. */
    fun createViewModel(modelClass: Class<*>): ViewModel = try {
        modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: ReflectiveOperationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}
