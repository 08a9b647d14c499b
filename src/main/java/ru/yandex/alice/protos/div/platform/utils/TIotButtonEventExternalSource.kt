/*
 * Models a proto3 message whose only declared field is the string EndpointId (tag 1), with a
 * companion ADAPTER that parses, sizes and writes it. Any tag other than 1 met while parsing is
 * kept verbatim in unknownFields and appended again on encode. The empty string is the default and
 * is skipped on the wire. Equality and the lazily cached hash take both the field and the unknown
 * bytes into account.
 */
package ru.yandex.alice.protos.div.platform.utils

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
import okio.ByteString

/**
 * unknownFields is passed up to Message together with ADAPTER, and every encode, size and equality
 * check below reads it from there.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TIotButtonEventExternalSource(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "endpoint_id", schemaIndex = 0)
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotButtonEventExternalSource, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden and always fails with AssertionError; copy is the supported way to change a value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotButtonEventExternalSource) return false
        // Unknown bytes take part in equality, so a re-encoded message with extra tags differs
        // from one without them.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is stored in super.hashCode after the first call; an actual hash of 0 is simply
        // computed again each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Shows EndpointId only; preserved unknown bytes are not printed.
        result += """EndpointId=${EndpointId}"""
        return result.joinToString(prefix = "TIotButtonEventExternalSource{", separator = ", ", postfix = "}")
    }

    public fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields,
    ): TIotButtonEventExternalSource = TIotButtonEventExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotButtonEventExternalSource> = object : ProtoAdapter<TIotButtonEventExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotButtonEventExternalSource::class, 
            "type.googleapis.com/NAlice.TIotButtonEventExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun decode(reader: ProtoReader): TIotButtonEventExternalSource {
                var endpointId: String = ""
                // Tags other than 1 go through readUnknownField and come back as the ByteString
                // returned here; a repeated tag 1 overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> endpointId = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotButtonEventExternalSource(
                    EndpointId = endpointId,
                    unknownFields = unknownFields
                )
            }

            override fun encodedSize(value: TIotButtonEventExternalSource): Int {
                var size = value.unknownFields.size
                // Has to match what encode writes: an empty id contributes 0 bytes, while a
                // 3-character ASCII id contributes 1 + 1 + 3 = 5.
                if (value.EndpointId != "") size += STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotButtonEventExternalSource) {
                // Field 1 is written before the preserved unknown bytes.
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TIotButtonEventExternalSource) {
                // Bytes land back to front here, so writing unknownFields first still puts them
                // after field 1 in the finished output.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            // Returns the same EndpointId with the unknown bytes cleared.
            override fun redact(value: TIotButtonEventExternalSource): TIotButtonEventExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
