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
import okio.ByteString
import ru.yandex.alice.protos.data.dialog_state.platform.utils.TDialogState
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability

@DefaultFieldFlagsOption(
  EWrapperFieldFlag.Enum.SERIALIZATION_YT
)
@CapabilityTypeOption(
  TCapability.ECapabilityType.AliceCapabilityType
)
/**
 * Message with no fields of its own. Any tags it reads are kept only in unknownFields.
 */
class TAliceCapability : Message<TAliceCapability, Nothing> {
  @DefaultFieldFlagsOption(
    EWrapperFieldFlag.Enum.SERIALIZATION_YT
  )
  /**
   * listening, thinking, speaking and idle share the oneof name "State". activeRequest and
   * activeDialog sit outside it and can be set alongside them.
   */
  class TAliceState(
    listening: TListening? = null,
    thinking: TThinking? = null,
    speaking: TSpeaking? = null,
    idle: TIdle? = null,
    activeRequest: TActiveRequest? = null,
    activeDialog: TDialogState? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(jsonName = "listening", adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TListening#ADAPTER", oneofName = "State", schemaIndex = 0, tag = 1)
    val listening: TListening? = listening

    @field:WireField(jsonName = "thinking", adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TThinking#ADAPTER", oneofName = "State", schemaIndex = 1, tag = 2)
    val thinking: TThinking? = thinking

    @field:WireField(jsonName = "speaking", adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TSpeaking#ADAPTER", oneofName = "State", schemaIndex = 2, tag = 3)
    val speaking: TSpeaking? = speaking

    @field:WireField(jsonName = "idle", adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TIdle#ADAPTER", oneofName = "State", schemaIndex = 3, tag = 4)
    val idle: TIdle? = idle

    /**
     * OMIT_IDENTITY: a null activeRequest is left out of the encoding entirely.
     */
    @field:WireField(jsonName = "active_request", adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TActiveRequest#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val activeRequest: TActiveRequest? = activeRequest

    @field:WireField(jsonName = "active_dialog", adapter = "ru.yandex.alice.protos.data.dialog_state.platform.utils.TDialogState#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val activeDialog: TDialogState? = activeDialog

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * A cached value of 0 means "not yet computed". If the mix itself comes out as 0, it is
     * recomputed on every call, which costs time but gives the same answer. Null fields hash to 0
     * through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step multiplies by 37 before adding, so the same values in different fields give
        // different hashes. For example, unknown=1 then listening=2 gives 1*37+2 = 39.
        result = result * 37 + listening.hashCode()
        result = result * 37 + thinking.hashCode()
        result = result * 37 + speaking.hashCode()
        result = result * 37 + idle.hashCode()
        result = result * 37 + activeRequest.hashCode()
        result = result * 37 + activeDialog.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints only the fields that are set, so an empty state prints "TAliceState{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (listening != null) result += """Listening=$listening"""
      if (thinking != null) result += """Thinking=$thinking"""
      if (speaking != null) result += """Speaking=$speaking"""
      if (idle != null) result += """Idle=$idle"""
      if (activeRequest != null) result += """ActiveRequest=$activeRequest"""
      if (activeDialog != null) result += """ActiveDialog=$activeDialog"""
      return result.joinToString(prefix = "TAliceState{", separator = ", ", postfix = "}")
    }

    class TActiveRequest(
      requestId: String = "",
      dialogId: String? = null,
      requestState: TRequestState? = null,
      responseState: TResponseState? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TActiveRequest, Nothing>(ADAPTER, unknownFields) {
      /**
       * Proto3 scalar with OMIT_IDENTITY: an empty string is not written, and a missing tag
       * decodes back to "". So "" and "absent" cannot be told apart.
       */
      @field:WireField(jsonName = "request_id", adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
      val requestId: String = requestId

      /**
       * No identity label, so an empty but non-null dialogId is still encoded. It stays distinct
       * from null after a round trip.
       */
      @field:WireField(jsonName = "dialog_id", adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 2)
      val dialogId: String? = dialogId

      @field:WireField(jsonName = "request_state", adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TRequestState#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
      val requestState: TRequestState? = requestState

      @field:WireField(jsonName = "response_state", adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TResponseState#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
      val responseState: TResponseState? = responseState

      @Deprecated("Builders are deprecated")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TActiveRequest) return false
        // unknownFields take part in equality, so messages that differ only in unrecognised tags
        // are not equal.
        if (unknownFields != other.unknownFields) return false
        if (requestId != other.requestId) return false
        if (dialogId != other.dialogId) return false
        if (requestState != other.requestState) return false
        if (responseState != other.responseState) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + requestId.hashCode()
          result = result * 37 + dialogId.hashCode()
          result = result * 37 + requestState.hashCode()
          result = result * 37 + responseState.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // RequestId is always printed, even when empty, because it is non-null.
        result += """RequestId=$requestId"""
        if (dialogId != null) result += """DialogId=$dialogId"""
        if (requestState != null) result += """RequestState=$requestState"""
        if (responseState != null) result += """ResponseState=$responseState"""
        return result.joinToString(prefix = "TActiveRequest{", separator = ", ", postfix = "}")
      }

      /**
       * By default the copy keeps unknownFields. Pass ByteString.EMPTY to drop them.
       */
      fun copy(
        requestId: String = this.requestId,
        dialogId: String? = this.dialogId,
        requestState: TRequestState? = this.requestState,
        responseState: TResponseState? = this.responseState,
        unknownFields: ByteString = this.unknownFields,
      ): TActiveRequest =
          TActiveRequest(requestId, dialogId, requestState, responseState, unknownFields)

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TActiveRequest> = object : ProtoAdapter<TActiveRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          TActiveRequest::class,
          "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TActiveRequest",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Must apply exactly the same skip conditions as encode. Otherwise the length prefix
          // written by the enclosing message would not match the bytes written.
          override fun encodedSize(`value`: TActiveRequest): Int {
            var size = value.unknownFields.size
            if (value.requestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestId)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dialogId)
            if (value.requestState != null) size += TRequestState.ADAPTER.encodedSizeWithTag(3,
                value.requestState)
            if (value.responseState != null) size += TResponseState.ADAPTER.encodedSizeWithTag(4,
                value.responseState)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: TActiveRequest) {
            if (value.requestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestId)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dialogId)
            if (value.requestState != null) TRequestState.ADAPTER.encodeWithTag(writer, 3,
                value.requestState)
            if (value.responseState != null) TResponseState.ADAPTER.encodeWithTag(writer, 4,
                value.responseState)
            // Unknown fields go last, after the known tags, so tags read but not understood
            // survive re-encoding.
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer takes the fields in descending tag order.
          override fun encode(writer: ReverseProtoWriter, `value`: TActiveRequest) {
            // Written first here because the reverse writer fills from the end. They still end up
            // after the known fields in the output.
            writer.writeBytes(value.unknownFields)
            if (value.responseState != null) TResponseState.ADAPTER.encodeWithTag(writer, 4,
                value.responseState)
            if (value.requestState != null) TRequestState.ADAPTER.encodeWithTag(writer, 3,
                value.requestState)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dialogId)
            if (value.requestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestId)
          }

          override fun decode(reader: ProtoReader): TActiveRequest {
            var requestId: String = ""
            var dialogId: String? = null
            var requestState: TRequestState? = null
            var responseState: TResponseState? = null
            // If a tag repeats, the later value replaces the earlier one; nested messages are not
            // merged. Tags other than 1 to 4 are collected and returned as unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> requestId = ProtoAdapter.STRING.decode(reader)
                2 -> dialogId = ProtoAdapter.STRING.decode(reader)
                3 -> requestState = TRequestState.ADAPTER.decode(reader)
                4 -> responseState = TResponseState.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TActiveRequest(
              requestId = requestId,
              dialogId = dialogId,
              requestState = requestState,
              responseState = responseState,
              unknownFields = unknownFields
            )
          }

          // Nested messages are redacted recursively and unknown fields are dropped. requestId and
          // dialogId are copied unchanged.
          override fun redact(`value`: TActiveRequest): TActiveRequest = value.copy(
            requestState = value.requestState?.let(TRequestState.ADAPTER::redact),
            responseState = value.responseState?.let(TResponseState.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    @DefaultFieldFlagsOption(
      EWrapperFieldFlag.Enum.SERIALIZATION_YT
    )
    class TIdle(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TIdle, Nothing>(ADAPTER, unknownFields) {
      @Deprecated("Builders are deprecated")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * With no declared fields, two instances are equal exactly when their unrecognised bytes
       * match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIdle) return false
        return unknownFields == other.unknownFields
      }

      /**
       * Not cached, unlike the larger messages, because hashing a single ByteString is already
       * cheap.
       */
      override fun hashCode(): Int = unknownFields.hashCode()

      /**
       * Ignores unknownFields, so two unequal instances can print the same text.
       */
      override fun toString(): String = "TIdle{}"

      fun copy(unknownFields: ByteString = this.unknownFields): TIdle = TIdle(unknownFields)

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIdle> = object : ProtoAdapter<TIdle>(
          FieldEncoding.LENGTH_DELIMITED,
          TIdle::class,
          "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TIdle",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Size is just the retained unknown bytes, so a freshly built TIdle encodes to zero
          // bytes.
          override fun encodedSize(`value`: TIdle): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: TIdle) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: TIdle) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): TIdle {
            // Every tag is treated as unknown and kept, so fields added to this message later
            // still round-trip through this code.
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return TIdle(
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: TIdle): TIdle = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }
  }
}
