// Stand-ins for the play-services-fido classes that the copies read, under the copies' names.
package fido

import android.os.Parcelable
import android.os.ResultReceiver
import app.fido.parcel.ParcelCreator
import app.parcel2.BytesFlagPayload
import app.parcel2.BytesPayload
import app.parcel2.EmptyPayload
import app.parcel2.FlagPayload
import app.parcel2.ListOfPayload
import app.parcel2.ListPayload
import app.parcel2.NamedPayload
import app.parcel2.ParcelableCreator
import app.parcel2.StringPayload
import app.parcel2.TogglePayload
import com.google.android.gms.internal.fido.zzgx

// Each CREATOR is the merged creator kind that reads it (app/fido/parcel/ParcelCreator.java or app/parcel2).
@Suppress("UNCHECKED_CAST")
private fun <T> creator(kind: Int) = ParcelCreator(kind) as Parcelable.Creator<T>

@Suppress("UNCHECKED_CAST")
private fun <T> fido2(kind: Int) = ParcelableCreator(kind) as Parcelable.Creator<T>

/**
 * Unlike the play-services-fido classes they stand in for, which are parcelable, none of the
 * classes in this file implements Parcelable; they only hold their fields and a CREATOR.
 */
class PartyEntity(val id: String?, val name: String?, val icon: String?) {
    companion object { @JvmField val CREATOR = creator<PartyEntity>(26) }
}

class UserEntity(val name: String?, val icon: String?, val displayName: String?, val id: ByteArray?) {
    companion object { @JvmField val CREATOR = creator<UserEntity>(28) }
}

class CredentialParameters(val type: String?, val algorithm: Int?) {
    companion object { @JvmField val CREATOR = creator<CredentialParameters>(24) }
}

class CredentialDescriptor(val type: String?, val id: ByteArray?, val transports: List<*>?) {
    companion object { @JvmField val CREATOR = creator<CredentialDescriptor>(23) }
}

class AuthenticatorSelection(val attachment: String?, val requireResidentKey: Boolean?, val userVerification: String?, val residentKey: String?) {
    companion object { @JvmField val CREATOR = fido2<AuthenticatorSelection>(16) }
}

class TokenBinding(val status: String?, val id: String?) {
    companion object { @JvmField val CREATOR = fido2<TokenBinding>(2) }
}

class Extensions(
    val appId: NamedPayload?, val cable: ListOfPayload?, val uvm: FlagPayload?, val googleMultiAssertion: BooleanOption?,
    val googleSessionId: LongOption?, val googleSilentVerification: ToggleOption?, val devicePublicKey: EmptyPayload?,
    val googleTunnelServerId: StringOption?, val googleThirdPartyPayment: FlagOption?, val prf: ByteArraysOption?,
    val simpleTxAuth: StringPayload?, val hmacSecret: BytesOption?,
) {
    companion object { @JvmField val CREATOR = fido2<Extensions>(9) }
}

class AttestationResponse(val keyHandle: ByteArray?, val clientDataJson: ByteArray?, val attestationObject: ByteArray?, val transports: Array<String>?) {
    companion object { @JvmField val CREATOR = fido2<AttestationResponse>(14) }
}

class AssertionResponse(
    val keyHandle: ByteArray?, val clientDataJson: ByteArray?, val authenticatorData: ByteArray?,
    val signature: ByteArray?, val userHandle: ByteArray?,
) {
    companion object { @JvmField val CREATOR = fido2<AssertionResponse>(13) }
}

class ErrorResponse(val code: Int, val message: String?, val internalCode: Int) {
    companion object { @JvmField val CREATOR = fido2<ErrorResponse>(15) }
}

class ExtensionResults(val uvm: ListPayload?, val prf: BytesPayload?, val credProps: TogglePayload?, val hmacSecret: BytesFlagPayload?, val json: String?) {
    companion object { @JvmField val CREATOR = fido2<ExtensionResults>(8) }
}

class BooleanOption(val enabled: Boolean) {
    companion object { @JvmField val CREATOR = creator<BooleanOption>(14) }
}

class LongOption(val value: Long) {
    companion object { @JvmField val CREATOR = creator<LongOption>(15) }
}

class ToggleOption(val enabled: Boolean) {
    companion object { @JvmField val CREATOR = creator<ToggleOption>(16) }
}

class FlagOption(val enabled: Boolean) {
    companion object { @JvmField val CREATOR = creator<FlagOption>(17) }
}

class StringOption(val value: String?) {
    companion object { @JvmField val CREATOR = creator<StringOption>(18) }
}

class BytesOption(val first: zzgx?, val second: zzgx?, val third: zzgx?, val code: Int) {
    companion object { @JvmField val CREATOR = creator<BytesOption>(19) }
}

class ByteArraysOption(val arrays: Array<ByteArray>?) {
    companion object { @JvmField val CREATOR = creator<ByteArraysOption>(20) }
}

class CreationOptions(
    val rp: PartyEntity?, val user: UserEntity?, val challenge: ByteArray?, val parameters: List<*>?, val timeoutSeconds: Double?,
    val excludeList: List<*>?, val selection: AuthenticatorSelection?, val requestId: Int?, val tokenBinding: TokenBinding?,
    val attestation: String?, val extensions: Extensions?, val json: String?, val resultReceiver: ResultReceiver?,
) {
    companion object { @JvmField val CREATOR = creator<CreationOptions>(21) }
}

class RequestOptions(
    val challenge: ByteArray?, val timeoutSeconds: Double?, val rpId: String?, val allowList: List<*>?, val requestId: Int?,
    val tokenBinding: TokenBinding?, val userVerification: String?, val extensions: Extensions?, val longRequestId: Long?,
    val json: String?, val resultReceiver: ResultReceiver?,
) {
    companion object { @JvmField val CREATOR = creator<RequestOptions>(25) }
}

/**
 * Unlike play-services-fido's PublicKeyCredential, whose fields this class matches, it has no
 * CREATOR.
 */
class Credential(
    val id: String?, val type: String?, val rawId: ByteArray?, val attestation: AttestationResponse?,
    val assertion: AssertionResponse?, val error: ErrorResponse?, val extensionResults: ExtensionResults?,
    val authenticatorAttachment: String?,
)

class CredentialTypeException(value: String?) : Exception("PublicKeyCredentialType $value not supported")

enum class CredentialType(val value: String) {
    PUBLIC_KEY("public-key");

    companion object {
        @JvmStatic @Throws(CredentialTypeException::class)
        fun fromString(value: String?) = entries.firstOrNull { it.value == value } ?: throw CredentialTypeException(value)
    }
}

class ConveyancePreferenceException(value: String?) : Exception("Attestation conveyance preference $value not supported")

enum class ConveyancePreference(val value: String) {
    NONE("none"), INDIRECT("indirect"), DIRECT("direct");

    companion object {
        @JvmStatic @Throws(ConveyancePreferenceException::class)
        fun fromString(value: String?) = entries.firstOrNull { it.value == value } ?: throw ConveyancePreferenceException(value)
    }
}

class KeyRequirementException(value: String?) : Exception("Resident key requirement $value not supported")

enum class KeyRequirement(val value: String) {
    REQUIRED("required"), PREFERRED("preferred"), DISCOURAGED("discouraged");

    companion object {
        @JvmStatic @Throws(KeyRequirementException::class)
        fun fromString(value: String?) = entries.firstOrNull { it.value == value } ?: throw KeyRequirementException(value)
    }
}
