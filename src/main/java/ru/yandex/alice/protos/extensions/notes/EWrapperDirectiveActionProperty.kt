/*
 * Defines a proto3 message type with no declared fields that keeps only the raw bytes of any
 * unknown fields, plus a nested two-value enum. The companion ADAPTER does all the serialization.
 * Decoding gathers each tag into unknownFields, and encoding writes those bytes back unchanged, so
 * a decode-then-encode round trip keeps the content. Equality, hashing and copy depend only on
 * unknownFields. The nested Enum has its own adapter, which maps wire integers through fromValue
 * and uses ACTION as the identity value.
 */
package ru.yandex.alice.protos.extensions.notes

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString

class EWrapperDirectiveActionProperty(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EWrapperDirectiveActionProperty, Nothing>(ADAPTER, unknownFields) {
    // Builders exist only in javaInterop builds.
    @Deprecated(
        message = "Builders are not available in this build",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Two instances are equal exactly when their retained unknown bytes match, because there are
     * no other fields to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EWrapperDirectiveActionProperty) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Hashes the same bytes that equals compares, so equal instances stay consistent in hashed
     * collections.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Never prints the unknown bytes, so every instance gives the same text.
     */
    override fun toString(): String = "EWrapperDirectiveActionProperty{}"

    fun copy(unknownFields: ByteString = this.unknownFields): EWrapperDirectiveActionProperty =
        EWrapperDirectiveActionProperty(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EWrapperDirectiveActionProperty> = object : ProtoAdapter<EWrapperDirectiveActionProperty>(
            FieldEncoding.LENGTH_DELIMITED,
            EWrapperDirectiveActionProperty::class,
            "type.googleapis.com/NAlice.EWrapperDirectiveActionProperty",
            Syntax.PROTO_3,
            null,
            "alice/protos/extensions/extensions.proto"
        ) {
            // The size is just the count of unknown-field bytes. For example, 5 retained bytes
            // encode to 5 bytes, and no tag or length prefix is added here.
            override fun encodedSize(value: EWrapperDirectiveActionProperty): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EWrapperDirectiveActionProperty) {
                writer.writeBytes(value.unknownFields)
            }

            // Must write exactly the same bytes as the forward writer variant above.
            override fun encode(writer: ReverseProtoWriter, value: EWrapperDirectiveActionProperty) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EWrapperDirectiveActionProperty {
                // The message has no known fields; every tag is kept as an unknown field.
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return EWrapperDirectiveActionProperty(
                    unknownFields = unknownFields
                )
            }

            // Drops all unknown bytes, so the redacted instance encodes to zero bytes.
            override fun redact(value: EWrapperDirectiveActionProperty): EWrapperDirectiveActionProperty = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    enum class Enum(
        override val value: Int,
    ) : WireEnum {
        ACTION(0),
        NON_ACTION(1),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Enum> = object : EnumAdapter<Enum>(
                Enum::class,
                Syntax.PROTO_3,
                Enum.ACTION
            ) {
                override fun fromValue(value: Int): Enum? = Enum.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Enum? = when (value) {
                0 -> ACTION
                1 -> NON_ACTION
                else -> null
            }
        }
    }
}
