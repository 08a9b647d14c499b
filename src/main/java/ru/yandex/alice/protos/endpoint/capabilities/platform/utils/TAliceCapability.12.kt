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
import ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TTextInput
import ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TVoiceInput
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

/**
 * Message with no fields of its own. Its only state is the unknown bytes it carries through decode
 * and encode.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws. Build instances through the constructor or copy instead.
   */
  @Deprecated("Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Directive with no fields. Equality, hashing and size depend only on unknownFields.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.StartRecordInputDirectiveType)
  @SpeechKitNameOption("start_record_input_directive")
  class TStartRecordInputDirective(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TStartRecordInputDirective, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality includes unknownFields. Two instances with different unrecognized bytes are
    // unequal, even though toString prints both as "TStartRecordInputDirective{}".
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TStartRecordInputDirective) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "TStartRecordInputDirective{}"

    fun copy(unknownFields: ByteString = this.unknownFields): TStartRecordInputDirective =
        TStartRecordInputDirective(unknownFields)

    companion object {
      // The type URL below names this message when it is packed in google.protobuf.Any. Changing
      // it breaks matching against already packed values.
      @JvmField
      val ADAPTER: ProtoAdapter<TStartRecordInputDirective> = object :
          ProtoAdapter<TStartRecordInputDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TStartRecordInputDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TStartRecordInputDirective", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        override fun encodedSize(value: TStartRecordInputDirective): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: TStartRecordInputDirective) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: TStartRecordInputDirective) {
          writer.writeBytes(value.unknownFields)
        }

        // This message has no known fields, so every tag is kept verbatim in unknownFields and
        // encode writes it back unchanged.
        override fun decode(reader: ProtoReader): TStartRecordInputDirective {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return TStartRecordInputDirective(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: TStartRecordInputDirective): TStartRecordInputDirective = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.StartSpeechInputDirectiveType)
  @SpeechKitNameOption("start_speech_input_directive")
  class TStartSpeechInputDirective(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TStartSpeechInputDirective, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TStartSpeechInputDirective) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "TStartSpeechInputDirective{}"

    fun copy(unknownFields: ByteString = this.unknownFields): TStartSpeechInputDirective =
        TStartSpeechInputDirective(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TStartSpeechInputDirective> = object :
          ProtoAdapter<TStartSpeechInputDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TStartSpeechInputDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TStartSpeechInputDirective", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        override fun encodedSize(value: TStartSpeechInputDirective): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: TStartSpeechInputDirective) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: TStartSpeechInputDirective) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): TStartSpeechInputDirective {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return TStartSpeechInputDirective(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: TStartSpeechInputDirective): TStartSpeechInputDirective = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.StartTextInputDirectiveType)
  @SpeechKitNameOption("start_text_input_directive")
  class TStartTextInputDirective(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TTextInput#ADAPTER",
      jsonName = "text_input",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val TextInput: TTextInput? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TStartTextInputDirective, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes count in equality but are not printed by toString, so two unequal messages can
     * print the same text.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TStartTextInputDirective) return false
      if (unknownFields != other.unknownFields) return false
      if (TextInput != other.TextInput) return false
      return true
    }

    /**
     * The hash is cached in the base Message field, and 0 means "not yet computed". A message
     * whose hash really is 0 is recomputed on every call. A null TextInput adds 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + TextInput.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Only non-null fields are listed, so a message with no TextInput prints
     * "TStartTextInputDirective{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (TextInput != null) result += """TextInput=$TextInput"""
      return result.joinToString(prefix = "TStartTextInputDirective{", separator = ", ", postfix =
          "}")
    }

    /**
     * Defaults keep the current values, so copy() with no arguments gives an equal instance that
     * still carries the same unknown bytes.
     */
    fun copy(TextInput: TTextInput? = this.TextInput, unknownFields: ByteString = this.unknownFields):
        TStartTextInputDirective = TStartTextInputDirective(TextInput, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TStartTextInputDirective> = object :
          ProtoAdapter<TStartTextInputDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TStartTextInputDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TStartTextInputDirective", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // A null TextInput has tagged size 0 and encodes to nothing, so an instance with no field
        // and no unknown bytes encodes to zero bytes. For example, only 3 unknown bytes gives a
        // size of 3.
        override fun encodedSize(value: TStartTextInputDirective): Int {
          var size = value.unknownFields.size
          size += TTextInput.ADAPTER.encodedSizeWithTag(1, value.TextInput)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TStartTextInputDirective) {
          TTextInput.ADAPTER.encodeWithTag(writer, 1, value.TextInput)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end backwards, so unknown fields are
        // written first here to land after field 1. The resulting bytes match the forward encode
        // above.
        override fun encode(writer: ReverseProtoWriter, value: TStartTextInputDirective) {
          writer.writeBytes(value.unknownFields)
          TTextInput.ADAPTER.encodeWithTag(writer, 1, value.TextInput)
        }

        // If tag 1 occurs more than once, each occurrence replaces the previous value, so the last
        // one is kept. Every other tag is read as an unknown field and kept so encode writes it
        // back.
        override fun decode(reader: ProtoReader): TStartTextInputDirective {
          var TextInput: TTextInput? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> TextInput = TTextInput.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TStartTextInputDirective(
            TextInput = TextInput,
            unknownFields = unknownFields
          )
        }

        // Unknown bytes are always dropped, since no field in them can be identified. The nested
        // message is redacted by its own adapter, and null stays null.
        override fun redact(value: TStartTextInputDirective): TStartTextInputDirective = value.copy(
           
          TextInput = value.TextInput?.let(TTextInput.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )

      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.StartVoiceInputDirectiveType)
  @SpeechKitNameOption("start_voice_input_directive")
  class TStartVoiceInputDirective(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TVoiceInput#ADAPTER",
      jsonName = "voice_input",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val VoiceInput: TVoiceInput? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TStartVoiceInputDirective, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TStartVoiceInputDirective) return false
      if (unknownFields != other.unknownFields) return false
      if (VoiceInput != other.VoiceInput) return false
      return true
    }

    /**
     * Cached the same way as TStartTextInputDirective.hashCode: 0 marks "not computed", and a null
     * VoiceInput adds 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + VoiceInput.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * A null VoiceInput is left out, giving "TStartVoiceInputDirective{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (VoiceInput != null) result += """VoiceInput=$VoiceInput"""
      return result.joinToString(prefix = "TStartVoiceInputDirective{", separator = ", ", postfix =
          "}")
    }

    fun copy(VoiceInput: TVoiceInput? = this.VoiceInput, unknownFields: ByteString = this.unknownFields):
        TStartVoiceInputDirective = TStartVoiceInputDirective(VoiceInput, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TStartVoiceInputDirective> = object :
          ProtoAdapter<TStartVoiceInputDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TStartVoiceInputDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TStartVoiceInputDirective", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // As in TStartTextInputDirective, a null VoiceInput adds 0 to the size and is not written.
        override fun encodedSize(value: TStartVoiceInputDirective): Int {
          var size = value.unknownFields.size
          size += TVoiceInput.ADAPTER.encodedSizeWithTag(1, value.VoiceInput)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TStartVoiceInputDirective) {
          TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
          writer.writeBytes(value.unknownFields)
        }

        // Reversed order as in TStartTextInputDirective: unknown fields go in first so they end up
        // after field 1 in the output.
        override fun encode(writer: ReverseProtoWriter, value: TStartVoiceInputDirective) {
          writer.writeBytes(value.unknownFields)
          TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
        }

        // A repeated tag 1 keeps the last decoded value. All other tags are preserved as unknown
        // fields.
        override fun decode(reader: ProtoReader): TStartVoiceInputDirective {
          var VoiceInput: TVoiceInput? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> VoiceInput = TVoiceInput.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TStartVoiceInputDirective(
            VoiceInput = VoiceInput,
            unknownFields = unknownFields
          )
        }

        // Redacted like TStartTextInputDirective: unknown bytes are cleared, and a non-null
        // VoiceInput goes through TVoiceInput's redact.
        override fun redact(value: TStartVoiceInputDirective): TStartVoiceInputDirective = value.copy(
           
          VoiceInput = value.VoiceInput?.let(TVoiceInput.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )

      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TAliceCapability> = object :
        ProtoAdapter<TAliceCapability>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceCapability::class, 
      "type.googleapis.com/NAlice.TAliceCapability", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/endpoint/capabilities/alice/capability.proto"
    ) {
      override fun encodedSize(value: TAliceCapability): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so the whole input survives a decode/encode round trip as
      // unknownFields.
      override fun decode(reader: ProtoReader): TAliceCapability {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TAliceCapability(
          unknownFields = unknownFields
        )
      }

      // Builds a fresh instance rather than copying, because with no known fields the redacted
      // form is always empty.
      override fun redact(value: TAliceCapability): TAliceCapability = TAliceCapability(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
