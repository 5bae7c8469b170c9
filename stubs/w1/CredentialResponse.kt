// Credential Manager's GetCredentialResponse and CredentialManagerCallback under the names the copies use (the stand-in
// credential/CredentialManager.kt returns the response).
package w1

import androidx.credentials.Credential

// GetCredentialResponse: a = the credential
class p_2(val a: Credential)

// CredentialManagerCallback (ValueWrapper implements it): q = onError, r = onResult
interface h_2<R, E> {
    fun q(e: E)

    fun r(result: R)
}
