/*
 * Holds a protocol buffer message with two string fields, CardName at tag 1 and CardId at tag 2,
 * plus any unrecognised fields read from the input. The companion ADAPTER does all serialisation:
 * encodedSize and both encode overrides must agree on which fields are written, decode rebuilds an
 * instance, and redact strips the unknown bytes. Equality and hashing cover both named fields and
 * the unknown fields.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class TDivId(
    @JvmField
    val CardName: String,
    @JvmField
    val CardId: String,
    unknownFields: ByteString,
) : Message<TDivId, Nothing>(ADAPTER, unknownFields) {

    /**
     * Two messages are equal only if their preserved unknown bytes also match, so the same card
     * fields read from differently extended payloads compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        return when (other) {
            is TDivId -> this.unknownFields == other.unknownFields && this.CardName == other.CardName
                    && this.CardId == other.CardId

            else -> false
        }
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really comes out as 0 is recomputed on every call.
        var result = this.hashCode
        if (result != 0) return result

        result = this.unknownFields.hashCode()
        result = result * 37 + CardName.hashCode()
        result = result * 37 + CardId.hashCode()
        this.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "CardName=$CardName"
        result += "CardId=$CardId"
        return result.joinToString(prefix = "TDivId{", separator = ", ", postfix = "}")
    }

    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        public val ADAPTER: ProtoAdapter<TDivId> = object : ProtoAdapter<TDivId>(
            FieldEncoding.LENGTH_DELIMITED, 
            TDivId::class, 
            "type.googleapis.com/quark.core.proto.TDivId",
            Syntax.PROTO_3,
            null,
            "div.proto"
        ) {
            override fun encodedSize(`value`: TDivId): Int {
                var size = value.unknownFields.size
                // Empty strings are the proto3 default and are left out, so this size must skip
                // exactly the fields that encode skips.
                if (value.CardName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.CardName)
                if (value.CardId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.CardId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TDivId) {
                if (value.CardName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.CardName)
                if (value.CardId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.CardId)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so unknown fields go first and tag 2
            // before tag 1, which yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TDivId) {
                writer.writeBytes(value.unknownFields)
                if (value.CardId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.CardId)
                if (value.CardName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.CardName)
            }

            override fun decode(reader: ProtoReader): TDivId {
                var CardName: String = ""
                var CardId: String = ""
                // Fields absent from the input keep their empty default. If a tag repeats, the
                // last value read wins, and any other tag is kept as raw bytes returned by
                // forEachTag.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> CardName = ProtoAdapter.STRING.decode(reader)
                    2 -> CardId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return TDivId(
                    CardName = CardName,
                    CardId = CardId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; both card strings are copied unchanged.
            override fun redact(`value`: TDivId): TDivId = TDivId(
                value.CardName,
                value.CardId,
                ByteString.EMPTY
            )
        }
    }
}
