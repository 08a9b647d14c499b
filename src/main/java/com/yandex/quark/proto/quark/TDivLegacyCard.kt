/*
 * Holds a protocol buffer message for a card with three string fields at tags 1 to 3 (Identifier,
 * Text, StringBody), an optional flag DontAddToChatHistory at tag 4, and any unrecognised fields.
 * The companion ADAPTER sizes, writes, reads and redacts it. Sizing and both writers share one
 * rule for what is emitted, so a change to one must be mirrored in the others. Unlike the strings,
 * the flag is nullable, so absence and false stay distinct through a decode and re-encode.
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

class TDivLegacyCard(
    @JvmField
    val Identifier: String,
    @JvmField
    val Text: String,
    @JvmField
    val StringBody: String,
    @JvmField
    val DontAddToChatHistory: Boolean?,
    unknownFields: ByteString,
) : Message<TDivLegacyCard, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        return when (other) {
            is TDivLegacyCard -> this.unknownFields == other.unknownFields && this.Identifier == other.Identifier
                    && this.Text == other.Text
                    && this.StringBody == other.StringBody
                    && this.DontAddToChatHistory == other.DontAddToChatHistory

            else -> false
        }
    }

    override fun hashCode(): Int {
        // A hash of 0 doubles as the not-yet-computed marker, so a message that truly hashes to 0
        // is recomputed each time.
        var result = this.hashCode
        if (result != 0) return result

        result = this.unknownFields.hashCode()
        result = result * 37 + Identifier.hashCode()
        result = result * 37 + Text.hashCode()
        result = result * 37 + StringBody.hashCode()
        // A null flag adds 0 here, while false has a non-zero Boolean hash, so null and false hash
        // differently.
        result = result * 37 + (DontAddToChatHistory?.hashCode() ?: 0)
        this.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "Identifier=$Identifier"
        result += "Text=$Text"
        result += "StringBody=$StringBody"
        // A null flag is left out of the text rather than printed as null.
        if (DontAddToChatHistory != null) {
            result += "DontAddToChatHistory=$DontAddToChatHistory"
        }
        return result.joinToString(prefix = "TDivLegacyCard{", separator = ", ", postfix = "}")
    }

    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        public val ADAPTER: ProtoAdapter<TDivLegacyCard> = object : ProtoAdapter<TDivLegacyCard>(
            FieldEncoding.LENGTH_DELIMITED, 
            TDivLegacyCard::class, 
            "type.googleapis.com/quark.core.proto.TDivLegacyCard",
            Syntax.PROTO_3,
            null,
            "cards.proto"
        ) {
            override fun encodedSize(`value`: TDivLegacyCard): Int {
                var size = value.unknownFields.size
                if (value.Identifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Identifier)
                if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Text)
                if (value.StringBody != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.StringBody)
                // There is no emptiness check here. The BOOL adapter adds nothing for null but
                // counts false, because presence of the flag is tracked by nullability rather than
                // by default value.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.DontAddToChatHistory)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TDivLegacyCard) {
                if (value.Identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Identifier)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text)
                if (value.StringBody != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.StringBody)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.DontAddToChatHistory)
                writer.writeBytes(value.unknownFields)
            }

            // This mirrors the forward encode in reverse: unknown bytes first, then tags 4 down to
            // 1. The finished buffer therefore reads tags 1 to 4 followed by the unknown fields.
            override fun encode(writer: ReverseProtoWriter, `value`: TDivLegacyCard) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.DontAddToChatHistory)
                if (value.StringBody != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.StringBody)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text)
                if (value.Identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Identifier)
            }

            override fun decode(reader: ProtoReader): TDivLegacyCard {
                var Identifier: String = ""
                var Text: String = ""
                var StringBody: String = ""
                // This starts as null, not false, so a message without tag 4 decodes back to an
                // absent flag.
                var DontAddToChatHistory: Boolean? = null
                // Repeated tags overwrite, keeping the last value. Unrecognised tags are collected
                // as raw bytes and handed back by forEachTag.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> Identifier = ProtoAdapter.STRING.decode(reader)
                    2 -> Text = ProtoAdapter.STRING.decode(reader)
                    3 -> StringBody = ProtoAdapter.STRING.decode(reader)
                    4 -> DontAddToChatHistory = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return TDivLegacyCard(
                    Identifier = Identifier,
                    Text = Text,
                    StringBody = StringBody,
                    DontAddToChatHistory = DontAddToChatHistory,
                    unknownFields = unknownFields
                )
            }

            // All four declared fields are kept, including the flag's null state; only the unknown
            // bytes are discarded.
            override fun redact(`value`: TDivLegacyCard): TDivLegacyCard = TDivLegacyCard(
                value.Identifier,
                value.Text,
                value.StringBody,
                value.DontAddToChatHistory,
                ByteString.EMPTY
            )
        }
    }
}
