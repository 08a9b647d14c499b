/*
 * Models a proto3 message with a single string field, EndpointId at tag 1, and supplies the Wire
 * adapter that turns it into protobuf bytes and back. The companion ADAPTER is passed to the
 * Message base class, so sizing, both encode paths, decode and redact all go through it. Decode
 * keeps tags this type does not define in unknownFields, and both encode paths write those bytes
 * back out. Instances are immutable.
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
 * An empty EndpointId is the proto3 default and is never put on the wire; unknownFields carries
 * the raw bytes of any tags this type does not define.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@Deprecated("Deprecated")
class TIotOpenSensorEventTimeExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotOpenSensorEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so a changed value has to come from copy or the constructor.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotOpenSensorEventTimeExternalSource = TIotOpenSensorEventTimeExternalSource(EndpointId, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotOpenSensorEventTimeExternalSource> = object :
            ProtoAdapter<TIotOpenSensorEventTimeExternalSource>(
                FieldEncoding.LENGTH_DELIMITED,
                TIotOpenSensorEventTimeExternalSource::class,
                "type.googleapis.com/NAlice.TIotOpenSensorEventTimeExternalSource",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div_external_variable_sources.proto"
            ) {

            // Must count exactly the bytes encode writes. For EndpointId "abc" that is 1 key byte
            // for tag 1, 1 length byte and 3 bytes of text, 5 in all, plus the size of
            // unknownFields.
            override fun encodedSize(value: TIotOpenSensorEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotOpenSensorEventTimeExternalSource) {
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end. Writing the unknown fields first
            // places them after field 1, which gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TIotOpenSensorEventTimeExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotOpenSensorEventTimeExternalSource {
                var EndpointId = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> EndpointId = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOpenSensorEventTimeExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Only the preserved unknown bytes are dropped; EndpointId is kept as is.
            override fun redact(value: TIotOpenSensorEventTimeExternalSource): TIotOpenSensorEventTimeExternalSource =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // EndpointId is non-null, so this entry is always present, even when the id is empty.
        EndpointId?.let { result += """EndpointId=${EndpointId}""" }
        return result.joinToString(prefix = "TIotOpenSensorEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpenSensorEventTimeExternalSource) return false
        // Preserved unknown bytes count toward equality, so two values with the same id but
        // different unknown fields are not equal.
        return unknownFields == other.unknownFields && EndpointId == other.EndpointId
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means no hash has been cached yet, so a hash that really is 0 gets recomputed on
        // every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }
}
