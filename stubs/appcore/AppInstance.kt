// Stand-in for FirebaseApp as the FCM auto-init copy (app/messaging/TokenStore) reads it.
package appcore

import android.content.Context

class AppInstance(val applicationContext: Context) {
    var dataCollectionEnabled = true

    // This stand-in has no delete(), so there is nothing to check.
    fun ensureNotDeleted() {}

    fun isDataCollectionEnabled(): Boolean = dataCollectionEnabled

    companion object {
        // FirebaseApp.getInstance(): the default app, once one has been set up with the application's context
        lateinit var default: AppInstance
    }
}
