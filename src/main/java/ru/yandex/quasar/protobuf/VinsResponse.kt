/*
 * Models a response message with optional speech, card, payload and dialog fields plus a repeated
 * list of suggestions, where each suggestion holds directives and two optional color themes, and
 * converts all three levels to and from proto2 bytes with the Wire library. Every message instance
 * is immutable: changes go through copy, or through a mutable Builder from newBuilder whose build
 * call makes a new instance. Each class's companion ADAPTER does the byte work. decode reads tags
 * into local variables and calls the constructor once, while encodedSize and both encode overloads
 * walk the same fields, and the outer adapters call the nested ones for repeated and embedded
 * fields. Tags a class does not recognize are kept as raw unknown-field bytes and written back on
 * encode, and the CREATOR fields move messages across Android Parcels through those same adapters.
 */
package ru.yandex.quasar.protobuf

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import ru.yandex.alice.protos.data.dialog_type.EDialogType

/**
 * Every scalar is nullable, and null means the field is absent, so the adapter writes nothing for
 * it. Tag numbers jump from 5 to 8, so incoming bytes under tags 6 or 7 end up in unknownFields
 * rather than in a property.
 */
class VinsResponse(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    @JvmField
    val output_speech: String? = null,
    suggests: List<Suggest> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 2)
    @JvmField
    val text_only: Boolean? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    @JvmField
    val div_card: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4)
    @JvmField
    val payload: String? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5)
    @JvmField
    val dialog_id: String? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 6)
    @JvmField
    val is_streaming: Boolean? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 7)
    @JvmField
    val has_voice_response: Boolean? = null,
    @field:WireField(tag = 11, adapter = "ru.yandex.alice.protos.data.dialog_type.EDialogType#ADAPTER", schemaIndex = 8)
    @JvmField
    val dialog_type: EDialogType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VinsResponse, VinsResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body so the incoming list can pass through immutableCopyOf, which stores a
     * copy that cannot be changed through this message. Its schemaIndex of 1 keeps it second in
     * declaration order, between output_speech (0) and text_only (2).
     */
    @field:WireField(tag = 2, adapter = "ru.yandex.quasar.protobuf.VinsResponse${'$'}Suggest#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    @JvmField
    val suggests: List<Suggest> = immutableCopyOf("suggests", suggests)

    /**
     * Seeds a Builder with every field, including the raw unknown bytes, so calling build() on an
     * untouched builder yields a message equal to this one. The suggests reference is handed over
     * as is; build() passes it through the constructor, which copies it again.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.output_speech = output_speech
        builder.suggests = suggests
        builder.text_only = text_only
        builder.div_card = div_card
        builder.payload = payload
        builder.dialog_id = dialog_id
        builder.is_streaming = is_streaming
        builder.has_voice_response = has_voice_response
        builder.dialog_type = dialog_type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Named arguments replace only the fields given and carry the rest over. Passing unknownFields
     * = ByteString.EMPTY drops preserved unknown data, which is how redact uses it.
     */
    fun copy(
        output_speech: String? = this.output_speech,
        suggests: List<Suggest> = this.suggests,
        text_only: Boolean? = this.text_only,
        div_card: String? = this.div_card,
        payload: String? = this.payload,
        dialog_id: String? = this.dialog_id,
        is_streaming: Boolean? = this.is_streaming,
        has_voice_response: Boolean? = this.has_voice_response,
        dialog_type: EDialogType? = this.dialog_type,
        unknownFields: ByteString = this.unknownFields
    ): VinsResponse =
        VinsResponse(output_speech, suggests, text_only, div_card, payload, dialog_id, is_streaming, has_voice_response, dialog_type, unknownFields)

    /**
     * Value equality over all nine fields plus unknownFields, so two responses decoded from bytes
     * that differ only in an unrecognized tag compare unequal. Suggestions compare element by
     * element through Suggest.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VinsResponse) return false
        return unknownFields == other.unknownFields
                && output_speech == other.output_speech
                && suggests == other.suggests
                && text_only == other.text_only
                && div_card == other.div_card
                && payload == other.payload
                && dialog_id == other.dialog_id
                && is_streaming == other.is_streaming
                && has_voice_response == other.has_voice_response
                && dialog_type == other.dialog_type
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode property, with 0 as the
     * not-yet-computed marker, so a result that happens to be 0 is recomputed on every call. Each
     * step multiplies by 37 and adds the next field's hash, null adds 0, and Int overflow wraps.
     */
    override fun hashCode(): Int {
        var hashCode = this.hashCode
        if (hashCode == 0) {
            hashCode = unknownFields.hashCode()
            // Example: if unknownFields hashes to u and output_speech is null, this step gives
            // u*37. The next step adds the hash of suggests, which is 1 for an empty list under
            // the List contract, so absent fields still shift the result.
            hashCode = hashCode * 37 + (output_speech?.hashCode() ?: 0)
            hashCode = hashCode * 37 + suggests.hashCode()
            hashCode = hashCode * 37 + (text_only?.hashCode() ?: 0)
            hashCode = hashCode * 37 + (div_card?.hashCode() ?: 0)
            hashCode = hashCode * 37 + (payload?.hashCode() ?: 0)
            hashCode = hashCode * 37 + (dialog_id?.hashCode() ?: 0)
            hashCode = hashCode * 37 + (is_streaming?.hashCode() ?: 0)
            hashCode = hashCode * 37 + (has_voice_response?.hashCode() ?: 0)
            hashCode = hashCode * 37 + (dialog_type?.hashCode() ?: 0)
            this.hashCode = hashCode
        }
        return hashCode
    }

    /**
     * Lists only present fields: null scalars and an empty suggests list are left out, and string
     * values pass through sanitize. A response with only text_only = true prints
     * VinsResponse{text_only=true}, and an empty one prints VinsResponse{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        output_speech?.let { result += """output_speech=${sanitize(it)}""" }
        if (suggests.isNotEmpty()) result += """suggests=$suggests"""
        text_only?.let { result += """text_only=$it""" }
        div_card?.let { result += """div_card=${sanitize(it)}""" }
        payload?.let { result += """payload=${sanitize(it)}""" }
        dialog_id?.let { result += """dialog_id=${sanitize(it)}""" }
        is_streaming?.let { result += """is_streaming=$it""" }
        has_voice_response?.let { result += """has_voice_response=$it""" }
        dialog_type?.let { result += """dialog_type=$it""" }
        return result.joinToString(prefix = "VinsResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used by newBuilder and the companion build DSL. Fields start absent, and
     * build() copies the current values into a new VinsResponse together with any unknown bytes
     * added through the inherited addUnknownFields.
     */
    class Builder : Message.Builder<VinsResponse, Builder>() {
        var output_speech: String? = null
        var suggests: List<Suggest> = emptyList()
        var text_only: Boolean? = null
        var div_card: String? = null
        var payload: String? = null
        var dialog_id: String? = null
        var is_streaming: Boolean? = null
        var has_voice_response: Boolean? = null
        var dialog_type: EDialogType? = null
        fun output_speech(output_speech: String?) = apply { this.output_speech = output_speech }
        /**
         * Rejects a list with null elements through checkElementsNotNull before storing it.
         * Assigning the suggests property directly does not run this check, and the list is held
         * by reference until build().
         */
        fun suggests(suggests: List<Suggest>) = apply {
            checkElementsNotNull(suggests)
            this.suggests = suggests
        }

        fun text_only(text_only: Boolean?) = apply { this.text_only = text_only }
        fun div_card(div_card: String?) = apply { this.div_card = div_card }
        fun payload(payload: String?) = apply { this.payload = payload }
        fun dialog_id(dialog_id: String?) = apply { this.dialog_id = dialog_id }
        fun is_streaming(is_streaming: Boolean?) = apply { this.is_streaming = is_streaming }
        fun has_voice_response(has_voice_response: Boolean?) = apply { this.has_voice_response = has_voice_response }
        fun dialog_type(dialog_type: EDialogType?) = apply { this.dialog_type = dialog_type }
        /**
         * buildUnknownFields() supplies the last argument, so unknown bytes seeded by newBuilder
         * survive a builder round trip.
         */
        override fun build(): VinsResponse =
            VinsResponse(output_speech, suggests, text_only, div_card, payload, dialog_id, is_streaming, has_voice_response, dialog_type, buildUnknownFields())
    }

    companion object {
        /**
         * Single shared codec for this type. LENGTH_DELIMITED is the wire encoding used when a
         * VinsResponse is embedded in another message. The remaining arguments record the type
         * URL, proto2 syntax, no identity value and the source schema file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VinsResponse> = object : ProtoAdapter<VinsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            VinsResponse::class,
            "type.googleapis.com/quasar.proto.VinsResponse",
            Syntax.PROTO_2,
            null,
            "yandex_io/protos/alice_state.proto"
        ) {
            // The sum must match exactly the bytes the encode overloads write, because writers use
            // it for the length prefixes of nested messages. Absent fields cost 0. output_speech =
            // "hi" costs 4 bytes (one key byte, one length byte, two UTF-8 bytes), and text_only =
            // true costs 2 (a key byte plus a one-byte varint).
            override fun encodedSize(value: VinsResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.output_speech)
                // asRepeated sizes each suggestion as its own tag-2 record with its own length
                // prefix, and an empty list costs 0.
                size += Suggest.ADAPTER.asRepeated().encodedSizeWithTag(2, value.suggests)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.text_only)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.div_card)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.payload)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.dialog_id)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_streaming)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.has_voice_response)
                // Tag 11 still fits in a one-byte key, so an enum constant whose number is below
                // 128 takes 2 bytes.
                size += EDialogType.ADAPTER.encodedSizeWithTag(11, value.dialog_type)
                return size
            }

            // Writes in ascending tag order, skipping null fields, then appends the unknown bytes
            // unchanged. decode accepts tags in any order.
            override fun encode(writer: ProtoWriter, value: VinsResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.output_speech)
                Suggest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.suggests)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.text_only)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.div_card)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.payload)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dialog_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_streaming)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.has_voice_response)
                EDialogType.ADAPTER.encodeWithTag(writer, 11, value.dialog_type)
                // Unknown bytes always follow the known fields here, so re-encoding a decoded
                // message moves them after the recognized tags rather than keeping their original
                // positions.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so the calls run
            // in exactly the reverse order of the forward overload and produce the same bytes.
            // Keep both overloads and encodedSize in step when adding a field.
            override fun encode(writer: ReverseProtoWriter, value: VinsResponse) {
                writer.writeBytes(value.unknownFields)
                EDialogType.ADAPTER.encodeWithTag(writer, 11, value.dialog_type)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.has_voice_response)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_streaming)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dialog_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.payload)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.div_card)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.text_only)
                Suggest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.suggests)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.output_speech)
            }

            // Collects fields into locals while forEachTag walks the message, then builds the
            // instance once at the end. A scalar tag seen twice keeps its last value, and tags
            // never seen stay null.
            override fun decode(reader: ProtoReader): VinsResponse {
                var output_speech: String? = null
                // Each tag-2 record appends one decoded Suggest, so suggestions keep their wire
                // order even when other tags are interleaved between them.
                val suggests = mutableListOf<Suggest>()
                var text_only: Boolean? = null
                var div_card: String? = null
                var payload: String? = null
                var dialog_id: String? = null
                var is_streaming: Boolean? = null
                var has_voice_response: Boolean? = null
                var dialog_type: EDialogType? = null
                // forEachTag returns the raw bytes of every tag handed to readUnknownField or
                // addUnknownField, and these become this message's unknownFields. Tags 6 and 7,
                // like any other unlisted tag, go to the else branch.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> output_speech = ProtoAdapter.STRING.decode(reader)
                        2 -> suggests.add(Suggest.ADAPTER.decode(reader))
                        3 -> text_only = ProtoAdapter.BOOL.decode(reader)
                        4 -> div_card = ProtoAdapter.STRING.decode(reader)
                        5 -> payload = ProtoAdapter.STRING.decode(reader)
                        8 -> dialog_id = ProtoAdapter.STRING.decode(reader)
                        9 -> is_streaming = ProtoAdapter.BOOL.decode(reader)
                        10 -> has_voice_response = ProtoAdapter.BOOL.decode(reader)
                        // An enum number with no EDialogType constant does not fail the decode.
                        // The exception carries the raw number, which is stored as a tag-11 varint
                        // unknown field, so dialog_type stays null while a re-encode still writes
                        // the original number.
                        11 -> try {
                            dialog_type = EDialogType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable suggests list is passed straight in, and the constructor's
                // immutableCopyOf turns it into the stored list.
                return VinsResponse(output_speech, suggests, text_only, div_card, payload, dialog_id, is_streaming, has_voice_response, dialog_type, unknownFields)
            }

            // The copy drops all unknown bytes and redacts each suggestion through
            // Suggest.ADAPTER. None of this message's own fields are cleared.
            override fun redact(value: VinsResponse): VinsResponse = value.copy(
                suggests = value.suggests.redactElements(Suggest.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Android Parcelable creator built from ADAPTER, so a parceled message travels as its
         * protobuf encoding and is rebuilt through decode.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VinsResponse> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body against a fresh Builder and builds it. VinsResponse.build { text_only = true }
         * yields a message with only text_only set.
         */
        inline fun build(body: Builder.() -> Unit): VinsResponse = Builder().apply(body).build()
    }

    /**
     * Element type of VinsResponse.suggests. It holds two optional strings, a repeated list of
     * Directive messages, an optional float and two optional nested Theme messages under tags 5
     * and 6. It uses the same immutable message, Builder and adapter pattern as the outer class.
     */
    class Suggest(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        @JvmField
        val text: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
        @JvmField
        val title: String? = null,
        directives: List<Directive> = emptyList(),
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 3)
        @JvmField
        val image_width_ratio: Float? = null,
        @field:WireField(tag = 5, adapter = "ru.yandex.quasar.protobuf.VinsResponse${'$'}Suggest${'$'}Theme#ADAPTER", schemaIndex = 4)
        @JvmField
        val theme: Theme? = null,
        @field:WireField(tag = 6, adapter = "ru.yandex.quasar.protobuf.VinsResponse${'$'}Suggest${'$'}Theme#ADAPTER", schemaIndex = 5)
        @JvmField
        val dark_theme: Theme? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Suggest, Suggest.Builder>(ADAPTER, unknownFields) {
        /**
         * Stored as an immutable copy, like the outer suggests field. schemaIndex 2 keeps it third
         * in declaration order even though it is declared in the body.
         */
        @field:WireField(tag = 3, adapter = "ru.yandex.quasar.protobuf.Directive#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 2)
        @JvmField
        val directives: List<Directive> = immutableCopyOf("directives", directives)

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.text = text
            builder.title = title
            builder.directives = directives
            builder.image_width_ratio = image_width_ratio
            builder.theme = theme
            builder.dark_theme = dark_theme
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            text: String? = this.text,
            title: String? = this.title,
            directives: List<Directive> = this.directives,
            image_width_ratio: Float? = this.image_width_ratio,
            theme: Theme? = this.theme,
            dark_theme: Theme? = this.dark_theme,
            unknownFields: ByteString = this.unknownFields
        ): Suggest = Suggest(text, title, directives, image_width_ratio, theme, dark_theme, unknownFields)

        /**
         * Compares every field plus unknownFields. The two themes compare through Theme.equals and
         * the directives element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Suggest) return false
            return unknownFields == other.unknownFields
                    && text == other.text
                    && title == other.title
                    && directives == other.directives
                    && image_width_ratio == other.image_width_ratio
                    && theme == other.theme
                    && dark_theme == other.dark_theme
        }

        /**
         * Cached the same way as VinsResponse.hashCode: 0 marks an uncached value, and each of the
         * six fields is folded in with a multiplier of 37. The float contributes its boxed
         * hashCode, or 0 when absent.
         */
        override fun hashCode(): Int {
            var hashCode = this.hashCode
            if (hashCode == 0) {
                hashCode = unknownFields.hashCode()
                hashCode = hashCode * 37 + (text?.hashCode() ?: 0)
                hashCode = hashCode * 37 + (title?.hashCode() ?: 0)
                hashCode = hashCode * 37 + directives.hashCode()
                hashCode = hashCode * 37 + (image_width_ratio?.hashCode() ?: 0)
                hashCode = hashCode * 37 + (theme?.hashCode() ?: 0)
                hashCode = hashCode * 37 + (dark_theme?.hashCode() ?: 0)
                this.hashCode = hashCode
            }
            return hashCode
        }

        /**
         * Leaves out null fields and an empty directives list. Present themes print through their
         * own toString, so a theme shows up as a nested Theme{...}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            text?.let { result += """text=${sanitize(it)}""" }
            title?.let { result += """title=${sanitize(it)}""" }
            if (directives.isNotEmpty()) result += """directives=${directives}"""
            image_width_ratio?.let { result += """image_width_ratio=$it""" }
            theme?.let { result += """theme=$it""" }
            dark_theme?.let { result += """dark_theme=$it""" }
            return result.joinToString(prefix = "Suggest{", separator = ", ", postfix = "}")
        }

        /**
         * theme and dark_theme take whole Theme instances, so changing one color means building a
         * new Theme first.
         */
        class Builder : Message.Builder<Suggest, Builder>() {
            var text: String? = null
            var title: String? = null
            var directives: List<Directive> = emptyList()
            var image_width_ratio: Float? = null
            var theme: Theme? = null
            var dark_theme: Theme? = null
            fun text(text: String?) = apply { this.text = text }
            fun title(title: String?) = apply { this.title = title }
            /**
             * Checks the list for null elements before storing it, the same as the outer suggests
             * setter. Direct property assignment does not.
             */
            fun directives(directives: List<Directive>) = apply {
                checkElementsNotNull(directives)
                this.directives = directives
            }

            fun image_width_ratio(image_width_ratio: Float?) = apply { this.image_width_ratio = image_width_ratio }
            fun theme(theme: Theme?) = apply { this.theme = theme }
            fun dark_theme(dark_theme: Theme?) = apply { this.dark_theme = dark_theme }
            override fun build(): Suggest = Suggest(text, title, directives, image_width_ratio, theme, dark_theme, buildUnknownFields())
        }

        companion object {
            /**
             * Codec for Suggest. VinsResponse.ADAPTER calls it for each tag-2 record, and it can
             * also be used on its own.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Suggest> = object : ProtoAdapter<Suggest>(
                FieldEncoding.LENGTH_DELIMITED,
                Suggest::class,
                "type.googleapis.com/quasar.proto.VinsResponse.Suggest",
                Syntax.PROTO_2,
                null,
                "yandex_io/protos/alice_state.proto"
            ) {
                // image_width_ratio goes through ProtoAdapter.FLOAT, a fixed 32-bit encoding, so a
                // present value always costs 5 bytes: one key byte and four value bytes.
                override fun encodedSize(value: Suggest): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    size += Directive.ADAPTER.asRepeated().encodedSizeWithTag(3, value.directives)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.image_width_ratio)
                    // Each theme is an embedded message sized by Theme.ADAPTER, length prefix
                    // included.
                    size += Theme.ADAPTER.encodedSizeWithTag(5, value.theme)
                    size += Theme.ADAPTER.encodedSizeWithTag(6, value.dark_theme)
                    return size
                }

                // Ascending tag order with unknown bytes last, mirroring the outer forward encode.
                override fun encode(writer: ProtoWriter, value: Suggest) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    Directive.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.directives)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.image_width_ratio)
                    Theme.ADAPTER.encodeWithTag(writer, 5, value.theme)
                    Theme.ADAPTER.encodeWithTag(writer, 6, value.dark_theme)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse-order mirror of the forward encode above. The resulting bytes are
                // identical.
                override fun encode(writer: ReverseProtoWriter, value: Suggest) {
                    writer.writeBytes(value.unknownFields)
                    Theme.ADAPTER.encodeWithTag(writer, 6, value.dark_theme)
                    Theme.ADAPTER.encodeWithTag(writer, 5, value.theme)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.image_width_ratio)
                    Directive.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.directives)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                }

                // Follows the outer decode pattern. Each tag-3 record appends one Directive, tags
                // 5 and 6 each decode a whole Theme, and a repeated tag 5 or 6 replaces the
                // earlier theme.
                override fun decode(reader: ProtoReader): Suggest {
                    var text: String? = null
                    var title: String? = null
                    val directives = mutableListOf<Directive>()
                    var image_width_ratio: Float? = null
                    var theme: Theme? = null
                    var dark_theme: Theme? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            2 -> title = ProtoAdapter.STRING.decode(reader)
                            3 -> directives.add(Directive.ADAPTER.decode(reader))
                            4 -> image_width_ratio = ProtoAdapter.FLOAT.decode(reader)
                            5 -> theme = Theme.ADAPTER.decode(reader)
                            6 -> dark_theme = Theme.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Suggest(text, title, directives, image_width_ratio, theme, dark_theme, unknownFields)
                }

                // Redacts every directive and both themes through their adapters and drops unknown
                // bytes, while text, title and image_width_ratio stay. A null theme stays null
                // because of ?.let. Theme.ADAPTER.redact only clears a theme's unknown bytes, so
                // its strings remain.
                override fun redact(value: Suggest): Suggest = value.copy(
                    directives = value.directives.redactElements(Directive.ADAPTER),
                    theme = value.theme?.let(Theme.ADAPTER::redact),
                    dark_theme = value.dark_theme?.let(Theme.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcelable creator for a single suggestion, backed by the same adapter encoding.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Suggest> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L

            /**
             * Same DSL as VinsResponse.build. Suggest.build { title = "x" } yields a suggestion
             * with only title set.
             */
            inline fun build(body: Builder.() -> Unit): Suggest = Builder().apply(body).build()
        }

        /**
         * Innermost message: four optional strings and no repeated or nested fields, so its
         * adapter is the simplest of the three and its redact has only unknown bytes to drop.
         */
        class Theme(
            @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
            @JvmField
            val image_url: String? = null,
            @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
            @JvmField
            val text_color: String? = null,
            @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
            @JvmField
            val border_color: String? = null,
            @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
            @JvmField
            val fill_color: String? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Theme, Theme.Builder>(ADAPTER, unknownFields) {
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.image_url = image_url
                builder.text_color = text_color
                builder.border_color = border_color
                builder.fill_color = fill_color
                builder.addUnknownFields(unknownFields)
                return builder
            }

            fun copy(
                image_url: String? = this.image_url,
                text_color: String? = this.text_color,
                border_color: String? = this.border_color,
                fill_color: String? = this.fill_color,
                unknownFields: ByteString = this.unknownFields
            ): Theme = Theme(image_url, text_color, border_color, fill_color, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Theme) return false
                return unknownFields == other.unknownFields
                        && image_url == other.image_url
                        && text_color == other.text_color
                        && border_color == other.border_color
                        && fill_color == other.fill_color
            }

            /**
             * Example: with all four strings null, each step multiplies by 37 and adds 0, so the
             * result is the unknownFields hash times 37^4, which is times 1,874,161, with Int
             * overflow wrapping. It is cached unless that result is 0.
             */
            override fun hashCode(): Int {
                var hashCode = this.hashCode
                if (hashCode == 0) {
                    hashCode = unknownFields.hashCode()
                    hashCode = hashCode * 37 + (image_url?.hashCode() ?: 0)
                    hashCode = hashCode * 37 + (text_color?.hashCode() ?: 0)
                    hashCode = hashCode * 37 + (border_color?.hashCode() ?: 0)
                    hashCode = hashCode * 37 + (fill_color?.hashCode() ?: 0)
                    this.hashCode = hashCode
                }
                return hashCode
            }

            /**
             * Strings pass through sanitize. A Theme with nothing set prints Theme{}, and one with
             * only fill_color set lists just that entry.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                image_url?.let { result += """image_url=${sanitize(it)}""" }
                text_color?.let { result += """text_color=${sanitize(it)}""" }
                border_color?.let { result += """border_color=${sanitize(it)}""" }
                fill_color?.let { result += """fill_color=${sanitize(it)}""" }
                return result.joinToString(prefix = "Theme{", separator = ", ", postfix = "}")
            }

            /**
             * Every setter accepts null, which clears that field.
             */
            class Builder : Message.Builder<Theme, Builder>() {
                var image_url: String? = null
                var text_color: String? = null
                var border_color: String? = null
                var fill_color: String? = null
                fun image_url(image_url: String?) = apply { this.image_url = image_url }
                fun text_color(text_color: String?) = apply { this.text_color = text_color }
                fun border_color(border_color: String?) = apply { this.border_color = border_color }
                fun fill_color(fill_color: String?) = apply { this.fill_color = fill_color }
                override fun build(): Theme = Theme(image_url, text_color, border_color, fill_color, buildUnknownFields())
            }

            companion object {
                /**
                 * Codec used for both theme and dark_theme in Suggest. All four fields are
                 * strings, so each present one costs a key byte, a varint length and its UTF-8
                 * bytes.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<Theme> = object : ProtoAdapter<Theme>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Theme::class,
                    "type.googleapis.com/quasar.proto.VinsResponse.Suggest.Theme",
                    Syntax.PROTO_2,
                    null,
                    "yandex_io/protos/alice_state.proto"
                ) {
                    // Example: text_color holding a seven-character ASCII string costs 9 bytes:
                    // one key byte, one length byte and seven payload bytes.
                    override fun encodedSize(value: Theme): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text_color)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.border_color)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.fill_color)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: Theme) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.border_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fill_color)
                        writer.writeBytes(value.unknownFields)
                    }

                    // The unknown bytes are written first, so they end up last, and fill_color
                    // lands just before them. This matches the forward overload byte for byte.
                    override fun encode(writer: ReverseProtoWriter, value: Theme) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fill_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.border_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
                    }

                    override fun decode(reader: ProtoReader): Theme {
                        var image_url: String? = null
                        var text_color: String? = null
                        var border_color: String? = null
                        var fill_color: String? = null
                        // Tags 1 to 4 fill the strings, and any other tag is kept as unknown data
                        // that encode writes back out.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> image_url = ProtoAdapter.STRING.decode(reader)
                                2 -> text_color = ProtoAdapter.STRING.decode(reader)
                                3 -> border_color = ProtoAdapter.STRING.decode(reader)
                                4 -> fill_color = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Theme(image_url, text_color, border_color, fill_color, unknownFields)
                    }

                    // No field is marked redacted, so only the unknown bytes are removed and all
                    // four strings stay.
                    override fun redact(value: Theme): Theme = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Parcelable creator backed by Theme.ADAPTER, so a theme is parceled as its
                 * protobuf encoding.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Theme> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L

                inline fun build(body: Builder.() -> Unit): Theme = Builder().apply(body).build()
            }
        }
    }
}
