/*
 * Wraps an optional TClientAliceRequestProto payload as field 1 of a protobuf message, and its
 * companion ADAPTER sizes, encodes, decodes and redacts it. The nested payload is always handled
 * by TClientAliceRequestProto.ADAPTER. Bytes for unrecognised tags travel along in unknownFields,
 * so decoding and then encoding keeps them. equals, hashCode and copy include those bytes along
 * with RequestPayload.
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
class TTextInput(
    @field:WireField(tag = 1, adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TClientAliceRequestProto#ADAPTER", jsonName = "request_payload", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val RequestPayload: TClientAliceRequestProto? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TTextInput, Nothing>(ADAPTER, unknownFields) {
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TTextInput> = object : ProtoAdapter<TTextInput>(
            FieldEncoding.LENGTH_DELIMITED, 
            TTextInput::class, 
            "type.googleapis.com/NAlice.NAliceApi.TTextInput", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
        ) {
            override fun encodedSize(value: TTextInput): Int {
                var size = value.unknownFields.size
                // The explicit null check skips field 1 entirely when no payload is set, so an
                // empty TTextInput sizes to just its unknown bytes, which is 0 for a fresh
                // instance.
                if (value.RequestPayload != null) size += TClientAliceRequestProto.ADAPTER.encodedSizeWithTag(1, value.RequestPayload)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TTextInput) {
                // Known field first, then unknown bytes, which is the same content encodedSize
                // counts; the two must stay in step.
                if (value.RequestPayload != null) TClientAliceRequestProto.ADAPTER.encodeWithTag(writer, 1, value.RequestPayload)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the order is flipped here and the final bytes still
            // read payload followed by unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: TTextInput) {
                writer.writeBytes(value.unknownFields)
                if (value.RequestPayload != null) TClientAliceRequestProto.ADAPTER.encodeWithTag(writer, 1, value.RequestPayload)
            }

            override fun decode(reader: ProtoReader): TTextInput {
                var requestPayload: TClientAliceRequestProto? = null
                // Each tag 1 decodes a whole payload and overwrites any earlier one, while every
                // other tag is stored by forEachTag as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> requestPayload = TClientAliceRequestProto.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TTextInput(
                    RequestPayload = requestPayload,
                    unknownFields = unknownFields
                )
            }

            // Returns a new instance whose payload is redacted by its own adapter and whose
            // unknown bytes are dropped; a null payload stays null.
            override fun redact(value: TTextInput): TTextInput = value.copy(
                RequestPayload = value.RequestPayload?.let(TClientAliceRequestProto.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTextInput) return false
        // Because unknownFields are compared, messages with identical payloads can still be
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (RequestPayload != other.RequestPayload) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With an unknown-field hash of 5 and a payload hashing to 3, the result is 5 * 37 + 3
            // = 188.
            result = result * 37 + (RequestPayload?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only a non-null payload is listed, so an empty instance prints TTextInput{}.
        if (RequestPayload != null) result += """RequestPayload=$RequestPayload"""
        return result.joinToString(prefix = "TTextInput{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so callers override only what they name; redact
     * relies on this to replace both fields.
     */
    fun copy(
        RequestPayload: TClientAliceRequestProto? = this.RequestPayload,
        unknownFields: ByteString = this.unknownFields
    ): TTextInput = TTextInput(RequestPayload, unknownFields)
}
