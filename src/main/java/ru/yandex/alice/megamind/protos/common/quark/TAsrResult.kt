/*
 * Defines immutable protobuf messages for a result made of an optional utterance string, a
 * confidence, a list of scored words, a normalized string and a nested list of strings, together
 * with the Wire adapters that turn them into bytes and back. TAsrResult owns the two nested types,
 * TWord and TAccentInfo, and its adapter hands fields 3 and 5 to their adapters. Decoding runs
 * from a ProtoReader through each companion ADAPTER into a constructor. Encoding reads the stored
 * fields back out by tag and appends any unrecognized bytes kept in unknownFields. Each instance
 * caches its hash code in the field that Message provides, so the hash is usually computed once
 * per object.
 */
package ru.yandex.alice.megamind.protos.common.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Immutable message with five optional fields plus preserved unknown bytes. Words arrives as a
 * plain constructor parameter so that the class body can store a read-only copy of it, while the
 * other fields are stored exactly as passed.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAsrResult(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "utterance",
        schemaIndex = 0,
    )
    @Deprecated(message = "Utterance is deprecated")
    val Utterance: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "confidence",
        schemaIndex = 1,
    )
    val Confidence: Double? = null,
    Words: List<TWord> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "normalized",
        schemaIndex = 3,
    )
    val Normalized: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "ru.yandex.alice.megamind.protos.common.quark.TAsrResult${'$'}TAccentInfo#ADAPTER",
        jsonName = "accent_info",
        schemaIndex = 4,
    )
    val AccentInfo: TAccentInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAsrResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Read-only copy of the caller's list, so later changes to a list passed in, such as the
     * decoder's mutable list, cannot alter this message. "No words" is an empty list, never null.
     */
    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.megamind.protos.common.quark.TAsrResult${'$'}TWord#ADAPTER",
        jsonName = "words",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    val Words: List<TWord> = immutableCopyOf("Words", Words)

    /**
     * Always throws AssertionError. Create or change instances through the constructor or copy
     * instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance with any subset of fields replaced. Fields not named, including
     * unknownFields, carry over, and the constructor copies Words again.
     */
    fun copy(
        Utterance: String? = this.Utterance,
        Confidence: Double? = this.Confidence,
        Words: List<TWord> = this.Words,
        Normalized: String? = this.Normalized,
        AccentInfo: TAccentInfo? = this.AccentInfo,
        unknownFields: ByteString = this.unknownFields,
    ): TAsrResult = TAsrResult(Utterance, Confidence, Words, Normalized, AccentInfo, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAsrResult) return false
        // unknownFields is compared as well, so two messages with identical known fields but
        // different preserved unknown bytes are not equal.
        return unknownFields == other.unknownFields &&
                Utterance == other.Utterance &&
                Confidence == other.Confidence &&
                Words == other.Words &&
                Normalized == other.Normalized &&
                AccentInfo == other.AccentInfo
    }

    override fun hashCode(): Int {
        // super.hashCode is the cache kept by Message, and 0 means "not yet computed". A hash that
        // itself comes out as 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. A null
            // field adds 0 through Kotlin's nullable hashCode, so for example Utterance = null and
            // Confidence = null still change the result only by the multiplications.
            result = result * 37 + Utterance.hashCode()
            result = result * 37 + Confidence.hashCode()
            result = result * 37 + Words.hashCode()
            result = result * 37 + Normalized.hashCode()
            result = result * 37 + AccentInfo.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set, skipping null optionals and an empty Words. A message
     * with only Confidence 0.5 prints as TAsrResult{Confidence=0.5}, and a default one prints
     * TAsrResult{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Utterance != null) result += """Utterance=$Utterance"""
        if (Confidence != null) result += """Confidence=$Confidence"""
        if (Words.isNotEmpty()) result += """Words=$Words"""
        if (Normalized != null) result += """Normalized=$Normalized"""
        if (AccentInfo != null) result += """AccentInfo=$AccentInfo"""
        return result.joinToString(
            separator = ", ",
            prefix = "TAsrResult{",
            postfix = "}",
        )
    }

    /**
     * Nested message pairing an optional string value with an optional confidence. It is the
     * element type of TAsrResult.Words, and since it holds no lists it needs no defensive copy.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TWord(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "value",
            schemaIndex = 0,
        )
        val Value: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            jsonName = "confidence",
            schemaIndex = 1,
        )
        val Confidence: Double? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TWord, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a new TWord with the named fields replaced and the rest, including unknown
         * bytes, kept.
         */
        fun copy(
            Value: String? = this.Value,
            Confidence: Double? = this.Confidence,
            unknownFields: ByteString = this.unknownFields,
        ): TWord = TWord(Value, Confidence, unknownFields)

        /**
         * As in the outer class, equality includes unknownFields. A word decoded with extra
         * unknown tags is unequal to one built directly with the same Value and Confidence.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TWord) return false
            return unknownFields == other.unknownFields &&
                    Value == other.Value &&
                    Confidence == other.Confidence
        }

        /**
         * Uses the same cached 37-multiplier scheme as the outer class, over unknownFields, Value
         * and Confidence in that order.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Value.hashCode()
                result = result * 37 + Confidence.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * TWord(Value = "hi") prints TWord{Value=hi}, and with neither field set the braces are
         * empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Value != null) result += """Value=$Value"""
            if (Confidence != null) result += """Confidence=$Confidence"""
            return result.joinToString(
                separator = ", ",
                prefix = "TWord{",
                postfix = "}",
            )
        }

        companion object {
            /**
             * Length-delimited proto2 adapter registered under the type URL shown. The outer
             * adapter calls it for every element of field 3, in sizing, encoding, decoding and
             * redaction.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TWord> = object : ProtoAdapter<TWord>(
                FieldEncoding.LENGTH_DELIMITED,
                TWord::class,
                "type.googleapis.com/NAlice.TAsrResult.TWord",
                Syntax.PROTO_2,
                null,
                "alice/megamind/protos/common/events.proto"
            ) {
                // Adds the unknown bytes to each present field together with its key, and absent
                // fields add 0. For Value "hi" and Confidence 0.9, field 1 costs 1 key byte + 1
                // length byte + 2 bytes = 4 and field 2 costs 1 key byte + 8 bytes = 9, giving 13
                // plus unknownFields.size.
                override fun encodedSize(value: TWord): Int {
                    var size = value.unknownFields.size
                    size += STRING.encodedSizeWithTag(1, value.Value)
                    size += DOUBLE.encodedSizeWithTag(2, value.Confidence)
                    return size
                }

                // Writes the known fields in ascending tag order, then the preserved unknown bytes
                // verbatim. A decode followed by an encode therefore keeps fields this class does
                // not recognize.
                override fun encode(writer: ProtoWriter, value: TWord) {
                    STRING.encodeWithTag(writer, 1, value.Value)
                    DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end backwards, so the calls run in
                // the opposite order to the forward encode in order to produce the same byte
                // layout.
                override fun encode(writer: ReverseProtoWriter, value: TWord) {
                    writer.writeBytes(value.unknownFields)
                    DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                    STRING.encodeWithTag(writer, 1, value.Value)
                }

                // Fields start as null, so tags missing from the input stay unset. If a tag
                // appears more than once, the last value read wins.
                override fun decode(reader: ProtoReader): TWord {
                    var value: String? = null
                    var confidence: Double? = null
                    // forEachTag runs the lambda once per field in the stream. It returns the
                    // bytes gathered by readUnknownField, and those become the new message's
                    // unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> value = STRING.decode(reader)
                            2 -> confidence = DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TWord(
                        Value = value,
                        Confidence = confidence,
                        unknownFields = unknownFields
                    )
                }

                // Drops only the unknown bytes. Value and Confidence are kept because neither
                // field is marked redacted.
                override fun redact(value: TWord): TWord = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed version number used by Java serialization of this message class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Nested message holding only a repeated string list and unknown bytes. Like the outer class,
     * it takes the list as a constructor parameter and stores a read-only copy.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TAccentInfo(
        Words: List<String> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TAccentInfo, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "words",
            label = WireField.Label.REPEATED,
            schemaIndex = 0,
        )
        val Words: List<String> = immutableCopyOf("Words", Words)

        @Deprecated(message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a new TAccentInfo with the list and/or unknown bytes replaced, and the
         * constructor copies the list again.
         */
        fun copy(Words: List<String> = this.Words, unknownFields: ByteString = this.unknownFields): TAccentInfo =
            TAccentInfo(Words, unknownFields)

        /**
         * Lists are compared element by element in order, so ["a", "b"] and ["b", "a"] are
         * unequal, and unknown bytes must match too.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TAccentInfo) return false
            return unknownFields == other.unknownFields &&
                    Words == other.Words
        }

        /**
         * The hash mixes unknownFields and the list's hash, and it is cached the same way as in
         * the other two classes.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Words.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * An empty Words list prints as TAccentInfo{}, and otherwise the output looks like
         * TAccentInfo{Words=[a, b]}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Words.isNotEmpty()) result += """Words=$Words"""
            return result.joinToString(
                separator = ", ",
                prefix = "TAccentInfo{",
                postfix = "}",
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TAccentInfo> = object : ProtoAdapter<TAccentInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                TAccentInfo::class,
                "type.googleapis.com/NAlice.TAsrResult.TAccentInfo",
                Syntax.PROTO_2,
                null,
                "alice/megamind/protos/common/events.proto"
            ) {
                // Every string is written as its own tag-1 entry. ["ab", "c"] therefore sizes as
                // (1+1+2) + (1+1+1) = 7 bytes, and an empty list adds 0.
                override fun encodedSize(value: TAccentInfo): Int {
                    var size = value.unknownFields.size
                    size += STRING.asRepeated().encodedSizeWithTag(1, value.Words)
                    return size
                }

                // Strings first, then unknown bytes, matching the forward order used by the other
                // adapters.
                override fun encode(writer: ProtoWriter, value: TAccentInfo) {
                    STRING.asRepeated().encodeWithTag(writer, 1, value.Words)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TAccentInfo) {
                    writer.writeBytes(value.unknownFields)
                    STRING.asRepeated().encodeWithTag(writer, 1, value.Words)
                }

                // Collects strings into a mutable list that the constructor then copies into a
                // read-only one.
                override fun decode(reader: ProtoReader): TAccentInfo {
                    val words = mutableListOf<String>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 occurrence appends one string, so input order is kept and
                            // duplicates are retained.
                            1 -> words.add(STRING.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TAccentInfo(
                        Words = words,
                        unknownFields = unknownFields
                    )
                }

                // Clears unknown bytes and keeps Words, since that field is not marked redacted.
                override fun redact(value: TAccentInfo): TAccentInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Outer adapter combining the scalar adapters with TWord.ADAPTER and TAccentInfo.ADAPTER. The
     * size, both encode methods and decode must all cover tags 1 through 5 the same way, or the
     * computed sizes and the written bytes will disagree.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAsrResult> = object : ProtoAdapter<TAsrResult>(
            FieldEncoding.LENGTH_DELIMITED,
            TAsrResult::class,
            "type.googleapis.com/NAlice.TAsrResult",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            override fun encodedSize(value: TAsrResult): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.Utterance)
                size += DOUBLE.encodedSizeWithTag(2, value.Confidence)
                // Each word is sized as a separate tag-3 entry, made of a key byte, a length
                // varint and then the nested TWord size; an empty list adds 0.
                size += TWord.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Words)
                size += STRING.encodedSizeWithTag(4, value.Normalized)
                // A null AccentInfo adds 0. A present but empty one still costs its key byte plus
                // a zero length byte, 2 bytes in all.
                size += TAccentInfo.ADAPTER.encodedSizeWithTag(5, value.AccentInfo)
                return size
            }

            // Writes tags 1 to 5 in ascending order, then the unknown bytes, mirroring the sizing
            // above.
            override fun encode(writer: ProtoWriter, value: TAsrResult) {
                STRING.encodeWithTag(writer, 1, value.Utterance)
                DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                TWord.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Words)
                STRING.encodeWithTag(writer, 4, value.Normalized)
                TAccentInfo.ADAPTER.encodeWithTag(writer, 5, value.AccentInfo)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer gets the same calls in the opposite order, so the finished bytes
            // match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TAsrResult) {
                writer.writeBytes(value.unknownFields)
                TAccentInfo.ADAPTER.encodeWithTag(writer, 5, value.AccentInfo)
                STRING.encodeWithTag(writer, 4, value.Normalized)
                TWord.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Words)
                DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                STRING.encodeWithTag(writer, 1, value.Utterance)
            }

            // Optional fields start as null and words starts empty, so any tag absent from the
            // input leaves the default in place.
            override fun decode(reader: ProtoReader): TAsrResult {
                var utterance: String? = null
                var confidence: Double? = null
                val words = mutableListOf<TWord>()
                var normalized: String? = null
                var accentInfo: TAccentInfo? = null
                // Unknown tags are skipped into the returned bytes rather than rejected, so input
                // carrying newer fields still decodes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> utterance = STRING.decode(reader)
                        2 -> confidence = DOUBLE.decode(reader)
                        // Each tag-3 entry is decoded as a complete TWord and appended, keeping
                        // input order.
                        3 -> words.add(TWord.ADAPTER.decode(reader))
                        4 -> normalized = STRING.decode(reader)
                        // A repeated tag 5 replaces the earlier value rather than merging with it,
                        // so only the last AccentInfo read is kept.
                        5 -> accentInfo = TAccentInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The decoder's mutable words list is handed to the constructor, which stores its
                // own read-only copy.
                return TAsrResult(
                    Utterance = utterance,
                    Confidence = confidence,
                    Words = words,
                    Normalized = normalized,
                    AccentInfo = accentInfo,
                    unknownFields = unknownFields
                )
            }

            // Redaction walks into nested messages, passing each word and the accent info through
            // their own adapters' redact, which here strip only their unknown bytes. The outer
            // unknown bytes are dropped as well, and a null AccentInfo stays null.
            override fun redact(value: TAsrResult): TAsrResult = value.copy(
                Words = value.Words.redactElements(TWord.ADAPTER),
                AccentInfo = value.AccentInfo?.let(TAccentInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number used by Java serialization of TAsrResult instances.
         */
        private const val serialVersionUID: Long = 0L
    }
}
