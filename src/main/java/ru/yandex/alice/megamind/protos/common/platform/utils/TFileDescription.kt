/*
 * Holds one optional string, Guid, as an immutable message and converts it to and from the
 * protobuf wire format through the ADAPTER in its companion object. Size calculation, encoding,
 * decoding and redaction all go through that adapter, while equals, hashCode and toString work on
 * the in-memory value. On decode, bytes under tags other than 1 are kept in unknownFields, and
 * encode writes them back, so a round trip keeps fields this type does not model.
 */
package ru.yandex.alice.megamind.protos.common.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

//description of one file
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TFileDescription(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "guid",
        schemaIndex = 0
    )
    val Guid: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TFileDescription, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * Always throws AssertionError; use copy to build a changed instance.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        guid: String? = this.Guid,
        unknownFields: ByteString = this.unknownFields
    ): TFileDescription = TFileDescription(guid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TFileDescription) return false
        if (unknownFields != other.unknownFields) return false
        if (Guid != other.Guid) return false
        return true
    }

    /**
     * The result is cached in the base class field, with 0 meaning not yet computed, so a value
     * whose hash works out to 0 is recomputed on every call. The hash is the unknownFields hash
     * times 37, plus the Guid hash, or plus 0 when Guid is null.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Guid?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Guid != null) result += """Guid=${sanitize(Guid)}"""
        return result.joinToString(prefix = "TFileDescription{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TFileDescription> = object : ProtoAdapter<TFileDescription>(
            FieldEncoding.LENGTH_DELIMITED,
            TFileDescription::class,
            "type.googleapis.com/NAlice.TFileDescription",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            // A null Guid adds nothing. For Guid "abc" the field costs one tag byte, one length
            // byte and three UTF-8 bytes, 5 in all, on top of the unknown bytes.
            override fun encodedSize(`value`: TFileDescription): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Guid)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TFileDescription) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Guid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknownFields first
            // places them after field 1 in the output, the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TFileDescription) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Guid)
            }

            override fun decode(reader: ProtoReader): TFileDescription {
                var Guid: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode overwrites Guid, so the
                        // last value read wins.
                        1 -> Guid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TFileDescription(
                    Guid = Guid,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; Guid is kept as it is.
            override fun redact(`value`: TFileDescription): TFileDescription = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
