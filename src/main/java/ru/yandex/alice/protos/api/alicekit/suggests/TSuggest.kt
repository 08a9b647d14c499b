/*
 * Models a suggestion as an immutable proto3 message that Wire serialises, with a nested theme
 * message and a placement enum. Instances come from the constructor, a Builder, copy or an
 * ADAPTER's decode. Each message's ADAPTER turns instances into bytes and back, and the TSuggest
 * adapter hands fields 4 and 6 to TDirective.ADAPTER and TTheme.ADAPTER. Fields holding their
 * default value are left out of the encoding. Tags the decoder does not recognise are kept in
 * unknownFields, so they survive a decode-then-encode round trip. CREATOR reuses the same ADAPTER
 * to pass messages through Android Parcels.
 */
package ru.yandex.alice.protos.api.alicekit.suggests

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.api.alicekit.directives.TDirective

/**
 * Each string field defaults to "" and Theme defaults to null, which are the values the adapter
 * skips when encoding, so a message built with no arguments encodes to zero bytes. Directives is a
 * plain constructor parameter rather than a property so the class body can store a copy of it.
 */
class TSuggest(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "suggest_id",
        schemaIndex = 0,
    )
    @JvmField
    val SuggestId: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "type",
        schemaIndex = 1,
    )
    @JvmField
    val Type: String = "",
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "title",
        schemaIndex = 2,
    )
    @JvmField
    val Title: String = "",
    Directives: List<TDirective> = emptyList(),
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "text",
        schemaIndex = 4,
    )
    @JvmField
    val Text: String = "",
    @WireField(
        tag = 6,
        adapter = "ru.yandex.alice.protos.api.alicekit.suggests.TSuggest${'$'}TTheme#ADAPTER",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "theme",
    )
    @JvmField
    val Theme: TTheme? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TSuggest, TSuggest.Builder>(ADAPTER, unknownFields) {
    /**
     * The annotation targets the backing field because this property is declared in the class
     * body, unlike the other fields, which are declared in the constructor.
     */
    @field:WireField(
        tag = 4,
        adapter = "ru.yandex.alice.protos.api.alicekit.directives.TDirective#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "directives",
        schemaIndex = 3,
    )
    /**
     * Stores an immutable copy of the constructor's list, so later changes to a caller's mutable
     * list, or to the decoder's working list, do not show through this message.
     */
    @JvmField
    val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

    /**
     * Moves every field and the unknown-field bytes into a fresh Builder, so calling build() on an
     * unchanged builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.SuggestId = SuggestId
        builder.Type = Type
        builder.Title = Title
        builder.Directives = Directives
        builder.Text = Text
        builder.Theme = Theme
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this message's value. The result goes through the constructor
     * again, so Directives is copied anew.
     */
    fun copy(
        SuggestId: String = this.SuggestId,
        Type: String = this.Type,
        Title: String = this.Title,
        Directives: List<TDirective> = this.Directives,
        Text: String = this.Text,
        Theme: TTheme? = this.Theme,
        unknownFields: ByteString = this.unknownFields
    ): TSuggest = TSuggest(SuggestId, Type, Title, Directives, Text, Theme, unknownFields)

    /**
     * unknownFields take part in equality, so two messages with the same known fields but
     * different unrecognised bytes are not equal.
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
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. Starting from the hash of
     * unknownFields, each step multiplies by 37 and adds the next field's hash. A null Theme adds
     * 0.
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
     * Strings pass through sanitize before they are joined. Directives is listed only when it has
     * elements, and Theme only when it is set.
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
     * Mutable counterpart with public fields and chainable setters. Its defaults match the
     * constructor's, and build() hands the values to the constructor, which makes the immutable
     * Directives copy.
     */
    class Builder : Message.Builder<TSuggest, Builder>() {
        @JvmField
        var SuggestId: String = ""

        @JvmField
        var Type: String = ""

        @JvmField
        var Title: String = ""

        @JvmField
        var Directives: List<TDirective> = emptyList()

        @JvmField
        var Text: String = ""

        @JvmField
        var Theme: TTheme? = null

        fun SuggestId(SuggestId: String): Builder {
            this.SuggestId = SuggestId
            return this
        }

        fun Type(Type: String): Builder {
            this.Type = Type
            return this
        }

        fun Title(Title: String): Builder {
            this.Title = Title
            return this
        }

        /**
         * Checks that no element is null before the list is stored, so a bad list is caught at the
         * setter rather than later.
         */
        fun Directives(Directives: List<TDirective>): Builder {
            checkElementsNotNull(Directives)
            this.Directives = Directives
            return this
        }

        fun Text(Text: String): Builder {
            this.Text = Text
            return this
        }

        fun Theme(Theme: TTheme?): Builder {
            this.Theme = Theme
            return this
        }

        /**
         * buildUnknownFields gathers the bytes added through addUnknownFields, such as those that
         * newBuilder copied, so they reach the new message.
         */
        override fun build(): TSuggest {
            return TSuggest(
                SuggestId = SuggestId,
                Type = Type,
                Title = Title,
                Directives = Directives,
                Text = Text,
                Theme = Theme,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Nested message with an image URL string and a placement enum. Each is omitted from the
     * encoding while it holds its default, "" or UnknownPlacement.
     */
    class TTheme(
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "image_url",
            schemaIndex = 0,
        )
        @JvmField
        val ImageUrl: String = "",
        @WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.api.alicekit.suggests.TSuggest${'$'}TTheme${'$'}EPlacement#ADAPTER",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "placement",
        )
        @JvmField
        val Placement: EPlacement = EPlacement.UnknownPlacement,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TTheme, TTheme.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both fields and the unknown bytes, so build() on the untouched builder recreates
         * an equal TTheme.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.ImageUrl = ImageUrl
            builder.Placement = Placement
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            ImageUrl: String = this.ImageUrl,
            Placement: EPlacement = this.Placement,
            unknownFields: ByteString = this.unknownFields
        ): TTheme = TTheme(ImageUrl, Placement, unknownFields)

        /**
         * As in TSuggest, unknownFields are compared first and count toward equality.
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
         * Uses the same cached multiply-by-37 hash as TSuggest, taken over unknownFields, ImageUrl
         * and Placement.
         */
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

        /**
         * Unlike the optional fields of TSuggest, Placement is always printed, including the
         * default UnknownPlacement.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """ImageUrl=${sanitize(ImageUrl)}"""
            result += """Placement=$Placement"""
            return result.joinToString(prefix = "TTheme{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<TTheme, Builder>() {
            @JvmField
            var ImageUrl: String = ""

            @JvmField
            var Placement: EPlacement = EPlacement.UnknownPlacement

            fun ImageUrl(ImageUrl: String): Builder {
                this.ImageUrl = ImageUrl
                return this
            }

            fun Placement(Placement: EPlacement): Builder {
                this.Placement = Placement
                return this
            }

            override fun build(): TTheme {
                return TTheme(
                    ImageUrl = ImageUrl,
                    Placement = Placement,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        /**
         * Proto3 enum: each constant carries its wire number in value, and the constant numbered 0
         * is the default, which the encoder never writes.
         */
        enum class EPlacement : WireEnum {
            UnknownPlacement(0),

            NewLine(1),
            ;

            override val value: Int

            constructor(value: Int) {
                this.value = value
            }

            companion object {
                /**
                 * UnknownPlacement is given as the proto3 identity value. Decoding goes through
                 * fromValue, and a number that maps to null makes decode throw
                 * EnumConstantNotFoundException, which TTheme's decoder catches.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<EPlacement> = object : EnumAdapter<EPlacement>(
                    EPlacement::class,
                    Syntax.PROTO_3,
                    UnknownPlacement
                ) {
                    override fun fromValue(value: Int): EPlacement? = EPlacement.fromValue(value)
                }

                /**
                 * Maps wire numbers to constants: 0 gives UnknownPlacement, 1 gives NewLine, and
                 * any other number, such as 2 or -1, gives null.
                 */
                @JvmStatic
                fun fromValue(value: Int): EPlacement? = when (value) {
                    0 -> UnknownPlacement
                    1 -> NewLine
                    else -> null
                }
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Adapter for TTheme messages. Both encode overloads produce tag 1, then tag 2, then
             * the unknown bytes in the output.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TTheme> = object : ProtoAdapter<TTheme>(
                FieldEncoding.LENGTH_DELIMITED,
                TTheme::class,
                "type.googleapis.com/NAlice.NAliceApi.TSuggest.TTheme",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/alicekit/suggests/suggest.proto"
            ) {
                // The size is the unknown bytes plus each non-default field with its key. For
                // example, ImageUrl "ab" adds 4 bytes (one key byte, one length byte and two data
                // bytes), and NewLine adds 2 (a key byte and a one-byte varint 1).
                override fun encodedSize(value: TTheme): Int {
                    var size = value.unknownFields.size
                    if (value.ImageUrl != "") size += STRING.encodedSizeWithTag(1, value.ImageUrl)
                    if (value.Placement != EPlacement.UnknownPlacement) size +=
                        EPlacement.ADAPTER.encodedSizeWithTag(2, value.Placement)
                    return size
                }

                // The forward writer emits known fields in tag order and appends the preserved
                // unknown bytes last.
                override fun encode(writer: ProtoWriter, value: TTheme) {
                    if (value.ImageUrl != "") STRING.encodeWithTag(writer, 1, value.ImageUrl)
                    if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end backwards, so these steps run
                // opposite to the forward encode and give the same byte layout, with the unknown
                // fields still last.
                override fun encode(writer: ReverseProtoWriter, value: TTheme) {
                    writer.writeBytes(value.unknownFields)
                    if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
                    if (value.ImageUrl != "") STRING.encodeWithTag(writer, 1, value.ImageUrl)
                }

                // Every field starts at its default, so an absent tag leaves it there. If a tag
                // appears more than once, the last value read wins.
                override fun decode(reader: ProtoReader): TTheme {
                    var ImageUrl: String = ""
                    var Placement: EPlacement = EPlacement.UnknownPlacement
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> ImageUrl = STRING.decode(reader)
                            // An unrecognised placement number, say 5, is not lost. Placement
                            // stays UnknownPlacement and the number is stored as a varint unknown
                            // field under tag 2, so re-encoding writes it back after the known
                            // fields.
                            2 -> try {
                                Placement = EPlacement.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unrecognised enum values are kept as unknown fields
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

                // Redaction here only drops the unknown bytes, because neither TTheme field is
                // marked for redaction.
                override fun redact(value: TTheme): TTheme = value.copy(
                    unknownFields = ByteString.EMPTY,
                )
            }

            /**
             * The Parcelable creator serialises through ADAPTER, so a parcel carries the same
             * bytes as a normal encode.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TTheme> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Runs body against a fresh Builder and then builds, for DSL-style construction.
             */
            fun build(body: Builder.() -> Unit): TTheme = Builder().also(body).build()
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Adapter for the top-level message. It writes tags 1 through 6 in order, followed by the
         * unknown bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TSuggest> = object : ProtoAdapter<TSuggest>(
            FieldEncoding.LENGTH_DELIMITED,
            TSuggest::class,
            "type.googleapis.com/NAlice.NAliceApi.TSuggest",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/suggests/suggest.proto"
        ) {
            override fun encodedSize(value: TSuggest): Int {
                var size = value.unknownFields.size
                if (value.SuggestId != "") size += STRING.encodedSizeWithTag(1, value.SuggestId)
                if (value.Type != "") size += STRING.encodedSizeWithTag(2, value.Type)
                if (value.Title != "") size += STRING.encodedSizeWithTag(3, value.Title)
                // Directives and Theme are counted without a default check. The repeated adapter
                // adds nothing for an empty list, and a null Theme adds 0 bytes, so both still
                // vanish from the encoding at their defaults. Each directive counts as its own
                // tag-4 record.
                size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Directives)
                if (value.Text != "") size += STRING.encodedSizeWithTag(5, value.Text)
                size += TTheme.ADAPTER.encodedSizeWithTag(6, value.Theme)
                return size
            }

            // Same default-skipping rule as the size calculation, so the bytes written match
            // encodedSize.
            override fun encode(writer: ProtoWriter, value: TSuggest) {
                if (value.SuggestId != "") STRING.encodeWithTag(writer, 1, value.SuggestId)
                if (value.Type != "") STRING.encodeWithTag(writer, 2, value.Type)
                if (value.Title != "") STRING.encodeWithTag(writer, 3, value.Title)
                TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Directives)
                if (value.Text != "") STRING.encodeWithTag(writer, 5, value.Text)
                TTheme.ADAPTER.encodeWithTag(writer, 6, value.Theme)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in reverse, from the unknown bytes down to tag 1, so the
            // finished output has the same order.
            override fun encode(writer: ReverseProtoWriter, value: TSuggest) {
                writer.writeBytes(value.unknownFields)
                TTheme.ADAPTER.encodeWithTag(writer, 6, value.Theme)
                if (value.Text != "") STRING.encodeWithTag(writer, 5, value.Text)
                TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Directives)
                if (value.Title != "") STRING.encodeWithTag(writer, 3, value.Title)
                if (value.Type != "") STRING.encodeWithTag(writer, 2, value.Type)
                if (value.SuggestId != "") STRING.encodeWithTag(writer, 1, value.SuggestId)
            }

            // Fields start at their defaults, and a field missing from the input keeps its
            // default.
            override fun decode(reader: ProtoReader): TSuggest {
                var SuggestId: String = ""
                var Type: String = ""
                var Title: String = ""
                // The working list is mutable here and gets copied into an immutable one by the
                // constructor.
                val Directives = mutableListOf<TDirective>()
                var Text: String = ""
                var Theme: TTheme? = null
                // forEachTag runs the lambda once per field and returns the bytes of every field
                // passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> SuggestId = STRING.decode(reader)
                        2 -> Type = STRING.decode(reader)
                        3 -> Title = STRING.decode(reader)
                        // Each tag-4 record is appended in arrival order, so three records give a
                        // list of three.
                        4 -> Directives.add(TDirective.ADAPTER.decode(reader))
                        5 -> Text = STRING.decode(reader)
                        // A later tag-6 record replaces any Theme decoded earlier.
                        6 -> Theme = TTheme.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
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

            // Each directive is redacted by TDirective.ADAPTER and a present Theme by
            // TTheme.ADAPTER, and this message's unknown bytes are dropped. The string fields are
            // carried over unchanged.
            override fun redact(value: TSuggest): TSuggest = value.copy(
                Directives = value.Directives.redactElements(TDirective.ADAPTER),
                Theme = value.Theme?.let(TTheme.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        /**
         * Parcels go through ADAPTER, so unknown fields travel with the message.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TSuggest> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Builds a TSuggest by applying body to a new Builder.
         */
        fun build(body: Builder.() -> Unit): TSuggest = Builder().also(body).build()
    }
}
