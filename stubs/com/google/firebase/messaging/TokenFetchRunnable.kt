// Stand-in for Firebase Messaging's getToken runnable (run on its executor): hands the FCM token to a
// TaskCompletionSource.
package com.google.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource

class TokenFetchRunnable(private val messaging: FirebaseMessaging, private val source: TaskCompletionSource<String>) : Runnable {
    override fun run() {
        try {
            source.setResult(messaging.blockingGetToken())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
