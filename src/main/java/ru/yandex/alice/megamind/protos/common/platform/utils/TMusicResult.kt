/*
 * Models a music result as three optional fields, a nested TData message, a Result string and an
 * ErrorText string, and converts it to and from the protobuf binary form through the companion
 * ADAPTER. TData holds a struct-valued Match map and three strings, and has its own ADAPTER, which
 * the outer adapter calls for tag 1 when sizing, encoding, decoding and redacting. Both classes
 * are immutable: copy builds a changed instance, and unknownFields carries any tags the adapters
 * do not recognise so that they are written back unchanged. Equality, hashing and printing cover
 * every declared field plus unknownFields.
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
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TMusicResult(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TMusicResult${'$'}TData#ADAPTER",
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
     * Always throws; use copy to change a field.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        Data: TData? = this.Data,
        Result: String? = this.Result,
        ErrorText: String? = this.ErrorText,
        unknownFields: ByteString = this.unknownFields,
    ): TMusicResult = TMusicResult(Data, Result, ErrorText, unknownFields)

    /**
     * Unknown bytes are compared first, then Data through TData.equals, so a difference in the
     * nested map or in TData's own unknown bytes also makes two results unequal.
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
     * Cached in super.hashCode, where 0 means not computed. Each field is folded in by multiplying
     * the running value by 37 in declaration order, so with all three fields null the result is
     * u*37*37*37 for an unknown-field hash u.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Data?.hashCode() ?: 0)
            result = result * 37 + (Result?.hashCode() ?: 0)
            result = result * 37 + (ErrorText?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Data is printed through its own toString, which prints its nested fields; the two
        // strings go through sanitize.
        if (Data != null) result += """Data=${Data}"""
        if (Result != null) result += """Result=${sanitize(Result)}"""
        if (ErrorText != null) result += """ErrorText=${sanitize(ErrorText)}"""
        return result.joinToString(prefix = "TMusicResult{", separator = ", ", postfix = "}")
    }

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<TMusicResult> = object : ProtoAdapter<TMusicResult>(
            FieldEncoding.LENGTH_DELIMITED,
            TMusicResult::class,
            "type.googleapis.com/NAlice.TMusicResult",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            // The size is the unknown bytes plus every present field with its tag. TData.ADAPTER
            // supplies the nested size, including its length prefix, and null fields add nothing.
            override fun encodedSize(value: TMusicResult): Int {
                var size = value.unknownFields.size
                size += TData.ADAPTER.encodedSizeWithTag(1, value.Data)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Result)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ErrorText)
                return size
            }

            // Fields go out in ascending tag order, 1 to 3, with the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: TMusicResult) {
                TData.ADAPTER.encodeWithTag(writer, 1, value.Data)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Result)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ErrorText)
                writer.writeBytes(value.unknownFields)
            }

            // The calls run opposite to the forward encode because this writer builds its output
            // from the end backwards; the finished bytes read tag 1, 2, 3, then the unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: TMusicResult) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ErrorText)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Result)
                TData.ADAPTER.encodeWithTag(writer, 1, value.Data)
            }

            // Every field starts as null, so a tag absent from the input leaves that field null in
            // the result.
            override fun decode(reader: ProtoReader): TMusicResult {
                var data: TData? = null
                var result: String? = null
                var errorText: String? = null
                // A tag seen more than once keeps its last value; for tag 1 the later TData
                // replaces the earlier one whole rather than being merged with it.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> data = TData.ADAPTER.decode(reader)
                    2 -> result = ProtoAdapter.STRING.decode(reader)
                    3 -> errorText = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return TMusicResult(
                    Data = data,
                    Result = result,
                    ErrorText = errorText,
                    unknownFields = unknownFields
                )
            }

            // Data is redacted through TData.ADAPTER as well, so unknown bytes are removed at both
            // levels, while Result and ErrorText are kept.
            override fun redact(value: TMusicResult): TMusicResult = value.copy(
                Data = value.Data?.let(TData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message is Java-serializable, and this pins the serialization version id of the class.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Nested message for the Data field of TMusicResult. Its tags are 1, 3, 4 and 5, and the outer
     * adapter calls its ADAPTER for tag 1.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TData(
        Match: Map<String, *>? = null,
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
         * Match is a plain constructor parameter rather than a property, so that the stored value
         * can go through immutableCopyOfStruct; this annotation gives the field its tag 1 and the
         * STRUCT_MAP adapter, which encodes the map as a protobuf Struct.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
            jsonName = "match",
            schemaIndex = 0,
        )
        val Match: Map<String, *>? = immutableCopyOfStruct("Match", Match)

        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            Match: Map<String, *>? = this.Match,
            RecognitionId: String? = this.RecognitionId,
            Engine: String? = this.Engine,
            Url: String? = this.Url,
            unknownFields: ByteString = this.unknownFields,
        ): TData = TData(Match, RecognitionId, Engine, Url, unknownFields)

        /**
         * Every field, including the unknown bytes and the Match map, must be equal for two TData
         * values to match.
         */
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
         * Same caching scheme as the outer class; Match contributes the map's own hashCode, which
         * depends on its entries.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Match?.hashCode() ?: 0)
                result = result * 37 + (RecognitionId?.hashCode() ?: 0)
                result = result * 37 + (Engine?.hashCode() ?: 0)
                result = result * 37 + (Url?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Match is printed in the map's default string form, while the three strings go
            // through sanitize.
            if (Match != null) result += """Match=$Match"""
            if (RecognitionId != null) result += """RecognitionId=${sanitize(RecognitionId)}"""
            if (Engine != null) result += """Engine=${sanitize(Engine)}"""
            if (Url != null) result += """Url=${sanitize(Url)}"""
            return result.joinToString(prefix = "TData{", separator = ", ", postfix = "}")
        }

        companion object {
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<TData> = object : ProtoAdapter<TData>(
                FieldEncoding.LENGTH_DELIMITED,
                TData::class,
                "type.googleapis.com/NAlice.TMusicResult.TData",
                Syntax.PROTO_2,
                null,
                "alice/megamind/protos/common/events.proto"
            ) {
                // STRUCT_MAP sizes the map as a Struct under tag 1; a null Match or null string
                // adds nothing.
                override fun encodedSize(value: TData): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(1, value.Match)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.RecognitionId)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Engine)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.Url)
                    return size
                }

                // Fields go out in ascending tag order, 1, 3, 4, 5, followed by the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TData) {
                    ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 1, value.Match)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.RecognitionId)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Engine)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Url)
                    writer.writeBytes(value.unknownFields)
                }

                // Written from the highest tag down, so that the output of the reverse writer
                // reads 1, 3, 4, 5, then the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: TData) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Url)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Engine)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.RecognitionId)
                    ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 1, value.Match)
                }

                override fun decode(reader: ProtoReader): TData {
                    var match: Map<String, *>? = null
                    var recognitionId: String? = null
                    var engine: String? = null
                    var url: String? = null
                    // Tag 2 and any other tag not listed fall to readUnknownField and end up in
                    // unknownFields; a repeated tag keeps its last value.
                    val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                        1 -> match = ProtoAdapter.STRUCT_MAP.decode(reader)
                        3 -> recognitionId = ProtoAdapter.STRING.decode(reader)
                        4 -> engine = ProtoAdapter.STRING.decode(reader)
                        5 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                      }
                    }
                    return TData(
                        Match = match,
                        RecognitionId = recognitionId,
                        Engine = engine,
                        Url = url,
                        unknownFields = unknownFields
                    )
                }

                // Match is redacted through STRUCT_MAP, the three strings are kept, and the
                // unknown bytes are dropped.
                override fun redact(value: TData): TData = value.copy(
                    Match = value.Match?.let(ProtoAdapter.STRUCT_MAP::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }
}
