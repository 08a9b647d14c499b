/*
 * Models a proto3 suggestion message (ids, title, text, a list of directives and an optional
 * nested theme) and converts it to and from the protobuf wire format through the Wire library.
 * Decoding goes through ADAPTER.decode, which reads tags from a ProtoReader into local defaults
 * and builds an immutable TSuggest. Encoding goes through one of the two encode overloads, which
 * skip fields still at their proto3 default. Bytes for unrecognised tags travel in unknownFields
 * from decode back out on encode. The nested TTheme and its EPlacement enum follow the same
 * pattern, and the outer adapter delegates to theirs for field 6.
 */
package ru.yandex.alice.protos.api.alicekit.suggests.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.api.alicekit.directives.quark.TDirective

/**
 * Immutable suggestion; string fields default to "" and Theme to null, and those defaults are
 * exactly the values the adapter leaves off the wire.
 */
class TSuggest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "suggest_id", schemaIndex = 0)
    val SuggestId: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "type", schemaIndex = 1)
    val Type: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "title", schemaIndex = 2)
    val Title: String = "",
    Directives: List<TDirective> = emptyList(),
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "text", schemaIndex = 4)
    val Text: String = "",
    @field:WireField(tag = 6, adapter = "ru.yandex.alice.protos.api.alicekit.suggests.quark.TSuggest${'$'}TTheme#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "theme", schemaIndex = 5)
    val Theme: TTheme? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TSuggest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter of the same name is shadowed here; the property keeps the list
     * produced by immutableCopyOf, so a caller mutating the list it passed in cannot change this
     * message.
     */
    @field:WireField(tag = 4, adapter = "ru.yandex.alice.protos.api.alicekit.directives.quark.TDirective#ADAPTER", label = WireField.Label.REPEATED, jsonName = "directives", schemaIndex = 3)
    val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

    /**
     * Nested theme with an image URL and a placement; a default instance (empty URL,
     * UnknownPlacement) encodes to no field bytes at all.
     */
    class TTheme(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "image_url", schemaIndex = 0)
        val ImageUrl: String = "",
        @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.api.alicekit.suggests.quark.TSuggest${'$'}TTheme${'$'}EPlacement#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "placement", schemaIndex = 1)
        val Placement: EPlacement = EPlacement.UnknownPlacement,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TTheme, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
                level = DeprecationLevel.ERROR)
        // Always throws; new variants are made with copy, and the error-level deprecation stops
        // Kotlin callers from compiling a call to it.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Unknown field bytes take part in equality, so two themes with equal known fields but
        // different preserved unknown data are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TTheme) return false
            if (unknownFields != other.unknownFields) return false
            if (ImageUrl != other.ImageUrl) return false
            if (Placement != other.Placement) return false
            return true
        }

        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really is 0 is therefore recomputed on every call, which is harmless because
        // it is deterministic.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + ImageUrl.hashCode()
                result = result * 37 + Placement.hashCode()
                hashCode = result
            }
            return result
        }

        // Strings pass through sanitize and Placement prints its enum name, e.g.
        // TTheme{ImageUrl=..., Placement=NewLine}; unknownFields are not shown.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """ImageUrl=${sanitize(ImageUrl)}"""
            result += """Placement=$Placement"""
            return result.joinToString(prefix = "TTheme{", separator = ", ", postfix = "}")
        }

        fun copy(
            ImageUrl: String = this.ImageUrl,
            Placement: EPlacement = this.Placement,
            unknownFields: ByteString = this.unknownFields
        ): TTheme = TTheme(
            ImageUrl = ImageUrl,
            Placement = Placement,
            unknownFields = unknownFields
        )

        // Placement values as numbered on the wire; 0 is the proto3 default and is never written.
        enum class EPlacement(
            override val value: Int
        ) : WireEnum {
            UnknownPlacement(0),
            NewLine(1),
            ;

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<EPlacement> = object : EnumAdapter<EPlacement>(EPlacement::class, Syntax.PROTO_3, UnknownPlacement) {
                    override fun fromValue(value: Int): EPlacement? = EPlacement.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): EPlacement? = when (value) {
                    0 -> UnknownPlacement
                    1 -> NewLine
                    else -> null
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TTheme> = object : ProtoAdapter<TTheme>(
                FieldEncoding.LENGTH_DELIMITED, 
                TTheme::class, 
                "type.googleapis.com/NAlice.NAliceApi.TSuggest.TTheme", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/api/alicekit/suggests/suggest.proto"
            ) {
                // Must apply the same skip conditions as both encoders, or the length prefix
                // written for an enclosing message would not match the bytes. Example: ImageUrl
                // "ab" costs 1 key byte + 1 length byte + 2 = 4, Placement NewLine costs 1 key + 1
                // varint = 2, total 6 plus any unknown bytes.
                override fun encodedSize(value: TTheme): Int {
                    var size = value.unknownFields.size
                    if (value.ImageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ImageUrl)
                    if (value.Placement != EPlacement.UnknownPlacement) size += EPlacement.ADAPTER.encodedSizeWithTag(2, value.Placement)
                    return size
                }

                // Writes fields in ascending tag order, then appends preserved unknown bytes.
                override fun encode(writer: ProtoWriter, value: TTheme) {
                    if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
                    if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds the output from the end backwards, so the calls run in
                // the opposite order to produce the same byte layout as the forward encoder: field
                // 1, field 2, then unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: TTheme) {
                    writer.writeBytes(value.unknownFields)
                    if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
                    if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
                }

                // Starts from the defaults, so a missing tag leaves its default; if a tag repeats,
                // the last value read wins. forEachTag returns the unknown bytes collected by
                // readUnknownField and addUnknownField.
                override fun decode(reader: ProtoReader): TTheme {
                    var ImageUrl: String = ""
                    var Placement: EPlacement = EPlacement.UnknownPlacement
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> ImageUrl = ProtoAdapter.STRING.decode(reader)
                            // An unrecognised placement number is stored as a tag-2 varint in the
                            // unknown fields, so re-encoding keeps it while Placement itself keeps
                            // its previous value.
                            2 -> try { Placement = EPlacement.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TTheme(
                        ImageUrl = ImageUrl,
                        Placement = Placement,
                        unknownFields = unknownFields
                    )
                }

                // Only unknown bytes are dropped; ImageUrl and Placement survive redaction.
                override fun redact(value: TTheme): TTheme = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
            level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Directives compare as lists, element by element and in order; Theme counts null and non-null
     * as different even when the non-null theme is all defaults.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TSuggest) return false
        if (unknownFields != other.unknownFields) return false
        if (SuggestId != other.SuggestId) return false
        if (Type != other.Type) return false
        if (Title != other.Title) return false
        if (Directives != other.Directives) return false
        if (Text != other.Text) return false
        if (Theme != other.Theme) return false
        return true
    }

    /**
     * A null Theme contributes 0. The same 0-means-uncached rule applies as in TTheme.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + SuggestId.hashCode()
            result = result * 37 + Type.hashCode()
            result = result * 37 + Title.hashCode()
            result = result * 37 + Directives.hashCode()
            result = result * 37 + Text.hashCode()
            result = result * 37 + (Theme?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Empty Directives and a null Theme are left out, while the three strings before Text and Text
     * itself always print, even when empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """SuggestId=${sanitize(SuggestId)}"""
        result += """Type=${sanitize(Type)}"""
        result += """Title=${sanitize(Title)}"""
        if (Directives.isNotEmpty()) result += """Directives=$Directives"""
        result += """Text=${sanitize(Text)}"""
        if (Theme != null) result += """Theme=$Theme"""
        return result.joinToString(prefix = "TSuggest{", separator = ", ", postfix = "}")
    }

    /**
     * Passing Directives through the constructor means the new message gets its own immutable copy
     * of the list.
     */
    fun copy(
        SuggestId: String = this.SuggestId,
        Type: String = this.Type,
        Title: String = this.Title,
        Directives: List<TDirective> = this.Directives,
        Text: String = this.Text,
        Theme: TTheme? = this.Theme,
        unknownFields: ByteString = this.unknownFields
    ): TSuggest = TSuggest(
        SuggestId = SuggestId,
        Type = Type,
        Title = Title,
        Directives = Directives,
        Text = Text,
        Theme = Theme,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TSuggest> = object : ProtoAdapter<TSuggest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TSuggest::class, 
            "type.googleapis.com/NAlice.NAliceApi.TSuggest", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/suggests/suggest.proto"
        ) {
            // Directives are always counted because the repeated adapter gives 0 for an empty list
            // and one tagged, length-delimited entry per element otherwise. A non-null Theme is
            // counted even when all its fields are defaults: an empty theme still costs 2 bytes,
            // one tag byte and one zero length byte.
            override fun encodedSize(value: TSuggest): Int {
                var size = value.unknownFields.size
                if (value.SuggestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.SuggestId)
                if (value.Type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Type)
                if (value.Title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Title)
                size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Directives)
                if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.Text)
                if (value.Theme != null) size += TTheme.ADAPTER.encodedSizeWithTag(6, value.Theme)
                return size
            }

            // Ascending tag order with unknown bytes last; all directives are written together
            // under tag 4 in list order.
            override fun encode(writer: ProtoWriter, value: TSuggest) {
                if (value.SuggestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.SuggestId)
                if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Type)
                if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
                TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Directives)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Text)
                if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 6, value.Theme)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward encoder for ReverseProtoWriter: unknown bytes first, then tags
            // 6 down to 1, giving the same final layout.
            override fun encode(writer: ReverseProtoWriter, value: TSuggest) {
                writer.writeBytes(value.unknownFields)
                if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 6, value.Theme)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Text)
                TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Directives)
                if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
                if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Type)
                if (value.SuggestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.SuggestId)
            }

            // Directives collects every tag-4 entry in the order read, so interleaved entries are
            // still appended. A second tag 6 replaces the earlier Theme rather than merging with
            // it.
            override fun decode(reader: ProtoReader): TSuggest {
                var SuggestId: String = ""
                var Type: String = ""
                var Title: String = ""
                val Directives = mutableListOf<TDirective>()
                var Text: String = ""
                var Theme: TTheme? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> SuggestId = ProtoAdapter.STRING.decode(reader)
                        2 -> Type = ProtoAdapter.STRING.decode(reader)
                        3 -> Title = ProtoAdapter.STRING.decode(reader)
                        4 -> Directives.add(TDirective.ADAPTER.decode(reader))
                        5 -> Text = ProtoAdapter.STRING.decode(reader)
                        6 -> Theme = TTheme.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list built above is handed to the constructor, which stores an
                // immutable copy.
                return TSuggest(
                    SuggestId = SuggestId,
                    Type = Type,
                    Title = Title,
                    Directives = Directives,
                    Text = Text,
                    Theme = Theme,
                    unknownFields = unknownFields
                )
            }

            // Redacts each directive through its own adapter and the theme through TTheme.ADAPTER,
            // and clears unknown bytes; the string fields are returned unchanged.
            override fun redact(value: TSuggest): TSuggest = value.copy(
                Directives = value.Directives.redactElements(TDirective.ADAPTER),
                Theme = value.Theme?.let(TTheme.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
