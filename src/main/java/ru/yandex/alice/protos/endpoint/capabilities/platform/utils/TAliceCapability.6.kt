package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.EventTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability(unknownFields: ByteString = ByteString.EMPTY):
    Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    companion object {
        /**
         * This adapter has no initializer, so it must be assigned before any TAliceCapability is
         * built. The constructor passes it to Message, and reading an unassigned lateinit property
         * throws UninitializedPropertyAccessException.
         */
        lateinit var ADAPTER: com.squareup.wire.ProtoAdapter<TAliceCapability>
    }

    /**
     * This always throws AssertionError, so no builder exists in Kotlin. Use the constructor or
     * copy() to derive a changed message.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Options selecting which endpoints the environment state includes
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TGetEnvironmentStateOptions(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "include_local_endpoints", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val IncludeLocalEndpoints: Boolean = false,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "include_embedded_endpoints", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val IncludeEmbeddedEndpoints: Boolean = false,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "include_remote_endpoints", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val IncludeRemoteEndpoints: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY
    ):
        Message<TGetEnvironmentStateOptions, Nothing>(ADAPTER, unknownFields) {

        companion object {
            /**
             * Java serialization compares this value, so changing it makes previously serialized
             * instances fail to load.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * The type URL identifies this message when it is packed into google.protobuf.Any.
             * LENGTH_DELIMITED means the message is written as a length-prefixed blob when nested.
             */
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<TGetEnvironmentStateOptions> = object : com.squareup.wire.ProtoAdapter<TGetEnvironmentStateOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                TGetEnvironmentStateOptions::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TGetEnvironmentStateOptions", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // This must skip exactly the fields that encode skips, or the length prefix
                // written for an enclosing message will not match the bytes that follow. For
                // example, with all three flags true and no unknown fields, each flag costs one
                // key byte and one value byte, so the size is 6. With all flags false, the size is
                // 0.
                override fun encodedSize(value: TGetEnvironmentStateOptions): Int {
                    var size = value.unknownFields.size
                    // Proto3 omits a scalar equal to its default (OMIT_IDENTITY), so a false flag
                    // adds nothing. On decode, an absent flag cannot be told apart from an
                    // explicit false.
                    if (value.IncludeLocalEndpoints != false) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IncludeLocalEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeRemoteEndpoints != false) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IncludeRemoteEndpoints)
                    return size
                }

                override fun encode(writer: com.squareup.wire.ProtoWriter, value: TGetEnvironmentStateOptions) {
                    if (value.IncludeLocalEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IncludeLocalEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeRemoteEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IncludeRemoteEndpoints)
                    // Unknown fields are written after the known ones, so bytes from a newer
                    // schema survive a decode and re-encode.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards. Unknown fields come
                // first here and the tags run 3, 2, 1, so the finished bytes match the forward
                // encode: tags 1, 2, 3, then unknown fields. Reordering these calls changes the
                // output order.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: TGetEnvironmentStateOptions) {
                    writer.writeBytes(value.unknownFields)
                    if (value.IncludeRemoteEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IncludeRemoteEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeLocalEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IncludeLocalEndpoints)
                }

                override fun decode(reader: com.squareup.wire.ProtoReader): TGetEnvironmentStateOptions {
                    var IncludeLocalEndpoints = false
                    var IncludeEmbeddedEndpoints = false
                    var IncludeRemoteEndpoints = false
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    // Any tag other than 1 to 3 is kept as raw bytes and returned in
                    // unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> IncludeLocalEndpoints = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                            2 -> IncludeEmbeddedEndpoints = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                            3 -> IncludeRemoteEndpoints = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // A flag whose tag never appeared keeps the false it was initialised with.
                    return TGetEnvironmentStateOptions(
                        IncludeLocalEndpoints = IncludeLocalEndpoints,
                        IncludeEmbeddedEndpoints = IncludeEmbeddedEndpoints,
                        IncludeRemoteEndpoints = IncludeRemoteEndpoints,
                        unknownFields = unknownFields
                    )
                }

                // Only unknown fields are dropped. The three flags carry no sensitive data and
                // pass through unchanged.
                override fun redact(value: TGetEnvironmentStateOptions): TGetEnvironmentStateOptions = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        @Deprecated(message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Unknown fields are carried over unless replaced, so a copy re-encodes the same
        // unrecognised bytes.
        fun copy(
            IncludeLocalEndpoints: Boolean = this.IncludeLocalEndpoints,
            IncludeEmbeddedEndpoints: Boolean = this.IncludeEmbeddedEndpoints,
            IncludeRemoteEndpoints: Boolean = this.IncludeRemoteEndpoints,
            unknownFields: ByteString = this.unknownFields
        ): TGetEnvironmentStateOptions = TGetEnvironmentStateOptions(
            IncludeLocalEndpoints = IncludeLocalEndpoints,
            IncludeEmbeddedEndpoints = IncludeEmbeddedEndpoints,
            IncludeRemoteEndpoints = IncludeRemoteEndpoints,
            unknownFields = unknownFields
        )

        // Unknown fields take part in equality. Two messages with identical flags but different
        // unrecognised bytes are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TGetEnvironmentStateOptions) return false
            if (unknownFields != other.unknownFields) return false
            if (IncludeLocalEndpoints != other.IncludeLocalEndpoints) return false
            if (IncludeEmbeddedEndpoints != other.IncludeEmbeddedEndpoints) return false
            if (IncludeRemoteEndpoints != other.IncludeRemoteEndpoints) return false
            return true
        }

        override fun hashCode(): Int {
            // Computed once and cached in Message.hashCode
            var result = super.hashCode
            // Zero marks "not yet computed". If the real hash happens to be 0, it is recomputed on
            // every call, which is harmless because the message is immutable.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + IncludeLocalEndpoints.hashCode()
                result = result * 37 + IncludeEmbeddedEndpoints.hashCode()
                result = result * 37 + IncludeRemoteEndpoints.hashCode()
                super.hashCode = result
            }
            return result
        }

        // Unknown fields are left out, so two unequal messages can print the same text.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "IncludeLocalEndpoints=$IncludeLocalEndpoints"
            result += "IncludeEmbeddedEndpoints=$IncludeEmbeddedEndpoints"
            result += "IncludeRemoteEndpoints=$IncludeRemoteEndpoints"
            return result.joinToString(prefix = "TGetEnvironmentStateOptions{", separator = ", ", postfix = "}")
        }
    }

    /**
     * Capability parameters; the message carries no fields
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TParameters(unknownFields: ByteString = ByteString.EMPTY):
        Message<TParameters, Nothing>(ADAPTER, unknownFields) {

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<TParameters> = object : com.squareup.wire.ProtoAdapter<TParameters>(
                FieldEncoding.LENGTH_DELIMITED, 
                TParameters::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TParameters", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // The message has no known fields, so its size is exactly the unknown bytes, and 0
                // for an empty message.
                override fun encodedSize(value: TParameters): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: com.squareup.wire.ProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }

                // With a single write, reverse and forward output are identical.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: com.squareup.wire.ProtoReader): TParameters {
                    // Every tag is unknown to this message, so all of them are kept and re-emitted
                    // on encode.
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TParameters(
                        unknownFields = unknownFields
                    )
                }

                // Redaction leaves an empty message, since unknown fields are its only content.
                override fun redact(value: TParameters): TParameters = value.copy(ByteString.EMPTY)
            }
        }

        @Deprecated(message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(unknownFields: ByteString = this.unknownFields): TParameters = TParameters(
            unknownFields = unknownFields
        )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TParameters) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * This hash is not cached, unlike the other messages. It depends only on unknown fields,
         * so any two empty instances hash and compare equal.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String {
            val result = mutableListOf<String>()
            // This always prints "TParameters{}", because unknown fields are not shown.
            return result.joinToString(prefix = "TParameters{", separator = ", ", postfix = "}")
        }
    }

    /**
     * Alice request error event; the fields of the Error oneof hold the error kind
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @EventTypeOption(TCapability.EEventType.AliceRequestErrorEventType)
    @SpeechKitNameOption("alice_request_error_event")
    class TRequestErrorEvent(
        @field:WireField(tag = 1, adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TBlockError#ADAPTER", jsonName = "block_error", oneofName = "Error", schemaIndex = 0)
        val BlockError: TBlockError?= null,

        @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TServerError#ADAPTER", jsonName = "server_error", oneofName = "Error", schemaIndex = 1)
        val ServerError: TServerError?= null,

        @field:WireField(tag = 3, adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNetworkError#ADAPTER", jsonName = "network_error", oneofName = "Error", schemaIndex = 2)
        val NetworkError: TNetworkError?= null,

        @field:WireField(tag = 4, adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TDeviceNotReadyError#ADAPTER", jsonName = "device_not_ready_error", oneofName = "Error", schemaIndex = 3)
        val DeviceNotReadyError: TDeviceNotReadyError?= null,

        @field:WireField(tag = 5, adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TTimeoutError#ADAPTER", jsonName = "timeout_error", oneofName = "Error", schemaIndex = 4)
        val TimeoutError: TTimeoutError?= null,

        @field:WireField(tag = 6, adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TAudioError#ADAPTER", jsonName = "audio_error", oneofName = "Error", schemaIndex = 5)
        val AudioError: TAudioError?= null,

        @field:WireField(tag = 7, adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TInterruptedError#ADAPTER", jsonName = "interrupted_error", oneofName = "Error", schemaIndex = 6)
        val InterruptedError: TInterruptedError?= null,

        @field:WireField(tag = 8, adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TSpottingRejectedError#ADAPTER", jsonName = "spotting_rejected_error", oneofName = "Error", schemaIndex = 7)
        val SpottingRejectedError: TSpottingRejectedError?= null,

        @field:WireField(tag = 9, adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNoSpeechDetectedError#ADAPTER", jsonName = "no_speech_detected_error", oneofName = "Error", schemaIndex = 8)
        val NoSpeechDetectedError: TNoSpeechDetectedError?= null,

        @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "request_id", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
        val RequestId: String= "",

        @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "text", schemaIndex = 10)
        val Text: String?= null,

        unknownFields: ByteString = ByteString.EMPTY
    ): Message<TRequestErrorEvent, Nothing>(ADAPTER, unknownFields) {
        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<TRequestErrorEvent> = object : com.squareup.wire.ProtoAdapter<TRequestErrorEvent>(
                FieldEncoding.LENGTH_DELIMITED, 
                TRequestErrorEvent::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(value: TRequestErrorEvent): Int {
                    var size = value.unknownFields.size
                    // encodedSizeWithTag adds 0 for a null value, so only the Error members that
                    // are set contribute to the size.
                    size += TBlockError.ADAPTER.encodedSizeWithTag(1, value.BlockError)
                    size += TServerError.ADAPTER.encodedSizeWithTag(2, value.ServerError)
                    size += TNetworkError.ADAPTER.encodedSizeWithTag(3, value.NetworkError)
                    size += TDeviceNotReadyError.ADAPTER.encodedSizeWithTag(4, value.DeviceNotReadyError)
                    size += TTimeoutError.ADAPTER.encodedSizeWithTag(5, value.TimeoutError)
                    size += TAudioError.ADAPTER.encodedSizeWithTag(6, value.AudioError)
                    size += TInterruptedError.ADAPTER.encodedSizeWithTag(7, value.InterruptedError)
                    size += TSpottingRejectedError.ADAPTER.encodedSizeWithTag(8, value.SpottingRejectedError)
                    size += TNoSpeechDetectedError.ADAPTER.encodedSizeWithTag(9, value.NoSpeechDetectedError)
                    // RequestId is a proto3 scalar, so an empty string is omitted. Text is
                    // nullable: null is omitted but "" is written as tag 11 with length 0. For
                    // example, RequestId "abc" costs 5 bytes: one key byte, one length byte and
                    // three characters.
                    if (value.RequestId != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(10, value.RequestId)
                    size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(11, value.Text)
                    return size
                }

                override fun encode(writer: com.squareup.wire.ProtoWriter, value: TRequestErrorEvent) {
                    // A null member writes nothing, so only the set Error members appear on the
                    // wire.
                    TBlockError.ADAPTER.encodeWithTag(writer, 1, value.BlockError)
                    TServerError.ADAPTER.encodeWithTag(writer, 2, value.ServerError)
                    TNetworkError.ADAPTER.encodeWithTag(writer, 3, value.NetworkError)
                    TDeviceNotReadyError.ADAPTER.encodeWithTag(writer, 4, value.DeviceNotReadyError)
                    TTimeoutError.ADAPTER.encodeWithTag(writer, 5, value.TimeoutError)
                    TAudioError.ADAPTER.encodeWithTag(writer, 6, value.AudioError)
                    TInterruptedError.ADAPTER.encodeWithTag(writer, 7, value.InterruptedError)
                    TSpottingRejectedError.ADAPTER.encodeWithTag(writer, 8, value.SpottingRejectedError)
                    TNoSpeechDetectedError.ADAPTER.encodeWithTag(writer, 9, value.NoSpeechDetectedError)
                    if (value.RequestId != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
                    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: TRequestErrorEvent) {
                    // Fields are written in reverse tag order after the unknown fields, so the
                    // final layout matches the forward encode. Changes here must mirror the
                    // forward method in the opposite order.
                    writer.writeBytes(value.unknownFields)
                    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
                    if (value.RequestId != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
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

                // Each Error member has its own variable and starts as null. A member stays null
                // unless its tag appears in the input.
                override fun decode(reader: com.squareup.wire.ProtoReader): TRequestErrorEvent {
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
                    // Text starts as null rather than "", so an absent tag 11 stays
                    // distinguishable from an empty one after decoding.
                    var Text: String? = null
                    val unknownFields = reader.forEachTag { tag ->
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
                            // A missing tag 10 leaves RequestId as "", the same value an explicit
                            // empty string would produce.
                            10 -> RequestId = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            11 -> Text = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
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

                // Each present Error member is redacted by its own adapter. RequestId and Text are
                // kept as they are, and only unknown fields are cleared at this level.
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
                    Text = value.Text,
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        @Deprecated(message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Passing null for an Error member clears it. Unknown fields are kept unless replaced.
        fun copy(
            BlockError: TBlockError? = this.BlockError,
            ServerError: TServerError? = this.ServerError,
            NetworkError: TNetworkError? = this.NetworkError,
            DeviceNotReadyError: TDeviceNotReadyError? = this.DeviceNotReadyError,
            TimeoutError: TTimeoutError? = this.TimeoutError,
            AudioError: TAudioError? = this.AudioError,
            InterruptedError: TInterruptedError? = this.InterruptedError,
            SpottingRejectedError: TSpottingRejectedError? = this.SpottingRejectedError,
            NoSpeechDetectedError: TNoSpeechDetectedError? = this.NoSpeechDetectedError,
            RequestId: String = this.RequestId,
            Text: String? = this.Text,
            unknownFields: ByteString = this.unknownFields
        ): TRequestErrorEvent = TRequestErrorEvent(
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
}
