/*
 * Models a proto2 protobuf response with the Wire library. A VinsResponse holds speech text, a
 * repeated list of Suggest entries, a boolean flag and several string payloads; each Suggest may
 * carry repeated Directive values and two Theme sub-messages. Instances are immutable once built,
 * and all wire reading and writing goes through each type's companion ADAPTER, with the outer
 * adapter handing nested fields to the inner ones (VinsResponse to Suggest to Theme and
 * Directive). Decoding gathers tags into locals, keeps unrecognised tags as raw unknownFields
 * bytes and then calls the constructor. Encoding writes the known tags and then those bytes, so
 * unknown data survives a decode-encode round trip.
 */
package com.yandex.quasar.protobuf.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level message value; every field except suggests is optional and null means the tag is
 * absent on the wire, while suggests is required as a constructor argument but may be empty.
 */
class VinsResponse(
    output_speech: String? = null,
    suggests: List<Suggest>,
    text_only: Boolean? = null,
    div_card: String? = null,
    payload: String? = null,
    dialog_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VinsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Tag numbers in these annotations must match the tags used in the ADAPTER below, because
     * reflection-based Wire code reads the annotations while the hand-written adapter methods use
     * the literal numbers.
     */
    val output_speech: String? = output_speech

    @field:WireField(
        tag = 2,
        adapter = "com.yandex.quasar.protobuf.quark.VinsResponse${'$'}Suggest#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * The list is passed through immutableCopyOf with its field name, which Wire uses when it
     * reports a bad element.
     */
    val suggests: List<Suggest> = immutableCopyOf("suggests", suggests)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val text_only: Boolean? = text_only

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val div_card: String? = div_card

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val payload: String? = payload

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Uses tag 8; tags 6 and 7 have no field here, so if they arrive on the wire decode keeps them
     * in unknownFields rather than dropping them.
     */
    val dialog_id: String? = dialog_id

    /**
     * Always throws, so no instance can be modified through a builder; callers must construct a
     * new VinsResponse with the constructor's named arguments instead.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Structural equality over every field, including suggests element by element.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VinsResponse) return false
        // Unknown bytes are compared first, so two messages whose known fields match but which
        // carried different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (output_speech != other.output_speech) return false
        if (suggests != other.suggests) return false
        if (text_only != other.text_only) return false
        if (div_card != other.div_card) return false
        if (payload != other.payload) return false
        if (dialog_id != other.dialog_id) return false
        return true
    }

    /**
     * Uses the hashCode field inherited from Message as a cache: a stored 0 means not yet
     * computed, so the hash is built once and reused, and a message whose hash really is 0
     * recomputes it on every call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, using 0 for null; Int
            // arithmetic wraps on overflow without error.
            result = result * 37 + (output_speech?.hashCode() ?: 0)
            result = result * 37 + suggests.hashCode()
            result = result * 37 + (text_only?.hashCode() ?: 0)
            result = result * 37 + (div_card?.hashCode() ?: 0)
            result = result * 37 + (payload?.hashCode() ?: 0)
            result = result * 37 + (dialog_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set, so an empty message prints as VinsResponse{} and
     * VinsResponse(suggests = emptyList(), text_only = false) prints as
     * VinsResponse{text_only=false}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields go through sanitize, while the boolean and the nested Suggest list are
        // printed with their own toString.
        if (output_speech != null) result += """output_speech=${sanitize(output_speech)}"""
        // An empty suggests list is treated as unset and left out, matching the wire, where an
        // empty repeated field writes nothing.
        if (suggests.isNotEmpty()) result += """suggests=$suggests"""
        if (text_only != null) result += """text_only=$text_only"""
        if (div_card != null) result += """div_card=${sanitize(div_card)}"""
        if (payload != null) result += """payload=${sanitize(payload)}"""
        if (dialog_id != null) result += """dialog_id=${sanitize(dialog_id)}"""
        return result.joinToString(prefix = "VinsResponse{", separator = ", ", postfix = "}")
    }

    /**
     * One suggestion entry; its directives list, like suggests, is a required constructor argument
     * that may be empty, and theme and dark_theme use the same Theme message type.
     */
    public class Suggest(
        text: String? = null,
        title: String? = null,
        directives: List<Directive>,
        image_width_ratio: Float? = null,
        theme: Theme? = null,
        dark_theme: Theme? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Suggest, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val text: String? = text

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val title: String? = title

        @field:WireField(
            tag = 3,
            adapter = "com.yandex.quasar.protobuf.quark.Directive#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * Repeated field: decode appends each tag-3 occurrence in the order read, so this list
         * keeps wire order.
         */
        val directives: List<Directive> = immutableCopyOf("directives", directives)

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )
        val image_width_ratio: Float? = image_width_ratio

        @field:WireField(
            tag = 5,
            adapter = "com.yandex.quasar.protobuf.quark.VinsResponse${'$'}Suggest${'$'}Theme#ADAPTER"
        )
        /**
         * theme and dark_theme share Theme.ADAPTER and differ only by tag, 5 versus 6, so swapping
         * the tags would silently swap the two themes on the wire.
         */
        val theme: Theme? = theme

        @field:WireField(
            tag = 6,
            adapter = "com.yandex.quasar.protobuf.quark.VinsResponse${'$'}Suggest${'$'}Theme#ADAPTER"
        )
        val dark_theme: Theme? = dark_theme

        /**
         * Always throws, as in VinsResponse; a Suggest is built only through its constructor.
         */
        public override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Same rule as the outer equals: unknownFields must match as well as every declared field.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Suggest) return false
            if (unknownFields != other.unknownFields) return false
            if (text != other.text) return false
            if (title != other.title) return false
            if (directives != other.directives) return false
            if (image_width_ratio != other.image_width_ratio) return false
            if (theme != other.theme) return false
            if (dark_theme != other.dark_theme) return false
            return true
        }

        /**
         * Same cached 37-multiplier scheme as VinsResponse.hashCode, with 0 standing for each null
         * field.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (text?.hashCode() ?: 0)
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + directives.hashCode()
                result = result * 37 + (image_width_ratio?.hashCode() ?: 0)
                result = result * 37 + (theme?.hashCode() ?: 0)
                result = result * 37 + (dark_theme?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints set fields only; the Theme values and the directives list appear through their
         * own toString.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (text != null) result += """text=${sanitize(text)}"""
            if (title != null) result += """title=${sanitize(title)}"""
            if (directives.isNotEmpty()) result += """directives=$directives"""
            if (image_width_ratio != null) result += """image_width_ratio=$image_width_ratio"""
            if (theme != null) result += """theme=$theme"""
            if (dark_theme != null) result += """dark_theme=$dark_theme"""
            return result.joinToString(prefix = "Suggest{", separator = ", ", postfix = "}")
        }

        /**
         * Colour and image settings for one suggestion; all four fields are optional strings.
         */
        public class Theme(
            image_url: String? = null,
            text_color: String? = null,
            border_color: String? = null,
            fill_color: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Theme, Nothing>(ADAPTER, unknownFields) {
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            val image_url: String? = image_url

            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            val text_color: String? = text_color

            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            val border_color: String? = border_color

            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            val fill_color: String? = fill_color

            /**
             * Always throws; a Theme is made only through its constructor.
             */
            public override fun newBuilder(): Nothing {
                throw AssertionError(
                    "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin")
            }

            /**
             * Equal only when the unknown bytes and all four strings match.
             */
            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Theme) return false
                if (unknownFields != other.unknownFields) return false
                if (image_url != other.image_url) return false
                if (text_color != other.text_color) return false
                if (border_color != other.border_color) return false
                if (fill_color != other.fill_color) return false
                return true
            }

            /**
             * Worked example of the cached hash: if unknownFields hashed to 1 and image_url to 2
             * with the other three null, the steps give 1*37+2 = 39, then 39*37*37*37 = 1975467,
             * which is stored and reused.
             */
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (image_url?.hashCode() ?: 0)
                    result = result * 37 + (text_color?.hashCode() ?: 0)
                    result = result * 37 + (border_color?.hashCode() ?: 0)
                    result = result * 37 + (fill_color?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * Every value is a string and goes through sanitize; null fields are skipped.
             */
            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (image_url != null) result += """image_url=${sanitize(image_url)}"""
                if (text_color != null) result += """text_color=${sanitize(text_color)}"""
                if (border_color != null) result += """border_color=${sanitize(border_color)}"""
                if (fill_color != null) result += """fill_color=${sanitize(fill_color)}"""
                return result.joinToString(prefix = "Theme{", separator = ", ", postfix = "}")
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<Theme> = object : ProtoAdapter<Theme>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Theme::class,
                    "type.googleapis.com/VinsResponse.Suggest.Theme",
                    PROTO_2,
                    null,
                    "alice_state.proto"
                ) {
                    // Sums the unknown bytes and each tagged string; encodedSizeWithTag returns 0
                    // for a null value, so absent fields cost nothing.
                    public override fun encodedSize(`value`: Theme): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text_color)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.border_color)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.fill_color)
                        return size
                    }

                    // Forward encoder writes tags 1 to 4 in ascending order, skipping nulls, and
                    // appends the unknown bytes last.
                    public override fun encode(writer: ProtoWriter, `value`: Theme) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.border_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fill_color)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills its buffer from the end backwards, so writing
                    // unknown bytes first and tags 4 down to 1 produces the same byte order as the
                    // forward encoder; changing this order would change the output bytes.
                    public override fun encode(writer: ReverseProtoWriter, `value`: Theme) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fill_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.border_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_color)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
                    }

                    // A field that occurs more than once keeps the last value read, because each
                    // tag case simply overwrites its local variable.
                    public override fun decode(reader: ProtoReader): Theme {
                        var image_url: String? = null
                        var text_color: String? = null
                        var border_color: String? = null
                        var fill_color: String? = null
                        // forEachTag calls the lambda for each tag in the input and returns the
                        // bytes collected by readUnknownField for tags other than 1 to 4.
                        val unknownFields = reader.forEachTag { tag -> when (tag) {
                            1 -> image_url = ProtoAdapter.STRING.decode(reader)
                            2 -> text_color = ProtoAdapter.STRING.decode(reader)
                            3 -> border_color = ProtoAdapter.STRING.decode(reader)
                            4 -> fill_color = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        } }
                        // Fields never seen stay null, so a zero-length input decodes to a Theme
                        // with all fields null and empty unknownFields.
                        return Theme(
                            image_url = image_url,
                            text_color = text_color,
                            border_color = border_color,
                            fill_color = fill_color,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps all four strings, since none is marked for redaction, and drops only
                    // the unknown bytes; arguments are positional and must stay in constructor
                    // order.
                    public override fun redact(`value`: Theme): Theme = Theme(
                        value.image_url,
                        value.text_color,
                        value.border_color,
                        value.fill_color,
                        ByteString.EMPTY
                    )
                }

                /**
                 * Fixes the Java serialization version id for Theme at 0.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Suggest> = object : ProtoAdapter<Suggest>(
                FieldEncoding.LENGTH_DELIMITED,
                Suggest::class,
                "type.googleapis.com/VinsResponse.Suggest",
                PROTO_2,
                null,
                "alice_state.proto"
            ) {
                // Sizes each field as encode writes it: the repeated directives go through
                // asRepeated, which sizes each element with tag 3, and the nested Themes are sized
                // through Theme.ADAPTER.
                public override fun encodedSize(`value`: Suggest): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    size += Directive.ADAPTER.asRepeated().encodedSizeWithTag(3, value.directives)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.image_width_ratio)
                    size += Theme.ADAPTER.encodedSizeWithTag(5, value.theme)
                    size += Theme.ADAPTER.encodedSizeWithTag(6, value.dark_theme)
                    return size
                }

                // Writes tags 1 to 6 in order, then unknown bytes; the nested Themes are written
                // as length-delimited sub-messages by Theme.ADAPTER.
                public override fun encode(writer: ProtoWriter, `value`: Suggest) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    Directive.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.directives)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.image_width_ratio)
                    Theme.ADAPTER.encodeWithTag(writer, 5, value.theme)
                    Theme.ADAPTER.encodeWithTag(writer, 6, value.dark_theme)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encoder for the back-to-front writer: unknown bytes first,
                // then tags 6 down to 1, so both encoders emit the same bytes.
                public override fun encode(writer: ReverseProtoWriter, `value`: Suggest) {
                    writer.writeBytes(value.unknownFields)
                    Theme.ADAPTER.encodeWithTag(writer, 6, value.dark_theme)
                    Theme.ADAPTER.encodeWithTag(writer, 5, value.theme)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.image_width_ratio)
                    Directive.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.directives)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                }

                // Scalar and Theme fields keep the last occurrence read, while directives
                // accumulates every occurrence.
                public override fun decode(reader: ProtoReader): Suggest {
                    var text: String? = null
                    var title: String? = null
                    // A mutable list is needed because tag 3 may appear any number of times; it is
                    // handed to the constructor once reading ends.
                    val directives = mutableListOf<Directive>()
                    var image_width_ratio: Float? = null
                    var theme: Theme? = null
                    var dark_theme: Theme? = null
                    val unknownFields = reader.forEachTag { tag -> when (tag) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> directives.add(Directive.ADAPTER.decode(reader))
                        4 -> image_width_ratio = ProtoAdapter.FLOAT.decode(reader)
                        // A second tag-5 entry replaces the earlier Theme instead of combining
                        // with it, since the result is assigned.
                        5 -> theme = Theme.ADAPTER.decode(reader)
                        6 -> dark_theme = Theme.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    } }
                    return Suggest(
                        text = text,
                        title = title,
                        directives = directives,
                        image_width_ratio = image_width_ratio,
                        theme = theme,
                        dark_theme = dark_theme,
                        unknownFields = unknownFields
                    )
                }

                // Keeps the declared fields, redacts each directive and both Themes through their
                // own adapters (null Themes stay null through let), and drops this level's unknown
                // bytes.
                public override fun redact(`value`: Suggest): Suggest = Suggest(
                    value.text,
                    value.title,
                    value.directives.redactElements(Directive.ADAPTER),
                    value.image_width_ratio,
                    value.theme?.let(Theme.ADAPTER::redact),
                    value.dark_theme?.let(Theme.ADAPTER::redact),
                    ByteString.EMPTY
                )
            }

            /**
             * Fixes the Java serialization version id for Suggest at 0.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        /**
         * The entry point for whole-response encoding and decoding, shared by the Message base
         * class through the constructor's ADAPTER argument.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<VinsResponse> = object : ProtoAdapter<VinsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            VinsResponse::class,
            "type.googleapis.com/VinsResponse",
            PROTO_2,
            null,
            "alice_state.proto"
        ) {
            // Each suggest is sized by Suggest.ADAPTER with tag 2; output_speech, div_card,
            // payload and dialog_id share the STRING adapter, and a null value adds 0.
            public override fun encodedSize(`value`: VinsResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.output_speech)
                size += Suggest.ADAPTER.asRepeated().encodedSizeWithTag(2, value.suggests)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.text_only)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.div_card)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.payload)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.dialog_id)
                return size
            }

            // Writes tags 1, 2, 3, 4, 5 and 8 in ascending order, skipping nulls, with each
            // Suggest as a length-delimited sub-message, and puts unknown bytes last.
            public override fun encode(writer: ProtoWriter, `value`: VinsResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.output_speech)
                Suggest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.suggests)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.text_only)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.div_card)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.payload)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dialog_id)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer order: unknown bytes first, then tags 8, 5, 4, 3, 2, 1, which comes
            // out as the forward byte order once the buffer is read front to back.
            public override fun encode(writer: ReverseProtoWriter, `value`: VinsResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dialog_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.payload)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.div_card)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.text_only)
                Suggest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.suggests)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.output_speech)
            }

            // Scalars keep the last value seen per tag and suggests collects every tag-2 entry in
            // wire order; an empty input gives all-null fields, an empty suggests list and no
            // unknown bytes.
            public override fun decode(reader: ProtoReader): VinsResponse {
                var output_speech: String? = null
                val suggests = mutableListOf<Suggest>()
                var text_only: Boolean? = null
                var div_card: String? = null
                var payload: String? = null
                var dialog_id: String? = null
                // Only tags 1 to 5 and 8 are handled; any other tag number, including 6 and 7,
                // falls to readUnknownField and ends up in the returned unknownFields.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> output_speech = ProtoAdapter.STRING.decode(reader)
                    2 -> suggests.add(Suggest.ADAPTER.decode(reader))
                    3 -> text_only = ProtoAdapter.BOOL.decode(reader)
                    4 -> div_card = ProtoAdapter.STRING.decode(reader)
                    5 -> payload = ProtoAdapter.STRING.decode(reader)
                    8 -> dialog_id = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return VinsResponse(
                    output_speech = output_speech,
                    suggests = suggests,
                    text_only = text_only,
                    div_card = div_card,
                    payload = payload,
                    dialog_id = dialog_id,
                    unknownFields = unknownFields
                )
            }

            // Redacts each Suggest (and through it each Theme and Directive) and drops the
            // top-level unknown bytes; the other fields are copied through as they are.
            public override fun redact(`value`: VinsResponse): VinsResponse = VinsResponse(
                value.output_speech,
                value.suggests.redactElements(Suggest.ADAPTER),
                value.text_only,
                value.div_card,
                value.payload,
                value.dialog_id,
                ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version id for VinsResponse at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
