// Stand-ins for play-services-fido's u2f ChannelIdValue (DescriptorPayload), ChannelIdValueType (DescriptorHolder),
// KeyHandle (TransportPayload) and a fido string enum (NameCodec), with the checked exceptions their lookups throw.
package credential

import com.google.android.gms.fido.common.Transport

enum class DescriptorHolder(val code: Int) { ABSENT(0), STRING(1), OBJECT(2) }

class DescriptorException(code: Int) : Exception("ChannelIdValueType $code not supported")

class DescriptorPayload(val stringValue: String?, val type: Int, val objectValue: String?) {
    companion object {
        @Throws(DescriptorException::class)
        fun fromCode(code: Int): DescriptorHolder =
            DescriptorHolder.entries.firstOrNull { it.code == code } ?: throw DescriptorException(code)
    }
}

class TransportPayload(val version: Int, val bytes: ByteArray?, val protocolVersion: String?, val transports: List<Transport>?)

class NameException(name: String?) : Exception("Value $name not supported")

enum class NameCodec(val value: String) {
    REQUIRED("required"), PREFERRED("preferred"), DISCOURAGED("discouraged");

    companion object {
        @Throws(NameException::class)
        fun fromString(value: String?): NameCodec = entries.firstOrNull { it.value == value } ?: throw NameException(value)
    }
}
