/*
 * A protobuf message with no declared fields that keeps only the unknown-field bytes it is given,
 * plus a nested two-value enum with its own adapter. The message ADAPTER writes those bytes
 * verbatim on encode and collects every tag into them on decode, so a round trip preserves
 * unrecognized data. Equality, hashing and copy all rest on those bytes alone.
 */
package ru.yandex.alice.protos.extensions.quark.speechmode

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

class EWrapperDirectiveActionProperty(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EWrapperDirectiveActionProperty, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal exactly when their unknown-field bytes match, since no other state
   * exists.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EWrapperDirectiveActionProperty) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    return "EWrapperDirectiveActionProperty{}"
  }

  fun copy(unknownFields: ByteString = this.unknownFields): EWrapperDirectiveActionProperty =
      EWrapperDirectiveActionProperty(unknownFields)

  public enum class Enum(
    override val value: Int,
  ) : WireEnum {
    ACTION(0),
    NON_ACTION(1),
    ;

    companion object {
      /**
       * ACTION is passed as the default value of this proto3 enum.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Enum> = object : EnumAdapter<Enum>(
        Enum::class,
        Syntax.PROTO_3,
        ACTION
      ) {
        override fun fromValue(`value`: Int): Enum? = Enum.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Enum? = when (value) {
        0 -> ACTION
        1 -> NON_ACTION
        else -> null
      }
    }
  }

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
      // Size equals the unknown-field byte count, e.g. 0 for a freshly built instance, because no
      // declared fields are written.
      override fun encodedSize(`value`: EWrapperDirectiveActionProperty): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EWrapperDirectiveActionProperty) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EWrapperDirectiveActionProperty) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EWrapperDirectiveActionProperty {
        // forEachTag hands every tag to readUnknownField, so all fields in the input end up kept
        // as unknown fields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EWrapperDirectiveActionProperty(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, leaving an empty message that encodes to zero bytes.
      override fun redact(`value`: EWrapperDirectiveActionProperty): EWrapperDirectiveActionProperty = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
