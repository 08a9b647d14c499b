package ru.yandex.alice.protos.endpoint.capabilities.quark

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
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.EventTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

/**
 * Holds only unknownFields. The options, parameters and request-error event are nested types.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {

    // TAliceCapability.TGetEnvironmentStateOptions
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TGetEnvironmentStateOptions(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "include_local_endpoints",
            schemaIndex = 0,
        )
        val IncludeLocalEndpoints: Boolean = false,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "include_embedded_endpoints",
            schemaIndex = 1,
        )
        val IncludeEmbeddedEndpoints: Boolean = false,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "include_remote_endpoints",
            schemaIndex = 2,
        )
        val IncludeRemoteEndpoints: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TGetEnvironmentStateOptions, Nothing>(ADAPTER, unknownFields) {
        companion object {
            /**
             * Message is Java-serializable. Changing this value breaks reading instances that were
             * serialized earlier.
             */
            private const val serialVersionUID: Long = 0

            /**
             * Exposes ADAPTER to Java as a plain static field.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TGetEnvironmentStateOptions> = object : ProtoAdapter<TGetEnvironmentStateOptions>(
                FieldEncoding.LENGTH_DELIMITED,
                TGetEnvironmentStateOptions::class,
                "type.googleapis.com/NAlice.TAliceCapability.TGetEnvironmentStateOptions", Syntax.PROTO_3, null, "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(value: TGetEnvironmentStateOptions): Int {
                    var size = 0
                    size += value.unknownFields.size
                    // Only true is written, since false is the identity value. Each true flag
                    // costs 2 bytes, one key byte and one value byte, so all three set give 6
                    // bytes plus unknownFields.size.
                    if (value.IncludeLocalEndpoints != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IncludeLocalEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeRemoteEndpoints != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IncludeRemoteEndpoints)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TGetEnvironmentStateOptions) {
                    if (value.IncludeLocalEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IncludeLocalEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeRemoteEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IncludeRemoteEndpoints)
                    writer.writeBytes(value.unknownFields)
                }


                // The reverse writer takes the fields from last to first.
                override fun encode(writer: ReverseProtoWriter, value: TGetEnvironmentStateOptions) {
                    // Written first so the reversed output ends with the unknown bytes, matching
                    // the forward encode.
                    writer.writeBytes(value.unknownFields)
                    if (value.IncludeRemoteEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IncludeRemoteEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeLocalEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IncludeLocalEndpoints)
                }


                // A flag whose tag never appears stays false. A repeated tag leaves the last
                // decoded value.
                override fun decode(reader: ProtoReader): TGetEnvironmentStateOptions {
                    var IncludeLocalEndpoints = false
                    var IncludeEmbeddedEndpoints = false
                    var IncludeRemoteEndpoints = false
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 once the length-delimited body is used up. Only then
                        // are the collected unknown fields taken from the reader.
                        val tag = reader.nextTag()
                        when (tag) {
                            -1 -> {
                                return TGetEnvironmentStateOptions(
                                    IncludeLocalEndpoints = IncludeLocalEndpoints,
                                    IncludeEmbeddedEndpoints = IncludeEmbeddedEndpoints,
                                    IncludeRemoteEndpoints = IncludeRemoteEndpoints,
                                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                                )
                            }
                            1 -> IncludeLocalEndpoints = ProtoAdapter.BOOL.decode(reader)
                            2 -> IncludeEmbeddedEndpoints = ProtoAdapter.BOOL.decode(reader)
                            3 -> IncludeRemoteEndpoints = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                }


                // Clearing unknownFields is the only change. The three flags are kept as they are.
                override fun redact(value: TGetEnvironmentStateOptions): TGetEnvironmentStateOptions = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Leaves unknownFields untouched unless a new value is passed, so a copy still re-encodes
         * any unrecognised bytes.
         */
        fun copy(
            IncludeLocalEndpoints: Boolean = this.IncludeLocalEndpoints,
            IncludeEmbeddedEndpoints: Boolean = this.IncludeEmbeddedEndpoints,
            IncludeRemoteEndpoints: Boolean = this.IncludeRemoteEndpoints,
            unknownFields: ByteString = this.unknownFields
        ) = TGetEnvironmentStateOptions(IncludeLocalEndpoints, IncludeEmbeddedEndpoints, IncludeRemoteEndpoints, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TGetEnvironmentStateOptions) return false
            // Unknown fields take part in equality. Two messages with the same flags but different
            // unrecognised bytes are not equal.
            return unknownFields == other.unknownFields &&
                    IncludeLocalEndpoints == other.IncludeLocalEndpoints &&
                    IncludeEmbeddedEndpoints == other.IncludeEmbeddedEndpoints &&
                    IncludeRemoteEndpoints == other.IncludeRemoteEndpoints
        }

        /**
         * The result is cached in the base message. A cached 0 means "not computed yet", so a hash
         * that really is 0 is recomputed on every call.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result != 0) return result

            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field. Boolean.hashCode is 1231 for
            // true and 1237 for false, so flipping any flag changes the result.
            result = result * 37 + IncludeLocalEndpoints.hashCode()
            result = result * 37 + IncludeEmbeddedEndpoints.hashCode()
            result = result * 37 + IncludeRemoteEndpoints.hashCode()
            super.hashCode = result

            return result
        }

        /**
         * Lists only the three flags. Unknown fields never appear here.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "IncludeLocalEndpoints=$IncludeLocalEndpoints"
            result += "IncludeEmbeddedEndpoints=$IncludeEmbeddedEndpoints"
            result += "IncludeRemoteEndpoints=$IncludeRemoteEndpoints"
            return result.joinToString(prefix = "TGetEnvironmentStateOptions{", separator = ", ", postfix = "}")
        }


        /**
         * Always throws. Create changed instances with the constructor or copy.
         */
        @Deprecated("Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // TAliceCapability.TParameters
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TParameters(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TParameters, Nothing>(ADAPTER, unknownFields) {
        companion object {
            private const val serialVersionUID: Long = 0

            @JvmField
            val ADAPTER: ProtoAdapter<TParameters> = object : ProtoAdapter<TParameters>(
                FieldEncoding.LENGTH_DELIMITED,
                TParameters::class,
                "type.googleapis.com/NAlice.TAliceCapability.TParameters", Syntax.PROTO_3, null, "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(value: TParameters): Int {
                    var size = 0
                    size += value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }


                override fun encode(writer: ReverseProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }


                // Every tag is unknown to this message, so the whole body ends up in
                // unknownFields.
                override fun decode(reader: ProtoReader): TParameters {
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        when (tag) {
                            -1 -> {
                                return TParameters(
                                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                                )
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                }


                override fun redact(value: TParameters): TParameters = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        fun copy(unknownFields: ByteString = this.unknownFields) = TParameters(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TParameters) return false
            return unknownFields == other.unknownFields
        }

        /**
         * Not cached, unlike the other hashCode. It depends only on unknownFields, the only state
         * this message has.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The list stays empty, so this always returns "TParameters{}" and never shows the
            // unknown bytes.
            return result.joinToString(prefix = "TParameters{", separator = ", ", postfix = "}")
        }


        @Deprecated("Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // TAliceCapability.TRequestErrorEvent
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @EventTypeOption(TCapability.EEventType.AliceRequestErrorEventType)
    @SpeechKitNameOption("alice_request_error_event")
    class TRequestErrorEvent(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TRequestErrorEvent\$TBlockError#ADAPTER",
            jsonName = "block_error",
            oneofName = "Error",
            schemaIndex = 0
        )
        val BlockError: TBlockError? = null,
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TRequestErrorEvent\$TServerError#ADAPTER",
            jsonName = "server_error",
            oneofName = "Error",
            schemaIndex = 1
        )
        val ServerError: TServerError? = null,
        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TRequestErrorEvent\$TNetworkError#ADAPTER",
            jsonName = "network_error",
            oneofName = "Error",
            schemaIndex = 2
        )
        val NetworkError: TNetworkError? = null,
        @field:WireField(
            tag = 4,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TRequestErrorEvent\$TDeviceNotReadyError#ADAPTER",
            jsonName = "device_not_ready_error",
            oneofName = "Error",
            schemaIndex = 3
        )
        val DeviceNotReadyError: TDeviceNotReadyError? = null,
        @field:WireField(
            tag = 5,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TRequestErrorEvent\$TTimeoutError#ADAPTER",
            jsonName = "timeout_error",
            oneofName = "Error",
            schemaIndex = 4
        )
        val TimeoutError: TTimeoutError? = null,
        @field:WireField(
            tag = 6,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TRequestErrorEvent\$TAudioError#ADAPTER",
            jsonName = "audio_error",
            oneofName = "Error",
            schemaIndex = 5
        )
        val AudioError: TAudioError? = null,
        @field:WireField(
            tag = 7,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TRequestErrorEvent\$TInterruptedError#ADAPTER",
            jsonName = "interrupted_error",
            oneofName = "Error",
            schemaIndex = 6
        )
        val InterruptedError: TInterruptedError? = null,
        @field:WireField(
            tag = 8,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TRequestErrorEvent\$TSpottingRejectedError#ADAPTER",
            jsonName = "spotting_rejected_error",
            oneofName = "Error",
            schemaIndex = 7
        )
        val SpottingRejectedError: TSpottingRejectedError? = null,
        @field:WireField(
            tag = 9,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TRequestErrorEvent\$TNoSpeechDetectedError#ADAPTER",
            jsonName = "no_speech_detected_error",
            oneofName = "Error",
            schemaIndex = 8
        )
        val NoSpeechDetectedError: TNoSpeechDetectedError? = null,
        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "request_id",
            schemaIndex = 9
        )
        val RequestId: String = "",
        @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "text",
            schemaIndex = 10
        )
        val Text: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TRequestErrorEvent, Nothing>(ADAPTER, unknownFields) {
        companion object {
            private const val serialVersionUID: Long = 0

            @JvmField
            val ADAPTER: ProtoAdapter<TRequestErrorEvent> = object : ProtoAdapter<TRequestErrorEvent>(
                FieldEncoding.LENGTH_DELIMITED,
                TRequestErrorEvent::class,
                "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent", Syntax.PROTO_3, null, "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // This must mirror both encode overloads condition for condition, because the
                // outer writer uses it as the length prefix. For example, RequestId "abc" costs 5
                // bytes: one key byte, one length byte and three bytes of text.
                override fun encodedSize(value: TRequestErrorEvent): Int {
                    var size = 0
                    size += value.unknownFields.size
                    // For a null message field, encodedSizeWithTag adds 0 and encodeWithTag writes
                    // nothing. An unset Error member therefore costs no bytes.
                    size += TBlockError.ADAPTER.encodedSizeWithTag(1, value.BlockError)
                    size += TServerError.ADAPTER.encodedSizeWithTag(2, value.ServerError)
                    size += TNetworkError.ADAPTER.encodedSizeWithTag(3, value.NetworkError)
                    size += TDeviceNotReadyError.ADAPTER.encodedSizeWithTag(4, value.DeviceNotReadyError)
                    size += TTimeoutError.ADAPTER.encodedSizeWithTag(5, value.TimeoutError)
                    size += TAudioError.ADAPTER.encodedSizeWithTag(6, value.AudioError)
                    size += TInterruptedError.ADAPTER.encodedSizeWithTag(7, value.InterruptedError)
                    size += TSpottingRejectedError.ADAPTER.encodedSizeWithTag(8, value.SpottingRejectedError)
                    size += TNoSpeechDetectedError.ADAPTER.encodedSizeWithTag(9, value.NoSpeechDetectedError)
                    // RequestId follows the identity rule: "" is never written, and an absent tag
                    // decodes back to "". Unset and empty cannot be told apart after a round trip.
                    if (value.RequestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.RequestId)
                    // Text is nullable, so it is written whenever it is non-null, even when it is
                    // "". Null writes nothing. An empty Text therefore costs 2 bytes, a key and a
                    // zero length, and reads back as "" rather than null.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.Text)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TRequestErrorEvent) {
                    TBlockError.ADAPTER.encodeWithTag(writer, 1, value.BlockError)
                    TServerError.ADAPTER.encodeWithTag(writer, 2, value.ServerError)
                    TNetworkError.ADAPTER.encodeWithTag(writer, 3, value.NetworkError)
                    TDeviceNotReadyError.ADAPTER.encodeWithTag(writer, 4, value.DeviceNotReadyError)
                    TTimeoutError.ADAPTER.encodeWithTag(writer, 5, value.TimeoutError)
                    TAudioError.ADAPTER.encodeWithTag(writer, 6, value.AudioError)
                    TInterruptedError.ADAPTER.encodeWithTag(writer, 7, value.InterruptedError)
                    TSpottingRejectedError.ADAPTER.encodeWithTag(writer, 8, value.SpottingRejectedError)
                    TNoSpeechDetectedError.ADAPTER.encodeWithTag(writer, 9, value.NoSpeechDetectedError)
                    if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
                    writer.writeBytes(value.unknownFields)
                }


                // The reverse writer takes the fields from last to first.
                override fun encode(writer: ReverseProtoWriter, value: TRequestErrorEvent) {
                    // Unknown fields go in first here so that, once the bytes are reversed, they
                    // follow every known field, as the forward encode does.
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
                    if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
                    TNoSpeechDetectedError.ADAPTER.encodeWithTag(writer, 9, value.NoSpeechDetectedError)
                    TSpottingRejectedError.ADAPTER.encodeWithTag(writer, 8, value.SpottingRejectedError)
                    TInterruptedError.ADAPTER.encodeWithTag(writer, 7, value.InterruptedError)
                    TAudioError.ADAPTER.encodeWithTag(writer, 6, value.AudioError)
                    TTimeoutError.ADAPTER.encodeWithTag(writer, 5, value.TimeoutError)
                    TDeviceNotReadyError.ADAPTER.encodeWithTag(writer, 4, value.DeviceNotReadyError)
                    TNetworkError.ADAPTER.encodeWithTag(writer, 3, value.NetworkError)
                    TServerError.ADAPTER.encodeWithTag(writer, 2, value.ServerError)
                    TBlockError.ADAPTER.encodeWithTag(writer, 1, value.BlockError)
                }


                // A tag from the Error group is stored in its own variable and does not clear the
                // others. If the input carries two of tags 1 to 9, both come back set. If one tag
                // appears twice, the later occurrence replaces the earlier one.
                override fun decode(reader: ProtoReader): TRequestErrorEvent {
                    var BlockError: TBlockError? = null
                    var ServerError: TServerError? = null
                    var NetworkError: TNetworkError? = null
                    var DeviceNotReadyError: TDeviceNotReadyError? = null
                    var TimeoutError: TTimeoutError? = null
                    var AudioError: TAudioError? = null
                    var InterruptedError: TInterruptedError? = null
                    var SpottingRejectedError: TSpottingRejectedError? = null
                    var NoSpeechDetectedError: TNoSpeechDetectedError? = null
                    var RequestId = ""
                    var Text: String? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        when (tag) {
                            -1 -> {
                                return TRequestErrorEvent(
                                    BlockError = BlockError,
                                    ServerError = ServerError,
                                    NetworkError = NetworkError,
                                    DeviceNotReadyError = DeviceNotReadyError,
                                    TimeoutError = TimeoutError,
                                    AudioError = AudioError,
                                    InterruptedError = InterruptedError,
                                    SpottingRejectedError = SpottingRejectedError,
                                    NoSpeechDetectedError = NoSpeechDetectedError,
                                    RequestId = RequestId,
                                    Text = Text,
                                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                                )
                            }
                            1 -> BlockError = TBlockError.ADAPTER.decode(reader)
                            2 -> ServerError = TServerError.ADAPTER.decode(reader)
                            3 -> NetworkError = TNetworkError.ADAPTER.decode(reader)
                            4 -> DeviceNotReadyError = TDeviceNotReadyError.ADAPTER.decode(reader)
                            5 -> TimeoutError = TTimeoutError.ADAPTER.decode(reader)
                            6 -> AudioError = TAudioError.ADAPTER.decode(reader)
                            7 -> InterruptedError = TInterruptedError.ADAPTER.decode(reader)
                            8 -> SpottingRejectedError = TSpottingRejectedError.ADAPTER.decode(reader)
                            9 -> NoSpeechDetectedError = TNoSpeechDetectedError.ADAPTER.decode(reader)
                            10 -> RequestId = ProtoAdapter.STRING.decode(reader)
                            11 -> Text = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                }


                // Only unknownFields are dropped. The nested error messages and both strings are
                // passed through as they are, not redacted in turn.
                override fun redact(value: TRequestErrorEvent): TRequestErrorEvent = TRequestErrorEvent(
                    BlockError = value.BlockError,
                    ServerError = value.ServerError,
                    NetworkError = value.NetworkError,
                    DeviceNotReadyError = value.DeviceNotReadyError,
                    TimeoutError = value.TimeoutError,
                    AudioError = value.AudioError,
                    InterruptedError = value.InterruptedError,
                    SpottingRejectedError = value.SpottingRejectedError,
                    NoSpeechDetectedError = value.NoSpeechDetectedError,
                    RequestId = value.RequestId,
                    Text = value.Text,
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        // Always throws. Changed instances are made through the constructor.
        @Deprecated("Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Always throws. This message has no builder.
     */
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
