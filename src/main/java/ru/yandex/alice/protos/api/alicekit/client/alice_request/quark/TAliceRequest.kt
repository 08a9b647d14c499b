/*
 * Models a protobuf message whose only field is an optional VoiceInput under tag 1, and converts
 * it to and from wire bytes through the ADAPTER in its companion. Size, encode, decode and redact
 * all pass the nested value to TVoiceInput.ADAPTER. Bytes for tags this class does not know are
 * kept in unknownFields and are written back after field 1, so decoding and then encoding keeps
 * them. Equality, hashing and copy treat those bytes as part of the value.
 */
package ru.yandex.alice.protos.api.alicekit.client.alice_request.quark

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
import okio.ByteString

@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAliceRequest(
    @field:WireField(tag = 1, adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TVoiceInput#ADAPTER", oneofName = "Request", jsonName = "voice_input", schemaIndex = 0)
    val VoiceInput: TVoiceInput? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceRequest, Nothing>(ADAPTER, unknownFields) {
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TAliceRequest> = object : ProtoAdapter<TAliceRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TAliceRequest::class, 
            "type.googleapis.com/NAlice.NAliceApi.TAliceRequest", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
        ) {
            override fun encodedSize(value: TAliceRequest): Int {
                var size = value.unknownFields.size
                // No null check is needed here or in encode, because the library's WithTag helpers
                // count and write nothing for a null value, so an absent VoiceInput costs zero
                // bytes.
                size += TVoiceInput.ADAPTER.encodedSizeWithTag(1, value.VoiceInput)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TAliceRequest) {
                TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front, so unknown fields are written
            // first here and end up after field 1, the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TAliceRequest) {
                writer.writeBytes(value.unknownFields)
                TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
            }

            override fun decode(reader: ProtoReader): TAliceRequest {
                var voiceInput: TVoiceInput? = null
                // forEachTag returns every byte passed to readUnknownField, so unrecognised fields
                // survive; a repeated tag 1 replaces the earlier value rather than merging with
                // it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> voiceInput = TVoiceInput.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TAliceRequest(
                    VoiceInput = voiceInput,
                    unknownFields = unknownFields
                )
            }

            // Recurses into VoiceInput and empties unknownFields, so the result carries only
            // fields this class can describe.
            override fun redact(value: TAliceRequest): TAliceRequest = value.copy(
                VoiceInput = value.VoiceInput?.let(TVoiceInput.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws; use copy to change an instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceRequest) return false
        // Two requests with the same VoiceInput but different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (VoiceInput != other.VoiceInput) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: an unknown-field hash of 2 and a null VoiceInput give 2 * 37 + 0 = 74; a
            // result that really is 0 is recomputed on every call.
            result = result * 37 + (VoiceInput?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null field is left out, so an empty request prints TAliceRequest{}; unknownFields
        // never appear here.
        if (VoiceInput != null) result += """VoiceInput=$VoiceInput"""
        return result.joinToString(prefix = "TAliceRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        VoiceInput: TVoiceInput? = this.VoiceInput,
        unknownFields: ByteString = this.unknownFields
    ): TAliceRequest = TAliceRequest(VoiceInput, unknownFields)
}
