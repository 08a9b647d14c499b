/*
 * Models a protobuf message with no declared fields: decoding keeps every tag it meets as unknown
 * bytes, and encoding writes those bytes back. ADAPTER does all reading and writing, and equals,
 * hashCode, copy and redact all act on the same unknownFields ByteString, so two values decoded
 * from the same bytes compare equal. EInstance is a single-value enum with its own adapter that no
 * field in this class refers to.
 */
package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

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
class TLevelCapability(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TLevelCapability, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and throws AssertionError if reached, so new values are built with the
   * constructor or copy.
   */
  @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this || (other is TLevelCapability && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "TLevelCapability{}"

  fun copy(unknownFields: ByteString = this.unknownFields): TLevelCapability = TLevelCapability(unknownFields)

  /**
   * Values are numbered in the order they are listed; UnknownInstance (0) is the proto3 default.
   */
  enum class EInstance(override val value: Int) : WireEnum {
    UnknownInstance(0),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EInstance> = object : EnumAdapter<EInstance>(
        EInstance::class,
        Syntax.PROTO_3,
        UnknownInstance
      ) {
        override fun fromValue(value: Int): EInstance? = EInstance.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): EInstance? = entries.firstOrNull { it.value == value }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TLevelCapability> = object : ProtoAdapter<TLevelCapability>(
      FieldEncoding.LENGTH_DELIMITED,
      TLevelCapability::class,
      "type.googleapis.com/NAlice.TLevelCapability",
      Syntax.PROTO_3,
      null,
      "alice/protos/endpoint/capabilities/level/capability.proto"
    ) {
      // Counts only the body; a parent message adds the tag and length prefix, and an instance
      // with no unknown bytes measures 0.
      override fun encodedSize(value: TLevelCapability): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: TLevelCapability) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TLevelCapability) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TLevelCapability {
        // Every tag is routed to readUnknownField, so each one is kept and written back on encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TLevelCapability(unknownFields)
      }

      override fun redact(value: TLevelCapability): TLevelCapability = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
