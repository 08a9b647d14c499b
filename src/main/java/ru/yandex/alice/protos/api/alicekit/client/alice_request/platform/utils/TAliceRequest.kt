/*
 * Wraps an optional voice input in a proto3 message whose single field belongs to the oneof named
 * Request, and converts it to and from protobuf bytes through the companion ADAPTER. Sizing,
 * encoding, decoding and redaction each hand the nested value to TVoiceInput.ADAPTER, so this
 * class adds only the tag 1 framing and carries unknown fields. equals, hashCode and toString
 * treat a null VoiceInput as an ordinary absent state.
 */
package ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils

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

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAliceRequest(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TVoiceInput#ADAPTER",
        oneofName = "Request",
        schemaIndex = 0,
        jsonName = "voice_input"
    )
    val VoiceInput: TVoiceInput? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not generated for this message.
     */
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    /**
     * Always throws AssertionError; use copy to derive a changed request.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(VoiceInput: TVoiceInput? = this.VoiceInput, unknownFields: ByteString =
            this.unknownFields): TAliceRequest = TAliceRequest(VoiceInput, unknownFields)

    /**
     * Unknown fields take part in equality, so two requests with equal VoiceInput still differ if
     * one was decoded with extra tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (VoiceInput != other.VoiceInput) return false
        return true
    }

    /**
     * The hash is cached in the base hashCode field, where 0 means not yet computed. A null
     * VoiceInput adds 0, so a request holding only unknown fields u hashes to u.hashCode() * 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (VoiceInput?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (VoiceInput != null) result += """VoiceInput=$VoiceInput"""
        return result.joinToString(prefix = "TAliceRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAliceRequest> = object : ProtoAdapter<TAliceRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TAliceRequest::class, 
            "type.googleapis.com/NAlice.NAliceApi.TAliceRequest", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
        ) {
            // Unlike TTextInput, there is no null check here: the nullable VoiceInput is passed
            // straight to encodedSizeWithTag. Both encode methods below do the same with
            // encodeWithTag.
            override fun encodedSize(value: TAliceRequest): Int {
                var size = value.unknownFields.size
                size += TVoiceInput.ADAPTER.encodedSizeWithTag(1, value.VoiceInput)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TAliceRequest) {
                TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
                writer.writeBytes(value.unknownFields)
            }

            // This mirrors the forward encode in reverse. Unknown fields are prepended first, so
            // the finished output puts tag 1 ahead of them.
            override fun encode(writer: ReverseProtoWriter, value: TAliceRequest) {
                writer.writeBytes(value.unknownFields)
                TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
            }

            // A missing tag 1 leaves VoiceInput null. If tag 1 repeats, the later decoded value
            // replaces the earlier one instead of being merged with it.
            override fun decode(reader: ProtoReader): TAliceRequest {
                var voiceInput: TVoiceInput? = null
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

            // Redaction recurses into VoiceInput through its own adapter, keeps null as null, and
            // drops this level's unknown fields.
            override fun redact(value: TAliceRequest): TAliceRequest = value.copy(
                VoiceInput = value.VoiceInput?.let(TVoiceInput.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
