// Stand-ins for the play-services-fido (fido2) classes that ParcelableCreator reads, under its names.
package app.parcel2

import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.internal.fido.zzgx

// Where app/fido's copy names the same class, the name here points at that one (fido.*), so each is declared once.
typealias PairPayload = fido.TokenBinding
typealias ClientInfo = fido.ExtensionResults
typealias ExtensionsPayload = fido.Extensions
typealias FiveBytesPayload = fido.AssertionResponse
typealias ByteArrayPayload = fido.AttestationResponse
typealias ExtensionsInfo = fido.ErrorResponse
typealias AttestationInfo = fido.AuthenticatorSelection
typealias RegisterRequest = fido.CreationOptions
typealias CreationResult = fido.RequestOptions
typealias FlagValue = fido.BooleanOption
typealias BooleanValue = fido.ToggleOption
typealias BoolValue = fido.FlagOption
typealias LongValue = fido.LongOption
typealias StringValue = fido.StringOption
typealias ByteMatrix = fido.ByteArraysOption
typealias BytesPair = fido.BytesOption

@Suppress("UNCHECKED_CAST")
private fun <T> creator(kind: Int) = ParcelableCreator(kind) as Parcelable.Creator<T>

class StringPayload(val value: String?) {
    companion object { @JvmField val CREATOR = creator<StringPayload>(0) }
}

class FlagPayload(val enabled: Boolean) {
    companion object { @JvmField val CREATOR = creator<FlagPayload>(4) }
}

class ListPayload(val entries: List<ShortPayload>?) {
    companion object { @JvmField val CREATOR = creator<ListPayload>(6) }
}

class ShortPayload(val method: Int, val keyProtection: Short, val matcherProtection: Short) {
    companion object { @JvmField val CREATOR = creator<ShortPayload>(7) }
}

class TogglePayload(val enabled: Boolean) {
    companion object { @JvmField val CREATOR = creator<TogglePayload>(10) }
}

class BytesPayload(val first: zzgx?, val second: zzgx?) {
    companion object { @JvmField val CREATOR = creator<BytesPayload>(11) }
}

class BytesFlagPayload(val enabled: Boolean, val bytes: zzgx?) {
    companion object { @JvmField val CREATOR = creator<BytesFlagPayload>(12) }
}

class UriPayload(val options: RegisterRequest?, val origin: Uri?, val clientDataHash: ByteArray?)

class UriBytesPayload(val options: CreationResult?, val origin: Uri?, val clientDataHash: ByteArray?)

class LongBytesPayload(val version: Long, val clientEid: ByteArray?, val authenticatorEid: ByteArray?, val sessionPreKey: ByteArray?) {
    companion object { @JvmField val CREATOR = creator<LongBytesPayload>(20) }
}

class ListOfPayload(val entries: List<LongBytesPayload>?) {
    companion object { @JvmField val CREATOR = creator<ListOfPayload>(21) }
}

class EmptyPayload {
    companion object { @JvmField val CREATOR = creator<EmptyPayload>(22) }
}

class NamedPayload(val appId: String?) {
    companion object { @JvmField val CREATOR = creator<NamedPayload>(24) }
}

class CodecException(value: String?) : Exception("Attachment $value not supported")

enum class KeyCodec(val value: String) {
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    companion object {
        fun fromString(value: String?) = entries.firstOrNull { it.value == value } ?: throw CodecException(value)
    }
}

class TypeException(value: String?) : Exception("TokenBindingStatus $value not supported")

enum class TypeCodec(val value: String) {
    PRESENT("present"), SUPPORTED("supported"), NOT_SUPPORTED("not-supported");

    companion object {
        fun fromString(value: String?) = entries.firstOrNull { it.value == value } ?: throw TypeException(value)
    }
}

class TagException(value: String?) : Exception("UserVerificationRequirement $value not supported")

enum class TagCodec(val value: String) {
    REQUIRED("required"), PREFERRED("preferred"), DISCOURAGED("discouraged");

    companion object {
        fun fromString(value: String?) = entries.firstOrNull { it.value == value } ?: throw TagException(value)
    }
}

class CodeException(code: Int) : Exception("Algorithm with COSE value $code not supported")

// COSE algorithm identifiers
enum class CodeCodec(val code: Int) {
    /**
     * Only these ten codes resolve here, so any other code throws CodeException. The library's
     * COSEAlgorithmIdentifier also accepts further RSA identifiers, such as RS1 (-65535) and
     * LEGACY_RS1 (-262).
     */
    ES256(-7), EDDSA(-8), ES384(-35), ES512(-36), PS256(-37), PS384(-38), PS512(-39), RS256(-257), RS384(-258), RS512(-259);

    companion object {
        fun fromCode(code: Int) = entries.firstOrNull { it.code == code } ?: throw CodeException(code)
    }
}

class IntCodecException(code: Int) : Exception("Error code $code is not supported")

// WebAuthn error codes
enum class IntCodec(val code: Int) {
    NOT_SUPPORTED_ERR(9), INVALID_STATE_ERR(11), SECURITY_ERR(18), NETWORK_ERR(19), ABORT_ERR(20), TIMEOUT_ERR(23),
    ENCODING_ERR(27), UNKNOWN_ERR(28), CONSTRAINT_ERR(29), DATA_ERR(30), NOT_ALLOWED_ERR(35), ATTESTATION_NOT_PRIVATE_ERR(36);

    companion object {
        fun fromCode(code: Int) = entries.firstOrNull { it.code == code } ?: throw IntCodecException(code)
    }
}
