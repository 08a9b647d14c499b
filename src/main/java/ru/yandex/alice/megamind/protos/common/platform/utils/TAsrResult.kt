/*
 * Defines an immutable proto2 message holding a text result with an overall confidence, a repeated
 * list of per-word entries, a normalized text and a nested list of accent words, and maps it to
 * and from bytes through Wire. Each of the three message classes keeps its values in constructor
 * fields and owns a companion ProtoAdapter. The outer adapter calls the TWord and TAccentInfo
 * adapters for fields 3 and 5, so bytes flow down through the nested adapters on encode and back
 * up on decode. Tags no adapter recognizes are kept in unknownFields and written after the known
 * fields, so a decode-then-encode round trip keeps them. Values change only through copy, since
 * newBuilder always throws.
 */
package ru.yandex.alice.megamind.protos.common.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag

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
 * Fields are nullable because proto2 fields may be absent. A null field is skipped on encode and
 * stays null when its tag is missing on decode. unknownFields holds the raw bytes of other tags
 * and is passed to the Message base together with ADAPTER.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAsrResult(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "utterance",
        schemaIndex = 0
    )
    @Deprecated(message = "Utterance is deprecated")
    val Utterance: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "confidence",
        schemaIndex = 1
    )
    val Confidence: Double? = null,
    words: List<TWord> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "normalized",
        schemaIndex = 3
    )
    val Normalized: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TAsrResult${'$'}TAccentInfo#ADAPTER",
        jsonName = "accent_info",
        schemaIndex = 4
    )
    val AccentInfo: TAccentInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAsrResult, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TAsrResult${'$'}TWord#ADAPTER",
        jsonName = "words",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    /**
     * This is repeated field 3. The constructor list passes through immutableCopyOf, and this
     * stored list is the one read by equals, hashCode and the encoders. An absent field is an
     * empty list, not null.
     */
    val Words: List<TWord> = immutableCopyOf("Words", words)

    /**
     * Always throws AssertionError and is hidden from Kotlin callers. To change a value, build a
     * new message with copy.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAsrResult) return false
        // Messages are equal only when every declared field and the raw unknownFields bytes match.
        // Two decoded messages with the same known values but different unknown tags are therefore
        // not equal.
        return unknownFields == other.unknownFields &&
                Utterance == other.Utterance &&
                Confidence == other.Confidence &&
                Words == other.Words &&
                Normalized == other.Normalized &&
                AccentInfo == other.AccentInfo
    }

    override fun hashCode(): Int {
        // The hash is cached in the hashCode field inherited from Message, and zero means not yet
        // computed. A hash that really works out to zero is recomputed on every call, but each
        // call still returns the same value.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, with unknownFields hash u and only Confidence hash c set, the value is
            // ((((u*37+0)*37+c)*37+w)*37+0)*37+0, where w is the empty list's hash. The arithmetic
            // wraps on Int overflow.
            result = result * 37 + (Utterance?.hashCode() ?: 0)
            result = result * 37 + (Confidence?.hashCode() ?: 0)
            result = result * 37 + Words.hashCode()
            result = result * 37 + (Normalized?.hashCode() ?: 0)
            result = result * 37 + (AccentInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only set fields are listed: nulls and an empty Words are left out, and unknownFields are
     * never printed. A message holding only Confidence 0.9 prints TAsrResult{Confidence=0.9}, and
     * an empty one prints TAsrResult{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        Utterance?.let { result += """Utterance=${sanitize(it)}""" }
        Confidence?.let { result += """Confidence=$it""" }
        // Each TWord in the list prints through its own toString, which sanitizes its Value.
        if (Words.isNotEmpty()) result += """Words=$Words"""
        Normalized?.let { result += """Normalized=${sanitize(it)}""" }
        AccentInfo?.let { result += """AccentInfo=$it""" }
        return result.joinToString(prefix = "TAsrResult{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new message with the named values replaced and the rest taken from this one. The
     * redact methods rely on this to clear unknownFields while keeping the other fields.
     */
    fun copy(
        Utterance: String? = this.Utterance,
        Confidence: Double? = this.Confidence,
        Words: List<TWord> = this.Words,
        Normalized: String? = this.Normalized,
        AccentInfo: TAccentInfo? = this.AccentInfo,
        unknownFields: ByteString = this.unknownFields
    ): TAsrResult = TAsrResult(Utterance, Confidence, Words, Normalized, AccentInfo, unknownFields)

    /**
     * This nested message holds only repeated string field 1 plus unknown fields. It is field 5 of
     * TAsrResult and is written there as one length-delimited entry.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TAccentInfo(
        words: List<String> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAccentInfo, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "words",
            label = WireField.Label.REPEATED,
            schemaIndex = 0
        )
        val Words: List<String> = immutableCopyOf("Words", words)

        @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TAccentInfo) return false
            return unknownFields == other.unknownFields &&
                    Words == other.Words
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Words.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The whole string list goes through sanitize in one call. By contrast, the outer
            // toString prints its Words through each TWord's toString.
            if (Words.isNotEmpty()) result += """Words=${sanitize(Words)}"""
            return result.joinToString(prefix = "TAccentInfo{", separator = ", ", postfix = "}")
        }

        fun copy(Words: List<String> = this.Words, unknownFields: ByteString = this.unknownFields):
                TAccentInfo = TAccentInfo(Words, unknownFields)

        companion object {
            // Shared adapter for every TAccentInfo value. Its arguments set the length-delimited
            // wire type, the type URL, proto2 syntax and the source proto path, with a null
            // identity value.
            @JvmField
            val ADAPTER: ProtoAdapter<TAccentInfo> =
                object : ProtoAdapter<TAccentInfo>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TAccentInfo::class,
                    "type.googleapis.com/NAlice.TAsrResult.TAccentInfo",
                    PROTO_2,
                    null,
                    "alice/megamind/protos/common/events.proto"
                ) {
                    override fun encodedSize(value: TAccentInfo): Int {
                        var size = value.unknownFields.size
                        // Each string is its own tag-1 entry. For example, the words "ab" and "c"
                        // add (1+1+2)+(1+1+1)=7 bytes, with one byte each for the key and the
                        // length.
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.Words)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TAccentInfo) {
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.Words)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills its buffer from the end. Writing unknownFields
                    // first places them after Words in the output, which gives the same bytes as
                    // the ProtoWriter path.
                    override fun encode(writer: ReverseProtoWriter, value: TAccentInfo) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.Words)
                    }

                    // forEachTag walks every field of this message and returns the bytes kept by
                    // readUnknownField. Tag-1 strings are appended in wire order, so a missing
                    // field yields an empty list.
                    override fun decode(reader: ProtoReader): TAccentInfo {
                        val Words = mutableListOf<String>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> Words.add(ProtoAdapter.STRING.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TAccentInfo(
                            words = Words,
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction here clears only unknownFields and keeps every word.
                    override fun redact(value: TAccentInfo): TAccentInfo = value.copy(
                        Words = value.Words,
                        unknownFields = ByteString.EMPTY
                    )
                }
            // Identifier for Java serialization of the message, fixed at zero.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * A per-word entry with optional text and confidence. TAsrResult holds zero or more of these
     * as repeated field 3, and each one is written as its own length-delimited entry.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TWord(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "value",
            schemaIndex = 0
        )
        val Value: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            jsonName = "confidence",
            schemaIndex = 1
        )
        val Confidence: Double? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TWord, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TWord) return false
            return unknownFields == other.unknownFields &&
                    Value == other.Value &&
                    Confidence == other.Confidence
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                // The caching scheme is the same as the outer hashCode. For unknownFields hash u,
                // Value hash v and a null Confidence, the result is (u*37+v)*37.
                result = unknownFields.hashCode()
                result = result * 37 + (Value?.hashCode() ?: 0)
                result = result * 37 + (Confidence?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            Value?.let { result += """Value=${sanitize(it)}""" }
            Confidence?.let { result += """Confidence=$it""" }
            return result.joinToString(prefix = "TWord{", separator = ", ", postfix = "}")
        }

        fun copy(
            Value: String? = this.Value,
            Confidence: Double? = this.Confidence,
            unknownFields: ByteString = this.unknownFields
        ): TWord = TWord(Value, Confidence, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TWord> = object : ProtoAdapter<TWord>(
                FieldEncoding.LENGTH_DELIMITED,
                TWord::class,
                "type.googleapis.com/NAlice.TAsrResult.TWord",
                PROTO_2,
                null,
                "alice/megamind/protos/common/events.proto"
            ) {
                // Null fields add nothing. For example, Value "ab" with Confidence set and no
                // unknown fields gives (1+1+2)+(1+8)=13 bytes, because a double always takes eight
                // bytes after its one-byte key.
                override fun encodedSize(value: TWord): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Value)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.Confidence)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TWord) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Value)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                    writer.writeBytes(value.unknownFields)
                }

                // Fields go in descending tag order because this writer prepends. The output
                // therefore reads tag 1, then tag 2, then the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: TWord) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Value)
                }

                override fun decode(reader: ProtoReader): TWord {
                    var Value: String? = null
                    var Confidence: Double? = null
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                // If a tag repeats on the wire, the later value replaces the
                                // earlier one. A tag never seen leaves its field null.
                                1 -> Value = ProtoAdapter.STRING.decode(reader)
                                2 -> Confidence = ProtoAdapter.DOUBLE.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return TWord(
                        Value = Value,
                        Confidence = Confidence,
                        unknownFields = unknownFields
                    )
                }

                // Keeps Value and Confidence and drops only unknownFields.
                override fun redact(value: TWord): TWord = value.copy(unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Top-level adapter that owns the byte layout of TAsrResult. It delegates fields 3 and 5
         * to the nested adapters, so a change inside TWord or TAccentInfo needs no edit here.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TAsrResult> = object : ProtoAdapter<TAsrResult>(
            FieldEncoding.LENGTH_DELIMITED,
            TAsrResult::class,
            "type.googleapis.com/NAlice.TAsrResult",
            PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            // The size must match what encode writes: the unknown bytes plus each present field
            // with its key. The nested adapters add the length prefix for each TWord and for
            // AccentInfo.
            override fun encodedSize(value: TAsrResult): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Utterance)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.Confidence)
                size += TWord.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Words)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Normalized)
                size += TAccentInfo.ADAPTER.encodedSizeWithTag(5, value.AccentInfo)
                return size
            }

            // Known fields go out in ascending tag order, with each TWord as its own tag-3 entry
            // and the unknown bytes last. This order matches encodedSize.
            override fun encode(writer: ProtoWriter, value: TAsrResult) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Utterance)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                TWord.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Words)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Normalized)
                TAccentInfo.ADAPTER.encodeWithTag(writer, 5, value.AccentInfo)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode. Because the reverse writer prepends, the steps run from
            // the unknown bytes down to tag 1 to produce identical bytes.
            override fun encode(writer: ReverseProtoWriter, value: TAsrResult) {
                writer.writeBytes(value.unknownFields)
                TAccentInfo.ADAPTER.encodeWithTag(writer, 5, value.AccentInfo)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Normalized)
                TWord.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Words)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.Confidence)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Utterance)
            }

            override fun decode(reader: ProtoReader): TAsrResult {
                var Utterance: String? = null
                var Confidence: Double? = null
                val Words = mutableListOf<TWord>()
                var Normalized: String? = null
                var AccentInfo: TAccentInfo? = null
                // A single pass over the encoded fields. Tag 3 appends one decoded TWord per entry
                // in wire order, and unrecognized tags are collected into the returned
                // unknownFields bytes for re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Utterance = ProtoAdapter.STRING.decode(reader)
                        2 -> Confidence = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> Words.add(TWord.ADAPTER.decode(reader))
                        4 -> Normalized = ProtoAdapter.STRING.decode(reader)
                        // A second tag-5 entry replaces the earlier AccentInfo instead of merging
                        // into it.
                        5 -> AccentInfo = TAccentInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TAsrResult(
                    Utterance = Utterance,
                    Confidence = Confidence,
                    words = Words,
                    Normalized = Normalized,
                    AccentInfo = AccentInfo,
                    unknownFields = unknownFields
                )
            }

            // Drops this message's unknownFields and runs each TWord and any AccentInfo through
            // their own redact. Those methods also drop only unknown fields, so all known values
            // remain.
            override fun redact(value: TAsrResult): TAsrResult = value.copy(
                Words = value.Words.redactElements(TWord.ADAPTER),
                AccentInfo = value.AccentInfo?.let(TAccentInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Identifier for Java serialization of the message, fixed at zero.
         */
        private const val serialVersionUID: Long = 0L
    }
}
