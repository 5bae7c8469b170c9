/*
 * Runs the update check while MainActivity is at least STARTED. startWhenStarted returns at once
 * for a destroyed activity. Otherwise repeatOnLifecycle runs CheckUpdateLambda on each start,
 * cancels it when the activity stops, and suspends until destruction.
 */
package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talretix.tester.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun startWhenStarted(activity: MainActivity) {
    if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CheckUpdateLambda(activity).invoke(this)
    }
}

/** The coroutine MainActivity starts in its lifecycle scope: [startWhenStarted]. */
class MainActivityStartedCoroutine(val activity: MainActivity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = startWhenStarted(activity)
}
