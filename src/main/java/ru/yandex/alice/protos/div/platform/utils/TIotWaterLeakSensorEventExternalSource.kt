/*
 * Holds a proto3 message with one string field, EndpointId under tag 1, together with the
 * companion ADAPTER that turns it into bytes and back. Decoding builds a new immutable instance
 * and keeps every unrecognised tag as raw unknownFields, so they survive a round trip. Equality,
 * hashing and copy all count both EndpointId and those unknown bytes.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotWaterLeakSensorEventExternalSource(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 0,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "endpoint_id",
        )
        val EndpointId: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotWaterLeakSensorEventExternalSource, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws, so a changed message can only be made through copy.
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
            EndpointId: String = this.EndpointId,
            unknownFields: ByteString = this.unknownFields,
    ): TIotWaterLeakSensorEventExternalSource = TIotWaterLeakSensorEventExternalSource(EndpointId, unknownFields)

    /**
     * Unknown bytes count toward equality, so two messages with the same EndpointId but different
     * unread tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotWaterLeakSensorEventExternalSource) return false
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    /**
     * The hash is stored in the base class field, where 0 means not yet computed. A message whose
     * hash really is 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unknown bytes are left out of the text, and the id passes through sanitize before it is
     * shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotWaterLeakSensorEventExternalSource{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotWaterLeakSensorEventExternalSource> = object : ProtoAdapter<TIotWaterLeakSensorEventExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotWaterLeakSensorEventExternalSource::class, 
            "type.googleapis.com/NAlice.TIotWaterLeakSensorEventExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // An empty EndpointId is the proto3 default and adds nothing. Otherwise "abc" adds one
            // key byte, one length byte and three data bytes, 5 in all, on top of the unknown
            // bytes.
            override fun encodedSize(`value`: TIotWaterLeakSensorEventExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotWaterLeakSensorEventExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing unknown bytes first and the field
            // second gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TIotWaterLeakSensorEventExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            // If tag 1 is missing, EndpointId stays empty; if it repeats, the last value read
            // wins. Any other tag is gathered by forEachTag into unknown bytes.
            override fun decode(reader: ProtoReader): TIotWaterLeakSensorEventExternalSource {
                var EndpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
                return TIotWaterLeakSensorEventExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; EndpointId is kept unchanged.
            override fun redact(`value`: TIotWaterLeakSensorEventExternalSource): TIotWaterLeakSensorEventExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
