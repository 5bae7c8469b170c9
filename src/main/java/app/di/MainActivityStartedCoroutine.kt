package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talretix.tester.MainActivity

internal suspend fun startWhenStarted(activity: MainActivity) {
    // A destroyed lifecycle never reaches STARTED again, so there is nothing to wait for.
    if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    // The block restarts on each start and is cancelled on each stop.
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        LoadAppLambda(activity)
    }
}
