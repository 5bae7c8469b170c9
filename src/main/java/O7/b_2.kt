// Hilt's ActivityComponentManager and ActivityRetainedComponentManager (one merged class here) for the copied graph:
// the activity's component is built on the activity-retained component, which lives in a view model of the activity
// (c the owner, d the context). Glue that names the copies, so it sits beside them in src.
package O7

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di.ModuleBindings
import app.di.SingletonProvider
import app.viewmodel.ViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager

class b_2 private constructor(@JvmField val c: Any, @JvmField val d: Any, private val retained: Boolean) : GeneratedComponentManager<Any> {
    constructor(activity: Activity) : this(activity, b_2(activity, activity, true), false)

    @Volatile
    private var component: Any? = null

    fun c(): Any = component ?: synchronized(this) { component ?: create().also { component = it } }

    override fun generatedComponent(): Any = c()

    private fun create(): Any = if (retained) {
        ViewModelProvider(c as ViewModelStoreOwner, ViewModelFactory(d, 1))[d_2::class.java].component
    } else {
        val retainedComponent = (d as b_2).c() as SingletonProvider
        ModuleBindings(retainedComponent.appComponent, retainedComponent)
    }
}
