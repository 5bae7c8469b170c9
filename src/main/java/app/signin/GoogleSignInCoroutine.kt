/*
 * Runs one Google sign-in attempt for a SignInViewModel. It asks the view model for a Google ID
 * token and stops with a login-failed message when that token is null or blank. Otherwise it
 * suspends until the Firebase messaging token task completes, then passes both tokens to the
 * profile repository. On success it logs a sign_in analytics event, shows a message formatted with
 * the user's name and navigates back. On failure it logs the error, shows login failed and reports
 * the exception to the crash reporter.
 */
package app.signin

import android.content.Context
import android.util.Log
import app.message.FormattedMessage
import app.message.MessageEvent
import app.nav.BackRoute
import com.talretix.tester.R
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.TokenFetchRunnable
import crash.CrashReporter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleSignInCoroutine(
    val owner: SignInViewModel,
    val context: Context,
) {
    suspend fun signIn() {
        val result = owner.fetchGoogleIdToken(context)
        if (result == null || result.isBlank()) {
            owner.sendEvent(MessageEvent(R.string.login_failed))
            return
        }
        // If the token task fails, the coroutine resumes with that exception, which leaves signIn
        // without reaching authenticate.
        val token = suspendCancellableCoroutine<String> { cont ->
            // Fetch the FCM token on the messaging executor.
            val messaging = owner.messaging
            val source = TaskCompletionSource<String>()
            messaging.initExecutor.execute(TokenFetchRunnable(messaging, source))
            val task = source.task
            task.addOnSuccessListener { cont.resume(it) }
                .addOnFailureListener { cont.resumeWithException(it) }
        }
        val outcome = owner.authRepo.authenticate(result, token)
        // isSuccess and exceptionOrNull are mutually exclusive on a Result, so at most one of the
        // two branches below runs.
        if (outcome.isSuccess) {
            val user = outcome.getOrThrow()
            owner.analytics.logEvent("sign_in", null)
            owner.sendEvent(FormattedMessage(arrayOf(user.name)))
            owner.navigate(BackRoute(null))
        }
        outcome.exceptionOrNull()?.let {
            Log.e("SignInViewModel", "[tester20] onClickSignIn - failed: ${it.message}")
            owner.sendEvent(MessageEvent(R.string.login_failed))
            CrashReporter.getInstance().recordException(it)
        }
    }
}
