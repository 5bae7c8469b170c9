/*
 * Holds the sign-in dependencies and the steps that obtain a Google ID token. onClickSignIn starts
 * a GoogleSignInCoroutine, which calls back into fetchGoogleIdToken and uses the repository,
 * messaging, analytics and event methods this class exposes. fetchGoogleIdToken builds a request
 * from the app's web client id and asks the credential manager for a credential. It accepts only a
 * custom credential of the Google ID token type and reads the id and token from that credential's
 * data bundle. A failed credential request turns into null, while bad token data throws
 * GoogleIdTokenParsingException.
 */
package app.signin

import androidx.core.os.BundleCompat
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.auth.signin.SignInWithGoogleOption
import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.profile.ProfileRepository
import com.talretix.tester.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import credential.CredentialManager
import crash.CrashReporter

class SignInViewModel(
    val credentialManager: CredentialManager,
    val authRepo: ProfileRepository,
    val messaging: FirebaseMessaging,
    val analytics: FirebaseAnalytics,
) : BaseViewModel() {
    /**
     * Logs one screen_view event for the sign_in screen each time a view model instance is
     * created.
     */
    init {
        val params = Bundle()
        params.putString("screen_name", "sign_in")
        analytics.logEvent("screen_view", params)
    }

    /**
     * Returns null when no credential comes back or its type is not the Google ID token type;
     * otherwise it returns a non-empty token or throws GoogleIdTokenParsingException.
     */
    suspend fun fetchGoogleIdToken(context: Context): String? {
        var idToken: String? = null
        val result = requestGoogleCredential(context)
        // A null result also takes this branch, because result?.type is then null and cannot equal
        // the expected type string.
        if (result?.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            Log.d(
                "SignInViewModel",
                "[tester20] getGoogleAuthToken - failed: Unexpected type of credential",
            )
        } else {
            // The !! cannot fail here, since the type comparison above only matches when result is
            // non-null.
            val extras = result!!.data
            // Any exception below, including a missing or empty id or token, is rethrown wrapped
            // in GoogleIdTokenParsingException.
            try {
                val id = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                val token = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                // idToken is set before the checks, but any failed check throws out of the method,
                // so a token is returned only once every check has passed.
                idToken = token
                val displayName = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                val familyName = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                val givenName = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                // API 33 and up reads the URI through BundleCompat. Older releases use the untyped
                // getParcelable.
                val profilePictureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelable(extras, "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<Uri>(
                        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                    )
                }
                val phoneNumber = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                // A missing id or token throws NullPointerException here, which the catch wraps in
                // GoogleIdTokenParsingException.
                id!!
                token!!
                // Rebuild the credential data to validate it.
                val bundle = Bundle()
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", id)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", token)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME", displayName)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME", familyName)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME", givenName)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER", phoneNumber)
                bundle.putParcelable(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                    profilePictureUri,
                )
                if (id.length <= 0) {
                    throw IllegalArgumentException("id should not be empty")
                }
                if (token.length <= 0) {
                    throw IllegalArgumentException("idToken should not be empty")
                }
            } catch (e: Exception) {
                throw GoogleIdTokenParsingException(e)
            }
        }
        return idToken
    }

    /**
     * Every Throwable but cancellation is logged and reported, and then null is returned
     * instead of rethrowing.
     */
    private suspend fun requestGoogleCredential(context: Context): CustomCredential? {
        try {
            val config = buildCredentialRequest(
                context.getString(R.string.default_web_client_id),
            )
            // Any Throwable that getCredential or the request builder throws reaches the catch
            // below.
            val response = credentialManager.getCredential(context, config)
            // A response of any type other than CustomCredential also yields null.
            return response.credential as? CustomCredential
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled viewModelScope stops this coroutine
            // rather than being turned into a null credential.
            if (e is CancellationException) throw e
            Log.d(
                "SignInViewModel",
                "[tester20] getGoogleCredential - failed: ${e.message}",
                e,
            )
            CrashReporter.getInstance().recordException(e)
            return null
        }
    }

    private fun buildCredentialRequest(serverClientId: String): GetCredentialRequest {
        // An empty client id throws here, inside requestGoogleCredential's try, so it is logged
        // and reported and the credential request yields null.
        if (serverClientId.length <= 0) {
            throw IllegalArgumentException("serverClientId should not be empty")
        }
        val googleIdOption = SignInWithGoogleOption(serverClientId, false, true)
        val options = ArrayList<SignInWithGoogleOption>()
        options.add(googleIdOption)
        // The request carries exactly one option, the Google sign-in option built above.
        return GetCredentialRequest(options.toList())
    }

    fun onClickSignIn(context: Context) {
        // Each click launches a separate attempt in viewModelScope, which is cancelled when the
        // view model is cleared.
        viewModelScope.launch { GoogleSignInCoroutine(this@SignInViewModel, context).signIn() }
    }
}
