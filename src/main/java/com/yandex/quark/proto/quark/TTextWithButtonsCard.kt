/*
 * Defines an immutable protobuf card message with optional text and identifier strings, an ordered
 * list of buttons and an optional boolean flag, plus nested button and theme messages. Each class
 * has a companion ADAPTER that sizes, encodes, decodes and redacts its message in the protobuf
 * wire format. The card adapter hands each button to the button adapter, which in turn hands its
 * optional theme to the theme adapter, so one call on the outer adapter covers the whole tree.
 * Tags the adapters don't know are kept in unknownFields, so a decode followed by an encode
 * carries them through.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The Buttons constructor parameter is only an input. The public Buttons property below replaces
 * it with a copy, so callers never read back the list they passed in.
 */
class TTextWithButtonsCard(
    val Text: String? = null,
    val Identifier: String? = null,
    Buttons: List<TButton> = emptyList(),
    val DontAddToChatHistory: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TTextWithButtonsCard, Nothing>(ADAPTER, unknownFields) {

    /**
     * The list is copied into an immutable list, so a later change to the caller's list, or to the
     * mutable list built in decode, cannot alter this message or its cached hash.
     */
    val Buttons: List<TButton> = immutableCopyOf("Buttons", Buttons)

    /**
     * One button of the card, encoded under tag 3 of the card. DirectiveBlobs is the only repeated
     * field, and Theme is a nested message.
     */
    class TButton(
        val Type: String? = null,
        val Title: String? = null,
        DirectiveBlobs: List<ByteString> = emptyList(),
        val Text: String? = null,
        val Theme: TTheme? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TButton, Nothing>(ADAPTER, unknownFields) {

        // Copied for the same reason as Buttons on the card, so the message stays immutable.
        val DirectiveBlobs: List<ByteString> = immutableCopyOf("DirectiveBlobs", DirectiveBlobs)

        // Nested message holding a single optional ImageUrl under tag 1. It is reached only
        // through the Theme field of TButton.
        class TTheme(
            val ImageUrl: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TTheme, Nothing>(ADAPTER, unknownFields) {

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TTheme) return false
                // unknownFields takes part in equality, so two themes with the same ImageUrl but
                // different preserved unknown bytes are not equal.
                return unknownFields == other.unknownFields &&
                        ImageUrl == other.ImageUrl
            }

            override fun hashCode(): Int {
                // super.hashCode caches the result, and 0 means it has not been computed yet. A
                // hash that really comes out as 0 is simply recomputed on each call, which still
                // gives the same answer.
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // A null ImageUrl adds 0 here, because hashCode on a null reference returns 0.
                    // The sum is then unknownFields' hash times 37.
                    result = result * 37 + ImageUrl.hashCode()
                    super.hashCode = result
                }
                return result
            }

            // The Wire library offers no builder for these classes. Construct instances through
            // the constructor with named arguments instead.
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun toString(): String {
                val result = mutableListOf<String>()
                // Null fields are left out, so TTheme(ImageUrl = "x") prints as TTheme{ImageUrl=x}
                // and a theme with no URL prints as TTheme{}.
                if (ImageUrl != null) result += """ImageUrl=${sanitize(ImageUrl)}"""
                return result.joinToString(prefix = "TTheme{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TTheme> = object : ProtoAdapter<TTheme>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TTheme::class,
                    "type.googleapis.com/quark.core.proto.TTextWithButtonsCard.TButton.TTheme",
                    PROTO_3,
                    null,
                    "cards.proto"
                ) {
                    override fun encodedSize(value: TTheme): Int {
                        // Each present string costs a key, a length varint and its bytes. For
                        // example, ImageUrl "ab" gives 1 + 1 + 2 = 4 bytes, plus any unknown
                        // bytes.
                        var size = value.unknownFields.size
                        if (value.ImageUrl != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ImageUrl)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TTheme) {
                        if (value.ImageUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
                        // Unknown fields are written after the known ones, in the same place the
                        // size count above includes them.
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TTheme) {
                        // ReverseProtoWriter fills its buffer from the end. Steps therefore run in
                        // the opposite order to the forward encode, so both writers produce the
                        // same bytes, and the two methods must be kept as mirror images.
                        writer.writeBytes(value.unknownFields)
                        if (value.ImageUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
                    }

                    override fun decode(reader: ProtoReader): TTheme {
                        var ImageUrl: String? = null
                        // forEachTag reads tags until the message ends and returns the bytes
                        // gathered by readUnknownField for any tag not listed.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // If tag 1 appears more than once, each read overwrites the last,
                                // so the final value wins.
                                1 -> ImageUrl = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TTheme(
                            ImageUrl = ImageUrl,
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction keeps ImageUrl and drops only the preserved unknown fields.
                    override fun redact(value: TTheme): TTheme = TTheme(
                        ImageUrl = value.ImageUrl,
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TButton) return false
            return unknownFields == other.unknownFields &&
                Type == other.Type &&
                Title == other.Title &&
                DirectiveBlobs == other.DirectiveBlobs &&
                Text == other.Text &&
                Theme == other.Theme
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Type.hashCode()
                result = result * 37 + Title.hashCode()
                result = result * 37 + DirectiveBlobs.hashCode()
                result = result * 37 + Text.hashCode()
                result = result * 37 + Theme.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Type != null) result += """Type=${sanitize(Type)}"""
            if (Title != null) result += """Title=${sanitize(Title)}"""
            // Blobs are printed through ByteString's own toString rather than sanitize, and the
            // field is omitted when the list is empty.
            if (DirectiveBlobs.isNotEmpty()) result += """DirectiveBlobs=$DirectiveBlobs"""
            if (Text != null) result += """Text=${sanitize(Text)}"""
            if (Theme != null) result += """Theme=$Theme"""
            return result.joinToString(prefix = "TButton{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TButton> = object : ProtoAdapter<TButton>(
                FieldEncoding.LENGTH_DELIMITED,
                TButton::class,
                "type.googleapis.com/quark.core.proto.TTextWithButtonsCard.TButton",
                PROTO_3,
                null,
                "cards.proto"
            ) {
                override fun encodedSize(value: TButton): Int {
                    var size = value.unknownFields.size
                    if (value.Type != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Type)
                    if (value.Title != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Title)
                    // Bytes fields are never packed, so each blob pays its own key and length. For
                    // example, two 3-byte blobs give 2 × (1 + 1 + 3) = 10 bytes, and an empty list
                    // adds 0.
                    size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(3, value.DirectiveBlobs)
                    if (value.Text != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Text)
                    // The tagged call returns 0 for a null Theme. A present theme costs a key and
                    // a length varint plus TTheme.ADAPTER's encodedSize of it.
                    size += TTheme.ADAPTER.encodedSizeWithTag(5, value.Theme)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TButton) {
                    if (value.Type != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
                    if (value.Title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Title)
                    ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.DirectiveBlobs)
                    if (value.Text != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Text)
                    // A null Theme writes nothing, so the null checks used for the strings are not
                    // needed here.
                    TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TButton) {
                    // This is the exact reverse of the forward encode above: unknown fields first,
                    // then tags 5 down to 1.
                    writer.writeBytes(value.unknownFields)
                    TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
                    if (value.Text != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Text)
                    ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.DirectiveBlobs)
                    if (value.Title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Title)
                    if (value.Type != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
                }

                override fun decode(reader: ProtoReader): TButton {
                    var Type: String? = null
                    var Title: String? = null
                    // Repeated values gather in a mutable list that the constructor then copies,
                    // so the list never escapes this method.
                    val DirectiveBlobs = mutableListOf<ByteString>()
                    var Text: String? = null
                    var Theme: TTheme? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Type = ProtoAdapter.STRING.decode(reader)
                            2 -> Title = ProtoAdapter.STRING.decode(reader)
                            // Each tag-3 record appends one blob, so the order on the wire is the
                            // order in the list.
                            3 -> DirectiveBlobs.add(ProtoAdapter.BYTES.decode(reader))
                            4 -> Text = ProtoAdapter.STRING.decode(reader)
                            // A second tag-5 record replaces the earlier Theme; the two are not
                            // combined.
                            5 -> Theme = TTheme.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TButton(
                        Type = Type,
                        Title = Title,
                        DirectiveBlobs = DirectiveBlobs,
                        Text = Text,
                        Theme = Theme,
                        unknownFields = unknownFields
                    )
                }

                // Known fields are kept as they are, while the nested Theme goes through its own
                // redact, so unknown fields are stripped at both levels.
                override fun redact(value: TButton): TButton = TButton(
                    Type = value.Type,
                    Title = value.Title,
                    DirectiveBlobs = value.DirectiveBlobs,
                    Text = value.Text,
                    Theme = value.Theme?.let(TTheme.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTextWithButtonsCard) return false
        // List equality compares the buttons pairwise in order through TButton.equals, so
        // reordering the buttons makes two cards unequal.
        return unknownFields == other.unknownFields &&
            Text == other.Text &&
            Identifier == other.Identifier &&
            Buttons == other.Buttons &&
            DontAddToChatHistory == other.DontAddToChatHistory
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Text.hashCode()
            result = result * 37 + Identifier.hashCode()
            // The list hash draws on each button's hashCode, which each button caches separately.
            result = result * 37 + Buttons.hashCode()
            result = result * 37 + DontAddToChatHistory.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Text != null) result += """Text=${sanitize(Text)}"""
        if (Identifier != null) result += """Identifier=${sanitize(Identifier)}"""
        // Buttons prints each button through TButton.toString, so nested themes show as
        // TTheme{...}.
        if (Buttons.isNotEmpty()) result += """Buttons=$Buttons"""
        if (DontAddToChatHistory != null) result += """DontAddToChatHistory=$DontAddToChatHistory"""
        return result.joinToString(prefix = "TTextWithButtonsCard{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TTextWithButtonsCard> = object : ProtoAdapter<TTextWithButtonsCard>(
            FieldEncoding.LENGTH_DELIMITED,
            TTextWithButtonsCard::class,
            "type.googleapis.com/quark.core.proto.TTextWithButtonsCard",
            PROTO_3,
            null,
            "cards.proto"
        ) {
            override fun encodedSize(value: TTextWithButtonsCard): Int {
                var size = value.unknownFields.size
                if (value.Text != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                if (value.Identifier != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Identifier)
                // Each button is written as a separate length-delimited tag-3 record. A button
                // whose fields are all null and empty still costs 2 bytes: a key and a zero
                // length.
                size += TButton.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Buttons)
                // Because the flag is nullable, an explicit false is still sent: 1 key byte (0x20
                // for field 4 as a varint) plus 1 value byte, giving 2. Only null is left off.
                if (value.DontAddToChatHistory != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.DontAddToChatHistory)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TTextWithButtonsCard) {
                if (value.Text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                if (value.Identifier != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Identifier)
                TButton.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Buttons)
                if (value.DontAddToChatHistory != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.DontAddToChatHistory)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TTextWithButtonsCard) {
                writer.writeBytes(value.unknownFields)
                // This mirrors the forward encode, from unknown fields and tag 4 back down to tag
                // 1.
                if (value.DontAddToChatHistory != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.DontAddToChatHistory)
                TButton.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Buttons)
                if (value.Identifier != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Identifier)
                if (value.Text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
            }

            override fun decode(reader: ProtoReader): TTextWithButtonsCard {
                var Text: String? = null
                var Identifier: String? = null
                // Buttons are collected here and copied into an immutable list when the card is
                // constructed.
                val Buttons = mutableListOf<TButton>()
                var DontAddToChatHistory: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Text = ProtoAdapter.STRING.decode(reader)
                        2 -> Identifier = ProtoAdapter.STRING.decode(reader)
                        // Each record is decoded in full by the button adapter, nested theme
                        // included, before the next card tag is read.
                        3 -> Buttons.add(TButton.ADAPTER.decode(reader))
                        4 -> DontAddToChatHistory = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TTextWithButtonsCard(
                    Text = Text,
                    Identifier = Identifier,
                    Buttons = Buttons,
                    DontAddToChatHistory = DontAddToChatHistory,
                    unknownFields = unknownFields
                )
            }

            // Every button is redacted through TButton.ADAPTER, so unknown fields are dropped from
            // the card, each button and each theme, while all known values stay.
            override fun redact(value: TTextWithButtonsCard): TTextWithButtonsCard = TTextWithButtonsCard(
                Text = value.Text,
                Identifier = value.Identifier,
                Buttons = value.Buttons.redactElements(TButton.ADAPTER),
                DontAddToChatHistory = value.DontAddToChatHistory,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
