// Stand-in for Firebase Auth (not served here): accounts in memory, created on the first sign-in with a Google ID token.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.Base64

class FirebaseAuth private constructor() {
    // uid -> account known to the auth back end
    internal val accounts = HashMap<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    // the ID token's payload names the Google account; its subject becomes the uid
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = synchronized(accounts) {
        val claims = try {
            // The payload is read straight from the token's middle segment, and its signature and
            // expiry are not checked. Firebase Auth instead sends the credential to its back end
            // to be checked.
            JSONObject(String(Base64.getUrlDecoder().decode((credential as GoogleAuthCredential).idToken.split('.')[1])))
        } catch (e: Exception) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed"))
        }
        val uid = claims.getString("sub")
        val user = accounts.getOrPut(uid) {
            FirebaseUser(this, uid, claims.optString("email"), claims.optString("name"), claims.optString("picture").takeIf { it.isNotEmpty() }?.let(Uri::parse))
        }
        currentUser = user
        Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    internal fun remove(user: FirebaseUser) = synchronized(accounts) {
        accounts.remove(user.uid)
        if (currentUser == user) currentUser = null
    }

    companion object {
        private var instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance

        fun reset() {
            instance = FirebaseAuth()
        }
    }
}

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    val email: String?,
    val displayName: String?,
    val photoUrl: Uri?,
) {
    // fails once the account is gone from the back end
    fun reload(): Task<Void?> = synchronized(auth.accounts) {
        if (auth.accounts[uid] === this) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier"))
    }

    fun delete(): Task<Void?> {
        auth.remove(this)
        return Tasks.forResult(null)
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)

open class AuthCredential internal constructor()

class GoogleAuthCredential internal constructor(val idToken: String) : AuthCredential()

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken ?: "")
}

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
