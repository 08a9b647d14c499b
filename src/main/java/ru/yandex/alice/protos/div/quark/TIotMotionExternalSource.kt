/*
 * Wraps a single endpoint identifier as a proto3 message that the companion ADAPTER sizes, writes
 * and reads as protobuf bytes. The adapter is handed to the Message base class, so serialization
 * of an instance runs through it. Any fields the reader does not recognise survive a decode-encode
 * round trip in unknownFields. equals and hashCode depend on both EndpointId and those bytes, and
 * copy is the only way to derive a changed instance.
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
public class TIotMotionExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotMotionExternalSource, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotMotionExternalSource) return false
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplying by 37 before adding mixes the two parts, so swapping which part holds
            // which content usually changes the hash. The result is then stored so later calls
            // return it directly.
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only EndpointId is shown, passed through sanitize; unknownFields never appear in the
        // text.
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotMotionExternalSource{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance and leaves this one untouched; omitted arguments keep the current
     * values, including unknownFields.
     */
    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields): TIotMotionExternalSource = TIotMotionExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotMotionExternalSource> = object : ProtoAdapter<TIotMotionExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotMotionExternalSource::class, 
            "type.googleapis.com/NAlice.TIotMotionExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(`value`: TIotMotionExternalSource): Int {
                var size = value.unknownFields.size
                // The size must agree byte for byte with what encode writes, so both use the same
                // default-value check on EndpointId.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotMotionExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                // Unknown bytes are appended after the known field, so a decoded message
                // re-encodes with its unrecognised data intact.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TIotMotionExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotMotionExternalSource {
                var EndpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The reader advances past the string here; any other tag must still be
                        // consumed by readUnknownField or decoding would lose its place.
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotMotionExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Known field values survive redaction; only the unrecognised bytes are cleared.
            override fun redact(`value`: TIotMotionExternalSource): TIotMotionExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
