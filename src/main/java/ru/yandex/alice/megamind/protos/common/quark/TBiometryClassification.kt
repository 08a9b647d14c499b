/*
 * Defines an immutable proto2 message for a biometry classification result, with its Wire
 * serialization. The top-level message holds an optional status string, two repeated nested
 * messages and an optional 64-bit number. The nested TClassificationResult carries a double
 * confidence, while TClassificationSimple carries an EConfidence enum. Each message's companion
 * ADAPTER encodes (forward or reverse), sizes, redacts and decodes; the top-level adapter hands
 * list elements to the nested adapters through asRepeated. Tags the decoder does not know are kept
 * as unknownFields bytes and written back on encode, so they survive a round trip. Builders throw,
 * so changed values are made with copy.
 */
package ru.yandex.alice.megamind.protos.common.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag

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

/**
 * Top-level message. Every property is read-only, and the two lists are stored as copies, so an
 * instance can be shared once built. Equality, hashing and encoding all include unknownFields as
 * well as the four declared fields.
 */
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TBiometryClassification(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OPTIONAL,
        jsonName = "status",
        schemaIndex = 0
    )
    val Status: String? = null,
    Scores: List<TClassificationResult> = emptyList(),
    Simple: List<TClassificationSimple> = emptyList(),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OPTIONAL,
        jsonName = "partial_number",
        schemaIndex = 3
    )
    val PartialNumber: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TBiometryClassification, Nothing>(ADAPTER, unknownFields) {

    /**
     * The constructor takes Scores as a plain parameter, and this property stores the result of
     * immutableCopyOf. A caller that keeps mutating its own list after construction does not
     * change the message.
     */
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.megamind.protos.common.quark.TBiometryClassification\$TClassificationResult#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "scores",
        schemaIndex = 1
    )
    val Scores: List<TClassificationResult> = immutableCopyOf("Scores", Scores)

    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.megamind.protos.common.quark.TBiometryClassification\$TClassificationSimple#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "simple",
        schemaIndex = 2
    )
    /**
     * Same copying rule as Scores. Elements are TClassificationSimple, encoded under tag 3.
     */
    val Simple: List<TClassificationSimple> = immutableCopyOf("Simple", Simple)

    /**
     * Wire enum whose wire number is the value property: low is 0 and high is 1.
     */
    enum class EConfidence(override val value: Int) : WireEnum {

        low(0),

        high(1);

        companion object {
            /**
             * low is passed to EnumAdapter as the enum's identity (default) constant. fromValue
             * supplies the number-to-constant lookup the adapter uses while decoding.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EConfidence> = object : EnumAdapter<EConfidence>(
                EConfidence::class, Syntax.PROTO_2,
                low
            ) {
                // Returning null here makes EnumAdapter throw EnumConstantNotFoundException.
                // TClassificationSimple's decoder catches that exception instead of failing.
                override fun fromValue(value: Int): EConfidence? = EConfidence.fromValue(value)
            }

            /**
             * Maps wire numbers to constants. For example, 1 gives high, while 2 or -1 give null
             * because only 0 and 1 are defined.
             */
            @JvmStatic
            fun fromValue(value: Int): EConfidence? = when (value) {
                0 -> low
                1 -> high
                else -> null
            }
        }
    }

    /**
     * Nested message with a class name, a double confidence and a tag string, all optional. Each
     * element of the outer Scores list is one of these.
     */
    @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TClassificationResult(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OPTIONAL,
            jsonName = "classname",
            schemaIndex = 0
        )
        val ClassName: String? = null,

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.OPTIONAL,
            jsonName = "confidence",
            schemaIndex = 1
        )
        val Confidence: Double? = null,

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OPTIONAL,
            jsonName = "tag",
            schemaIndex = 2
        )
        val Tag: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TClassificationResult, Nothing>(ADAPTER, unknownFields) {

        /**
         * Always throws AssertionError. Use copy to derive a changed instance.
         */
        @Deprecated(message = "Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Messages are equal only when their unknown bytes and all three fields match. A decoded
         * message carrying an extra unknown tag is therefore not equal to one built directly with
         * the same fields.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TClassificationResult) return false
            if (unknownFields != other.unknownFields) return false
            if (ClassName != other.ClassName) return false
            if (Confidence != other.Confidence) return false
            if (Tag != other.Tag) return false
            return true
        }

        /**
         * The hash is cached in the base class's hashCode slot. It is computed as ((u*37 +
         * ClassName)*37 + Confidence)*37 + Tag, where a null field contributes 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            // Zero means not computed yet. A message whose hash really comes out as 0 is
            // recomputed on every call, which gives the same value each time.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + ClassName.hashCode()
                result = result * 37 + Confidence.hashCode()
                result = result * 37 + Tag.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null fields appear, and strings pass through sanitize. ClassName="x",
         * Confidence=0.5 and Tag=null print as TClassificationResult{ClassName=x, Confidence=0.5}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            ClassName?.let { result += """ClassName=${sanitize(it)}""" }
            Confidence?.let { result += """Confidence=$it""" }
            Tag?.let { result += """Tag=${sanitize(it)}""" }
            return result.joinToString(
                prefix = "TClassificationResult{",
                separator = ", ",
                postfix = "}"
            )
        }

        /**
         * Each argument defaults to the current value, so copy(Tag = "t") changes only Tag and
         * keeps the unknown bytes.
         */
        fun copy(
            ClassName: String? = this.ClassName,
            Confidence: Double? = this.Confidence,
            Tag: String? = this.Tag,
            unknownFields: ByteString = this.unknownFields
        ): TClassificationResult =
            TClassificationResult(ClassName, Confidence, Tag, unknownFields)

        companion object {

            // Message is serializable, and this fixes the stream version for this class.
            private const val serialVersionUID: Long = 0L

            // Binary codec for the nested message, declared length-delimited and proto2, with a
            // type URL and schema path used for identification.
            @JvmField
            val ADAPTER: ProtoAdapter<TClassificationResult> = object :
                ProtoAdapter<TClassificationResult>(
                FieldEncoding.LENGTH_DELIMITED,
                    TClassificationResult::class,
                "type.googleapis.com/NAlice.TBiometryClassification.TClassificationResult",
                Syntax.PROTO_2,
                null, "alice/megamind/protos/common/events.proto"
                ) {
                // The reverse writer prepends, so writing unknown bytes first and tags in
                // descending order gives final bytes with tags 1, 2, 3 followed by the unknown
                // bytes, matching the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: TClassificationResult) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Tag)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ClassName)
                }

                // Fields go in ascending tag order, then the raw unknown bytes. A null field
                // writes nothing.
                override fun encode(writer: ProtoWriter, value: TClassificationResult) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ClassName)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Tag)
                    writer.writeBytes(value.unknownFields)
                }

                // Must agree byte for byte with encode. ClassName="ab" adds 4 (key, length, two
                // bytes), Confidence adds 9 (key plus 8-byte fixed64), and a null Tag adds 0.
                override fun encodedSize(value: TClassificationResult): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ClassName)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.Confidence)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Tag)
                    return size
                }

                // Builds a new message from the three fields without passing unknownFields, so the
                // result differs from the input only in losing the unknown bytes.
                @Suppress("COMPATIBILITY_WARNING")
                override fun redact(value: TClassificationResult): TClassificationResult =
                        TClassificationResult(
                        value.ClassName,
                        value.Confidence,
                        value.Tag
                    )

                // Starts every field as null, so tags absent from the input stay null in the
                // result.
                override fun decode(reader: ProtoReader): TClassificationResult {
                    var className: String? = null
                    var confidence: Double? = null
                    var tag: String? = null
                    // forEachTag runs the block once per record and returns the bytes gathered by
                    // readUnknownField. If a tag appears twice, the later value overwrites the
                    // earlier one. The lambda parameter is tag1 because a local variable is
                    // already called tag.
                    val unknownFields = reader.forEachTag { tag1 ->
                        when (tag1) {
                            1 -> className = ProtoAdapter.STRING.decode(reader)
                            2 -> confidence = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> tag = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag1)
                        }
                    }
                    return TClassificationResult(
                        ClassName = className, Confidence = confidence, Tag = tag, unknownFields
                    )
                }
            }
        }
    }

    /**
     * Nested message pairing a class name and tag with an EConfidence level instead of a number.
     * Each element of the outer Simple list is one of these.
     */
    @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TClassificationSimple(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OPTIONAL,
            jsonName = "classname",
            schemaIndex = 0
        )
        val ClassName: String? = null,

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OPTIONAL,
            jsonName = "tag",
            schemaIndex = 1
        )
        val Tag: String? = null,

        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.megamind.protos.common.quark.TBiometryClassification\$EConfidence#ADAPTER",
            label = WireField.Label.OPTIONAL,
            jsonName = "confidence",
            schemaIndex = 2
        )
        val Confidence: EConfidence? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TClassificationSimple, Nothing>(ADAPTER, unknownFields) {

        @Deprecated(message = "Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Same rule as TClassificationResult: unknown bytes are compared first, then ClassName,
         * Tag and Confidence.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TClassificationSimple) return false
            if (unknownFields != other.unknownFields) return false
            if (ClassName != other.ClassName) return false
            if (Tag != other.Tag) return false
            if (Confidence != other.Confidence) return false
            return true
        }

        /**
         * Same cached scheme. The enum term uses the constant's own hashCode, or 0 when Confidence
         * is null.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + ClassName.hashCode()
                result = result * 37 + Tag.hashCode()
                result = result * 37 + Confidence.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * The enum prints by constant name, so ClassName="a" with Confidence=high gives
         * TClassificationSimple{ClassName=a, Confidence=high}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            ClassName?.let { result += """ClassName=${sanitize(it)}""" }
            Tag?.let { result += """Tag=${sanitize(it)}""" }
            Confidence?.let { result += """Confidence=$it""" }
            return result.joinToString(
                prefix = "TClassificationSimple{",
                separator = ", ",
                postfix = "}"
            )
        }

        /**
         * Field order here is ClassName, Tag, Confidence, which differs from
         * TClassificationResult, so positional calls between the two classes are not
         * interchangeable.
         */
        fun copy(
            ClassName: String? = this.ClassName,
            Tag: String? = this.Tag,
            Confidence: EConfidence? = this.Confidence,
            unknownFields: ByteString = this.unknownFields
        ): TClassificationSimple = TClassificationSimple(ClassName, Tag, Confidence, unknownFields)

        companion object {

            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TClassificationSimple> = object : ProtoAdapter<TClassificationSimple>(
                FieldEncoding.LENGTH_DELIMITED,
                TClassificationSimple::class,
                "type.googleapis.com/NAlice.TBiometryClassification.TClassificationSimple",
                Syntax.PROTO_2,
                null, "alice/megamind/protos/common/events.proto"
            ) {
                // Reverse order again: unknown bytes, then tag 3, 2 and 1, so the output matches
                // the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: TClassificationSimple) {
                    writer.writeBytes(value.unknownFields)
                    EConfidence.ADAPTER.encodeWithTag(writer, 3, value.Confidence)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Tag)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ClassName)
                }

                override fun encode(writer: ProtoWriter, value: TClassificationSimple) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ClassName)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Tag)
                    EConfidence.ADAPTER.encodeWithTag(writer, 3, value.Confidence)
                    writer.writeBytes(value.unknownFields)
                }

                // The enum is a varint, so Confidence=high adds 2 bytes (key and value 1) and
                // Confidence=low also adds 2.
                override fun encodedSize(value: TClassificationSimple): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ClassName)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Tag)
                    size += EConfidence.ADAPTER.encodedSizeWithTag(3, value.Confidence)
                    return size
                }

                // Rebuilds from the three fields only, dropping unknownFields, including any enum
                // numbers that decode stored there.
                @Suppress("COMPATIBILITY_WARNING")
                override fun redact(value: TClassificationSimple): TClassificationSimple =
                        TClassificationSimple(
                        value.ClassName,
                        value.Tag,
                        value.Confidence
                    )

                override fun decode(reader: ProtoReader): TClassificationSimple {
                    var className: String? = null
                    var tag: String? = null
                    var confidence: EConfidence? = null
                    val unknownFields = reader.forEachTag { tag1 ->
                        when (tag1) {
                            1 -> className = ProtoAdapter.STRING.decode(reader)
                            2 -> tag = ProtoAdapter.STRING.decode(reader)
                            // For example, a tag-3 value of 5 has no constant, so Confidence stays
                            // null and 5 is re-added as a varint under tag 3. A later encode
                            // writes it back after the known fields.
                            3 -> try {
                                confidence = EConfidence.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unknown enum values are kept as unknown fields.
                                reader.addUnknownField(tag1, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag1)
                        }
                    }
                    return TClassificationSimple(
                        ClassName = className, Tag = tag, Confidence = confidence, unknownFields
                    )
                }
            }
        }
    }

    /**
     * Always throws AssertionError. Derive changed instances with copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists compare element by element with the nested equals, so the same elements in a different
     * order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TBiometryClassification) return false
        if (unknownFields != other.unknownFields) return false
        if (Status != other.Status) return false
        if (Scores != other.Scores) return false
        if (Simple != other.Simple) return false
        if (PartialNumber != other.PartialNumber) return false
        return true
    }

    /**
     * Same cached hashing as the nested classes. The list terms use List.hashCode, which depends
     * on element order and each element's own hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Status.hashCode()
            result = result * 37 + Scores.hashCode()
            result = result * 37 + Simple.hashCode()
            result = result * 37 + PartialNumber.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Empty lists are left out and null scalars are skipped, so a default instance prints
     * TBiometryClassification{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        Status?.let { result += """Status=${sanitize(it)}""" }
        if (Scores.isNotEmpty()) result += """Scores=$Scores"""
        if (Simple.isNotEmpty()) result += """Simple=$Simple"""
        PartialNumber?.let { result += """PartialNumber=$it""" }
        return result.joinToString(
            prefix = "TBiometryClassification{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Lists passed here go back through the constructor and are copied again with immutableCopyOf.
     */
    fun copy(
        Status: String? = this.Status,
        Scores: List<TClassificationResult> = this.Scores,
        Simple: List<TClassificationSimple> = this.Simple,
        PartialNumber: Long? = this.PartialNumber,
        unknownFields: ByteString = this.unknownFields
    ): TBiometryClassification = TBiometryClassification(
        Status = Status,
        Scores = Scores,
        Simple = Simple,
        PartialNumber = PartialNumber,
        unknownFields = unknownFields
    )

    companion object {

        // Fixes the serialization stream version for the top-level class.
        private const val serialVersionUID: Long = 0L

        // Codec for the top-level message. It delegates to the nested adapters for tags 2 and 3.
        @JvmField
        val ADAPTER: ProtoAdapter<TBiometryClassification> = object : ProtoAdapter<TBiometryClassification>(
            FieldEncoding.LENGTH_DELIMITED,
            TBiometryClassification::class,
            "type.googleapis.com/NAlice.TBiometryClassification",
            Syntax.PROTO_2,
            null, "alice/megamind/protos/common/events.proto"
        ) {
            // The reverse writer takes the fields from the last tag to the first.
            override fun encode(writer: ReverseProtoWriter, value: TBiometryClassification) {
                // Unknown bytes go in first so that, after prepending, they end up last in the
                // output.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.PartialNumber)
                // asRepeated writes each element as its own length-delimited tag-3 record, keeping
                // list order in the final bytes. An empty list writes nothing.
                TClassificationSimple.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Simple)
                TClassificationResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Scores)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Status)
            }

            // Writes in ascending tag order, then unknown bytes. Three Scores elements become
            // three separate tag-2 records.
            override fun encode(writer: ProtoWriter, value: TBiometryClassification) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Status)
                TClassificationResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Scores)
                TClassificationSimple.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Simple)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.PartialNumber)
                writer.writeBytes(value.unknownFields)
            }

            // Each list term is the sum of per-element record sizes. A negative PartialNumber
            // costs 11 bytes (key plus a 10-byte varint), while 5 costs 2.
            override fun encodedSize(value: TBiometryClassification): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Status)
                size += TClassificationResult.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Scores)
                size += TClassificationSimple.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Simple)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.PartialNumber)
                return size
            }

            // Status and PartialNumber are kept as they are. Each list element is replaced by its
            // adapter's redact result, and the top-level unknown bytes are cleared.
            @Suppress("COMPATIBILITY_WARNING")
            override fun redact(value: TBiometryClassification): TBiometryClassification = value.copy(
                Scores = value.Scores.redactElements(TClassificationResult.ADAPTER),
                Simple = value.Simple.redactElements(TClassificationSimple.ADAPTER),
                unknownFields = ByteString.EMPTY
            )

            // Lists start empty, not null, so input with no tag 2 or 3 records yields empty Scores
            // and Simple.
            override fun decode(reader: ProtoReader): TBiometryClassification {
                var status: String? = null
                val scores = mutableListOf<TClassificationResult>()
                val simple = mutableListOf<TClassificationSimple>()
                var partialNumber: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> status = ProtoAdapter.STRING.decode(reader)
                        // Every tag-2 record appends one element, so records keep their input
                        // order even when interleaved with other tags.
                        2 -> scores += TClassificationResult.ADAPTER.decode(reader)
                        3 -> simple += TClassificationSimple.ADAPTER.decode(reader)
                        // Like Status, a repeated tag 4 keeps only the last value read.
                        4 -> partialNumber = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are copied by the constructor, so the message does
                // not hold the decoder's working lists.
                return TBiometryClassification(
                    Status = status,
                    Scores = scores,
                    Simple = simple,
                    PartialNumber = partialNumber,
                    unknownFields = unknownFields
                )
            }
        }
    }
}
