/*
 * Wraps one optional TAliceState as field 1 of a proto3 response message and passes all nested
 * work to TAliceState.ADAPTER. Sizing, forward and reverse encoding, decoding and redaction follow
 * the same pattern as the wrapped type, and unrecognized tags are kept as raw bytes in
 * unknownFields for round trips and equality.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class TAliceStateResponse(
    val State: TAliceState? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceStateResponse, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceStateResponse) return false
        // Unknown bytes take part in equality, so equal State values alone do not make two
        // responses equal.
        if (unknownFields != other.unknownFields) return false
        if (State != other.State) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the hash as not yet cached. With State null, the result is just the
        // unknownFields hash times 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (State?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing {
        // This always throws, so a changed response has to be built with the constructor.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A response with no State prints as TAliceStateResponse{}.
        if (State != null) result += """State=$State"""
        return result.joinToString(prefix = "TAliceStateResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAliceStateResponse> = object : ProtoAdapter<TAliceStateResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            TAliceStateResponse::class, 
            "type.googleapis.com/quark.core.proto.TAliceStateResponse", 
            Syntax.PROTO_3, 
            null, 
            "alice_api.proto"
        ) {
            override fun encodedSize(value: TAliceStateResponse): Int {
                var size = value.unknownFields.size
                // A null State adds nothing, so a response with no State and no unknown bytes
                // encodes to zero bytes.
                size += TAliceState.ADAPTER.encodedSizeWithTag(1, value.State)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TAliceStateResponse) {
                TAliceState.ADAPTER.encodeWithTag(writer, 1, value.State)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TAliceStateResponse) {
                // Unknown bytes are written before the field because the reverse writer builds its
                // output from the end.
                writer.writeBytes(value.unknownFields)
                TAliceState.ADAPTER.encodeWithTag(writer, 1, value.State)
            }

            override fun decode(reader: ProtoReader): TAliceStateResponse {
                var State: TAliceState? = null
                // If tag 1 appears more than once, the last decoded state replaces the earlier
                // ones; all other tags end up in the unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> State = TAliceState.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TAliceStateResponse(
                    State = State,
                    unknownFields = unknownFields
                )
            }

            // The wrapped state is redacted through its own adapter, and unknown bytes are
            // discarded.
            override fun redact(value: TAliceStateResponse): TAliceStateResponse = TAliceStateResponse(
                State = value.State?.let { TAliceState.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
