// Stand-in for Firebase Crashlytics (not served here): recorded exceptions are kept in memory and logged.
package crash

import android.util.Log

class CrashReporter private constructor() {
    val recorded = ArrayList<Throwable>()

    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", "recorded: $throwable")
        synchronized(recorded) { recorded.add(throwable) }
    }

    companion object {
        private var instance = CrashReporter()

        @JvmStatic
        fun getInstance() = instance

        fun reset() {
            instance = CrashReporter()
        }
    }
}
