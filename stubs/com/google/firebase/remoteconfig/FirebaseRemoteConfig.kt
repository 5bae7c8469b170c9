// Stand-in for Firebase Remote Config (not served here): no server values, so active values are the app's defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> = synchronized(defaults) {
        defaults.putAll(values)
        Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getLong(key: String): Long = synchronized(defaults) { (defaults[key] as? Number)?.toLong() ?: 0L }

    companion object {
        private var instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance

        fun reset() {
            instance = FirebaseRemoteConfig()
        }
    }
}
