/*
 * TSourcesCard is a protobuf message holding a repeated string list (field 1) and an optional
 * string (field 2), with an ADAPTER that sizes, encodes and decodes it. On decode, Sources entries
 * are gathered into a mutable list and passed to the constructor, which stores them through
 * immutableCopyOf. Unrecognised tags become unknownFields, which are written back after the known
 * fields.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TSourcesCard(
  val Identifier: String?,
  Sources: List<String>,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TSourcesCard, Nothing>(ADAPTER, unknownFields) {
  /**
   * equals, hashCode and encoding all read this stored list, not the constructor argument.
   */
  val Sources: List<String> = immutableCopyOf("Sources", Sources)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TSourcesCard) return false
    if (unknownFields != other.unknownFields) return false
    if (Sources != other.Sources) return false
    if (Identifier != other.Identifier) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash is not yet computed, so a real hash of 0 is recomputed on each
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Sources.hashCode()
      result = result * 37 + (Identifier?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and a null Identifier are left out, so an empty message prints as
    // TSourcesCard{}.
    if (Sources.isNotEmpty()) result += """Sources=${sanitize(Sources)}"""
    if (Identifier != null) result += """Identifier=${sanitize(Identifier)}"""
    return result.joinToString(prefix = "TSourcesCard{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TSourcesCard> = object : ProtoAdapter<TSourcesCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      TSourcesCard::class, 
      "type.googleapis.com/quark.core.proto.TSourcesCard", 
      Syntax.PROTO_3, 
      null, 
      "cards.proto"
    ) {
      override fun encodedSize(`value`: TSourcesCard): Int {
        var size = value.unknownFields.size
        // Each string gets its own tag: Sources ["ab"] costs 1 key byte, 1 length byte and 2 data
        // bytes, giving 4.
        size += STRING.asRepeated().encodedSizeWithTag(1, value.Sources)
        size += STRING.encodedSizeWithTag(2, value.Identifier)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TSourcesCard) {
        STRING.asRepeated().encodeWithTag(writer, 1, value.Sources)
        STRING.encodeWithTag(writer, 2, value.Identifier)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order so that the finished bytes read Sources, then
      // Identifier, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: TSourcesCard) {
        writer.writeBytes(value.unknownFields)
        STRING.encodeWithTag(writer, 2, value.Identifier)
        STRING.asRepeated().encodeWithTag(writer, 1, value.Sources)
      }

      override fun decode(reader: ProtoReader): TSourcesCard {
        val Sources = mutableListOf<String>()
        var Identifier: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends, so list order follows wire order, while a repeated
            // tag 2 keeps only the last string.
            1 -> Sources.add(STRING.decode(reader))
            2 -> Identifier = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TSourcesCard(
          Identifier = Identifier,
          Sources = Sources,
          unknownFields = unknownFields
        )
      }

      // Both fields are kept as they are; only unknownFields are cleared.
      override fun redact(`value`: TSourcesCard): TSourcesCard = TSourcesCard(
        Identifier = value.Identifier,
        Sources = value.Sources,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
