// androidx.activity's ComponentActivity under the merged name the activity copy uses: d() is its default view-model
// factory (so an override of d() is what the activity hands out), e() its default creation extras, l() adds a
// context-available listener.
package d

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

open class m_2 : ComponentActivity() {
    open fun d(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = d()

    fun e(): CreationExtras = defaultViewModelCreationExtras

    fun l(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)
}

/** The producers of activity-ktx's viewModels(): 4 the factory, 5 the store, 6 the creation extras. */
class l_2(private val activity: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        4 -> activity.defaultViewModelProviderFactory
        5 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
