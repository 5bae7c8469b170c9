/*
 * Hands failed Play Services tasks back to suspended coroutines. One listener class serves many
 * call sites, and caseIndex picks the branch: what it logs and what value the waiting caller
 * receives. Cases 0 to 21 cast target to a Continuation of the type that call site awaits and
 * resume it once, mostly with a neutral fallback (Unit, empty string, empty list, null, false or
 * Result.failure), so the caller carries on instead of throwing. Any other index treats target as
 * a TokenRefreshListener and, for network failures only, schedules another token refresh with
 * backoff. The caller must pair caseIndex with a target of the matching type, because the branch
 * assumes that type without checking it.
 */
package app.tester.viewmodel

import android.util.Log
import com.talretix.tester.model.App
import com.talretix.tester.model.Feedback
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import com.talretix.tester.model.Tester
import com.talretix.tester.model.User
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.TokenRefreshListener
import com.google.firebase.auth.TokenRefresher
import crash.CrashReporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Indices are numbered separately from TaskResultCallback's. For example, the bitmap download-URL
 * step is 13 here but 10 there, so both numbers must be chosen for each call site.
 */
class TaskFailureListener(val target: Any, val caseIndex: Int) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        when (caseIndex) {
            0 -> {
                Log.d(
                    "AppViewModel", "[tester20] onClickDone.unsubscribeFromTopic - failed: " +
                            "${exception.message}"
                )
                (target as Continuation<Unit>).resume(Unit)
            }
            // The caller gets an empty token instead of an error, and the exception is also sent
            // to CrashReporter after the continuation is resumed.
            1 -> {
                Log.d("SignInViewModel", "[tester20] getFcmToken - failed: ${exception.message}", exception)
                (target as Continuation<String>).resume("")
                CrashReporter.getInstance().recordException(exception)
            }
            2 -> {
                Log.w("AppDataSource", "[tester20] get - failed: ${exception.message}", exception)
                (target as Continuation<List<App>>).resume(emptyList())
            }
            3 -> {
                Log.w("AppDataSource", "[tester20] get - failed: ${exception.message}", exception)
                (target as Continuation<App?>).resume(null)
            }
            // The failure is wrapped in a Result so the caller can inspect it; nothing is thrown
            // into the coroutine.
            4 -> {
                Log.e(
                    "AuthDataSource",
                    "[tester20] deactivate - failed: ${exception.message}", exception
                )
                (target as Continuation<Result<User>>).resume(Result.failure(exception))
            }
            // This is the only branch that rethrows. The suspended signInFirebase caller sees the
            // exception itself rather than a fallback value.
            5 -> {
                Log.e(
                    "AuthDataSource",
                    "[tester20] signInFirebase - failed: ${exception.message}", exception
                )
                (target as Continuation<Any?>).resumeWithException(exception)
            }
            // Cases 6, 8, 9 and 19 resume without logging anything, so these failures leave no
            // trace in the log.
            6 -> {
                (target as Continuation<List<Any>>).resume(emptyList())
            }
            7 -> {
                Log.w(
                    "FeedbackDataSource", "[tester20] save - failed: ${exception.message}",
                    exception
                )
                (target as Continuation<Feedback?>).resume(null)
            }
            8 -> {
                (target as Continuation<List<Any>>).resume(emptyList())
            }
            9 -> {
                (target as Continuation<List<Any>>).resume(emptyList())
            }
            10 -> {
                Log.w("PostDataSource", "[tester20] save - failed: ${exception.message}", exception)
                (target as Continuation<Post?>).resume(null)
            }
            11 -> {
                Log.w("PostDataSource", "[tester20] save - failed: ${exception.message}", exception)
                (target as Continuation<Reply?>).resume(null)
            }
            12 -> {
                Log.w(
                    "StorageDataSource",
                    "[tester20] deleteProfileImg - failed: ${exception.message}",
                    exception
                )
                (target as Continuation<Unit>).resume(Unit)
            }
            // Reached when the download-URL lookup, chained after a successful bitmap upload,
            // fails. The caller gets the same empty string as when the upload itself fails (case
            // 14), so an empty result cannot tell the two apart.
            13 -> {
                Log.w(
                    "StorageDataSource", "[tester20] uploadBitmap.downloadUrl - failed: " +
                            "${exception.message}", exception
                )
                (target as Continuation<String>).resume("")
            }
            14 -> {
                Log.w(
                    "StorageDataSource",
                    "[tester20] uploadBitmap - failed: ${exception.message}", exception
                )
                (target as Continuation<String>).resume("")
            }
            // This is the profile-image counterpart of case 13, with case 16 covering failure of
            // the upload itself; both resume with an empty string.
            15 -> {
                Log.w(
                    "StorageDataSource",
                    "[tester20] uploadProfileImg.downloadUrl - failed: ${exception.message}",
                    exception
                )
                (target as Continuation<String>).resume("")
            }
            16 -> {
                Log.w(
                    "StorageDataSource",
                    "[tester20] uploadProfileImg - failed: ${exception.message}", exception
                )
                (target as Continuation<String>).resume("")
            }
            // Create and update failures (cases 17 and 18) both return the exception inside a
            // Result for the caller to inspect.
            17 -> {
                Log.w("TesterDataSource", "[tester20] create - failed: ${exception.message}", exception)
                (target as Continuation<Result<Tester>>).resume(Result.failure(exception))
            }
            18 -> {
                Log.w("TesterDataSource", "[tester20] update - failed: ${exception.message}", exception)
                (target as Continuation<Result<Tester>>).resume(Result.failure(exception))
            }
            19 -> {
                (target as Continuation<Tester?>).resume(null)
            }
            20 -> {
                Log.w("UserDataSource", "[tester20] update - failed: ${exception.message}", exception)
                (target as Continuation<Unit>).resume(Unit)
            }
            // A failed config initialize resumes with false, the same value a successful
            // initialize can report through TaskResultCallback.
            21 -> {
                Log.d(
                    "ConfigDataSource", "[tester20] initialize - failed: ${exception.message}",
                    exception
                )
                (target as Continuation<Boolean>).resume(false)
            }
            else -> {
                // Any other exception type is ignored here: nothing is logged, no refresh is
                // scheduled and the target is left untouched.
                if (exception is FirebaseNetworkException) {
                    val logger = TokenRefresher.logger
                    logger.e("Failure to refresh token; scheduling refresh after failure")
                    // In this branch target must be a TokenRefreshListener whose refresher is a
                    // TokenRefresher; the refresher's delay, next-refresh time, handler and
                    // runnable are all updated together.
                    val refresher = (target as TokenRefreshListener).refresher as TokenRefresher
                    with(refresher) {
                        // Back off by doubling up to 960 seconds, otherwise restart at 30
                        retryDelaySeconds = when (retryDelaySeconds.toInt()) {
                            // The Long is compared as an Int. For example, 480 becomes 960, and
                            // any unlisted value such as 45 or 0 resets to 30.
                            30, 60, 120, 240, 480 -> 2L * retryDelaySeconds

                            // 960 stays at the cap, so repeated network failures keep retrying
                            // every 960 seconds.
                            960 -> 960L

                            else -> 30L
                        }
                        // retryDelaySeconds counts seconds, so nextRefreshMillis becomes an absolute
                        // epoch-millisecond time; with retryDelaySeconds = 60 it is now plus 60 000.
                        nextRefreshMillis = retryDelaySeconds * 1000L + System.currentTimeMillis()
                        // Logs the absolute epoch-millisecond time computed above, not the delay.
                        logger.e("Scheduling refresh for $nextRefreshMillis")
                        // The same retryDelaySeconds * 1000 delay is posted, so the scheduled run
                        // matches the time logged in nextRefreshMillis.
                        handler.postDelayed(refreshRunnable, retryDelaySeconds * 1000L)
                    }
                }
            }
        }
    }
}
