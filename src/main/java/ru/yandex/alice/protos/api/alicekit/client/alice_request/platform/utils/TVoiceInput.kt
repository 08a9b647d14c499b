/*
 * Models a proto3 message as immutable Wire message classes: an outer message with two optional
 * nested-message fields, and a nested options message with one boolean flag. Each class pairs
 * value semantics (equals, a cached hashCode, toString, copy) with a companion ProtoAdapter that
 * sizes, encodes, decodes and redacts it. Encoding writes fields in tag order, either forward or
 * through a back-to-front reverse writer. Decoding gathers unrecognised tags into unknownFields,
 * and encoding writes those bytes back out. The outer adapter hands each nested field to that
 * field's own adapter, including the options adapter declared below.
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

/**
 * Both properties default to null. Wire's encodeWithTag and encodedSizeWithTag skip a null value,
 * so an absent field costs no bytes. Decode leaves a field null when its tag never appears.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TVoiceInput(
        @field:WireField(
                tag = 1,
                adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TClientAliceRequestProto#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "request_payload",
                schemaIndex = 0
        )
        val RequestPayload: TClientAliceRequestProto? = null,
        @field:WireField(
                tag = 2,
                adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TVoiceInput${'$'}TClientOptions#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "client_options",
                schemaIndex = 1
        )
        val ClientOptions: TClientOptions? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<TVoiceInput, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, because this class offers no builder. The HIDDEN deprecation keeps the
     * override out of reach of Kotlin source, so create instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields before the known fields. Two messages with equal fields but different
     * preserved unknown bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TVoiceInput) return false
        if (unknownFields != other.unknownFields) return false
        if (RequestPayload != other.RequestPayload) return false
        if (ClientOptions != other.ClientOptions) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the base class field.
        var result = super.hashCode
        // Zero marks "not yet computed". If the real hash is zero, it is simply recomputed on each
        // call and gives the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds each field in with multiplier 37, using 0 for null. For example, with
            // unknown-field hash u, payload hash p and null options, the result is (u*37+p)*37.
            result = result * 37 + (RequestPayload?.hashCode() ?: 0)
            result = result * 37 + (ClientOptions?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with neither field prints as TVoiceInput{}.
        // unknownFields are never printed.
        if (RequestPayload != null) result += """RequestPayload=$RequestPayload"""
        if (ClientOptions != null) result +=
                """ClientOptions=$ClientOptions"""
        return result.joinToString(prefix = "TVoiceInput{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value. So copy(ClientOptions = null) changes only that
     * field and keeps RequestPayload and unknownFields.
     */
    fun copy(
            RequestPayload: TClientAliceRequestProto? = this.RequestPayload,
            ClientOptions: TClientOptions? = this.ClientOptions,
            unknownFields: ByteString = this.unknownFields
    ): TVoiceInput = TVoiceInput(RequestPayload, ClientOptions, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TVoiceInput> = object :
                ProtoAdapter<TVoiceInput>(
                        FieldEncoding.LENGTH_DELIMITED, 
                        TVoiceInput::class, 
                        "type.googleapis.com/NAlice.NAliceApi.TVoiceInput", 
                        Syntax.PROTO_3, 
                        null, 
                        "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
                ) {
            override fun encodedSize(value: TVoiceInput): Int {
                // The size is the unknown-field bytes plus each tagged field, and a null field
                // adds 0. This sum must stay in step with what both encode methods write.
                var size = value.unknownFields.size + TClientAliceRequestProto.ADAPTER.encodedSizeWithTag(1, value.RequestPayload) + TClientOptions.ADAPTER.encodedSizeWithTag(2, value.ClientOptions)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TVoiceInput) {
                TClientAliceRequestProto.ADAPTER.encodeWithTag(writer, 1, value.RequestPayload)
                TClientOptions.ADAPTER.encodeWithTag(writer, 2, value.ClientOptions)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front. Running the steps opposite to the
            // forward encode yields the same byte order: field 1, field 2, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: TVoiceInput) {
                writer.writeBytes(value.unknownFields)
                TClientOptions.ADAPTER.encodeWithTag(writer, 2, value.ClientOptions)
                TClientAliceRequestProto.ADAPTER.encodeWithTag(writer, 1, value.RequestPayload)
            }

            override fun decode(reader: ProtoReader): TVoiceInput {
                var requestPayload: TClientAliceRequestProto? = null
                var clientOptions: TClientOptions? = null
                // forEachTag reads until the message ends and returns the bytes of every field
                // passed to readUnknownField. If a tag appears twice, the later decoded value
                // replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> requestPayload =
                                TClientAliceRequestProto.ADAPTER.decode(reader)
                        2 -> clientOptions = TClientOptions.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TVoiceInput(
                        RequestPayload = requestPayload,
                        ClientOptions = clientOptions,
                        unknownFields = unknownFields
                )
            }

            // Redacts each present nested message through its own adapter and clears
            // unknownFields. A null field stays null.
            override fun redact(value: TVoiceInput): TVoiceInput = value.copy(
                    RequestPayload = value.RequestPayload?.let(TClientAliceRequestProto.ADAPTER::redact),
                    ClientOptions = value.ClientOptions?.let(TClientOptions.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * false is the proto3 default for the single flag. It is never written and reads back as
     * absent.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TClientOptions(
            @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                    label = WireField.Label.OMIT_IDENTITY,
                    jsonName = "disable_jingle",
                    schemaIndex = 0
            )
            val DisableJingle: Boolean = false,
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TClientOptions, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
                message = "Builders are deprecated and only available in a javaInterop build",
                level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TClientOptions) return false
            if (unknownFields != other.unknownFields) return false
            if (DisableJingle != other.DisableJingle) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same caching as the outer hashCode. For example, with unknown-field hash u
            // and DisableJingle true, the result is u*37+1231, the standard hash of true.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + DisableJingle.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Unlike the outer toString, the flag is always printed, even when it is false.
            result += """DisableJingle=$DisableJingle"""
            return result.joinToString(prefix = "TClientOptions{", separator = ", ", postfix = "}")
        }

        fun copy(
                DisableJingle: Boolean = this.DisableJingle,
                unknownFields: ByteString = this.unknownFields
        ): TClientOptions = TClientOptions(DisableJingle, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TClientOptions> = object : ProtoAdapter<TClientOptions>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TClientOptions::class, 
                    "type.googleapis.com/NAlice.NAliceApi.TVoiceInput.TClientOptions", 
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
            ) {
                override fun encodedSize(value: TClientOptions): Int {
                    var size = value.unknownFields.size
                    // Only a true flag is counted: one byte for the tag key and one for the value,
                    // so 2 bytes. A default message with no unknown fields therefore has size 0.
                    if (value.DisableJingle) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.DisableJingle)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TClientOptions) {
                    // Skipping false here must match encodedSize, or the declared length would not
                    // match the bytes written.
                    if (value.DisableJingle) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.DisableJingle)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TClientOptions) {
                    writer.writeBytes(value.unknownFields)
                    // Runs in reverse of the forward encode, so the flag still ends up before the
                    // unknown fields in the output.
                    if (value.DisableJingle) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.DisableJingle)
                }

                override fun decode(reader: ProtoReader): TClientOptions {
                    var disableJingle: Boolean = false
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An explicit false on the wire decodes the same as an absent field.
                            // Both give messages that compare equal.
                            1 -> disableJingle = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TClientOptions(
                            DisableJingle = disableJingle,
                            unknownFields = unknownFields
                    )
                }

                // Keeps DisableJingle as it is and clears only unknownFields.
                override fun redact(value: TClientOptions): TClientOptions = value.copy(
                        unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }
}
