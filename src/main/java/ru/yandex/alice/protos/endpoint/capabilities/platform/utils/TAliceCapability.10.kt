package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString
import okio.ByteString.Companion.EMPTY
import ru.yandex.alice.protos.data.dialog_state.platform.utils.TDialogState
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.EventTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

/**
 * This type declares no fields of its own. Everything read from the wire is kept as unknown fields
 * and written back unchanged.
 */
@CapabilityTypeOption(value = TCapability.ECapabilityType.AliceCapabilityType)
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TAliceCapability(
  unknownFields: ByteString = EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @EventTypeOption(value = TCapability.EEventType.AliceRequestErrorEventType)
  @SpeechKitNameOption(value = "alice_request_error_event")
  public class TRequestErrorEvent(
    unknownFields: ByteString = EMPTY,
  ) : Message<TRequestErrorEvent, Nothing>(ADAPTER, unknownFields) {
    public class TTimeoutError(
      unknownFields: ByteString = EMPTY,
    ) : Message<TTimeoutError, Nothing>(ADAPTER, unknownFields) {
      public fun copy(
        unknownFields: ByteString = this.unknownFields,
      ): TTimeoutError = TTimeoutError(
        unknownFields = unknownFields
      )

      /**
       * Identity is checked first. Otherwise two instances are equal only when their preserved
       * bytes match.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTimeoutError) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      public override fun hashCode(): Int = unknownFields.hashCode()

      /**
       * This always throws, so new values must be made through the constructor or copy.
       */
      public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * The output is constant: unknown fields are never printed, even when present.
       */
      public override fun toString(): String = "TTimeoutError{}"

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TTimeoutError> = object : ProtoAdapter<TTimeoutError>(
          FieldEncoding.LENGTH_DELIMITED, 
          TTimeoutError::class, 
          "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TTimeoutError", 
          PROTO_3, 
          null, 
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          public override fun encode(writer: ProtoWriter, `value`: TTimeoutError): Unit {
            writer.writeBytes(value.unknownFields)
          }

          public override fun encode(writer: ReverseProtoWriter, `value`: TTimeoutError):
              Unit {
            writer.writeBytes(value.unknownFields)
          }

          public override fun decode(reader: ProtoReader): TTimeoutError {
            // Every tag lands in the unknown fields. This keeps the message intact when it passes
            // through code that knows no fields for it.
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return TTimeoutError(
              unknownFields = unknownFields
            )
          }

          // The size is the preserved bytes only, since encode writes nothing else.
          public override fun encodedSize(`value`: TTimeoutError): Int =
            value.unknownFields.size

          // Redaction leaves an empty message, because unknown fields are the only content.
          public override fun redact(`value`: TTimeoutError): TTimeoutError = value.copy(
            unknownFields = EMPTY
          )
        }

        /**
         * A fixed value keeps Java serialization of this message stable.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TRequestErrorEvent> = object : ProtoAdapter<TRequestErrorEvent>(
        FieldEncoding.LENGTH_DELIMITED, 
        TRequestErrorEvent::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        public override fun encode(writer: ProtoWriter, `value`: TRequestErrorEvent): Unit {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: TRequestErrorEvent):
            Unit {
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): TRequestErrorEvent {
          // All tags are kept as unknown fields and re-emitted by encode.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return TRequestErrorEvent(
            unknownFields = unknownFields
          )
        }

        public override fun encodedSize(`value`: TRequestErrorEvent): Int =
            value.unknownFields.size

        // Dropping unknown fields removes all content this message holds.
        public override fun redact(`value`: TRequestErrorEvent): TRequestErrorEvent =
            value.copy(
          unknownFields = EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(value = TCapability.EDirectiveType.SetActiveDialogDirectiveType)
  @SpeechKitNameOption(value = "set_active_dialog_directive")
  public class TSetActiveDialogDirective(
    dialogState: TDialogState? = null,
    unknownFields: ByteString = EMPTY,
  ) : Message<TSetActiveDialogDirective, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.data.dialog_state.platform.utils.TDialogState#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "dialog_state",
      schemaIndex = 0
    )
    /**
     * A null value means the field is absent. With OMIT_IDENTITY it is never written.
     */
    public val dialogState: TDialogState? = dialogState

    public fun copy(
      dialogState: TDialogState? = this.dialogState,
      unknownFields: ByteString = this.unknownFields,
    ): TSetActiveDialogDirective = TSetActiveDialogDirective(
      dialogState = dialogState,
      unknownFields = unknownFields
    )

    /**
     * Unknown fields take part in equality. Two directives with equal dialogState but different
     * preserved bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TSetActiveDialogDirective) return false
      if (unknownFields != other.unknownFields) return false
      if (dialogState != other.dialogState) return false
      return true
    }

    public override fun hashCode(): Int {
      // A cached value of 0 means "not computed yet". A message whose hash really is 0 is
      // recomputed on every call. The result is h * 37 + d, where h hashes the unknown fields and
      // d hashes dialogState (0 when null); overflow wraps within Int.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dialogState?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Only non-null fields are listed, so a directive with no dialogState prints as
      // "TSetActiveDialogDirective{}".
      if (dialogState != null) result += """DialogState=$dialogState"""
      return result.joinToString(prefix = "TSetActiveDialogDirective{", separator = ", ", postfix =
          "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TSetActiveDialogDirective> = object : ProtoAdapter<TSetActiveDialogDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TSetActiveDialogDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TSetActiveDialogDirective", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        public override fun encode(writer: ProtoWriter, `value`: TSetActiveDialogDirective): Unit {
          // Tag 1 is written only when set, so an absent dialogState costs no bytes.
          if (value.dialogState != null) TDialogState.ADAPTER.encodeWithTag(writer, 1, value.dialogState)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: TSetActiveDialogDirective):
            Unit {
          // Unknown fields come first here because this writer runs back to front. This keeps tag
          // 1 ahead of them in the output, as in the forward encoder.
          writer.writeBytes(value.unknownFields)
          if (value.dialogState != null) TDialogState.ADAPTER.encodeWithTag(writer, 1, value.dialogState)
        }

        public override fun decode(reader: ProtoReader): TSetActiveDialogDirective {
          var dialogState: TDialogState? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 1 replaces the earlier dialogState instead of merging the two.
              1 -> dialogState = TDialogState.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TSetActiveDialogDirective(
            dialogState = dialogState,
            unknownFields = unknownFields
          )
        }

        public override fun encodedSize(`value`: TSetActiveDialogDirective): Int {
          var size = value.unknownFields.size
          // This must count exactly the bytes encode writes, because a parent uses it as the
          // length prefix. A null dialogState adds nothing.
          if (value.dialogState != null) size += TDialogState.ADAPTER.encodedSizeWithTag(1, value.dialogState)
          return size
        }

        // Redaction recurses into dialogState and drops the unknown fields, so opaque bytes never
        // survive redaction.
        public override fun redact(`value`: TSetActiveDialogDirective):
            TSetActiveDialogDirective = value.copy(
          dialogState = value.dialogState?.let(TDialogState.ADAPTER::redact),
          unknownFields = EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * At most one of fields can be set.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TSpeechState(
    listening: TListening? = null,
    thinking: TThinking? = null,
    speaking: TSpeaking? = null,
    unknownFields: ByteString = EMPTY,
  ) : Message<TSpeechState, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TSpeechState${'$'}TListening#ADAPTER",
      jsonName = "listening",
      oneofName = "State",
      schemaIndex = 0
    )
    public val listening: TListening? = listening

    @WireField(
      tag = 2,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TSpeechState${'$'}TThinking#ADAPTER",
      jsonName = "thinking",
      oneofName = "State",
      schemaIndex = 1
    )
    public val thinking: TThinking? = thinking

    @WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TSpeechState${'$'}TSpeaking#ADAPTER",
      jsonName = "speaking",
      oneofName = "State",
      schemaIndex = 2
    )
    public val speaking: TSpeaking? = speaking

    init {
      // This enforces the State oneof on every construction, including decode and copy. Input
      // carrying two of tags 1 to 3 makes decode throw IllegalArgumentException instead of keeping
      // the last one.
      require(countNonNull(listening, thinking, speaking) <= 1) {
        "At most one of Listening, Thinking, Speaking may be non-null"
      }
    }

    public fun copy(
      listening: TListening? = this.listening,
      thinking: TThinking? = this.thinking,
      speaking: TSpeaking? = this.speaking,
      unknownFields: ByteString = this.unknownFields,
    ): TSpeechState = TSpeechState(
      listening = listening,
      thinking = thinking,
      speaking = speaking,
      unknownFields = unknownFields
    )

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TSpeechState) return false
      if (unknownFields != other.unknownFields) return false
      if (listening != other.listening) return false
      if (thinking != other.thinking) return false
      if (speaking != other.speaking) return false
      return true
    }

    /**
     * The hash is cached the same way as elsewhere: each field folds in as result * 37 + hash,
     * with null adding 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (listening?.hashCode() ?: 0)
        result = result * 37 + (thinking?.hashCode() ?: 0)
        result = result * 37 + (speaking?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * At most one state can be set, so the output holds a single entry or none.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (listening != null) result += """Listening=$listening"""
      if (thinking != null) result += """Thinking=$thinking"""
      if (speaking != null) result += """Speaking=$speaking"""
      return result.joinToString(prefix = "TSpeechState{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TSpeechState> = object : ProtoAdapter<TSpeechState>(
        FieldEncoding.LENGTH_DELIMITED, 
        TSpeechState::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TSpeechState", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        public override fun encode(writer: ProtoWriter, `value`: TSpeechState): Unit {
          // encodeWithTag writes nothing for a null value, so only the set member of the oneof is
          // emitted.
          TListening.ADAPTER.encodeWithTag(writer, 1, value.listening)
          TThinking.ADAPTER.encodeWithTag(writer, 2, value.thinking)
          TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.speaking)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go in the opposite order:
        // unknown fields first, then tags 3, 2 and 1. The finished bytes then match the forward
        // encoder: tag 1, tag 2, tag 3, unknown fields.
        public override fun encode(writer: ReverseProtoWriter, `value`: TSpeechState): Unit {
          writer.writeBytes(value.unknownFields)
          TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.speaking)
          TThinking.ADAPTER.encodeWithTag(writer, 2, value.thinking)
          TListening.ADAPTER.encodeWithTag(writer, 1, value.listening)
        }

        public override fun decode(reader: ProtoReader): TSpeechState {
          var listening: TListening? = null
          var thinking: TThinking? = null
          var speaking: TSpeaking? = null
          // A tag repeated in the input replaces the earlier value rather than merging into it.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> listening = TListening.ADAPTER.decode(reader)
              2 -> thinking = TThinking.ADAPTER.decode(reader)
              3 -> speaking = TSpeaking.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TSpeechState(
            listening = listening,
            thinking = thinking,
            speaking = speaking,
            unknownFields = unknownFields
          )
        }

        // Unset members contribute 0, so the size covers only the one state written plus preserved
        // bytes.
        public override fun encodedSize(`value`: TSpeechState): Int {
          var size = value.unknownFields.size
          size += TListening.ADAPTER.encodedSizeWithTag(1, value.listening)
          size += TThinking.ADAPTER.encodedSizeWithTag(2, value.thinking)
          size += TSpeaking.ADAPTER.encodedSizeWithTag(3, value.speaking)
          return size
        }

        // Only the set member is redacted. The other members stay null.
        public override fun redact(`value`: TSpeechState): TSpeechState = value.copy(
          listening = value.listening?.let(TListening.ADAPTER::redact),
          thinking = value.thinking?.let(TThinking.ADAPTER::redact),
          speaking = value.speaking?.let(TSpeaking.ADAPTER::redact),
          unknownFields = EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TAliceCapability> = object : ProtoAdapter<TAliceCapability>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceCapability::class, 
      "type.googleapis.com/NAlice.TAliceCapability", 
      PROTO_3, 
      null, 
      "alice/protos/endpoint/capabilities/alice/capability.proto"
    ) {
      public override fun encode(writer: ProtoWriter, `value`: TAliceCapability): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TAliceCapability): Unit {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is read as unknown, so a decode and re-encode round trip keeps all input bytes.
      public override fun decode(reader: ProtoReader): TAliceCapability {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TAliceCapability(
          unknownFields = unknownFields
        )
      }

      // The size is just the preserved bytes, matching what encode writes.
      public override fun encodedSize(`value`: TAliceCapability): Int = value.unknownFields.size

      public override fun redact(`value`: TAliceCapability): TAliceCapability = value.copy(
        unknownFields = EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
