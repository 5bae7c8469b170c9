// Stand-in for Firebase Analytics (not served here): records the logged events in memory and in the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    val events = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "event $name $params")
        synchronized(events) { events.add(name to params) }
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        private var instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance

        fun reset() {
            instance = FirebaseAnalytics()
        }
    }
}
