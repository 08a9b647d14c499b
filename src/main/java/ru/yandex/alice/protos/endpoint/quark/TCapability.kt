/*
 * Supplies the quark capability enums and two field-less protobuf messages, TCapability and nested
 * TMeta, whose adapters keep every decoded tag as unknown bytes and re-emit them on encode. The
 * enums are the values taken by the CapabilityTypeOption, DirectiveTypeOption and EventTypeOption
 * annotations in this package. Each EnumAdapter resolves numbers through the companion's
 * fromValue, which scans the entries and returns null when none matches; equality, hashing, copy
 * and redaction of the messages all act on unknownFields alone.
 */
package ru.yandex.alice.protos.endpoint.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString

/**
 * Carries no fields of its own; any tags it reads are kept in unknownFields.
 */
class TCapability(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TCapability, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this || (other is TCapability && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "TCapability{}"

  fun copy(unknownFields: ByteString = this.unknownFields): TCapability = TCapability(unknownFields)

  /**
   * Values are numbered in the order they are listed; UnknownCapabilityType (0) is the proto3 default.
   */
  enum class ECapabilityType(override val value: Int) : WireEnum {
    // Only 0 and 1 are defined here, whereas the platform utils enum also has
    // SpeechModeUiCapabilityType (2), so a 2 read with this enum finds no entry.
    UnknownCapabilityType(0),
    AliceCapabilityType(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ECapabilityType> = object : EnumAdapter<ECapabilityType>(
        ECapabilityType::class,
        Syntax.PROTO_3,
        UnknownCapabilityType
      ) {
        override fun fromValue(value: Int): ECapabilityType? = ECapabilityType.fromValue(value)
      }

      /**
       * Linear match on value; a null result is what makes the adapter reject the number during
       * decode.
       */
      @JvmStatic
      fun fromValue(value: Int): ECapabilityType? = entries.firstOrNull { it.value == value }
    }
  }

  /**
   * Values are numbered in the order they are listed; UnknownDirectiveType (0) is the proto3 default.
   */
  enum class EDirectiveType(override val value: Int) : WireEnum {
    /**
     * Eleven specific directives numbered 1 to 11 after the zero default, identical in name and
     * number to the platform utils list.
     */
    UnknownDirectiveType(0),
    AliceBlockDirectiveType(1),
    AliceStartDataInputDirective(2),
    AliceUnblockDirectiveType(3),
    SetActiveDialogDirectiveType(4),
    StartRecordInputDirectiveType(5),
    StartSpeechInputDirectiveType(6),
    StartTextInputDirectiveType(7),
    StartVoiceInputDirectiveType(8),
    StopConversationDirectiveType(9),
    UpdateTtsPlaceholderDirectiveType(10),
    VocalizeDirectiveType(11),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EDirectiveType> = object : EnumAdapter<EDirectiveType>(
        EDirectiveType::class,
        Syntax.PROTO_3,
        UnknownDirectiveType
      ) {
        // Uses the same lookup as the companion, so direct calls and decoding agree.
        override fun fromValue(value: Int): EDirectiveType? = EDirectiveType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): EDirectiveType? = entries.firstOrNull { it.value == value }
    }
  }

  /**
   * Values are numbered in the order they are listed; UnknownEventType (0) is the proto3 default.
   */
  enum class EEventType(override val value: Int) : WireEnum {
    /**
     * Two entries; 0 is the default the adapter was built with.
     */
    UnknownEventType(0),
    AliceRequestErrorEventType(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EEventType> = object : EnumAdapter<EEventType>(
        EEventType::class,
        Syntax.PROTO_3,
        UnknownEventType
      ) {
        override fun fromValue(value: Int): EEventType? = EEventType.fromValue(value)
      }

      /**
       * Returns null for any number but 0 or 1, e.g. 2.
       */
      @JvmStatic
      fun fromValue(value: Int): EEventType? = entries.firstOrNull { it.value == value }
    }
  }

  /**
   * Carries no fields of its own; any tags it reads are kept in unknownFields.
   */
  class TMeta(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TMeta, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Byte equality of unknown fields decides; any two default-built TMeta values are equal.
     */
    override fun equals(other: Any?): Boolean = other === this || (other is TMeta && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "TMeta{}"

    fun copy(unknownFields: ByteString = this.unknownFields): TMeta = TMeta(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TMeta> = object : ProtoAdapter<TMeta>(
        FieldEncoding.LENGTH_DELIMITED,
        TMeta::class,
        "type.googleapis.com/NAlice.TCapability.TMeta",
        Syntax.PROTO_3,
        null,
        "alice/protos/endpoint/capability.proto"
      ) {
        // Nothing is written but the unknown bytes, so their count is the whole size.
        override fun encodedSize(value: TMeta): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: TMeta) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: TMeta) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): TMeta {
          // All tags end up here as raw bytes; none is parsed into a field.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return TMeta(unknownFields)
        }

        override fun redact(value: TMeta): TMeta = value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Same type URL and proto path as the other two TCapability classes shown, so all three encode
     * the same way.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TCapability> = object : ProtoAdapter<TCapability>(
      FieldEncoding.LENGTH_DELIMITED,
      TCapability::class,
      "type.googleapis.com/NAlice.TCapability",
      Syntax.PROTO_3,
      null,
      "alice/protos/endpoint/capability.proto"
    ) {
      // Body size only; the enclosing message adds tag and length.
      override fun encodedSize(value: TCapability): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: TCapability) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TCapability) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TCapability {
        // The returned ByteString holds each tag read, ready to be written back by encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TCapability(unknownFields)
      }

      // Keeps none of the unknown bytes, so the result encodes to an empty body.
      override fun redact(value: TCapability): TCapability = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed Java serialization version for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
