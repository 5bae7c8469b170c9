// Stand-in for Credential Manager with Google sign-in (not served here): returns a Google ID-token credential for SignInAccount.
package credential

import android.content.Context
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.Base64
import java.util.UUID

class CredentialManager {
    // only a request with a Google ID option and an account on the device gets a credential
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val email = SignInAccount.email
        if (email == null || request.credentialOptions.none { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }) {
            throw NoCredentialException("No credentials available")
        }
        val credential = GoogleIdTokenCredential.Builder()
            .setId(email)
            .setIdToken(idToken(email, SignInAccount.name))
            .setDisplayName(SignInAccount.name)
            .build()
        return GetCredentialResponse(CustomCredential(credential.type, credential.data))
    }

    // an unsigned token whose payload carries the account; the Auth stand-in reads it back
    private fun idToken(email: String, name: String): String {
        val sub = UUID.nameUUIDFromBytes(email.toByteArray()).toString().replace("-", "")
        val payload = JSONObject().put("sub", sub).put("email", email).put("name", name).toString()
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." + encoder.encodeToString(payload.toByteArray()) + "."
    }
}
