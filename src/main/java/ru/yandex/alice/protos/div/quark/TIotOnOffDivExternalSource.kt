/*
 * Represents a proto3 message with one string field, EndpointId at tag 1. The companion ADAPTER
 * computes its encoded size, writes it with either a forward or a reverse writer, and decodes it
 * back. Unrecognised fields met while reading are stored in unknownFields and written again on
 * encode. Because equality, hashing and copying all cover both EndpointId and unknownFields, a
 * decoded message compares equal only to one holding the same unknown bytes.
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
public class TIotOnOffDivExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotOnOffDivExternalSource, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOnOffDivExternalSource) return false
        // Checking unknownFields before EndpointId means messages from differing sources can
        // compare unequal even when their identifiers match.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A zero cache means no hash is stored yet. The computed value is saved for reuse, except
        // when it is itself 0, in which case it is recomputed each time.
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
        return result.joinToString(prefix = "TIotOnOffDivExternalSource{", separator = ", ", postfix = "}")
    }

    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields): TIotOnOffDivExternalSource = TIotOnOffDivExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotOnOffDivExternalSource> = object : ProtoAdapter<TIotOnOffDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotOnOffDivExternalSource::class, 
            "type.googleapis.com/NAlice.TIotOnOffDivExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(`value`: TIotOnOffDivExternalSource): Int {
                var size = value.unknownFields.size
                // With EndpointId "ab" this adds one key byte, one length byte and two data bytes,
                // 4 in all, on top of the unknownFields size.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotOnOffDivExternalSource) {
                // Proto3 omits fields holding their default, so an EndpointId equal to its default
                // produces no bytes and decodes back to the same default.
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TIotOnOffDivExternalSource) {
                // Order is reversed relative to the forward encode because this writer prepends,
                // giving identical final bytes.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotOnOffDivExternalSource {
                var EndpointId: String = ""
                // forEachTag loops until the message ends and returns the collected unknown
                // fields; a repeated tag 1 overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOnOffDivExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Redacting removes only the unknown bytes, so EndpointId passes through unchanged.
            override fun redact(`value`: TIotOnOffDivExternalSource): TIotOnOffDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
