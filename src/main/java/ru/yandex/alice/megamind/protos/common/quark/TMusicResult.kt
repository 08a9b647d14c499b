/*
 * Defines two immutable protobuf messages. The outer one holds an optional nested data record plus
 * result and error strings. Each has a Wire adapter in its companion that turns it to and from
 * proto2 wire bytes. Decoding goes through the outer ADAPTER, which reads tagged fields and passes
 * the bytes under tag 1 to TData.ADAPTER. The two encode methods write the same bytes, one forward
 * and one backward. Tags not recognized on decode are kept in unknownFields and written out again,
 * so they survive a round trip and take part in equality and hashing.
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
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Every field is nullable with a null default: null means the field is absent, and an absent field
 * is neither written nor counted in the encoded size.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TMusicResult(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.megamind.protos.common.quark.TMusicResult${'$'}TData#ADAPTER",
        jsonName = "data",
        schemaIndex = 0,
    )
    val Data: TData? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "result",
        schemaIndex = 1,
    )
    val Result: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "error_text",
        schemaIndex = 2,
    )
    val ErrorText: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TMusicResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so instances can only be changed by building new ones through copy or
     * the constructor.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value. So copy(errorText = "x") replaces one field
     * and keeps the rest, including unknownFields.
     */
    fun copy(
        data: TData? = this.Data,
        result: String? = this.Result,
        errorText: String? = this.ErrorText,
        unknownFields: ByteString = this.unknownFields,
    ): TMusicResult = TMusicResult(data, result, errorText, unknownFields)

    /**
     * Because unknownFields is compared too, two messages with equal known fields but different
     * retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TMusicResult) return false
        if (unknownFields != other.unknownFields) return false
        if (Data != other.Data) return false
        if (Result != other.Result) return false
        if (ErrorText != other.ErrorText) return false
        return true
    }

    /**
     * The inherited hashCode field stays 0 until the first call and then caches the result. Each
     * step multiplies by 37 and adds the next field's hash, with null counting as 0. So with every
     * field null the value is the unknownFields hash times 37 cubed, and swapping two field values
     * changes the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Data?.hashCode() ?: 0)
            result = result * 37 + (Result?.hashCode() ?: 0)
            result = result * 37 + (ErrorText?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and strings pass through sanitize. Data is printed through
     * its own toString, and a message with no fields set prints TMusicResult{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Data != null) result += """Data=$Data"""
        if (Result != null) result += """Result=${sanitize(Result)}"""
        if (ErrorText != null) result += """ErrorText=${sanitize(ErrorText)}"""
        return result.joinToString(prefix = "TMusicResult{", separator = ", ", postfix = "}")
    }

    /**
     * Holds a free-form match structure under tag 1 and three strings under tags 3 to 5. No tag 2
     * is handled, so a tag 2 read on decode goes into unknownFields.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TData(
        match: Map<String, *>? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "recognitionId",
            schemaIndex = 1,
        )
        val RecognitionId: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "engine",
            schemaIndex = 2,
        )
        val Engine: String? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "url",
            schemaIndex = 3,
        )
        val Url: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TData, Nothing>(ADAPTER, unknownFields) {
        /**
         * The annotation sits on this property rather than on the constructor parameter, because
         * the stored value is a copy of what was passed in.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
            jsonName = "match",
            schemaIndex = 0,
        )
        /**
         * The caller's map is copied into an immutable form, so changing that map afterwards does
         * not change this message.
         */
        val Match: Map<String, *>? = immutableCopyOfStruct("Match", match)

        @Deprecated(message = "Builders are not supported")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * The current Match is passed back through the constructor, which copies it again.
         */
        fun copy(
            match: Map<String, *>? = this.Match,
            recognitionId: String? = this.RecognitionId,
            engine: String? = this.Engine,
            url: String? = this.Url,
            unknownFields: ByteString = this.unknownFields,
        ): TData = TData(match, recognitionId, engine, url, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TData) return false
            if (unknownFields != other.unknownFields) return false
            if (Match != other.Match) return false
            if (RecognitionId != other.RecognitionId) return false
            if (Engine != other.Engine) return false
            if (Url != other.Url) return false
            return true
        }

        /**
         * Same cached scheme as the outer hashCode, over four fields in declaration order.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Match?.hashCode() ?: 0)
                result = result * 37 + (RecognitionId?.hashCode() ?: 0)
                result = result * 37 + (Engine?.hashCode() ?: 0)
                result = result * 37 + (Url?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Match is printed with its own toString and, unlike the strings, is not passed through
         * sanitize.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Match != null) result += """Match=$Match"""
            if (RecognitionId != null) result += """RecognitionId=${sanitize(RecognitionId)}"""
            if (Engine != null) result += """Engine=${sanitize(Engine)}"""
            if (Url != null) result += """Url=${sanitize(Url)}"""
            return result.joinToString(prefix = "TData{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Declares length-delimited proto2 encoding, which is how this message is framed when
             * nested under tag 1 of the outer message.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TData> = object : ProtoAdapter<TData>(
                FieldEncoding.LENGTH_DELIMITED,
                TData::class,
                "type.googleapis.com/NAlice.TMusicResult.TData",
                Syntax.PROTO_2,
                null,
                "alice/megamind/protos/common/events.proto"
            ) {
                // Sums the raw unknown bytes and each field's tag-plus-value size.
                // encodedSizeWithTag gives 0 for null, so absent fields cost nothing. This sum
                // must match what encode writes.
                override fun encodedSize(value: TData): Int {
                    var size = value.unknownFields.size
                    size += STRUCT_MAP.encodedSizeWithTag(1, value.Match)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.RecognitionId)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Engine)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.Url)
                    return size
                }

                // Writes fields in ascending tag order and appends the retained unknown bytes
                // last.
                override fun encode(writer: ProtoWriter, value: TData) {
                    STRUCT_MAP.encodeWithTag(writer, 1, value.Match)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.RecognitionId)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Engine)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Url)
                    writer.writeBytes(value.unknownFields)
                }

                // A reverse writer fills its buffer from the end, so the steps run in mirror
                // order: unknown bytes first, then tags 5 down to 1. The output matches the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, value: TData) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Url)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Engine)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.RecognitionId)
                    STRUCT_MAP.encodeWithTag(writer, 1, value.Match)
                }

                // Locals start as null, so any tag missing from the input leaves that field
                // absent.
                override fun decode(reader: ProtoReader): TData {
                    var match: Map<String, *>? = null
                    var recognitionId: String? = null
                    var engine: String? = null
                    var url: String? = null
                    // forEachTag loops until the message ends and returns the bytes that
                    // readUnknownField kept for tags not matched below.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag appears more than once, the later value overwrites the
                            // earlier one.
                            1 -> match = STRUCT_MAP.decode(reader)
                            3 -> recognitionId = ProtoAdapter.STRING.decode(reader)
                            4 -> engine = ProtoAdapter.STRING.decode(reader)
                            5 -> url = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TData(
                        match = match,
                        RecognitionId = recognitionId,
                        Engine = engine,
                        Url = url,
                        unknownFields = unknownFields
                    )
                }

                // The Match structure is redacted through STRUCT_MAP and unknown bytes are
                // dropped. The three strings are kept unchanged.
                override fun redact(value: TData): TData = value.copy(
                    match = value.Match?.let(STRUCT_MAP::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TMusicResult> = object : ProtoAdapter<TMusicResult>(
            FieldEncoding.LENGTH_DELIMITED,
            TMusicResult::class,
            "type.googleapis.com/NAlice.TMusicResult",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            // The size for tag 1 comes from TData.ADAPTER and covers the tag, the length prefix
            // and the nested bytes.
            override fun encodedSize(value: TMusicResult): Int {
                var size = value.unknownFields.size
                size += TData.ADAPTER.encodedSizeWithTag(1, value.Data)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Result)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ErrorText)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TMusicResult) {
                TData.ADAPTER.encodeWithTag(writer, 1, value.Data)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Result)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ErrorText)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward encode: unknown bytes first, then tags 3, 2, 1.
            override fun encode(writer: ReverseProtoWriter, value: TMusicResult) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ErrorText)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Result)
                TData.ADAPTER.encodeWithTag(writer, 1, value.Data)
            }

            override fun decode(reader: ProtoReader): TMusicResult {
                var data: TData? = null
                var _result: String? = null
                var errorText: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Reads one length-delimited nested message. A second tag 1 replaces the
                        // first rather than merging with it.
                        1 -> data = TData.ADAPTER.decode(reader)
                        2 -> _result = ProtoAdapter.STRING.decode(reader)
                        3 -> errorText = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TMusicResult(
                    Data = data,
                    Result = _result,
                    ErrorText = errorText,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into Data. Result and ErrorText stay as they are, and unknown
            // bytes are dropped.
            override fun redact(value: TMusicResult): TMusicResult = value.copy(
                data = value.Data?.let(TData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
