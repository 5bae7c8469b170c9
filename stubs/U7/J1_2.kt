// lifecycle's ViewModelProvider under the merged name the activity copy uses; t() gets a view model by class.
package U7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class J1_2(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) {
    private val provider = ViewModelProvider(owner, factory)

    fun <T : ViewModel> t(modelClass: KClass<T>): T = provider[modelClass]
}
