/*
 * Holds a proto3 message whose only known field is an endpoint id string, and turns it into
 * protobuf bytes and back through the ADAPTER in the companion object. Building goes through the
 * constructor, copy or decode, because newBuilder always throws. The id is written only when it is
 * not empty, so absent and empty both decode to an empty string. Unrecognized tags are kept as raw
 * bytes in unknownFields, take part in equals and hashCode, and are written again after the id.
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

/** Тип external данных в Div, который проставляется на IoT значения */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotMotionEventTimeExternalSource(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotMotionEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    /**
     * Always throws, so values are made with the constructor or copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotMotionEventTimeExternalSource) return false
        // Differing retained unknown bytes make two values unequal even when their ids match.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class field caches the hash, and zero stands for not computed, so a zero hash
        // is recomputed each time. With an unknown-bytes hash of 1 and an id hash of 6 the result
        // is 1 * 37 + 6 = 43.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize is applied to the id before printing, and unknownFields are left out.
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotMotionEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown fields are carried into the copy unless replaced.
     */
    fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
            TIotMotionEventTimeExternalSource = TIotMotionEventTimeExternalSource(EndpointId, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotMotionEventTimeExternalSource> = object :
                ProtoAdapter<TIotMotionEventTimeExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotMotionEventTimeExternalSource::class, 
            "type.googleapis.com/NAlice.TIotMotionEventTimeExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // Must match encode byte for byte, so the id is counted only when it is not empty, and
            // the unknown bytes are always counted.
            override fun encodedSize(`value`: TIotMotionEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotMotionEventTimeExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // The buffer is filled from the end, so the unknown bytes written first land after the
            // id, giving the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TIotMotionEventTimeExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotMotionEventTimeExternalSource {
                var EndpointId: String = ""
                // Reads up to this message's end and returns the bytes of every tag passed to
                // readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When tag 1 repeats, the later value replaces the earlier one.
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotMotionEventTimeExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Clears the unknown fields and leaves the id unchanged.
            override fun redact(`value`: TIotMotionEventTimeExternalSource): TIotMotionEventTimeExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
