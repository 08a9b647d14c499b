/*
 * Holds a div card message with four declared fields, one of them the nested TDivPalette message,
 * and converts both to and from the protobuf binary format through the ADAPTER in each companion.
 * The card's adapter hands the palette field to TDivPalette.ADAPTER for size, encoding, decoding
 * and redaction. Body, Palette and StringBody are nullable and written only when set, and
 * HideBorders only when true. The palette's two colour maps share one string-to-string map
 * adapter. Unread tags in either message are kept as raw bytes and written back after the declared
 * fields.
 */
package ru.yandex.alice.protos.div

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A card drawn by the div engine: its body as a JSON struct or as a JSON string (the string wins
 * when both are set), whether its borders are hidden, and its colour palette.
 */
class TDiv2Card(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP", label = WireField.Label.OMIT_IDENTITY, jsonName = "body", schemaIndex = 0)
    @JvmField val Body: Map<String, *>? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "hide_borders", schemaIndex = 1)
    @JvmField val HideBorders: Boolean = false,
    @field:WireField(tag = 3, adapter = "ru.yandex.alice.protos.div.TDiv2Card${'$'}TDivPalette#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "palette", schemaIndex = 2)
    @JvmField val Palette: TDivPalette? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "string_body", schemaIndex = 3)
    @JvmField val StringBody: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TDiv2Card, Nothing>(ADAPTER, unknownFields) {

    /**
     * Calling this always throws AssertionError, so cards come from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Each argument defaults to the current value; redact relies on this to replace Body, Palette
     * and unknownFields while keeping HideBorders and StringBody.
     */
    fun copy(
        Body: Map<String, *>? = this.Body,
        HideBorders: Boolean = this.HideBorders,
        Palette: TDivPalette? = this.Palette,
        StringBody: String? = this.StringBody,
        unknownFields: ByteString = this.unknownFields,
    ): TDiv2Card = TDiv2Card(Body, HideBorders, Palette, StringBody, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TDiv2Card) return false
        // Palette is compared with TDivPalette.equals, which also counts the palette's own
        // unknownFields, so cards whose palettes differ only in unread tags are not equal.
        return unknownFields == other.unknownFields && Body == other.Body && HideBorders == other.HideBorders &&
            Palette == other.Palette && StringBody == other.StringBody
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A value of 0 marks an uncached hash; null Body, Palette or StringBody each add 0 before
        // the next multiplication by 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Body?.hashCode() ?: 0)
            result = result * 37 + HideBorders.hashCode()
            result = result * 37 + (Palette?.hashCode() ?: 0)
            result = result * 37 + (StringBody?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Body != null) result += """Body=$Body"""
        result += """HideBorders=$HideBorders"""
        if (Palette != null) result += """Palette=$Palette"""
        // StringBody is shown whenever it is not null, even when empty, the same test that encode
        // uses to decide whether to write it.
        if (StringBody != null) result += """StringBody=${sanitize(StringBody)}"""
        return result.joinToString(prefix = "TDiv2Card{", separator = ", ", postfix = "}")
    }

    /** Named colours of the card for the light and the dark theme. */
    class TDivPalette(
        Light: Map<String, String> = emptyMap(),
        Dark: Map<String, String> = emptyMap(),
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TDivPalette, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "light", schemaIndex = 0)
        @JvmField val Light: Map<String, String> = immutableCopyOf("Light", Light)

        @field:WireField(tag = 2, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "dark", schemaIndex = 1)
        @JvmField val Dark: Map<String, String> = immutableCopyOf("Dark", Dark)

        override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

        fun copy(
            Light: Map<String, String> = this.Light,
            Dark: Map<String, String> = this.Dark,
            unknownFields: ByteString = this.unknownFields,
        ): TDivPalette = TDivPalette(Light, Dark, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TDivPalette) return false
            return unknownFields == other.unknownFields && Light == other.Light && Dark == other.Dark
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Light.hashCode()
                result = result * 37 + Dark.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Empty maps are left out of the text, so a palette with no colours prints as
            // TDivPalette{}.
            if (Light.isNotEmpty()) result += """Light=$Light"""
            if (Dark.isNotEmpty()) result += """Dark=$Dark"""
            return result.joinToString(prefix = "TDivPalette{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * A single map adapter serves both Light and Dark, since both maps have string keys
             * and string values; it is built on first use and then reused.
             */
            private val colorsAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            @JvmField
            val ADAPTER: ProtoAdapter<TDivPalette> = object : ProtoAdapter<TDivPalette>(
                FieldEncoding.LENGTH_DELIMITED,
                TDivPalette::class,
                "type.googleapis.com/NAlice.TDiv2Card.TDivPalette",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div2card.proto"
            ) {
                // Unlike the card's fields, the maps are added without an emptiness test; the map
                // adapter sizes entry by entry, so an empty map adds no bytes and the size still
                // matches encode.
                override fun encodedSize(value: TDivPalette): Int = value.unknownFields.size +
                    colorsAdapter.encodedSizeWithTag(1, value.Light) + colorsAdapter.encodedSizeWithTag(2, value.Dark)

                // The map adapter writes each entry as its own tag-1 or tag-2 record, so all Light
                // entries come before any Dark ones, followed by the unread tags.
                override fun encode(writer: ProtoWriter, value: TDivPalette) {
                    colorsAdapter.encodeWithTag(writer, 1, value.Light)
                    colorsAdapter.encodeWithTag(writer, 2, value.Dark)
                    writer.writeBytes(value.unknownFields)
                }

                // The order is reversed, with unknownFields first and Dark before Light, because
                // the reverse writer fills from the end; the resulting bytes match the forward
                // encode.
                override fun encode(writer: ReverseProtoWriter, value: TDivPalette) {
                    writer.writeBytes(value.unknownFields)
                    colorsAdapter.encodeWithTag(writer, 2, value.Dark)
                    colorsAdapter.encodeWithTag(writer, 1, value.Light)
                }

                override fun decode(reader: ProtoReader): TDivPalette {
                    val light = mutableMapOf<String, String>()
                    val dark = mutableMapOf<String, String>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each record decodes to a one-entry map, and putAll gathers them; if
                            // one key arrives twice, for example with values a and then b, the map
                            // keeps b.
                            1 -> light.putAll(colorsAdapter.decode(reader))
                            2 -> dark.putAll(colorsAdapter.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable maps are passed to the constructor, which runs each through
                    // immutableCopyOf before storing it.
                    return TDivPalette(light, dark, unknownFields)
                }

                // Only the palette's unread tags are cleared; both colour maps are kept as they
                // are.
                override fun redact(value: TDivPalette): TDivPalette = value.copy(unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TDiv2Card> = object : ProtoAdapter<TDiv2Card>(
            FieldEncoding.LENGTH_DELIMITED,
            TDiv2Card::class,
            "type.googleapis.com/NAlice.TDiv2Card",
            Syntax.PROTO_3,
            null,
            "alice/protos/div/div2card.proto"
        ) {
            // Each test must match the one in encode, because this size becomes the card's length
            // prefix when it is nested; the palette's share is computed by its own adapter.
            override fun encodedSize(value: TDiv2Card): Int {
                var size = value.unknownFields.size
                if (value.Body != null) size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(1, value.Body)
                if (value.HideBorders) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.HideBorders)
                if (value.Palette != null) size += TDivPalette.ADAPTER.encodedSizeWithTag(3, value.Palette)
                // An empty but non-null StringBody is still counted and written, so null and empty
                // stay distinct after a round trip.
                if (value.StringBody != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.StringBody)
                return size
            }

            // Fields are written in tag order, 1 to 4, and the unread tags come last.
            override fun encode(writer: ProtoWriter, value: TDiv2Card) {
                if (value.Body != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 1, value.Body)
                if (value.HideBorders) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.HideBorders)
                if (value.Palette != null) TDivPalette.ADAPTER.encodeWithTag(writer, 3, value.Palette)
                if (value.StringBody != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.StringBody)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknownFields go first and then tags 4
            // down to 1, giving the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TDiv2Card) {
                writer.writeBytes(value.unknownFields)
                if (value.StringBody != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.StringBody)
                if (value.Palette != null) TDivPalette.ADAPTER.encodeWithTag(writer, 3, value.Palette)
                if (value.HideBorders) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.HideBorders)
                if (value.Body != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 1, value.Body)
            }

            override fun decode(reader: ProtoReader): TDiv2Card {
                var body: Map<String, *>? = null
                var hideBorders = false
                var palette: TDivPalette? = null
                var stringBody: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag replaces the earlier value, so the last one read wins,
                        // including tag 3, where a second palette replaces the first instead of
                        // merging; absent fields stay null or false.
                        1 -> body = ProtoAdapter.STRUCT_MAP.decode(reader)
                        2 -> hideBorders = ProtoAdapter.BOOL.decode(reader)
                        3 -> palette = TDivPalette.ADAPTER.decode(reader)
                        4 -> stringBody = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TDiv2Card(body, hideBorders, palette, stringBody, unknownFields)
            }

            // Redaction reaches the nested palette through its own adapter, so the palette also
            // loses its unread tags, while Body goes through the struct adapter's redact;
            // HideBorders and StringBody are kept.
            override fun redact(value: TDiv2Card): TDiv2Card = value.copy(
                Body = value.Body?.let(ProtoAdapter.STRUCT_MAP::redact),
                Palette = value.Palette?.let(TDivPalette.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
