/*
 * Hilt calls savedStateHandle and then build; build pairs the stored handle with the singleton and
 * activity-retained components in an ActivityModule.
 */
package app.injection

import androidx.lifecycle.SavedStateHandle
import app.di.ActivityModule
import app.di.AppComponent
import app.di.SingletonProvider
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/** Builds a view-model component (kind 6 of the merged component builders) for one view model's saved state. */
class ViewModelBuilder(
    val kind: Int,
    @JvmField val singleton: AppComponent,
    @JvmField val activityRetained: SingletonProvider,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    /**
     * The lifecycle is accepted and ignored; returning this keeps the builder chain going.
     */
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * checkNotNull throws IllegalStateException if build runs before a handle was set.
     */
    override fun build(): ViewModelComponent = ActivityModule(singleton, activityRetained, checkNotNull(savedStateHandle))
}
