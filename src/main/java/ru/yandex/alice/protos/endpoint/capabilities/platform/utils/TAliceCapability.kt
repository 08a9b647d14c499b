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
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString
import ru.yandex.alice.protos.data.dialog_state.platform.utils.TDialogState
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability

@Suppress("ktlint")
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
public class TAliceCapability(
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.endpoint.platform.utils.TCapability${'$'}TMeta#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "meta",
    schemaIndex = 0,
  )
  public val Meta: TCapability.TMeta? = null,
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TParameters#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "parameters",
    schemaIndex = 1,
  )
  public val Parameters: TParameters? = null,
  @field:WireField(
    tag = 3,
    adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "state",
    schemaIndex = 2,
  )
  public val State: TState? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and throws if reached. Use copy to derive a changed message.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAliceCapability) return false
    // Messages whose known fields match but whose unknown fields differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (Meta != other.Meta) return false
    if (Parameters != other.Parameters) return false
    if (State != other.State) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, and 0 means not yet computed. A hash that really is 0
   * is recomputed on every call. Null fields add 0, so with all three null the result is
   * unknownFields.hashCode() * 50653 (37^3).
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Meta.hashCode()
      result = result * 37 + Parameters.hashCode()
      result = result * 37 + State.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out and unknownFields are never shown. An empty message prints as
   * TAliceCapability{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (Meta != null) result += """Meta=$Meta"""
    if (Parameters != null) result += """Parameters=$Parameters"""
    if (State != null) result += """State=$State"""
    return result.joinToString(prefix = "TAliceCapability{", separator = ", ", postfix = "}")
  }

  /**
   * All arguments default to the current values, so copy() with no arguments gives an equal
   * message, unknown fields included.
   */
  public fun copy(
    meta: TCapability.TMeta? = this.Meta,
    parameters: TParameters? = this.Parameters,
    state: TState? = this.State,
    unknownFields: ByteString = this.unknownFields,
  ): TAliceCapability = TAliceCapability(meta, parameters, state, unknownFields)

  @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TAliceState(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TListening#ADAPTER",
      oneofName = "State",
      jsonName = "listening",
      schemaIndex = 0,
    )
    public val Listening: TListening? = null,
    @field:WireField(
      tag = 2,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TThinking#ADAPTER",
      oneofName = "State",
      jsonName = "thinking",
      schemaIndex = 1,
    )
    public val Thinking: TThinking? = null,
    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TSpeaking#ADAPTER",
      oneofName = "State",
      jsonName = "speaking",
      schemaIndex = 2,
    )
    public val Speaking: TSpeaking? = null,
    @field:WireField(
      tag = 4,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TIdle#ADAPTER",
      oneofName = "State",
      jsonName = "idle",
      schemaIndex = 3,
    )
    public val Idle: TIdle? = null,
    @field:WireField(
      tag = 5,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TActiveRequest#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "active_request",
      schemaIndex = 4,
    )
    public val ActiveRequest: TActiveRequest? = null,
    @field:WireField(
      tag = 6,
      adapter = "ru.yandex.alice.protos.data.dialog_state.platform.utils.TDialogState#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "active_dialog",
      schemaIndex = 5,
    )
    public val ActiveDialog: TDialogState? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {
    // Decoding goes through this constructor too, so input with more than one of tags 1 to 4 set
    // fails with IllegalArgumentException instead of keeping the last one.
    init {
      // Listening, Thinking, Speaking and Idle form the "State" oneof.
      require(countNonNull(Listening, Thinking, Speaking, Idle) <= 1) {
        "At most one of Listening, Thinking, Speaking, Idle may be non-null"
      }
    }

    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TAliceState) return false
      if (unknownFields != other.unknownFields) return false
      if (Listening != other.Listening) return false
      if (Thinking != other.Thinking) return false
      if (Speaking != other.Speaking) return false
      if (Idle != other.Idle) return false
      if (ActiveRequest != other.ActiveRequest) return false
      if (ActiveDialog != other.ActiveDialog) return false
      return true
    }

    // Every copy runs the oneof check, so setting one oneof member while another is still set
    // throws. Pass null for the old member to switch between them.
    public fun copy(
      listening: TListening? = this.Listening,
      thinking: TThinking? = this.Thinking,
      speaking: TSpeaking? = this.Speaking,
      idle: TIdle? = this.Idle,
      activeRequest: TActiveRequest? = this.ActiveRequest,
      activeDialog: TDialogState? = this.ActiveDialog,
      unknownFields: ByteString = this.unknownFields,
    ): TAliceState = TAliceState(listening, thinking, speaking, idle, activeRequest, activeDialog,
        unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TAliceState> = object : ProtoAdapter<TAliceState>(
        FieldEncoding.LENGTH_DELIMITED, 
        TAliceState::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TAliceState", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // This must equal the bytes written by either encode. A null field adds 0 here and is not
        // written there.
        public override fun encodedSize(`value`: TAliceState): Int {
          var size = value.unknownFields.size
          size += TListening.ADAPTER.encodedSizeWithTag(1, value.Listening)
          size += TThinking.ADAPTER.encodedSizeWithTag(2, value.Thinking)
          size += TSpeaking.ADAPTER.encodedSizeWithTag(3, value.Speaking)
          size += TIdle.ADAPTER.encodedSizeWithTag(4, value.Idle)
          size += TActiveRequest.ADAPTER.encodedSizeWithTag(5, value.ActiveRequest)
          size += TDialogState.ADAPTER.encodedSizeWithTag(6, value.ActiveDialog)
          return size
        }

        // Tags 5 and 6 are written before the oneof members 1 to 4. The reverse writer below
        // depends on this exact order.
        public override fun encode(writer: ProtoWriter, `value`: TAliceState) {
          TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
          TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
          TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
          TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
          TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
          TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
          writer.writeBytes(value.unknownFields)
        }

        // This must write exactly the reverse of the forward encode above, ending at tag 5, so
        // both writers produce the same bytes. Reorder the two together.
        public override fun encode(writer: ReverseProtoWriter, `value`: TAliceState) {
          writer.writeBytes(value.unknownFields)
          TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
          TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
          TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
          TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
          TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
          TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
        }

        public override fun decode(reader: ProtoReader): TAliceState {
          var listening: TListening? = null
          var thinking: TThinking? = null
          var speaking: TSpeaking? = null
          var idle: TIdle? = null
          var activeRequest: TActiveRequest? = null
          var activeDialog: TDialogState? = null
          var unknownFields: ByteString 
          val token = reader.beginMessage()
          while (true) {
            // A field that appears more than once keeps only its last occurrence. Unrecognised
            // tags are kept and come back as unknownFields.
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> listening = TListening.ADAPTER.decode(reader)
              2 -> thinking = TThinking.ADAPTER.decode(reader)
              3 -> speaking = TSpeaking.ADAPTER.decode(reader)
              4 -> idle = TIdle.ADAPTER.decode(reader)
              5 -> activeRequest = TActiveRequest.ADAPTER.decode(reader)
              6 -> activeDialog = TDialogState.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // This closes the message opened by beginMessage. The token must be the one that call
          // returned.
          unknownFields = reader.endMessageAndGetUnknownFields(token)
          return TAliceState(
            Listening = listening,
            Thinking = thinking,
            Speaking = speaking,
            Idle = idle,
            ActiveRequest = activeRequest,
            ActiveDialog = activeDialog,
            unknownFields = unknownFields
          )
        }

        // The unknown bytes are dropped, and at most one oneof member can be non-null, so this
        // copy always passes the init check.
        public override fun redact(`value`: TAliceState): TAliceState = value.copy(
          listening = value.Listening?.let(TListening.ADAPTER::redact),
          thinking = value.Thinking?.let(TThinking.ADAPTER::redact),
          speaking = value.Speaking?.let(TSpeaking.ADAPTER::redact),
          idle = value.Idle?.let(TIdle.ADAPTER::redact),
          activeRequest = value.ActiveRequest?.let(TActiveRequest.ADAPTER::redact),
          activeDialog = value.ActiveDialog?.let(TDialogState.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Message instances are Serializable. This value is fixed at 0.
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TAliceCapability> = object : ProtoAdapter<TAliceCapability>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceCapability::class, 
      "type.googleapis.com/NAlice.TAliceCapability", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/endpoint/capabilities/alice/capability.proto"
    ) {
      public override fun encodedSize(`value`: TAliceCapability): Int {
        var size = value.unknownFields.size
        size += TCapability.TMeta.ADAPTER.encodedSizeWithTag(1, value.Meta)
        size += TParameters.ADAPTER.encodedSizeWithTag(2, value.Parameters)
        size += TState.ADAPTER.encodedSizeWithTag(3, value.State)
        return size
      }

      // Fields go out in tag order 1, 2, 3, followed by the unknown bytes. The reverse writer
      // below must mirror this order.
      public override fun encode(writer: ProtoWriter, `value`: TAliceCapability) {
        TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.Meta)
        TParameters.ADAPTER.encodeWithTag(writer, 2, value.Parameters)
        TState.ADAPTER.encodeWithTag(writer, 3, value.State)
        writer.writeBytes(value.unknownFields)
      }

      // This writes the forward order backwards, so the unknown bytes come first here and end up
      // last in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
        TState.ADAPTER.encodeWithTag(writer, 3, value.State)
        TParameters.ADAPTER.encodeWithTag(writer, 2, value.Parameters)
        TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.Meta)
      }

      public override fun decode(reader: ProtoReader): TAliceCapability {
        var meta: TCapability.TMeta? = null
        var parameters: TParameters? = null
        var state: TState? = null
        var unknownFields: ByteString 
        val token = reader.beginMessage()
        // nextTag returns -1 at the end of this message, which ends the loop.
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> meta = TCapability.TMeta.ADAPTER.decode(reader)
            2 -> parameters = TParameters.ADAPTER.decode(reader)
            3 -> state = TState.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any unrecognised fields collected during the loop are kept here, so re-encoding writes
        // them back.
        unknownFields = reader.endMessageAndGetUnknownFields(token)
        return TAliceCapability(
          Meta = meta,
          Parameters = parameters,
          State = state,
          unknownFields = unknownFields
        )
      }

      // Each non-null field is redacted by its own adapter, and unknown bytes are dropped. Null
      // fields stay null.
      public override fun redact(`value`: TAliceCapability): TAliceCapability = value.copy(
        meta = value.Meta?.let(TCapability.TMeta.ADAPTER::redact),
        parameters = value.Parameters?.let(TParameters.ADAPTER::redact),
        state = value.State?.let(TState.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
