package app.activity

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/** Called with the activity's context once it is available, before onCreate's own work. */
interface ContextReadyListener : OnContextAvailableListener {
    fun onAttach(context: Context)

    override fun onContextAvailable(context: Context) = onAttach(context)
}
