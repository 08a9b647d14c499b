/*
 * Holds a proto3 card message, and its two nested messages, as immutable Kotlin objects that Wire
 * ProtoAdapters read and write. Each class takes every field through its constructor, and each
 * init block requires that Body and StringBody are not both set. Each companion ADAPTER computes
 * the encoded size, writes the fields with a forward or a reverse writer, rebuilds an instance
 * from tagged input, and produces a redacted copy. TDivCard's adapter hands Template values,
 * TDivPalette and TDivId to their own adapters, so one card is encoded and decoded as a single
 * tree of messages. Equality, hashing and toString cover the declared fields, and equality and
 * hashing also cover unknownFields.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.internal.redactElements

/**
 * Immutable card. HideBorders, Text and CardName are non-null and fall back to false and "" when
 * absent. DontAddToChatHistory is nullable, so an unset value stays distinct from an explicit
 * false. unknownFields keeps the bytes of tags this class does not recognise, so they can be
 * written out again.
 */
class TDivCard(
    Body: Map<String, Any?>?,
    StringBody: String?,
    HideBorders: Boolean,
    Text: String,
    GlobalTemplates: Map<String, Template>,
    CardName: String,
    Id: TDivId?,
    Palette: TDivPalette?,
    DontAddToChatHistory: Boolean?,
    unknownFields: okio.ByteString
) : com.squareup.wire.Message<TDivCard, kotlin.Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances can only be built through the constructor, for example by
     * copying fields into a new TDivCard.
     */
    override fun newBuilder(): kotlin.Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    
    val StringBody: String? = StringBody
    val HideBorders: Boolean = HideBorders
    val Text: String = Text
    val CardName: String = CardName
    val Id: TDivId? = Id
    val Palette: TDivPalette? = Palette
    val DontAddToChatHistory: Boolean? = DontAddToChatHistory
    /**
     * Body is passed to Wire's immutableCopyOfStruct under the label "Body" rather than stored as
     * given. GlobalTemplates below goes through immutableCopyOf in the same way.
     */
    val Body: Map<String, Any?>? =
        com.squareup.wire.internal.immutableCopyOfStruct("Body", Body)
    val GlobalTemplates: Map<String, Template> =
        com.squareup.wire.internal.immutableCopyOf<kotlin.String, Template>("GlobalTemplates",
        GlobalTemplates)
    /**
     * Runs after the property initializers. Passing both Body and StringBody as non-null makes
     * require throw IllegalArgumentException, while passing neither is allowed.
     */
    init {
        require(com.squareup.wire.internal.countNonNull(Body, StringBody) <= 1) { "At most one of Body, StringBody may be non-null" }
    }

    /**
     * Checks identity first, then type, then unknownFields, then each field. Two cards that differ
     * only in their unrecognised bytes are therefore unequal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is TDivCard) return false
        if (unknownFields != other.unknownFields) return false
        return Body == other.Body
                && StringBody == other.StringBody
                && HideBorders == other.HideBorders
                && Text == other.Text
                && GlobalTemplates == other.GlobalTemplates
                && CardName == other.CardName
                && Id == other.Id
                && Palette == other.Palette
                && DontAddToChatHistory == other.DontAddToChatHistory
    }

    /**
     * Caches the hash in the Message base field, where 0 means not yet computed. A hash that comes
     * out as exactly 0 is recomputed on every call. The hash starts from unknownFields, and each
     * field then folds in as result*37+h, with null fields giving h=0, so an unset Id still shifts
     * the result by a factor of 37.
     */
    override fun hashCode(): kotlin.Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Body?.hashCode() ?: 0)
            result = result * 37 + (StringBody?.hashCode() ?: 0)
            result = result * 37 + HideBorders.hashCode()
            result = result * 37 + Text.hashCode()
            result = result * 37 + GlobalTemplates.hashCode()
            result = result * 37 + CardName.hashCode()
            result = result * 37 + (Id?.hashCode() ?: 0)
            result = result * 37 + (Palette?.hashCode() ?: 0)
            result = result * 37 + (DontAddToChatHistory?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Omits null fields and an empty GlobalTemplates, but always prints HideBorders, Text and
     * CardName, with the strings passed through Wire's sanitize. unknownFields are never shown. A
     * card with only Text and CardName set prints as TDivCard{HideBorders=false, Text=…,
     * CardName=…}.
     */
    override fun toString(): kotlin.String {
        val result = mutableListOf<kotlin.String>()
        Body?.let { result += """Body=$it""" }
        StringBody?.let { result += """StringBody=${com.squareup.wire.internal.sanitize(it)}""" }
        result += """HideBorders=$HideBorders"""
        result += """Text=${com.squareup.wire.internal.sanitize(Text)}"""
        if (GlobalTemplates.isNotEmpty()) result += """GlobalTemplates=$GlobalTemplates"""
        result += """CardName=${com.squareup.wire.internal.sanitize(CardName)}"""
        Id?.let { result += """Id=$it""" }
        Palette?.let { result += """Palette=$it""" }
        DontAddToChatHistory?.let { result += """DontAddToChatHistory=$it""" }
        return result.joinToString(prefix = "TDivCard{", separator = ", ", postfix = "}")
    }

    /**
     * Nested message used as the value type of GlobalTemplates. It carries the same Body or
     * StringBody pair under the same at-most-one rule, but has no other fields.
     */
    class Template(
        Body: Map<String, Any?>?,
        StringBody: String?,
        unknownFields: okio.ByteString
    ) : com.squareup.wire.Message<Template, kotlin.Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): kotlin.Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        val StringBody: String? = StringBody
        val Body: Map<String, Any?>? =
            com.squareup.wire.internal.immutableCopyOfStruct("Body", Body)
        /**
         * Rejects a Template with both Body and StringBody set, exactly as the outer card does.
         */
        init {
            require(com.squareup.wire.internal.countNonNull(Body, StringBody) <= 1) { "At most one of Body, StringBody may be non-null" }
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (other === this) return true
            if (other !is Template) return false
            if (unknownFields != other.unknownFields) return false
            return Body == other.Body
                    && StringBody == other.StringBody
        }

        /**
         * Uses the same lazy, cached 37-multiplier hash as TDivCard, over unknownFields, Body and
         * StringBody only.
         */
        override fun hashCode(): kotlin.Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Body?.hashCode() ?: 0)
                result = result * 37 + (StringBody?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): kotlin.String {
            val result = mutableListOf<kotlin.String>()
            Body?.let { result += """Body=$it""" }
            StringBody?.let { result += """StringBody=${com.squareup.wire.internal.sanitize(it)}""" }
            return result.joinToString(prefix = "Template{", separator = ", ", postfix = "}")
        }

        /**
         * The adapter is declared length-delimited, proto3, with the type URL and the div.proto
         * source path, so a Template is written as a nested message.
         */
        companion object {
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<Template> = object : com.squareup.wire.ProtoAdapter<Template>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
                Template::class, 
                "type.googleapis.com/quark.core.proto.TDivCard.Template", 
                com.squareup.wire.Syntax.PROTO_3, 
                null, 
                "div.proto"
            ) {
                // Counts unknown bytes plus each tagged field. The result must stay in step with
                // both encode overloads, so a new field has to be added to all three methods.
                override fun encodedSize(`value`: Template): kotlin.Int {
                    var size = value.unknownFields.size
                    size += com.squareup.wire.ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(1, value.Body)
                    size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.StringBody)
                    return size
                }

                // Writes tag 1, then tag 2, then the preserved unknown bytes.
                override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: Template) {
                    com.squareup.wire.ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 1, value.Body)
                    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.StringBody)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds output from the back, so the steps run in the opposite
                // order to the forward encode and produce the same layout.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, `value`: Template) {
                    writer.writeBytes(value.unknownFields)
                    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.StringBody)
                    com.squareup.wire.ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 1, value.Body)
                }

                // forEachTag walks every tag in the input. Unmatched tags go through
                // readUnknownField and are returned as the unknownFields ByteString. If a tag
                // repeats, the last value read wins.
                override fun decode(reader: com.squareup.wire.ProtoReader): Template {
                    var Body: Map<String, Any?>? = null
                    var StringBody: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Body = com.squareup.wire.ProtoAdapter.STRUCT_MAP.decode(reader)
                            2 -> StringBody = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Template(
                        Body = Body,
                        StringBody = StringBody,
                        unknownFields = unknownFields,
                    )
                }

                // Passes Body through the struct redactor, keeps StringBody as it is, and drops
                // unknown bytes.
                override fun redact(`value`: Template): Template = Template(
                    Body = value.Body?.let(com.squareup.wire.ProtoAdapter.STRUCT_MAP::redact),
                    StringBody = value.StringBody,
                    unknownFields = okio.ByteString.EMPTY,
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Palette with two string-to-string maps, Dark and Light. Neither map is nullable, so an
     * absent map is simply empty, and no one-of rule applies.
     */
    class TDivPalette(
        Dark: Map<String, String>,
        Light: Map<String, String>,
        unknownFields: okio.ByteString
    ) : com.squareup.wire.Message<TDivPalette, kotlin.Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): kotlin.Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        val Dark: Map<String, String> =
            com.squareup.wire.internal.immutableCopyOf<kotlin.String, kotlin.String>("Dark", Dark)
        val Light: Map<String, String> =
            com.squareup.wire.internal.immutableCopyOf<kotlin.String, kotlin.String>("Light", Light)
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (other === this) return true
            if (other !is TDivPalette) return false
            if (unknownFields != other.unknownFields) return false
            return Dark == other.Dark
                    && Light == other.Light
        }

        override fun hashCode(): kotlin.Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Dark.hashCode()
                result = result * 37 + Light.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints only non-empty maps, so a palette with both maps empty prints as TDivPalette{}.
         */
        override fun toString(): kotlin.String {
            val result = mutableListOf<kotlin.String>()
            if (Dark.isNotEmpty()) result += """Dark=$Dark"""
            if (Light.isNotEmpty()) result += """Light=$Light"""
            return result.joinToString(prefix = "TDivPalette{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<TDivPalette> = object : com.squareup.wire.ProtoAdapter<TDivPalette>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
                TDivPalette::class, 
                "type.googleapis.com/quark.core.proto.TDivCard.TDivPalette", 
                com.squareup.wire.Syntax.PROTO_3, 
                null, 
                "div.proto"
            ) {
                // Both map adapters are created lazily on first use, with string keys and string
                // values. Dark and Light each get their own adapter.
                private val DarkAdapter: com.squareup.wire.ProtoAdapter<Map<String, String>> by lazy {
                    com.squareup.wire.ProtoAdapter.newMapAdapter(com.squareup.wire.ProtoAdapter.STRING, com.squareup.wire.ProtoAdapter.STRING)
                }

                private val LightAdapter: com.squareup.wire.ProtoAdapter<Map<String, String>> by lazy {
                    com.squareup.wire.ProtoAdapter.newMapAdapter(com.squareup.wire.ProtoAdapter.STRING, com.squareup.wire.ProtoAdapter.STRING)
                }

                override fun encodedSize(`value`: TDivPalette): kotlin.Int {
                    var size = value.unknownFields.size
                    size += DarkAdapter.encodedSizeWithTag(1, value.Dark)
                    size += LightAdapter.encodedSizeWithTag(2, value.Light)
                    return size
                }

                override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: TDivPalette) {
                    DarkAdapter.encodeWithTag(writer, 1, value.Dark)
                    LightAdapter.encodeWithTag(writer, 2, value.Light)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, `value`: TDivPalette) {
                    writer.writeBytes(value.unknownFields)
                    LightAdapter.encodeWithTag(writer, 2, value.Light)
                    DarkAdapter.encodeWithTag(writer, 1, value.Dark)
                }

                // In the proto encoding a map arrives as one tagged entry per key. Each tag-1 or
                // tag-2 occurrence is merged in with putAll, so a key seen twice keeps its last
                // value.
                override fun decode(reader: com.squareup.wire.ProtoReader): TDivPalette {
                    val Dark = mutableMapOf<String, String>()
                    val Light = mutableMapOf<String, String>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Dark.putAll(DarkAdapter.decode(reader))
                            2 -> Light.putAll(LightAdapter.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TDivPalette(
                        Dark = Dark,
                        Light = Light,
                        unknownFields = unknownFields,
                    )
                }

                // Keeps both maps unchanged and clears only the unknown bytes.
                override fun redact(`value`: TDivPalette): TDivPalette = TDivPalette(
                    Dark = value.Dark,
                    Light = value.Light,
                    unknownFields = okio.ByteString.EMPTY,
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Top-level adapter for the card. It is used by Message for serialization and is referenced as
     * TDivCard.ADAPTER.
     */
    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<TDivCard> = object : com.squareup.wire.ProtoAdapter<TDivCard>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
            TDivCard::class, 
            "type.googleapis.com/quark.core.proto.TDivCard", 
            com.squareup.wire.Syntax.PROTO_3, 
            null, 
            "div.proto"
        ) {
            // Lazily built map adapter that encodes each Template value through Template.ADAPTER
            // under a string key, on tag 4.
            private val GlobalTemplatesAdapter: com.squareup.wire.ProtoAdapter<Map<String, Template>> by lazy {
                com.squareup.wire.ProtoAdapter.newMapAdapter(com.squareup.wire.ProtoAdapter.STRING, Template.ADAPTER)
            }

            // Body and StringBody use tags 1 and 6. The proto3 scalars HideBorders, Text and
            // CardName are skipped at their defaults, false and "", which matches the guards in
            // encode, and Id and Palette are skipped when null. Must add up to the same bytes both
            // encode methods emit.
            override fun encodedSize(`value`: TDivCard): kotlin.Int {
                var size = value.unknownFields.size
                size += com.squareup.wire.ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(1, value.Body)
                size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(6, value.StringBody)
                // A false HideBorders adds nothing, so a default card costs no bytes for tag 2.
                if (value.HideBorders != false) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(2, value.HideBorders)
                if (value.Text != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(3, value.Text)
                size += GlobalTemplatesAdapter.encodedSizeWithTag(4, value.GlobalTemplates)
                if (value.CardName != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(5, value.CardName)
                if (value.Id != null) size += TDivId.ADAPTER.encodedSizeWithTag(7, value.Id)
                if (value.Palette != null) size += TDivPalette.ADAPTER.encodedSizeWithTag(8, value.Palette)
                // No default guard here: a DontAddToChatHistory set to false is still counted.
                // This differs from HideBorders, whose false value is skipped.
                size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(9, value.DontAddToChatHistory)
                return size
            }

            // Writes the ordinary fields in tag order 2, 3, 4, 5, 7, 8, 9, then the pair on tags 1
            // and 6, then the unknown bytes. The output is therefore not in tag-number order, and
            // decode accepts fields in any order.
            override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: TDivCard) {
                if (value.HideBorders != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.HideBorders)
                if (value.Text != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                GlobalTemplatesAdapter.encodeWithTag(writer, 4, value.GlobalTemplates)
                if (value.CardName != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5, value.CardName)
                if (value.Id != null) TDivId.ADAPTER.encodeWithTag(writer, 7, value.Id)
                if (value.Palette != null) TDivPalette.ADAPTER.encodeWithTag(writer, 8, value.Palette)
                com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.DontAddToChatHistory)
                com.squareup.wire.ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 1, value.Body)
                com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 6, value.StringBody)
                writer.writeBytes(value.unknownFields)
            }

            // Exact mirror of the forward encode. Because the reverse writer prepends, writing
            // unknownFields first and HideBorders last yields the same byte order as the forward
            // path.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, `value`: TDivCard) {
                writer.writeBytes(value.unknownFields)
                com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 6, value.StringBody)
                com.squareup.wire.ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 1, value.Body)
                com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.DontAddToChatHistory)
                if (value.Palette != null) TDivPalette.ADAPTER.encodeWithTag(writer, 8, value.Palette)
                if (value.Id != null) TDivId.ADAPTER.encodeWithTag(writer, 7, value.Id)
                if (value.CardName != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5, value.CardName)
                GlobalTemplatesAdapter.encodeWithTag(writer, 4, value.GlobalTemplates)
                if (value.Text != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                if (value.HideBorders != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.HideBorders)
            }

            // Locals start at the proto3 defaults, so any tag missing from the input leaves false,
            // "", an empty map or null. DontAddToChatHistory stays null when tag 9 is absent,
            // which keeps it distinct from an explicit false.
            override fun decode(reader: com.squareup.wire.ProtoReader): TDivCard {
                var Body: Map<String, Any?>? = null
                var StringBody: String? = null
                var HideBorders: Boolean = false
                var Text: String = ""
                val GlobalTemplates = mutableMapOf<String, Template>()
                var CardName: String = ""
                var Id: TDivId? = null
                var Palette: TDivPalette? = null
                var DontAddToChatHistory: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Body = com.squareup.wire.ProtoAdapter.STRUCT_MAP.decode(reader)
                        6 -> StringBody = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                        2 -> HideBorders = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                        3 -> Text = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                        // Each tag-4 entry holds one template and is merged into the map. A
                        // duplicate key keeps the template read last.
                        4 -> GlobalTemplates.putAll(GlobalTemplatesAdapter.decode(reader))
                        5 -> CardName = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                        7 -> Id = TDivId.ADAPTER.decode(reader)
                        8 -> Palette = TDivPalette.ADAPTER.decode(reader)
                        9 -> DontAddToChatHistory = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor's init block runs here, so decoded data is held to the same Body
                // or StringBody rule as hand-built instances.
                return TDivCard(
                    Body = Body,
                    StringBody = StringBody,
                    HideBorders = HideBorders,
                    Text = Text,
                    GlobalTemplates = GlobalTemplates,
                    CardName = CardName,
                    Id = Id,
                    Palette = Palette,
                    DontAddToChatHistory = DontAddToChatHistory,
                    unknownFields = unknownFields,
                )
            }

            // Redacts recursively: Body through the struct redactor, each Template value through
            // redactElements, and Id and Palette through their own adapters. StringBody and the
            // scalars are copied as they are, and unknown bytes are dropped.
            override fun redact(`value`: TDivCard): TDivCard = TDivCard(
                Body = value.Body?.let(com.squareup.wire.ProtoAdapter.STRUCT_MAP::redact),
                StringBody = value.StringBody,
                HideBorders = value.HideBorders,
                Text = value.Text,
                GlobalTemplates = value.GlobalTemplates.redactElements(Template.ADAPTER),
                CardName = value.CardName,
                Id = value.Id?.let(TDivId.ADAPTER::redact),
                Palette = value.Palette?.let(TDivPalette.ADAPTER::redact),
                DontAddToChatHistory = value.DontAddToChatHistory,
                unknownFields = okio.ByteString.EMPTY,
            )
        }

        /**
         * Fixed serialization version for the message class, paired with the ones in Template and
         * TDivPalette.
         */
        private const val serialVersionUID: Long = 0L
    }
}
