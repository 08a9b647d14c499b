package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.EventTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

/**
 * TAliceCapability has no fields of its own apart from unknownFields. It serves as the container
 * for TRequestErrorEvent.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
public class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    /**
     * An error event holds at most one member of the Error oneof, plus a RequestId that defaults
     * to empty and an optional Text. It has no builder, so instances are made through the
     * constructor or copy().
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @EventTypeOption(TCapability.EEventType.AliceRequestErrorEventType)
    @SpeechKitNameOption("alice_request_error_event")
    public class TRequestErrorEvent(
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TBlockError#ADAPTER",
            jsonName = "block_error",
            oneofName = "Error",
            schemaIndex = 0
        )
        public val BlockError: TRequestErrorEvent.TBlockError? = null,
        @WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TServerError#ADAPTER",
            jsonName = "server_error",
            oneofName = "Error",
            schemaIndex = 1
        )
        public val ServerError: TRequestErrorEvent.TServerError? = null,
        @WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNetworkError#ADAPTER",
            jsonName = "network_error",
            oneofName = "Error",
            schemaIndex = 2
        )
        public val NetworkError: TRequestErrorEvent.TNetworkError? = null,
        @WireField(
            tag = 4,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TDeviceNotReadyError#ADAPTER",
            jsonName = "device_not_ready_error",
            oneofName = "Error",
            schemaIndex = 3
        )
        public val DeviceNotReadyError: TRequestErrorEvent.TDeviceNotReadyError? = null,
        @WireField(
            tag = 5,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TTimeoutError#ADAPTER",
            jsonName = "timeout_error",
            oneofName = "Error",
            schemaIndex = 4
        )
        public val TimeoutError: TRequestErrorEvent.TTimeoutError? = null,
        @WireField(
            tag = 6,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TAudioError#ADAPTER",
            jsonName = "audio_error",
            oneofName = "Error",
            schemaIndex = 5
        )
        public val AudioError: TRequestErrorEvent.TAudioError? = null,
        @WireField(
            tag = 7,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TInterruptedError#ADAPTER",
            jsonName = "interrupted_error",
            oneofName = "Error",
            schemaIndex = 6
        )
        public val InterruptedError: TRequestErrorEvent.TInterruptedError? = null,
        @WireField(
            tag = 8,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TSpottingRejectedError#ADAPTER",
            jsonName = "spotting_rejected_error",
            oneofName = "Error",
            schemaIndex = 7
        )
        public val SpottingRejectedError: TRequestErrorEvent.TSpottingRejectedError? = null,
        @WireField(
            tag = 9,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNoSpeechDetectedError#ADAPTER",
            jsonName = "no_speech_detected_error",
            oneofName = "Error",
            schemaIndex = 8
        )
        public val NoSpeechDetectedError: TRequestErrorEvent.TNoSpeechDetectedError? = null,
        @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "request_id",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 9
        )
        public val RequestId: String = "",
        @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "text",
            schemaIndex = 10
        )
        public val Text: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TAliceCapability.TRequestErrorEvent, Nothing>(ADAPTER, unknownFields) {
        // Decode also runs this check, so input carrying two different Error tags fails with
        // IllegalArgumentException instead of yielding a message. Passing a second member to
        // copy() fails the same way, so clear the old member to null when switching.
        init {
            // The Error oneof allows at most one of its members to be set.
            require(countNonNull(BlockError, ServerError, NetworkError, DeviceNotReadyError, TimeoutError, AudioError,
                    InterruptedError, SpottingRejectedError, NoSpeechDetectedError) <= 1) {
                "At most one of BlockError, ServerError, NetworkError, DeviceNotReadyError, TimeoutError, AudioError, InterruptedError, SpottingRejectedError, NoSpeechDetectedError may be non-null"
            }
        }

        // The return type Nothing means this never returns normally. The throw after
        // newBuilder_2() keeps that true even if that call returns. Use copy() to derive changed
        // instances.
        public override fun newBuilder(): Nothing {
            newBuilder_2()
            throw NullPointerException()
        }

        public fun copy(
            BlockError: TRequestErrorEvent.TBlockError? = this.BlockError,
            ServerError: TRequestErrorEvent.TServerError? = this.ServerError,
            NetworkError: TRequestErrorEvent.TNetworkError? = this.NetworkError,
            DeviceNotReadyError: TRequestErrorEvent.TDeviceNotReadyError? = this.DeviceNotReadyError,
            TimeoutError: TRequestErrorEvent.TTimeoutError? = this.TimeoutError,
            AudioError: TRequestErrorEvent.TAudioError? = this.AudioError,
            InterruptedError: TRequestErrorEvent.TInterruptedError? = this.InterruptedError,
            SpottingRejectedError: TRequestErrorEvent.TSpottingRejectedError? = this.SpottingRejectedError,
            NoSpeechDetectedError: TRequestErrorEvent.TNoSpeechDetectedError? = this.NoSpeechDetectedError,
            RequestId: String = this.RequestId,
            Text: String? = this.Text,
            unknownFields: ByteString = this.unknownFields,
        ): TRequestErrorEvent = TRequestErrorEvent(BlockError, ServerError, NetworkError, DeviceNotReadyError,
                TimeoutError, AudioError, InterruptedError, SpottingRejectedError, NoSpeechDetectedError, RequestId,
                Text, unknownFields)

        // Unknown fields take part in equality, so two events that differ only in unrecognised
        // wire data are not equal. This must stay consistent with hashCode, which also starts from
        // unknownFields.
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TRequestErrorEvent) return false
            if (unknownFields != other.unknownFields) return false
            if (BlockError != other.BlockError) return false
            if (ServerError != other.ServerError) return false
            if (NetworkError != other.NetworkError) return false
            if (DeviceNotReadyError != other.DeviceNotReadyError) return false
            if (TimeoutError != other.TimeoutError) return false
            if (AudioError != other.AudioError) return false
            if (InterruptedError != other.InterruptedError) return false
            if (SpottingRejectedError != other.SpottingRejectedError) return false
            if (NoSpeechDetectedError != other.NoSpeechDetectedError) return false
            if (RequestId != other.RequestId) return false
            if (Text != other.Text) return false
            return true
        }

        // The hash is cached in super.hashCode, and 0 means not yet computed. A hash that really
        // is 0 is recomputed on every call but stays correct. Null oneof members add 0, because
        // Kotlin's hashCode on a null receiver is 0.
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + BlockError.hashCode()
                result = result * 37 + ServerError.hashCode()
                result = result * 37 + NetworkError.hashCode()
                result = result * 37 + DeviceNotReadyError.hashCode()
                result = result * 37 + TimeoutError.hashCode()
                result = result * 37 + AudioError.hashCode()
                result = result * 37 + InterruptedError.hashCode()
                result = result * 37 + SpottingRejectedError.hashCode()
                result = result * 37 + NoSpeechDetectedError.hashCode()
                result = result * 37 + RequestId.hashCode()
                result = result * 37 + (Text?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // RequestId is always listed, even when empty. Text and oneof members appear only when
        // non-null, and string values go through sanitize before output.
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (BlockError != null) result += """block_error=$BlockError"""
            if (ServerError != null) result += """server_error=$ServerError"""
            if (NetworkError != null) result += """network_error=$NetworkError"""
            if (DeviceNotReadyError != null) result += """device_not_ready_error=$DeviceNotReadyError"""
            if (TimeoutError != null) result += """timeout_error=$TimeoutError"""
            if (AudioError != null) result += """audio_error=$AudioError"""
            if (InterruptedError != null) result += """interrupted_error=$InterruptedError"""
            if (SpottingRejectedError != null) result += """spotting_rejected_error=$SpottingRejectedError"""
            if (NoSpeechDetectedError != null) result += """no_speech_detected_error=$NoSpeechDetectedError"""
            result += """request_id=${sanitize(RequestId)}"""
            if (Text != null) result += """text=${sanitize(Text)}"""
            return result.joinToString(prefix = "TRequestErrorEvent{", separator = ", ", postfix = "}")
        }

        // Encoding, sizing, decoding and redaction for this message all go through ADAPTER. It is
        // declared for proto3 with the type URL shown, so values are length-delimited when nested.
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TRequestErrorEvent> = object : ProtoAdapter<TRequestErrorEvent>(
                FieldEncoding.LENGTH_DELIMITED,
                TRequestErrorEvent::class,
                "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // This must count exactly the bytes that encode writes, or length prefixes in
                // enclosing messages go wrong. Absent oneof members and a null Text add nothing. A
                // non-null empty Text is still counted and written, unlike an empty RequestId.
                override fun encodedSize(value: TRequestErrorEvent): Int {
                    var size = value.unknownFields.size
                    size += TBlockError.ADAPTER.encodedSizeWithTag(1, value.BlockError)
                    size += TServerError.ADAPTER.encodedSizeWithTag(2, value.ServerError)
                    size += TNetworkError.ADAPTER.encodedSizeWithTag(3, value.NetworkError)
                    size += TDeviceNotReadyError.ADAPTER.encodedSizeWithTag(4, value.DeviceNotReadyError)
                    size += TTimeoutError.ADAPTER.encodedSizeWithTag(5, value.TimeoutError)
                    size += TAudioError.ADAPTER.encodedSizeWithTag(6, value.AudioError)
                    size += TInterruptedError.ADAPTER.encodedSizeWithTag(7, value.InterruptedError)
                    size += TSpottingRejectedError.ADAPTER.encodedSizeWithTag(8, value.SpottingRejectedError)
                    size += TNoSpeechDetectedError.ADAPTER.encodedSizeWithTag(9, value.NoSpeechDetectedError)
                    // RequestId follows proto3 identity rules, so the empty string is never
                    // written. Keep this check identical in both encode methods.
                    if (value.RequestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.RequestId)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.Text)
                    return size
                }

                // Field order on the wire does not affect decoding. Unknown fields are appended
                // last so they follow every known field.
                override fun encode(writer: ProtoWriter, value: TRequestErrorEvent) {
                    if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
                    TBlockError.ADAPTER.encodeWithTag(writer, 1, value.BlockError)
                    TServerError.ADAPTER.encodeWithTag(writer, 2, value.ServerError)
                    TNetworkError.ADAPTER.encodeWithTag(writer, 3, value.NetworkError)
                    TDeviceNotReadyError.ADAPTER.encodeWithTag(writer, 4, value.DeviceNotReadyError)
                    TTimeoutError.ADAPTER.encodeWithTag(writer, 5, value.TimeoutError)
                    TAudioError.ADAPTER.encodeWithTag(writer, 6, value.AudioError)
                    TInterruptedError.ADAPTER.encodeWithTag(writer, 7, value.InterruptedError)
                    TSpottingRejectedError.ADAPTER.encodeWithTag(writer, 8, value.SpottingRejectedError)
                    TNoSpeechDetectedError.ADAPTER.encodeWithTag(writer, 9, value.NoSpeechDetectedError)
                    writer.writeBytes(value.unknownFields)
                }

                // This writes the exact reverse of the forward encode order. The bytes come out
                // the same as the ProtoWriter path, with unknown fields last. Any field added to
                // one encode must be added at the mirrored spot in the other.
                override fun encode(writer: ReverseProtoWriter, value: TRequestErrorEvent) {
                    writer.writeBytes(value.unknownFields)
                    TNoSpeechDetectedError.ADAPTER.encodeWithTag(writer, 9, value.NoSpeechDetectedError)
                    TSpottingRejectedError.ADAPTER.encodeWithTag(writer, 8, value.SpottingRejectedError)
                    TInterruptedError.ADAPTER.encodeWithTag(writer, 7, value.InterruptedError)
                    TAudioError.ADAPTER.encodeWithTag(writer, 6, value.AudioError)
                    TTimeoutError.ADAPTER.encodeWithTag(writer, 5, value.TimeoutError)
                    TDeviceNotReadyError.ADAPTER.encodeWithTag(writer, 4, value.DeviceNotReadyError)
                    TNetworkError.ADAPTER.encodeWithTag(writer, 3, value.NetworkError)
                    TServerError.ADAPTER.encodeWithTag(writer, 2, value.ServerError)
                    TBlockError.ADAPTER.encodeWithTag(writer, 1, value.BlockError)
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
                    if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
                }

                // When a tag appears more than once, the later value replaces the earlier one.
                // Tags outside 1..11 are kept by readUnknownField and come back as unknownFields,
                // so re-encoding preserves them.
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
                    var RequestId: String = ""
                    var Text: String? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // A tag of -1 marks the end of this message's bytes.
                        if (tag == -1) break
                        when (tag) {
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
                    // This has to run after the loop, because it closes the message opened by
                    // beginMessage and collects what readUnknownField buffered.
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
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
                        unknownFields = unknownFields
                    )
                }

                // Each set error member is redacted through its own adapter, and unknown fields
                // are dropped. RequestId and Text are passed through unchanged.
                override fun redact(value: TRequestErrorEvent): TRequestErrorEvent = value.copy(
                    BlockError = value.BlockError?.let(TBlockError.ADAPTER::redact),
                    ServerError = value.ServerError?.let(TServerError.ADAPTER::redact),
                    NetworkError = value.NetworkError?.let(TNetworkError.ADAPTER::redact),
                    DeviceNotReadyError = value.DeviceNotReadyError?.let(TDeviceNotReadyError.ADAPTER::redact),
                    TimeoutError = value.TimeoutError?.let(TTimeoutError.ADAPTER::redact),
                    AudioError = value.AudioError?.let(TAudioError.ADAPTER::redact),
                    InterruptedError = value.InterruptedError?.let(TInterruptedError.ADAPTER::redact),
                    SpottingRejectedError = value.SpottingRejectedError?.let(TSpottingRejectedError.ADAPTER::redact),
                    NoSpeechDetectedError = value.NoSpeechDetectedError?.let(TNoSpeechDetectedError.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
