/*
 * Defines the wire message for a suggestion, with a nested theme message and a placement enum, all
 * readable and writable through Wire ProtoAdapters. Decoding reads each tag into a local variable,
 * then builds an immutable instance. Encoding writes only fields that differ from their proto3
 * defaults (empty string, UnknownPlacement, null Theme, empty list), then appends the saved
 * unknown-field bytes so they survive a round trip. equals and hashCode both include
 * unknownFields, and hashCode caches its result in the base Message.
 */
package ru.yandex.alice.protos.api.alicekit.suggests.platform.utils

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
import ru.yandex.alice.protos.api.alicekit.directives.platform.utils.TDirective

/**
 * The constructor defaults are the proto3 identity values, so a message built with defaults
 * encodes to no bytes beyond its unknownFields. The Directives parameter is a plain argument
 * rather than a property, and the body turns it into the exposed property.
 */
public class TSuggest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "suggest_id",
        schemaIndex = 0,
    )
    public val SuggestId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "type",
        schemaIndex = 1,
    )
    public val Type: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "title",
        schemaIndex = 2,
    )
    public val Title: String = "",
    Directives: List<TDirective> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "text",
        schemaIndex = 4,
    )
    public val Text: String = "",
    @field:WireField(
        tag = 6,
        adapter = "ru.yandex.alice.protos.api.alicekit.suggests.platform.utils.TSuggest${'$'}TTheme#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "theme",
        schemaIndex = 5,
    )
    public val Theme: TTheme? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TSuggest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body, not the constructor, so the incoming list goes through immutableCopyOf
     * before it is exposed; decode relies on this when it passes its own mutable list.
     */
    @field:WireField(
        tag = 4,
        adapter = "ru.yandex.alice.protos.api.alicekit.directives.platform.utils.TDirective#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "directives",
        schemaIndex = 3,
    )
    public val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

    /**
     * Always throws, because this Kotlin build has no builders; use copy to derive a changed
     * message.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin"
      )
    

    /**
     * Carries unknownFields over by default, so a copied message still re-encodes any tags this
     * class does not recognise.
     */
    public fun copy(
        SuggestId: String = this.SuggestId,
        Type: String = this.Type,
        Title: String = this.Title,
        Directives: List<TDirective> = this.Directives,
        Text: String = this.Text,
        Theme: TTheme? = this.Theme,
        unknownFields: ByteString = this.unknownFields,
    ): TSuggest = TSuggest(SuggestId, Type, Title, Directives, Text, Theme, unknownFields)

    /**
     * Unknown bytes are compared first, so two messages with equal known fields but different
     * unrecognised tags are not equal.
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
     * A cached value of 0 means the hash has not been computed yet; a hash that really comes out
     * as 0 is recomputed on every call. Caching holds because every field is read-only. Each step
     * multiplies the running value by 37 and adds the next field's hash, with a null Theme
     * counting as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + SuggestId.hashCode()
            result = result * 37 + Type.hashCode()
            result = result * 37 + Title.hashCode()
            result = result * 37 + Directives.hashCode()
            result = result * 37 + Text.hashCode()
            result = result * 37 + (Theme?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * String fields always appear and pass through sanitize. Directives appears only when the list
     * is non-empty, and Theme only when it is non-null, so a message with neither prints just the
     * four string entries.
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
     * Each field is written only when it differs from its default. Placement defaults to
     * UnknownPlacement, which is number 0 and is never encoded.
     */
    public class TTheme(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "image_url",
            schemaIndex = 0,
        )
        public val ImageUrl: String = "",
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.api.alicekit.suggests.platform.utils.TSuggest${'$'}TTheme${'$'}EPlacement#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "placement",
            schemaIndex = 1,
        )
        public val Placement: EPlacement = EPlacement.UnknownPlacement,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TTheme, Nothing>(ADAPTER, unknownFields) {
        
        /**
         * Always throws; derive changed instances with copy.
         */
        override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
          )
        

        /**
         * Keeps unknownFields unless told otherwise, matching the outer copy.
         */
        public fun copy(
            ImageUrl: String = this.ImageUrl,
            Placement: EPlacement = this.Placement,
            unknownFields: ByteString = this.unknownFields,
        ): TTheme = TTheme(ImageUrl, Placement, unknownFields)

        /**
         * Same order as the outer equals: unknown bytes first, then each known field.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TTheme) return false
            if (unknownFields != other.unknownFields) return false
            if (ImageUrl != other.ImageUrl) return false
            if (Placement != other.Placement) return false
            return true
        }

        /**
         * Uses the same caching scheme as TSuggest.hashCode: 0 means not yet computed.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + ImageUrl.hashCode()
                result = result * 37 + Placement.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Both fields are always printed, including a default Placement.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """ImageUrl=${sanitize(ImageUrl)}"""
            result += """Placement=$Placement"""
            return result.joinToString(prefix = "TTheme{", separator = ", ", postfix = "}")
        }

        /**
         * value is the number written on the wire for each constant.
         */
        public enum class EPlacement(
            override val value: Int,
        ) : WireEnum {
            UnknownPlacement(0),
            NewLine(1),
            ;

            public companion object {
                /**
                 * Declares proto3 syntax with UnknownPlacement as the identity value, and maps
                 * numbers through fromValue below.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<EPlacement> = object : EnumAdapter<EPlacement>(
                    EPlacement::class,
                    Syntax.PROTO_3,
                    EPlacement.UnknownPlacement) {
                    override fun fromValue(value: Int): EPlacement? = EPlacement.fromValue(value)
                }

                @JvmStatic
                public fun fromValue(value: Int): EPlacement? = when (value) {
                    0 -> UnknownPlacement
                    1 -> NewLine
                    else -> null
                }
            }
        }

        public companion object {
            /**
             * Length-delimited adapter for the theme, tagged with its type URL and source schema
             * path.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<TTheme> = object : ProtoAdapter<TTheme>(
                FieldEncoding.LENGTH_DELIMITED, 
                TTheme::class, 
                "type.googleapis.com/NAlice.NAliceApi.TSuggest.TTheme", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/api/alicekit/suggests/suggest.proto"
            ) {
                // Must choose the same fields as encode, because a parent message uses this size
                // as the length prefix. Example: ImageUrl "ab" costs 1 tag byte + 1 length byte +
                // 2 = 4, and Placement NewLine costs 1 tag byte + 1 varint byte = 2, so the total
                // is 6 plus the unknown bytes.
                override fun encodedSize(value: TTheme): Int {
                    var size = value.unknownFields.size
                    if (value.ImageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ImageUrl)
                    if (value.Placement != EPlacement.UnknownPlacement) size += EPlacement.ADAPTER.encodedSizeWithTag(2, value.Placement)
                    return size
                }

                // Writes fields in ascending tag order, with the unknown bytes last.
                override fun encode(writer: ProtoWriter, value: TTheme) {
                    if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
                    if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
                    writer.writeBytes(value.unknownFields)
                }

                // A reverse writer fills its buffer from the end, so these steps run in the
                // opposite order to produce the same layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: TTheme) {
                    writer.writeBytes(value.unknownFields)
                    if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
                    if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
                }

                // Fields missing from the input keep the defaults set here. If a scalar tag
                // repeats, the last value read wins.
                override fun decode(reader: ProtoReader): TTheme {
                    var ImageUrl: String = ""
                    var Placement: EPlacement = EPlacement.UnknownPlacement
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> ImageUrl = ProtoAdapter.STRING.decode(reader)
                            // An unrecognised placement number does not fail the decode. It is
                            // recorded as a varint unknown field and Placement keeps its earlier
                            // value, so re-encoding still emits that number, for example 7, from
                            // unknownFields.
                            2 -> try {
                                Placement = EPlacement.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TTheme(
                        ImageUrl = ImageUrl,
                        Placement = Placement,
                        unknownFields = unknownFields
                    )
                }

                // Only unknownFields are dropped; ImageUrl and Placement are kept as they are.
                override fun redact(value: TTheme): TTheme = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        /**
         * Length-delimited adapter for the outer message; it delegates Directives to TDirective's
         * adapter and Theme to TTheme's.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TSuggest> = object : ProtoAdapter<TSuggest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TSuggest::class, 
            "type.googleapis.com/NAlice.NAliceApi.TSuggest", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/suggests/suggest.proto"
        ) {
            // Directives go through the repeated adapter without a guard, and an empty list adds
            // nothing. A non-null Theme is counted even when all its fields are defaults, costing
            // a tag byte and a zero length byte.
            override fun encodedSize(value: TSuggest): Int {
                var size = value.unknownFields.size
                if (value.SuggestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.SuggestId)
                if (value.Type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Type)
                if (value.Title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Title)
                size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Directives)
                if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.Text)
                if (value.Theme != null) size += TTheme.ADAPTER.encodedSizeWithTag(6,
                    value.Theme)
                return size
            }

            // Writes tags 1 to 6 in order, with each directive written as its own tag-4 entry, and
            // the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: TSuggest) {
                if (value.SuggestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.SuggestId)
                if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Type)
                if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
                TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Directives)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Text)
                if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 6, value.Theme)
                writer.writeBytes(value.unknownFields)
            }

            // Same fields as the forward encode in reverse order, because ReverseProtoWriter
            // prepends each write.
            override fun encode(writer: ReverseProtoWriter, value: TSuggest) {
                writer.writeBytes(value.unknownFields)
                if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 6, value.Theme)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Text)
                TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Directives)
                if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
                if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Type)
                if (value.SuggestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.SuggestId)
            }

            // Starts from proto3 defaults and a fresh mutable list, which the constructor's
            // immutableCopyOf then wraps.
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
                        // Each tag-4 entry is appended, so directives keep their wire order.
                        4 -> Directives.add(TDirective.ADAPTER.decode(reader))
                        5 -> Text = ProtoAdapter.STRING.decode(reader)
                        // A later tag 6 replaces any Theme read earlier rather than combining with
                        // it.
                        6 -> Theme = TTheme.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown tags were collected by forEachTag through readUnknownField and are
                // stored so encode can write them back.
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

            // String fields are left as they are. Each directive is redacted by TDirective's
            // adapter, a present Theme is redacted by TTheme's adapter (which clears only its
            // unknown fields), a null Theme stays null, and this message's own unknown bytes are
            // dropped.
            override fun redact(value: TSuggest): TSuggest = value.copy(
                Directives = value.Directives.redactElements(TDirective.ADAPTER),
                Theme = value.Theme?.let(TTheme.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
