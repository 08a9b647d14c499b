/*
 * Carries an optional request payload message as a proto3 field with tag 1, converting it to and
 * from protobuf bytes through the companion ADAPTER. Every adapter method hands the payload itself
 * to TClientAliceRequestProto.ADAPTER and checks for null first, so an absent payload writes no
 * bytes and decodes back to null. Unknown fields read during decoding are kept, compared in
 * equals, folded into hashCode and written back after the known field.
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
class TTextInput(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TClientAliceRequestProto#ADAPTER",
        schemaIndex = 0,
        jsonName = "request_payload",
        label = WireField.Label.OMIT_IDENTITY
    )
    val RequestPayload: TClientAliceRequestProto? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TTextInput, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not generated for this message.
     */
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    /**
     * Always throws AssertionError; use copy to derive a changed input.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        RequestPayload: TClientAliceRequestProto? = this.RequestPayload,
        unknownFields: ByteString = this.unknownFields
    ): TTextInput = TTextInput(RequestPayload, unknownFields)

    /**
     * Equality includes unknown fields, so a decoded input with extra tags differs from one built
     * with the same payload.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTextInput) return false
        if (unknownFields != other.unknownFields) return false
        if (RequestPayload != other.RequestPayload) return false
        return true
    }

    /**
     * The hash is cached in the base field with 0 as the not-computed marker. A null payload adds
     * 0 to the running product of 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (RequestPayload?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * An absent payload prints as TTextInput{} with no field entry, so a null payload is visible
     * in logs.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (RequestPayload != null) result += """RequestPayload=$RequestPayload"""
        return result.joinToString(prefix = "TTextInput{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TTextInput> = object : ProtoAdapter<TTextInput>(
            FieldEncoding.LENGTH_DELIMITED, 
            TTextInput::class, 
            "type.googleapis.com/NAlice.NAliceApi.TTextInput", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
        ) {
            // The size is the unknown-field bytes plus, only when a payload is present, its key,
            // length prefix and body as measured by the nested adapter. With no payload and no
            // unknown fields, the size is 0.
            override fun encodedSize(value: TTextInput): Int {
                var size = value.unknownFields.size
                if (value.RequestPayload != null) size +=
                        TClientAliceRequestProto.ADAPTER.encodedSizeWithTag(1, value.RequestPayload)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TTextInput) {
                if (value.RequestPayload != null)
                        TClientAliceRequestProto.ADAPTER.encodeWithTag(writer, 1, value.RequestPayload)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing unknown fields first leaves tag 1 ahead of
            // them in the finished bytes, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TTextInput) {
                writer.writeBytes(value.unknownFields)
                if (value.RequestPayload != null)
                        TClientAliceRequestProto.ADAPTER.encodeWithTag(writer, 1, value.RequestPayload)
            }

            // A missing tag 1 leaves the payload null. A repeated tag 1 overwrites the earlier
            // value, and any other tag is kept in unknown fields.
            override fun decode(reader: ProtoReader): TTextInput {
                var requestPayload: TClientAliceRequestProto? = null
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

            // Redaction recurses into the payload through its own adapter, leaves null untouched
            // and clears this message's unknown fields.
            override fun redact(value: TTextInput): TTextInput = value.copy(
                RequestPayload = value.RequestPayload?.let(TClientAliceRequestProto.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
