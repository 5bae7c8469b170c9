/*
 * One shared factory that passes every ViewModel request to JvmViewModelProviders by Java class
 * and ignores the creation extras.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import viewmodels.JvmViewModelProviders

internal object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Needed because the result of createViewModel is cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = JvmViewModelProviders.createViewModel(modelClass.java) as T
}
