/*
 * Wraps FirebaseAuth operations on the current user as suspend functions: refreshing the profile,
 * Google sign-in, sign-out and account deletion. fetchUser and deactivate report their outcome as
 * a Result, while sign-in returns the user or null. Each reads auth.currentUser when called, so
 * refresh and deletion need an earlier sign-in.
 */
package app.datasource

import app.tester.viewmodel.TaskFailureListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AuthDataSource(private val auth: FirebaseAuth) {

    /**
     * The uid of the signed-in user, null when signed out.
     */
    val userId: String? get() = auth.currentUser?.uid

    /**
     * Reloads the current user's data from the server. With nobody signed in it resumes at once
     * with a failure and makes no Firebase call.
     */
    suspend fun fetchUser(): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            val authUser = auth.currentUser
            if (authUser != null) {
                authUser.reload()
                    .addOnSuccessListener {
                        continuation.resume(Result.success(Unit))
                    }
                    .addOnFailureListener(
                        TaskFailureListener(continuation, 4),
                    )
            } else {
                val exception = Exception("User not found")
                continuation.resume(Result.failure(exception))
            }
        }
    }

    suspend fun signInWithGoogle(idToken: String): FirebaseUser? {
        // The Google ID token becomes a Firebase credential with a null access token. On success
        // the resumed value is result.user, which may itself be null.
        val user = suspendCancellableCoroutine<FirebaseUser?> { continuation ->
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            auth.signInWithCredential(credential)
                .addOnSuccessListener { result ->
                    continuation.resume(result.user)
                }
                .addOnFailureListener(
                    TaskFailureListener(continuation, 5),
                )
        }
        // No user after sign-in: clear the auth state
        if (user == null) {
            auth.signOut()
        }
        return user
    }

    /**
     * Clears the session at once, so userId reads null afterwards.
     */
    fun signOut() {
        auth.signOut()
    }

    /**
     * Deletes the signed-in account; a failure resumes with Result.failure through case 4.
     */
    suspend fun deactivate(): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            val authUser = auth.currentUser
            if (authUser != null) {
                authUser.delete()
                    .addOnSuccessListener {
                        continuation.resume(Result.success(Unit))
                    }
                    .addOnFailureListener(TaskFailureListener(continuation, 4))
            } else {
                continuation.resume(Result.failure(Exception("User not found")))
            }
        }
    }
}
