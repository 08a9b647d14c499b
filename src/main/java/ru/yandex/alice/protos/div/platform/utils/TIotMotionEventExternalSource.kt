/*
 * Holds a proto3 message with a single endpoint id string and converts it to and from protobuf
 * bytes through the companion ADAPTER. Instances come from the constructor, copy or decode, since
 * newBuilder always throws. An empty id is never written, and a message without tag 1 decodes to
 * an empty id, so the two cannot be told apart. Every other tag met while decoding is kept as raw
 * bytes in unknownFields and appended after the id when encoding.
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
class TIotMotionEventExternalSource(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotMotionEventExternalSource, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    /**
     * Always throws, so the constructor or copy has to be used instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotMotionEventExternalSource) return false
        // Unknown bytes count toward equality, so equal ids alone are not enough.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the hash in the base class field, where zero means not computed yet; a hash that
        // comes out as zero is simply recomputed on each call. For an unknown-bytes hash of 3 and
        // an id hash of 4 the result is 3 * 37 + 4 = 115.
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
        // The id is passed through sanitize, and unknownFields are not shown.
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotMotionEventExternalSource{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps the current unknown fields unless new ones are passed.
     */
    fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
            TIotMotionEventExternalSource = TIotMotionEventExternalSource(EndpointId, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotMotionEventExternalSource> = object :
                ProtoAdapter<TIotMotionEventExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotMotionEventExternalSource::class, 
            "type.googleapis.com/NAlice.TIotMotionEventExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // Counts the same bytes encode writes: the tagged id only when it is not empty, plus
            // the unknown bytes.
            override fun encodedSize(`value`: TIotMotionEventExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotMotionEventExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // Writing back to front, so the unknown bytes go in first to end up after the id, as
            // in the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TIotMotionEventExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotMotionEventExternalSource {
                var EndpointId: String = ""
                // Collects every unrecognized tag into the returned ByteString while reading to
                // the end of this message.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotMotionEventExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; the id is kept as it is.
            override fun redact(`value`: TIotMotionEventExternalSource): TIotMotionEventExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
