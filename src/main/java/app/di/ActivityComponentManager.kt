// Hilt's ActivityComponentManager and ActivityRetainedComponentManager (one merged class here) for the copied graph:
// the activity's component is built on the activity-retained component, which lives in a view model of the activity
// (activity the owner; parent the activity-retained manager, or for that manager the context). Glue that names the
// copies, so it sits beside them in src.
package app.di

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.ViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import hilt.ActivityRetainedComponentViewModel

class ActivityComponentManager private constructor(@JvmField val activity: Any, @JvmField val parent: Any, private val retained: Boolean) : GeneratedComponentManager<Any> {
    constructor(activity: Activity) : this(activity, ActivityComponentManager(activity, activity, true), false)

    @Volatile
    private var component: Any? = null

    override fun generatedComponent(): Any = component ?: synchronized(this) { component ?: create().also { component = it } }

    private fun create(): Any = if (retained) {
        ViewModelProvider(activity as ViewModelStoreOwner, ViewModelFactory(parent, 1))[ActivityRetainedComponentViewModel::class.java].component
    } else {
        val retainedComponent = (parent as ActivityComponentManager).generatedComponent() as SingletonProvider
        ModuleBindings(retainedComponent.appComponent, retainedComponent)
    }
}
