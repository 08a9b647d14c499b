/*
 * Holds one endpoint identifier as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER, which the Message base class receives at construction. Sizing and
 * encoding read EndpointId and the retained unknownFields bytes, and decoding rebuilds an instance
 * from both. equals, hashCode and copy treat those same two values as the message's whole state.
 * Instances are immutable, and values change only through copy because newBuilder always throws.
 */
package ru.yandex.alice.protos.div.quark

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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TIotMotionEventTimeExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotMotionEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotMotionEventTimeExternalSource) return false
        // Unrecognised bytes count toward equality, so two messages with the same EndpointId but
        // different unknownFields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base-class field, and 0 means not yet computed, so a message
        // whose hash really is 0 recomputes it on every call.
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
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotMotionEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields): TIotMotionEventTimeExternalSource = TIotMotionEventTimeExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotMotionEventTimeExternalSource> = object : ProtoAdapter<TIotMotionEventTimeExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotMotionEventTimeExternalSource::class, 
            "type.googleapis.com/NAlice.TIotMotionEventTimeExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(`value`: TIotMotionEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                // Field 1 is length-delimited, so it costs one key byte plus a varint length:
                // EndpointId "abc" adds 1 + 1 + 3 = 5 bytes. An EndpointId equal to its default
                // adds nothing, matching encode, which skips it.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotMotionEventTimeExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TIotMotionEventTimeExternalSource) {
                // The reverse writer fills its buffer from the end, so writing unknownFields first
                // leaves them after field 1 in the output, the same byte order the forward encode
                // produces.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotMotionEventTimeExternalSource {
                var EndpointId: String = ""
                // Every tag other than 1 is kept in the returned unknownFields. If tag 1 repeats,
                // the last value wins, and if it is absent EndpointId keeps its default.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotMotionEventTimeExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only unknownFields; EndpointId has no redaction marking and is kept.
            override fun redact(`value`: TIotMotionEventTimeExternalSource): TIotMotionEventTimeExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
