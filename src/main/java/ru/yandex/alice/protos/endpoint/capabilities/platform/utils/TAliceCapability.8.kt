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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.EventTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

/**
 * These schema options are carried as annotations on the generated type; keep them in step with
 * the .proto definition.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability : Message<TAliceCapability, Nothing> {

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TAliceCapability>
  }

  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @EventTypeOption(TCapability.EEventType.AliceRequestErrorEventType)
  @SpeechKitNameOption("alice_request_error_event")
  class TRequestErrorEvent : Message<TRequestErrorEvent, Nothing> {

    /**
     * The first member of oneof "Error". Under protobuf oneof rules, at most one member is set and
     * every other member stays null.
     */
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TRequestErrorEvent\$TBlockError#ADAPTER",
      jsonName = "block_error",
      oneofName = "Error",
      schemaIndex = 0
    )
    val BlockError: TBlockError?

    @field:WireField(
      tag = 2,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TRequestErrorEvent\$TServerError#ADAPTER",
      jsonName = "server_error",
      oneofName = "Error",
      schemaIndex = 1
    )
    val ServerError: TServerError?

    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TRequestErrorEvent\$TNetworkError#ADAPTER",
      jsonName = "network_error",
      oneofName = "Error",
      schemaIndex = 2
    )
    val NetworkError: TNetworkError?

    @field:WireField(
      tag = 5,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TRequestErrorEvent\$TTimeoutError#ADAPTER",
      jsonName = "timeout_error",
      oneofName = "Error",
      schemaIndex = 4
    )
    val TimeoutError: TTimeoutError?

    @field:WireField(
      tag = 6,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TRequestErrorEvent\$TAudioError#ADAPTER",
      jsonName = "audio_error",
      oneofName = "Error",
      schemaIndex = 5
    )
    val AudioError: TAudioError?

    @field:WireField(
      tag = 7,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TRequestErrorEvent\$TInterruptedError#ADAPTER",
      jsonName = "interrupted_error",
      oneofName = "Error",
      schemaIndex = 6
    )
    val InterruptedError: TInterruptedError?

    @field:WireField(
      tag = 8,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TRequestErrorEvent\$TSpottingRejectedError#ADAPTER",
      jsonName = "spotting_rejected_error",
      oneofName = "Error",
      schemaIndex = 7
    )
    val SpottingRejectedError: TSpottingRejectedError?

    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "request_id",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9
    )
    /**
     * OMIT_IDENTITY: an empty RequestId is the proto3 default and is not written. It decodes back
     * as "", never as null.
     */
    val RequestId: String

    /**
     * Text is nullable and has no OMIT_IDENTITY label, so null means absent and "" is a distinct
     * value.
     */
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "text",
      schemaIndex = 10
    )
    val Text: String?

    override fun hashCode(): Int {
      // A hashCode field of 0 means the hash has not been computed yet. A message whose hash is
      // really 0 is recomputed on every call.
      var result = hashCode
      if (result == 0) {
        // Each step is result * 37 + field hash, and a null field counts as 0. For example, a
        // start of 2 and a field hash of 5 give 79. Changing the order changes hash values but not
        // equality.
        result = unknownFields.hashCode()
        result = result * 37 + (BlockError?.hashCode() ?: 0)
        result = result * 37 + (ServerError?.hashCode() ?: 0)
        result = result * 37 + (NetworkError?.hashCode() ?: 0)
        result = result * 37 + (DeviceNotReadyError?.hashCode() ?: 0)
        result = result * 37 + (TimeoutError?.hashCode() ?: 0)
        result = result * 37 + (AudioError?.hashCode() ?: 0)
        result = result * 37 + (InterruptedError?.hashCode() ?: 0)
        result = result * 37 + (SpottingRejectedError?.hashCode() ?: 0)
        result = result * 37 + (NoSpeechDetectedError?.hashCode() ?: 0)
        result = result * 37 + RequestId.hashCode()
        result = result * 37 + (Text?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Builders are not generated, so this call always throws AssertionError. Use the constructor
     * or copy instead.
     */
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (BlockError != null) result += "BlockError=$BlockError"
      if (ServerError != null) result += "ServerError=$ServerError"
      if (NetworkError != null) result += "NetworkError=$NetworkError"
      if (DeviceNotReadyError != null) result += "DeviceNotReadyError=$DeviceNotReadyError"
      if (TimeoutError != null) result += "TimeoutError=$TimeoutError"
      if (AudioError != null) result += "AudioError=$AudioError"
      if (InterruptedError != null) result += "InterruptedError=$InterruptedError"
      if (SpottingRejectedError != null) result += "SpottingRejectedError=$SpottingRejectedError"
      if (NoSpeechDetectedError != null) result += "NoSpeechDetectedError=$NoSpeechDetectedError"
      // RequestId is always listed, even when empty. Text is listed only when non-null, and both
      // strings pass through sanitize first.
      result += "RequestId=${sanitize(RequestId)}"
      if (Text != null) result += "Text=${sanitize(Text)}"
      return result.joinToString(prefix = "TRequestErrorEvent{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TRequestErrorEvent>
    }

    /**
     * Has no fields of its own. Its only state is unknown fields, so equality, hash and size all
     * come from them.
     */
    class TAudioError(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAudioError, Nothing>(ADAPTER, unknownFields) {

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAudioError> = object : ProtoAdapter<TAudioError>(
          FieldEncoding.LENGTH_DELIMITED,
          TAudioError::class,
          "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TAudioError",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Redaction drops the unknown fields, which leaves an empty message.
          override fun redact(value: TAudioError): TAudioError {
            return value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          // ReverseProtoWriter fills its buffer back to front.
          override fun encode(writer: ReverseProtoWriter, value: TAudioError) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): TAudioError {
            // Every tag is unknown here. Each one is kept, so re-encoding reproduces the input
            // bytes.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return TAudioError(
              unknownFields = unknownFields
            )
          }

          override fun encode(writer: ProtoWriter, value: TAudioError) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encodedSize(value: TAudioError): Int {
            return value.unknownFields.size
          }
        }

        /**
         * Fixed at 0L, so Java serialization does not compute a UID that would shift with each
         * generated build.
         */
        private const val serialVersionUID: Long = 0L
      }

      /**
       * Messages are immutable; copy is how a changed instance is made.
       */
      fun copy(unknownFields: ByteString = this.unknownFields): TAudioError = TAudioError(unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAudioError) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun toString(): String = "TAudioError{}"
    }

    class TBlockError(
      Blockers: List<TBlocker> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TBlockError, Nothing>(ADAPTER, unknownFields) {

      @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TBlocker#ADAPTER",
        jsonName = "blockers",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
      )
      /**
       * The caller's list is copied into an immutable list, so later changes to that list do not
       * reach the message.
       */
      val Blockers: List<TBlocker> = immutableCopyOf("Blockers", Blockers)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TBlockError> = object : ProtoAdapter<TBlockError>(
          FieldEncoding.LENGTH_DELIMITED,
          TBlockError::class,
          "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TBlockError",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Reverse writing means fields go in last-to-first, so unknown fields come first here to
          // end up last. This matches the ProtoWriter order below.
          override fun encode(writer: ReverseProtoWriter, value: TBlockError) {
            writer.writeBytes(value.unknownFields)
            TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Blockers)
          }

          override fun decode(reader: ProtoReader): TBlockError {
            val Blockers = mutableListOf<TBlocker>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Each occurrence of tag 1 appends one blocker, in wire order. If the tag is
                // absent, the result is an empty list.
                1 -> Blockers.add(TBlocker.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return TBlockError(
              Blockers = Blockers,
              unknownFields = unknownFields
            )
          }

          // Known fields go first and unknown bytes are appended last.
          override fun encode(writer: ProtoWriter, value: TBlockError) {
            TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Blockers)
            writer.writeBytes(value.unknownFields)
          }

          override fun encodedSize(value: TBlockError): Int {
            var size = value.unknownFields.size
            // The total is the unknown bytes plus each blocker with its tag and length prefix.
            size += TBlocker.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Blockers)
            return size
          }

          // Each blocker is redacted through its own adapter, and unknown fields are dropped.
          override fun redact(value: TBlockError): TBlockError {
            return value.copy(
              Blockers = value.Blockers.redactElements(TBlocker.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }
        }

        private const val serialVersionUID: Long = 0L
      }

      fun copy(
        Blockers: List<TBlocker> = this.Blockers,
        unknownFields: ByteString = this.unknownFields
      ): TBlockError = TBlockError(Blockers, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TBlockError) return false
        if (unknownFields != other.unknownFields) return false
        // Unknown fields take part in equality, so two messages with the same blockers differ if
        // their unknown bytes differ.
        if (Blockers != other.Blockers) return false
        return true
      }

      /**
       * The hash is cached like the parent's. An all-zero result is recomputed on every call.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + Blockers.hashCode()
          hashCode = result
        }
        return result
      }

      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted, so an empty message prints as "TBlockError{}".
        if (Blockers.isNotEmpty()) result += "Blockers=$Blockers"
        return result.joinToString(prefix = "TBlockError{", separator = ", ", postfix = "}")
      }
    }

    /**
     * Has no fields of its own. Like TAudioError, its state is only unknown fields.
     */
    class TDeviceNotReadyError(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TDeviceNotReadyError, Nothing>(ADAPTER, unknownFields) {

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TDeviceNotReadyError> = object : ProtoAdapter<TDeviceNotReadyError>(
          FieldEncoding.LENGTH_DELIMITED,
          TDeviceNotReadyError::class,
          "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TDeviceNotReadyError",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Redaction drops the unknown fields, which leaves an empty message.
          override fun redact(value: TDeviceNotReadyError): TDeviceNotReadyError {
            return value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          override fun encode(writer: ReverseProtoWriter, value: TDeviceNotReadyError) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): TDeviceNotReadyError {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return TDeviceNotReadyError(
              unknownFields = unknownFields
            )
          }

          override fun encode(writer: ProtoWriter, value: TDeviceNotReadyError) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encodedSize(value: TDeviceNotReadyError): Int {
            return value.unknownFields.size
          }
        }

        private const val serialVersionUID: Long = 0L
      }

      fun copy(unknownFields: ByteString = this.unknownFields): TDeviceNotReadyError = TDeviceNotReadyError(unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TDeviceNotReadyError) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun toString(): String = "TDeviceNotReadyError{}"
    }
  }
}
