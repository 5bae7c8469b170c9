/*
 * Builds a Google ID credential option. The constructor packs serverClientId, filterByAuthorized
 * and sessionScoped into a request bundle through GoogleIdRequestData, and passes that bundle
 * twice to CustomCredentialOption. It also passes sessionScoped, an empty set and 500.
 */
package app.auth.signin

import credential.CustomCredentialOption
import credential.GoogleIdRequestData

public class SignInWithGoogleOption(
    @JvmField public val serverClientId: String,
    @JvmField public val filterByAuthorized: Boolean,
    @JvmField public val sessionScoped: Boolean,
) : CustomCredentialOption(GoogleIdRequestData.toRequestDataBundle(
    serverClientId,
    filterByAuthorized,
    sessionScoped,
), GoogleIdRequestData.toRequestDataBundle(
    serverClientId,
    filterByAuthorized,
    sessionScoped,
), sessionScoped, emptySet(), 500) {

    init {
        // This check runs after the superclass constructor, so the bundle is already built when an
        // empty id throws IllegalArgumentException.
        require(serverClientId.length > 0) { "serverClientId should not be empty" }
    }
    @JvmField
    public val nonce: String? = null
    @JvmField
    public val linkedServiceId: String? = null
    @JvmField
    public val scopes: List<*>? = null
    @JvmField
    public val requestVerifiedPhoneNumber: Boolean = false
}
