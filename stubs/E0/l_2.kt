// lifecycle's ViewModelLazy under the merged name the activity copy uses; the producers come as plain lambdas.
package E0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class l_2(
    viewModelClass: KClass<out ViewModel>,
    storeProducer: () -> Any,
    factoryProducer: () -> Any,
    extrasProducer: () -> Any,
) : Lazy<ViewModel> by ViewModelLazy(
    viewModelClass as KClass<ViewModel>,
    { storeProducer() as ViewModelStore },
    { factoryProducer() as ViewModelProvider.Factory },
    { extrasProducer() as CreationExtras },
)
