/*
 * Logs a failed Play services task, choosing the tag, message and level by kind. Kind 0 logs an
 * error under MainViewModel and records the exception with CrashReporter. Kinds 1 to 3 warn about
 * a failed delete, and any other value warns about a failed save under UserDataSource.
 */
package app.di

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import crash.CrashReporter

class FailureLogListener(
    private val kind: Int,
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                val message = "[tester20] checkInAppUpdateAvailable - failed: ${exception.message}"
                Log.e("MainViewModel", message, exception)
                // Only kind 0 reaches the crash reporter; the other branches write to logcat only.
                CrashReporter
                    .getInstance()
                    .recordException(exception)
            }

            1 -> {
                val message = "[tester20] delete - failed: ${exception.message}"
                Log.w("FeedbackDataSource", message, exception)
            }

            2 -> {
                // Kinds 2 and 3 produce the same tag and message.
                val message = "[tester20] delete - failed: ${exception.message}"
                Log.w("PostDataSource", message, exception)
            }

            3 -> {
                val message = "[tester20] delete - failed: ${exception.message}"
                Log.w("PostDataSource", message, exception)
            }

            else -> {
                val message = "[tester20] save - failed: ${exception.message}"
                Log.w("UserDataSource", message, exception)
            }
        }
    }
}
