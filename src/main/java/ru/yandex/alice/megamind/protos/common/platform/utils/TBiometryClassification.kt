/*
 * Defines an immutable protobuf message holding a biometry classification: an optional status
 * string, two repeated lists of nested classification entries, and an optional 64-bit partial
 * number. Each message type has a companion Wire ProtoAdapter that measures, writes and reads the
 * proto2 wire format by field tag. The outer adapter hands each repeated element to the nested
 * TClassificationResult or TClassificationSimple adapter, which in turn hands its enum field to
 * the EConfidence adapter. On decode, any tag that is not recognised is kept as raw bytes in
 * unknownFields, and encode writes those bytes back, so the data survives a round trip. Instances
 * are changed only through copy, since newBuilder always throws.
 */
package ru.yandex.alice.megamind.protos.common.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag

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
 * Top-level message; every field is optional, and the two lists default to empty rather than null,
 * so an unset repeated field reads as an empty list.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TBiometryClassification(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "status",
        schemaIndex = 0
    )
    val Status: String? = null,

    Scores: List<TClassificationResult> = emptyList(),

    Simple: List<TClassificationSimple> = emptyList(),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "partial_number",
        schemaIndex = 3
    )
    val PartialNumber: Long? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<TBiometryClassification, Nothing>(ADAPTER, unknownFields) {

    /**
     * Repeated message field: on the wire, each element is a separate tag-2 record, and it is not
     * packed.
     */
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryClassification${'$'}TClassificationResult#ADAPTER",
        jsonName = "scores",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * Wire's immutableCopyOf stores an unmodifiable copy, so neither the mutable list built in
     * decode nor a list the caller keeps mutating can change this message later.
     */
    val Scores: List<TClassificationResult> = immutableCopyOf("Scores", Scores)

    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryClassification${'$'}TClassificationSimple#ADAPTER",
        jsonName = "simple",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    /**
     * The same copy rule applies here as for Scores, for the tag-3 list.
     */
    val Simple: List<TClassificationSimple> = immutableCopyOf("Simple", Simple)

    /**
     * Always throws AssertionError, so a modified instance has to come from copy.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every parameter defaults to the current value, so copy(status = "x") changes only Status;
     * passing new lists runs them through immutableCopyOf again in the constructor.
     */
    fun copy(
        status: String? = this.Status,
        scores: List<TClassificationResult> = this.Scores,
        simple: List<TClassificationSimple> = this.Simple,
        partialNumber: Long? = this.PartialNumber,
        unknownFields: ByteString = this.unknownFields
    ): TBiometryClassification = TBiometryClassification(
        Status = status,
        Scores = scores,
        Simple = simple,
        PartialNumber = partialNumber,
        unknownFields = unknownFields
    )

    /**
     * Two messages are equal only if their unknown bytes and all four fields match; lists compare
     * element by element in order, so the same entries in a different order are not equal.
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
     * The result is cached in the inherited hashCode field, which is safe because the message is
     * immutable; zero means "not yet computed", so a hash that really is 0 is recomputed on every
     * call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds the next field in as result * 37 + fieldHash, with null counting as
            // 0; for example, running hashes u, s, a, b, p give (((u*37+s)*37+a)*37+b)*37+p in Int
            // arithmetic, which wraps on overflow.
            result = result * 37 + (Status?.hashCode() ?: 0)
            result = result * 37 + Scores.hashCode()
            result = result * 37 + Simple.hashCode()
            result = result * 37 + (PartialNumber?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and empty lists are left out, so a message with Status "ok" and PartialNumber 3
     * prints TBiometryClassification{Status=ok, PartialNumber=3}; strings go through sanitize, but
     * lists print through their elements' own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Status != null) result += """Status=${sanitize(Status)}"""
        if (Scores.isNotEmpty()) result += """Scores=$Scores"""
        if (Simple.isNotEmpty()) result += """Simple=$Simple"""
        if (PartialNumber != null) result += """PartialNumber=$PartialNumber"""
        return result.joinToString(
            prefix = "TBiometryClassification{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Nested entry pairing a class name and tag with a numeric Double confidence; all three fields
     * are optional.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TClassificationResult(

        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "classname",
            schemaIndex = 0
        )
        val ClassName: String? = null,

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            jsonName = "confidence",
            schemaIndex = 1
        )
        val Confidence: Double? = null,

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "tag",
            schemaIndex = 2
        )
        val Tag: String? = null,

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TClassificationResult, Nothing>(ADAPTER, unknownFields) {

        /**
         * Always throws AssertionError, as in the outer class; use copy instead.
         */
        @Deprecated(message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            className: String? = this.ClassName,
            confidence: Double? = this.Confidence,
            tag: String? = this.Tag,
            unknownFields: ByteString = this.unknownFields
        ): TClassificationResult = TClassificationResult(
            ClassName = className,
            Confidence = confidence,
            Tag = tag,
            unknownFields = unknownFields
        )

        /**
         * Compares unknown bytes first, then the fields in tag order; Confidence uses Double boxed
         * equality.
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
         * Cached lazily in the same way as the outer hashCode, folding the fields in tag order
         * with a multiplier of 37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (ClassName?.hashCode() ?: 0)
                result = result * 37 + (Confidence?.hashCode() ?: 0)
                result = result * 37 + (Tag?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Leaves out null fields; the two strings are sanitized, and Confidence prints as a plain
         * Double.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (ClassName != null) result += """ClassName=${sanitize(ClassName)}"""
            if (Confidence != null) result += """Confidence=$Confidence"""
            if (Tag != null) result += """Tag=${sanitize(Tag)}"""
            return result.joinToString(
                prefix = "TClassificationResult{",
                separator = ", ",
                postfix = "}"
            )
        }

        companion object {
            /**
             * Wire adapter for this entry; the type URL names the protobuf type, and proto2 syntax
             * means a null field is simply absent from the output.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TClassificationResult> = object : ProtoAdapter<TClassificationResult>(
                fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
                type = TClassificationResult::class,
                typeUrl = "type.googleapis.com/NAlice.TBiometryClassification.TClassificationResult",
                syntax = Syntax.PROTO_2,
                identity = null,
                sourceFile = "alice/megamind/protos/common/events.proto"
            ) {
                // Adds the preserved unknown bytes to the size of each present field with its key;
                // a null field adds nothing, while a set Confidence adds 9 bytes, one key byte for
                // tag 2 plus eight for the fixed64 double.
                override fun encodedSize(value: TClassificationResult): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ClassName)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.Confidence)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Tag)
                    return size
                }

                // Writes the fields in ascending tag order and then appends the unknown bytes
                // unchanged; this must match encodedSize, or the length prefix written by an
                // enclosing message would be wrong.
                override fun encode(writer: ProtoWriter, value: TClassificationResult) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ClassName)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Tag)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output from the end backwards, so unknown bytes
                // and tags are written in reverse here; this produces the same byte order as the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, value: TClassificationResult) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Tag)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ClassName)
                }

                // Reads tags until the message ends; if a tag repeats, the later value replaces
                // the earlier one, and any other tag is copied into the returned unknownFields.
                override fun decode(reader: ProtoReader): TClassificationResult {
                    var className: String? = null
                    var confidence: Double? = null
                    var tag: String? = null
                    val unknownFields = reader.forEachTag { tag_ ->
                        when (tag_) {
                            1 -> className = ProtoAdapter.STRING.decode(reader)
                            2 -> confidence = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> tag = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag_)
                        }
                    }
                    return TClassificationResult(
                        ClassName = className,
                        Confidence = confidence,
                        Tag = tag,
                        unknownFields = unknownFields
                    )
                }

                // Redaction only drops unknown bytes; all three declared fields are kept as they
                // are.
                override fun redact(value: TClassificationResult): TClassificationResult = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Nested entry like TClassificationResult, but its confidence is the two-level EConfidence
     * enum, and tag 2 is the tag string rather than a number.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TClassificationSimple(

        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "classname",
            schemaIndex = 0
        )
        val ClassName: String? = null,

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "tag",
            schemaIndex = 1
        )
        val Tag: String? = null,

        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TBiometryClassification${'$'}EConfidence#ADAPTER",
            jsonName = "confidence",
            schemaIndex = 2
        )
        val Confidence: EConfidence? = null,

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TClassificationSimple, Nothing>(ADAPTER, unknownFields) {

        /**
         * Always throws AssertionError; use copy instead.
         */
        @Deprecated(message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            className: String? = this.ClassName,
            tag: String? = this.Tag,
            confidence: EConfidence? = this.Confidence,
            unknownFields: ByteString = this.unknownFields
        ): TClassificationSimple = TClassificationSimple(
            ClassName = className,
            Tag = tag,
            Confidence = confidence,
            unknownFields = unknownFields
        )

        /**
         * Enum fields compare by identity, and the unknown bytes take part in the comparison, so
         * an unrecognised confidence number kept there makes two otherwise equal entries differ.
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
         * Same lazy cache, with zero meaning uncomputed; Confidence contributes its enum hashCode,
         * or 0 when it is null.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (ClassName?.hashCode() ?: 0)
                result = result * 37 + (Tag?.hashCode() ?: 0)
                result = result * 37 + (Confidence?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Leaves out null fields; Confidence prints as its constant name, such as low.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (ClassName != null) result += """ClassName=${sanitize(ClassName)}"""
            if (Tag != null) result += """Tag=${sanitize(Tag)}"""
            if (Confidence != null) result += """Confidence=$Confidence"""
            return result.joinToString(
                prefix = "TClassificationSimple{",
                separator = ", ",
                postfix = "}"
            )
        }

        companion object {
            /**
             * Wire adapter for the simple entry; its confidence is delegated to
             * EConfidence.ADAPTER.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TClassificationSimple> = object : ProtoAdapter<TClassificationSimple>(
                fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
                type = TClassificationSimple::class,
                typeUrl = "type.googleapis.com/NAlice.TBiometryClassification.TClassificationSimple",
                syntax = Syntax.PROTO_2,
                identity = null,
                sourceFile = "alice/megamind/protos/common/events.proto"
            ) {
                // An enum takes a one-byte key plus its varint value, so Confidence low (0) costs
                // 2 bytes; it is still written when set, because only null is omitted under
                // proto2.
                override fun encodedSize(value: TClassificationSimple): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ClassName)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Tag)
                    size += EConfidence.ADAPTER.encodedSizeWithTag(3, value.Confidence)
                    return size
                }

                // Writes in tag order followed by the unknown bytes; this must agree with
                // encodedSize.
                override fun encode(writer: ProtoWriter, value: TClassificationSimple) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ClassName)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Tag)
                    EConfidence.ADAPTER.encodeWithTag(writer, 3, value.Confidence)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode for the back-to-front writer: unknown bytes first,
                // then tags 3, 2, 1.
                override fun encode(writer: ReverseProtoWriter, value: TClassificationSimple) {
                    writer.writeBytes(value.unknownFields)
                    EConfidence.ADAPTER.encodeWithTag(writer, 3, value.Confidence)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Tag)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ClassName)
                }

                // Scalar tags keep the last value seen; unknown tags are collected into the
                // returned unknownFields.
                override fun decode(reader: ProtoReader): TClassificationSimple {
                    var className: String? = null
                    var tag: String? = null
                    var confidence: EConfidence? = null
                    val unknownFields = reader.forEachTag { tag_ ->
                        when (tag_) {
                            1 -> className = ProtoAdapter.STRING.decode(reader)
                            2 -> tag = ProtoAdapter.STRING.decode(reader)
                            // A number that is not one of the enum's values, such as 5, makes the
                            // enum adapter throw; the catch stores 5 as a varint unknown field for
                            // tag 3, so re-encoding writes it back, and Confidence keeps whatever
                            // value it had before, or null.
                            3 -> try {
                                confidence = EConfidence.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag_, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag_)
                        }
                    }
                    return TClassificationSimple(
                        ClassName = className,
                        Tag = tag,
                        Confidence = confidence,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are cleared, and that includes any unrecognised
                // confidence number stored there.
                override fun redact(value: TClassificationSimple): TClassificationSimple = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Two-value confidence level; `value` is the number written on the wire.
     */
    enum class EConfidence(
        override val `value`: Int
    ) : WireEnum {
        low(0),

        high(1);

        companion object {
            /**
             * Enum adapter for proto2, with low as the identity constant.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EConfidence> = object : EnumAdapter<EConfidence>(
                EConfidence::class,
                Syntax.PROTO_2,
                low
            ) {
                // Delegates to the companion lookup, so there is only one number-to-constant
                // mapping to keep up to date.
                override fun fromValue(`value`: Int): EConfidence? = EConfidence.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): EConfidence? = when (value) {
                0 -> low
                1 -> high
                else -> null
            }
        }
    }

    companion object {
        /**
         * Wire adapter for the top-level message; the outer decode, encode and size all rely on
         * the nested adapters for tags 2 and 3.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TBiometryClassification> = object : ProtoAdapter<TBiometryClassification>(
            fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
            type = TBiometryClassification::class,
            typeUrl = "type.googleapis.com/NAlice.TBiometryClassification",
            syntax = Syntax.PROTO_2,
            identity = null,
            sourceFile = "alice/megamind/protos/common/events.proto"
        ) {
            // Each list element is sized as its own tag-plus-length-prefixed record through
            // asRepeated, so two Scores entries add two tag-2 keys and two length prefixes; empty
            // lists add nothing.
            override fun encodedSize(value: TBiometryClassification): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Status)
                size += TClassificationResult.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Scores)
                size += TClassificationSimple.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Simple)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.PartialNumber)
                return size
            }

            // Writes the fields in tag order, with each list element in list order, and then the
            // unknown bytes; the nested adapters write each element's length from their own
            // encodedSize.
            override fun encode(writer: ProtoWriter, value: TBiometryClassification) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Status)
                TClassificationResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Scores)
                TClassificationSimple.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Simple)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.PartialNumber)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in exactly reverse order, and the lists are reversed element by element
            // inside asRepeated, so the final bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TBiometryClassification) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.PartialNumber)
                TClassificationSimple.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Simple)
                TClassificationResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Scores)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Status)
            }

            // Tags 2 and 3 append every occurrence in arrival order, even if they are interleaved,
            // while tags 1 and 4 keep only their last occurrence.
            override fun decode(reader: ProtoReader): TBiometryClassification {
                var status: String? = null
                val scores = mutableListOf<TClassificationResult>()
                val simple = mutableListOf<TClassificationSimple>()
                var partialNumber: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> status = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 record is decoded as a complete nested message, and any of
                        // its own unknown tags stay inside that element.
                        2 -> scores.add(TClassificationResult.ADAPTER.decode(reader))
                        3 -> simple.add(TClassificationSimple.ADAPTER.decode(reader))
                        4 -> partialNumber = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TBiometryClassification(
                    Status = status,
                    Scores = scores,
                    Simple = simple,
                    PartialNumber = partialNumber,
                    unknownFields = unknownFields
                )
            }

            // Redaction goes down into both lists, clearing each element's unknown bytes, and
            // clears this message's own; Status and PartialNumber are kept.
            override fun redact(value: TBiometryClassification): TBiometryClassification = value.copy(
                scores = value.Scores.redactElements(TClassificationResult.ADAPTER),
                simple = value.Simple.redactElements(TClassificationSimple.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
