/*
 * Defines a protobuf message with no declared fields, serialized through Wire, along with a nested
 * two-value enum that has its own adapter. The companion ADAPTER sizes, writes and decodes the
 * message. Its decode step hands every tag to readUnknownField, so any bytes on the wire are kept
 * as raw unknown fields rather than dropped, and encoding writes them back unchanged. Equality and
 * hashing depend only on those retained bytes. The nested Enum maps 0 and 1 to its two constants
 * and returns null for any other number.
 */
package ru.yandex.alice.protos.extensions.platform.utils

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
 * Fieldless wrapper message that scopes the directive action property enum.
 */
public class EWrapperDirectiveActionProperty(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EWrapperDirectiveActionProperty, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances must come from the constructor or from copy.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EWrapperDirectiveActionProperty) return false
    // With no declared fields, two instances are equal exactly when their retained unknown bytes
    // match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    return result
  }

  public override fun toString(): String = "EWrapperDirectiveActionProperty{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): EWrapperDirectiveActionProperty =
      EWrapperDirectiveActionProperty(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EWrapperDirectiveActionProperty> = object :
        ProtoAdapter<EWrapperDirectiveActionProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      EWrapperDirectiveActionProperty::class, 
      "type.googleapis.com/NAlice.EWrapperDirectiveActionProperty", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/extensions/extensions.proto"
    ) {
      // The size is just the length of the unknown bytes. For example, an instance decoded from 5
      // bytes of unrecognized fields reports 5.
      public override fun encodedSize(`value`: EWrapperDirectiveActionProperty): Int {
        var size = 0
        size += value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EWrapperDirectiveActionProperty): Unit
          {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse-writer path writes the same bytes as the forward path, so the two encode
      // overloads must stay consistent.
      public override fun encode(writer: ReverseProtoWriter, `value`: EWrapperDirectiveActionProperty): Unit
          {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EWrapperDirectiveActionProperty {
        // Every tag is unknown to this type, so forEachTag gathers all of them into the returned
        // ByteString.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return EWrapperDirectiveActionProperty(
          unknownFields = unknownFields
        )
      }

      // Redacting removes all unknown bytes and leaves an empty message, which encodes to size 0.
      public override fun redact(`value`: EWrapperDirectiveActionProperty): EWrapperDirectiveActionProperty
          = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Whether a directive is an action directive or not.
   */
  public enum class Enum(
    override val `value`: Int,
  ) : WireEnum {
    ACTION(0),
    NON_ACTION(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Enum> = object : EnumAdapter<Enum>(
        Enum::class, 
        Syntax.PROTO_3, 
        ACTION
      ) {
        public override fun fromValue(`value`: Int): Enum? = Enum.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Enum? = when (value) {
        0 -> ACTION
        1 -> NON_ACTION
        else -> null
      }
    }
  }
}
