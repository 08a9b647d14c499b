package ru.yandex.alice.protos.api.alicekit.cards

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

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

/**
 * A proto3 text card. A field that holds its default ("" or false) is never written, so such a
 * card encodes to its unknown bytes only and decodes back equal.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TTextCard(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "text",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val Text: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
        jsonName = "progressive_printing",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val ProgressivePrinting: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TTextCard, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not generated for this message.
     */
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        Text: String = this.Text,
        ProgressivePrinting: Boolean = this.ProgressivePrinting,
        unknownFields: ByteString = this.unknownFields
    ): TTextCard = TTextCard(Text, ProgressivePrinting, unknownFields)

    /**
     * Unknown fields count toward equality, so two cards with the same Text and flag differ if
     * they carry different unrecognized bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTextCard) return false
        if (unknownFields != other.unknownFields) return false
        if (Text != other.Text) return false
        if (ProgressivePrinting != other.ProgressivePrinting) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means "not computed yet", so a hash that really comes out as 0 is recomputed
        // on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Text.hashCode()
            result = result * 37 + ProgressivePrinting.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Text=${sanitize(Text)}"""
        result += """ProgressivePrinting=$ProgressivePrinting"""
        return result.joinToString(prefix = "TTextCard{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TTextCard> = object : ProtoAdapter<TTextCard>(
            FieldEncoding.LENGTH_DELIMITED, 
            TTextCard::class, 
            "type.googleapis.com/NAlice.NAliceApi.TTextCard", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/cards/card.proto"
        ) {
            override fun encodedSize(value: TTextCard): Int {
                var size = value.unknownFields.size
                // These skips must match both encode methods, or an enclosing length prefix will
                // disagree with the bytes actually written.
                if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                if (value.ProgressivePrinting) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ProgressivePrinting)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TTextCard) {
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                if (value.ProgressivePrinting) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ProgressivePrinting)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so steps run backwards. The
            // finished bytes still read tag 1, tag 2, then unknown fields, the same as the forward
            // writer.
            override fun encode(writer: ReverseProtoWriter, value: TTextCard) {
                writer.writeBytes(value.unknownFields)
                if (value.ProgressivePrinting) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ProgressivePrinting)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
            }

            override fun decode(reader: ProtoReader): TTextCard {
                var text: String = ""
                var progressivePrinting: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once in the input, each read overwrites the
                        // last, so the final occurrence wins.
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        2 -> progressivePrinting = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TTextCard(
                    Text = text,
                    ProgressivePrinting = progressivePrinting,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; Text and ProgressivePrinting are kept unchanged.
            override fun redact(value: TTextCard): TTextCard = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
