// Hilt's view-model runtime (served hilt-android) under the names the copies use. a_2 marks the activity component
// that hands out the view-model factory's parts (the role of DefaultViewModelFactories.ActivityEntryPoint).
package N7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.c0_2
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

interface a_2

typealias e_2 = HiltViewModelFactory.ViewModelFactoriesEntryPoint

typealias h_2 = RetainedLifecycleImpl

/** HiltViewModelFactory: view models whose class is in [keys] come from the view-model component, others from [delegate]. */
class f_2(keys: Map<Class<*>, Boolean>, delegate: ViewModelProvider.Factory, builder: ViewModelComponentBuilder) : c0_2 {
    private val factory = HiltViewModelFactory(keys, delegate, builder)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory.create(modelClass, extras)

    companion object {
        val d = HiltViewModelFactory.CREATION_CALLBACK_KEY
    }
}
