/*
 * Holds a single string, EndpointId, as a proto3 message under tag 1. A companion ADAPTER sizes,
 * writes (forward and in reverse), reads and redacts it. Decoding walks the tags, keeps tag 1 and
 * gathers every other tag into unknownFields, which equality, hashing, copy and both encoders
 * carry along. The empty string is the default and is never written, so an empty EndpointId and an
 * absent field decode to the same message.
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

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotBatteryPercentageDivExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotBatteryPercentageDivExternalSource, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotBatteryPercentageDivExternalSource) return false
        // Unknown bytes take part in equality, so two messages with the same EndpointId but
        // different unknown fields are unequal.
        return unknownFields == other.unknownFields && EndpointId == other.EndpointId
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
        // message whose hash really comes out as 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Combines as unknownFields.hashCode() * 37 + EndpointId.hashCode(), the same two
            // values that equals compares.
            result = result * 37 + EndpointId.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only EndpointId is shown; unknownFields are left out of the text.
        result += """EndpointId=${EndpointId}"""
        return result.joinToString(prefix = "TIotBatteryPercentageDivExternalSource{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown fields are kept unless a new ByteString is passed in.
     */
    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotBatteryPercentageDivExternalSource = TIotBatteryPercentageDivExternalSource(EndpointId, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotBatteryPercentageDivExternalSource> = object :
            ProtoAdapter<TIotBatteryPercentageDivExternalSource>(
                FieldEncoding.LENGTH_DELIMITED, 
                TIotBatteryPercentageDivExternalSource::class, 
                "type.googleapis.com/NAlice.TIotBatteryPercentageDivExternalSource", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/div/div_external_variable_sources.proto"
            ) {
            override fun encodedSize(value: TIotBatteryPercentageDivExternalSource): Int {
                // Must agree byte for byte with encode: the unknown bytes, plus the tag-1 field
                // only when EndpointId is non-empty.
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotBatteryPercentageDivExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields in reverse order.
            override fun encode(writer: ReverseProtoWriter, value: TIotBatteryPercentageDivExternalSource) {
                // Unknown bytes go in first so that they end up after field 1 in the finished
                // output, giving the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotBatteryPercentageDivExternalSource {
                // Stays "" when tag 1 is missing. If tag 1 appears more than once, the last value
                // read wins.
                var EndpointId = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1  -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotBatteryPercentageDivExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; EndpointId is kept as it is.
            override fun redact(value: TIotBatteryPercentageDivExternalSource): TIotBatteryPercentageDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
