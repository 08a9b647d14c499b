/*
 * Models a proto3 message whose only field is a string EndpointId at tag 1, with a companion
 * ProtoAdapter for sizing, writing and reading it. The Message base receives ADAPTER in its
 * constructor and relies on it for encoding. Tags the adapter does not know are kept as
 * unknownFields, which take part in equality, hashing and copy.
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
class TIotWaterLeakSensorEventTimeExternalSource(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 0,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "endpoint_id",
        )
        val EndpointId: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotWaterLeakSensorEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws an AssertionError; use copy to derive a changed instance instead.
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
            EndpointId: String = this.EndpointId,
            unknownFields: ByteString = this.unknownFields,
    ): TIotWaterLeakSensorEventTimeExternalSource = TIotWaterLeakSensorEventTimeExternalSource(EndpointId, unknownFields)

    /**
     * The unknown bytes are compared before EndpointId, and any difference in either makes the
     * messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotWaterLeakSensorEventTimeExternalSource) return false
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    /**
     * The first call computes the hash and caches it in the inherited field. Because 0 marks "not
     * cached", a true hash of 0 is computed again on each call.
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
     * Only EndpointId is listed, after sanitize; unknown bytes never appear in the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotWaterLeakSensorEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotWaterLeakSensorEventTimeExternalSource> = object : ProtoAdapter<TIotWaterLeakSensorEventTimeExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotWaterLeakSensorEventTimeExternalSource::class, 
            "type.googleapis.com/NAlice.TIotWaterLeakSensorEventTimeExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // proto3 omits the empty default, so an empty EndpointId costs 0 bytes. A 10-character
            // ASCII id costs 1 key byte, 1 length byte and 10 data bytes, 12 in all, added to the
            // unknown byte count.
            override fun encodedSize(`value`: TIotWaterLeakSensorEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotWaterLeakSensorEventTimeExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // Bytes go in back to front here, so the unknown bytes are written before the field.
            // The final order then matches the forward encode: field first, unknown bytes after.
            override fun encode(writer: ReverseProtoWriter, `value`: TIotWaterLeakSensorEventTimeExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            // EndpointId starts empty and stays so unless tag 1 appears; with duplicates the last
            // one wins. All other tags are collected as unknown bytes.
            override fun decode(reader: ProtoReader): TIotWaterLeakSensorEventTimeExternalSource {
                var EndpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
                return TIotWaterLeakSensorEventTimeExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // The result has no unknown bytes but keeps EndpointId.
            override fun redact(`value`: TIotWaterLeakSensorEventTimeExternalSource): TIotWaterLeakSensorEventTimeExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
