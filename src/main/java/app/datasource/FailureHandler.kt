/*
 * Turns a failed Firebase task into a logged warning plus a normal resume of the waiting
 * coroutine, so the suspend caller gets a fallback value instead of an exception. The public
 * constructors fix which payload goes with each kind, and onFailure picks both the log line and
 * the fallback by kind.
 */
package app.datasource

import android.util.Log
import com.talretix.tester.model.App
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// kind 0 and 1: failed tester lookups, kind 2: failed app save
class FailureHandler private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val continuation: CancellableContinuation<*>,
) : OnFailureListener {

    constructor(continuation: CancellableContinuation<*>, app: App) : this(2, app, continuation)

    constructor(id: String, continuation: CancellableContinuation<*>, kind: Int) : this(kind, id, continuation)

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(exception: Exception) {
        // Kind 0 resumes with null, kind 1 with an empty list, and any other kind with the stored
        // App. The casts are needed because the continuation's type is erased.
        when (kind) {
            0 -> {
                val message = exception.message
                Log.w("TesterDataSource", "[tester20] get(${payload as String}) - failed: $message", exception)
                (continuation as CancellableContinuation<Any?>).resume(null)
            }
            1 -> {
                val message = exception.message
                Log.w("TesterDataSource", "[tester20] get(${payload as String}) - failed: $message", exception)
                (continuation as CancellableContinuation<Any?>).resume(emptyList<Any?>())
            }
            else -> {
                Log.w("AppDataSource", "[tester20] save - failed: ${exception.message}", exception)
                (continuation as CancellableContinuation<Any?>).resume(payload as App)
            }
        }
    }
}
