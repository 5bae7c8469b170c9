// Stand-in for Firebase Auth's token refresher (not served here): nextRefreshMillis = next refresh time,
// retryDelaySeconds = delay in seconds.
package com.google.firebase.auth

import android.os.Handler
import android.util.Log

class TokenRefresher(@JvmField val handler: Handler, @JvmField val refreshRunnable: Runnable) {
    @JvmField
    var nextRefreshMillis: Long = 0L

    @JvmField
    var retryDelaySeconds: Long = 30L

    class Logger(private val tag: String) {
        fun e(message: String) = Log.e(tag, message)
    }

    companion object {
        @JvmField
        val logger = Logger("TokenRefresher")
    }
}
