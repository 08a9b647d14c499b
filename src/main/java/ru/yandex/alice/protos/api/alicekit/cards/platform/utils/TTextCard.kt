/*
 * Defines an immutable proto3 message that holds a text string and a progressive-printing flag,
 * and the adapter that sizes, writes, reads and redacts it. A field at its default value (empty
 * text or false flag) is left out of the encoding. Tags the decoder does not know are kept as raw
 * bytes in unknownFields and written back out, so they survive a round trip. equals, hashCode and
 * copy all take those bytes into account, and the companion's ADAPTER is what the Message base is
 * built with.
 */
package ru.yandex.alice.protos.api.alicekit.cards.platform.utils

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
import com.squareup.wire.`internal`.sanitize
import java.io.IOException
import okio.ByteString

/** Text card message: the text and whether it is printed progressively. */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TTextCard(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "text",
        schemaIndex = 0,
    )
    public val Text: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "progressive_printing",
        schemaIndex = 1,
    )
    public val ProgressivePrinting: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTextCard, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always throws AssertionError, so use copy with named arguments to get a changed
     * instance.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps the current value; for example, copy(Text = "hi") keeps the flag
     * and the unknown bytes.
     */
    public fun copy(
        Text: String = this.Text,
        ProgressivePrinting: Boolean = this.ProgressivePrinting,
        unknownFields: ByteString = this.unknownFields,
    ): TTextCard = TTextCard(Text, ProgressivePrinting, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTextCard) return false
        // Two cards with equal fields but different kept unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (Text != other.Text) return false
        if (ProgressivePrinting != other.ProgressivePrinting) return false
        return true
    }

    public override fun hashCode(): Int {
        // hashCode is a cache field from Message, and 0 means it has not been computed yet; a card
        // whose real hash is 0 is just recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash mixes unknownFields, then Text, then the flag, and multiplies by 37 before
            // adding each one.
            result = result * 37 + Text.hashCode()
            result = result * 37 + ProgressivePrinting.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Text goes through sanitize before it is embedded, while the boolean is printed as it is.
        result += """Text=${sanitize(Text)}"""
        result += """ProgressivePrinting=${ProgressivePrinting}"""
        return result.joinToString(prefix = "TTextCard{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TTextCard> = object : ProtoAdapter<TTextCard>(
            FieldEncoding.LENGTH_DELIMITED,
            TTextCard::class, 
            "type.googleapis.com/NAlice.NAliceApi.TTextCard", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/cards/card.proto"
        ) {
            // This must match exactly what encode writes. For example, Text "ab" with the flag set
            // costs 1 key, 1 length and 2 content bytes, plus 1 key and 1 value byte for tag 2, so
            // 6 bytes before any unknown bytes.
            public override fun encodedSize(`value`: TTextCard): Int {
                var size = value.unknownFields.size
                if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                if (value.ProgressivePrinting != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ProgressivePrinting)
                return size
            }

            @Throws(IOException::class)
            public override fun encode(writer: ProtoWriter, `value`: TTextCard): Unit {
                // Skipping defaults here is harmless, because decode starts from the same
                // defaults.
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                if (value.ProgressivePrinting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.ProgressivePrinting)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            public override fun encode(writer: ReverseProtoWriter, `value`: TTextCard): Unit {
                // The reverse writer fills its buffer from the end, so the steps run in the
                // opposite order to the forward encode and still give text, then flag, then
                // unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.ProgressivePrinting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.ProgressivePrinting)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
            }

            @Throws(IOException::class)
            public override fun decode(reader: ProtoReader): TTextCard {
                // Absent tags leave these proto3 defaults in place.
                var text: String = ""
                var progressivePrinting: Boolean = false
                // forEachTag collects the bytes of every tag sent to readUnknownField and returns
                // them.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // If a tag appears more than once, the last value read wins.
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

            // Redaction only drops the unknown bytes; text and flag are kept unchanged.
            public override fun redact(`value`: TTextCard): TTextCard = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
