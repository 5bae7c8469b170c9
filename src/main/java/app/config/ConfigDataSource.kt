package app.config

import app.di.SuccessCallbackListener
import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.suspendCancellableCoroutine

class ConfigDataSource(private val remoteConfig: FirebaseRemoteConfig) {

    // Sets the defaults, then fetches and activates; false when that fails (case 21).
    suspend fun initialize(): Boolean {
        remoteConfig.setDefaultsAsync(DEFAULTS)
        return suspendCancellableCoroutine<Any?> { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener(SuccessCallbackListener(8, TaskResultCallback(continuation, 18)))
                .addOnFailureListener(TaskFailureListener(continuation, 21))
        } as Boolean
    }

    val pointPerInstall: Long get() = remoteConfig.getLong(POINT_PER_INSTALL)

    companion object {
        const val POINT_PER_INSTALL = "pointPerInstall"

        // Points credited for installing another user's app under test.
        val DEFAULTS: Map<String, Any> = mapOf(POINT_PER_INSTALL to 10L)
    }
}
