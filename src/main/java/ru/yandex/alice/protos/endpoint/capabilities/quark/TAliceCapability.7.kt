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
import com.squareup.wire.internal.countNonNull
import okio.ByteString
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.EventTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

/**
 * This message declares no fields of its own. Anything read from the wire ends up in
 * unknownFields, and encode writes those bytes back unchanged.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(
    value = TCapability.ECapabilityType.AliceCapabilityType
)
public class TAliceCapability(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
  /**
   * The SpeechKit name below matches ALICE_REQUEST_ERROR_EVENT_ID in the outer companion.
   */
  @EventTypeOption(
      value = TCapability.EEventType.AliceRequestErrorEventType
  )
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @SpeechKitNameOption(
      value = "alice_request_error_event"
  )
  public class TRequestErrorEvent(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TBlockError#ADAPTER",
        jsonName = "block_error",
        oneofName = "Error",
        schemaIndex = 0
    )
    val BlockError: TBlockError? = null,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TServerError#ADAPTER",
        jsonName = "server_error",
        oneofName = "Error",
        schemaIndex = 1
    )
    val ServerError: TServerError? = null,
    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNetworkError#ADAPTER",
        jsonName = "network_error",
        oneofName = "Error",
        schemaIndex = 2
    )
    val NetworkError: TNetworkError? = null,
    @field:WireField(
        tag = 4,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TDeviceNotReadyError#ADAPTER",
        jsonName = "device_not_ready_error",
        oneofName = "Error",
        schemaIndex = 3
    )
    val DeviceNotReadyError: TDeviceNotReadyError? = null,
    @field:WireField(
        tag = 5,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TTimeoutError#ADAPTER",
        jsonName = "timeout_error",
        oneofName = "Error",
        schemaIndex = 4
    )
    val TimeoutError: TTimeoutError? = null,
    @field:WireField(
        tag = 6,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TAudioError#ADAPTER",
        jsonName = "audio_error",
        oneofName = "Error",
        schemaIndex = 5
    )
    val AudioError: TAudioError? = null,
    @field:WireField(
        tag = 7,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TInterruptedError#ADAPTER",
        jsonName = "interrupted_error",
        oneofName = "Error",
        schemaIndex = 6
    )
    val InterruptedError: TInterruptedError? = null,
    @field:WireField(
        tag = 8,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TSpottingRejectedError#ADAPTER",
        jsonName = "spotting_rejected_error",
        oneofName = "Error",
        schemaIndex = 7
    )
    val SpottingRejectedError: TSpottingRejectedError? = null,
    @field:WireField(
        tag = 9,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNoSpeechDetectedError#ADAPTER",
        jsonName = "no_speech_detected_error",
        oneofName = "Error",
        schemaIndex = 8
    )
    val NoSpeechDetectedError: TNoSpeechDetectedError? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "request_id",
        label = WireField.Label.OMIT_IDENTITY,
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
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TRequestErrorEvent, Nothing>(ADAPTER, unknownFields) {
    // Enforces the Error oneof: at most one of the nine error members may be set, and none is
    // allowed. RequestId and Text are outside the oneof and are not counted.
    init {
      require(countNonNull(BlockError, ServerError, NetworkError, DeviceNotReadyError, TimeoutError,
          AudioError, InterruptedError, SpottingRejectedError, NoSpeechDetectedError) <= 1) {
        "At most one of BlockError, ServerError, NetworkError, DeviceNotReadyError, TimeoutError, AudioError, InterruptedError, SpottingRejectedError, NoSpeechDetectedError may be non-null"
      }
    }

    // No builder is generated for this message, so this always throws. Use the constructor or copy
    // instead.
    public override fun newBuilder(): Nothing = throw AssertionError()

    // Every argument defaults to the current value. Setting a second Error member while another is
    // still set fails the oneof check in init.
    public fun copy(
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
      unknownFields: ByteString = this.unknownFields,
    ): TRequestErrorEvent = TRequestErrorEvent(BlockError, ServerError, NetworkError,
        DeviceNotReadyError, TimeoutError, AudioError, InterruptedError,
        SpottingRejectedError, NoSpeechDetectedError, RequestId, Text, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TRequestErrorEvent) return false
      // Unknown fields take part in equality, so two events that differ only in unrecognised tags
      // are not equal.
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

    public companion object {
      /**
       * The type URL is the name used when this message is packed into google.protobuf.Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TRequestErrorEvent> = object :
          ProtoAdapter<TRequestErrorEvent>(
        FieldEncoding.LENGTH_DELIMITED, 
        TRequestErrorEvent::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // The reverse writer emits bytes from the end backwards, so fields are written here in the
        // exact reverse of the forward encode below: unknown fields, tags 9 down to 1, then 11,
        // then 10. Both writers produce the same bytes (10, 11, 1..9, unknown). Any field added
        // must go in mirrored places in both methods.
        public override fun encode(writer: ReverseProtoWriter, value: TRequestErrorEvent) {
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
          // Text is nullable, so encodeWithTag writes it whenever it is non-null, including an
          // empty string. Only null is left off the wire.
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
          // Proto3 identity omission: an empty RequestId is not written. Decode starts from ""
          // too, so an empty value round-trips to the same object.
          if (value.RequestId != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
          }
        }

        public override
            fun decode(reader: ProtoReader): TRequestErrorEvent {
          var blockError: TBlockError? = null
          var serverError: TServerError? = null
          var networkError: TNetworkError? = null
          var deviceNotReadyError: TDeviceNotReadyError? = null
          var timeoutError: TTimeoutError? = null
          var audioError: TAudioError? = null
          var interruptedError: TInterruptedError? = null
          var spottingRejectedError: TSpottingRejectedError? = null
          var noSpeechDetectedError: TNoSpeechDetectedError? = null
          var requestId: String = ""
          var text: String? = null
          val token = reader.beginMessage()
          while(true) {
            // nextTag returns -1 at the end of this message. A tag that shows up again replaces
            // the earlier value, because each branch assigns rather than merges.
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> blockError = TBlockError.ADAPTER.decode(reader)
              2 -> serverError = TServerError.ADAPTER.decode(reader)
              3 -> networkError = TNetworkError.ADAPTER.decode(reader)
              4 -> deviceNotReadyError = TDeviceNotReadyError.ADAPTER.decode(reader)
              5 -> timeoutError = TTimeoutError.ADAPTER.decode(reader)
              6 -> audioError = TAudioError.ADAPTER.decode(reader)
              7 -> interruptedError = TInterruptedError.ADAPTER.decode(reader)
              8 -> spottingRejectedError = TSpottingRejectedError.ADAPTER.decode(reader)
              9 -> noSpeechDetectedError = TNoSpeechDetectedError.ADAPTER.decode(reader)
              10 -> requestId = ProtoAdapter.STRING.decode(reader)
              11 -> text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Every decoded member of Error goes to the constructor. If the input carries two
          // different members, say tags 1 and 3, the init check throws IllegalArgumentException
          // instead of keeping one.
          return TRequestErrorEvent(
            BlockError = blockError,
            ServerError = serverError,
            NetworkError = networkError,
            DeviceNotReadyError = deviceNotReadyError,
            TimeoutError = timeoutError,
            AudioError = audioError,
            InterruptedError = interruptedError,
            SpottingRejectedError = spottingRejectedError,
            NoSpeechDetectedError = noSpeechDetectedError,
            RequestId = requestId,
            Text = text,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Forward order: RequestId, Text, then the oneof members by tag, then unknown fields. The
        // reverse encoder above depends on this order.
        public override fun encode(writer: ProtoWriter, `value`: TRequestErrorEvent) {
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

        public override fun encodedSize(`value`: TRequestErrorEvent): Int {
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
          // This must apply the same empty-RequestId rule as both encode methods, or the reported
          // size will not match the bytes written. For RequestId "ab" this adds 4: one tag byte,
          // one length byte and two data bytes.
          if (value.RequestId != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(10, value.RequestId)
          size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.Text)
          return size
        }

        // Nested errors are redacted through their own adapters and unknown fields are dropped.
        // RequestId and Text are copied unchanged.
        public override fun redact(`value`: TRequestErrorEvent): TRequestErrorEvent = value.copy(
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

  public override fun newBuilder(): Nothing = throw AssertionError()

  public fun copy(unknownFields: ByteString = this.unknownFields): TAliceCapability =
      TAliceCapability(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAliceCapability) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means it has not been computed yet. A hash that
   * really is 0 is recomputed on each call, which stays cheap.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unknown fields are not shown, so messages that compare unequal can still print the same text.
   */
  public override fun toString(): String = "TAliceCapability{}"

  /**
   * Event name strings. ALICE_REQUEST_ERROR_EVENT_ID matches the SpeechKit name on
   * TRequestErrorEvent.
   */
  public companion object {
    @JvmField
    public val UTTERANCE_EVENT_ID: String? = "utterance_event"

    @JvmField
    public val MORDOVIA_WEBSOCKET_CONNECTION_OPEN_EVENT_ID: String? =
        "mordovia_websocket_connection_open_event"

    @JvmField
    public val MORDOVIA_WEBSOCKET_CONNECTION_CLOSED_EVENT_ID: String? =
        "mordovia_websocket_connection_closed_event"

    @JvmField
    public val MORDOVIA_WEBSOCKET_CONNECTION_FAILED_EVENT_ID: String? =
        "mordovia_websocket_connection_failed_event"

    @JvmField
    public val CANCEL_EVENT_EVENT_ID: String? = "cancel_event"

    @JvmField
    public val ALICE_REQUEST_ERROR_EVENT_ID: String? = "alice_request_error_event"

    @JvmField
    public val ADAPTER: ProtoAdapter<TAliceCapability> = object :
        ProtoAdapter<TAliceCapability>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceCapability::class, 
      "type.googleapis.com/NAlice.TAliceCapability", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/endpoint/capabilities/alice/capability.proto"
    ) {
      public override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is stored as unknown, because this message defines none.
      public override fun decode(reader: ProtoReader): TAliceCapability {
        val token = reader.beginMessage()
        while(true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return TAliceCapability(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      public override fun encode(writer: ProtoWriter, `value`: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
      }

      // With no declared fields, the size is exactly the length of the preserved unknown bytes.
      public override fun encodedSize(`value`: TAliceCapability): Int {
        var size = value.unknownFields.size
        return size
      }

      // Redaction leaves an empty message, since unknown fields are the only content.
      public override fun redact(`value`: TAliceCapability): TAliceCapability = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
