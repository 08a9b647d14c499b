/*
 * Models a protobuf message with no declared fields, plus a nested two-value enum with its own
 * adapter. The companion ADAPTER decodes by storing every tag as an unknown field and encodes by
 * writing those bytes back unchanged. A round trip therefore keeps data from fields this message
 * does not declare. Equality, hashing and copy all depend only on unknownFields.
 */
package ru.yandex.alice.protos.extensions.quark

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

@Suppress("DEPRECATION")
class EWrapperDirectiveActionProperty(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EWrapperDirectiveActionProperty, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are not available for this message",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws, so copy is the only way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal when their unknown-field bytes match, so any two empty messages
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EWrapperDirectiveActionProperty) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Unknown bytes are never printed, so the output is always the name followed by empty braces.
     */
    override fun toString(): String = buildString {
        append("EWrapperDirectiveActionProperty{")
        append('}')
    }

    fun copy(unknownFields: ByteString = this.unknownFields): EWrapperDirectiveActionProperty =
        EWrapperDirectiveActionProperty(unknownFields)

    /**
     * ACTION has the wire value 0 and is given to the adapter as its proto3 default.
     */
    enum class Enum(override val `value`: Int) : WireEnum {
        ACTION(0),

        NON_ACTION(1),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Enum> = object : EnumAdapter<Enum>(
                Enum::class,
                Syntax.PROTO_3,
                ACTION
            ) {
                override fun fromValue(`value`: Int): Enum? = Enum.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Enum? = when (value) {
                0 -> ACTION
                1 -> NON_ACTION
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EWrapperDirectiveActionProperty> = object :
            ProtoAdapter<EWrapperDirectiveActionProperty>(
            FieldEncoding.LENGTH_DELIMITED, 
            EWrapperDirectiveActionProperty::class, 
            "type.googleapis.com/NAlice.EWrapperDirectiveActionProperty", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/extensions/extensions.proto"
        ) {
            // With no declared fields, the size is just the unknownFields byte count, so an empty
            // message encodes to zero bytes.
            override fun encodedSize(`value`: EWrapperDirectiveActionProperty): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EWrapperDirectiveActionProperty) {
                writer.writeBytes(value.unknownFields)
            }

            // This must write the same bytes as the forward writer so that both agree with
            // encodedSize.
            override fun encode(writer: ReverseProtoWriter, `value`: EWrapperDirectiveActionProperty) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EWrapperDirectiveActionProperty {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) {
                        break
                    }
                    // Every tag lands here, so each field on the wire is kept as raw bytes.
                    reader.readUnknownField(tag)
                }
                return EWrapperDirectiveActionProperty(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops all unknown bytes, which leaves an empty message.
            override fun redact(`value`: EWrapperDirectiveActionProperty): EWrapperDirectiveActionProperty = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
