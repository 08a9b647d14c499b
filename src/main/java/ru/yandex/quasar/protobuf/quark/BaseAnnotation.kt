/*
 * Wraps a repeated list of Card messages under tag 1 in a proto2 message, plus any unknown fields
 * kept as raw bytes. The companion ADAPTER sizes, writes and reads the list, delegating each
 * element to Card.ADAPTER. Decoding builds a mutable list, which the constructor stores through
 * immutableCopyOf. Redaction also redacts every card. Equality and the cached hash compare the
 * list in order.
 */
package ru.yandex.quasar.protobuf.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.yandex.quark.proto.quark.Card
import okio.ByteString

class BaseAnnotation(
  cards: List<Card> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BaseAnnotation, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.yandex.quark.proto.quark.Card#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Decode passes a mutable list here; immutableCopyOf stores it as a read-only list in the
   * property.
   */
  val cards: List<Card> = immutableCopyOf("cards", cards)

  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    cards: List<Card> = this.cards,
    unknownFields: ByteString = this.unknownFields,
  ): BaseAnnotation = BaseAnnotation(cards, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BaseAnnotation) return false
    if (unknownFields != other.unknownFields) return false
    if (cards != other.cards) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A list's hash depends on element order, so the same cards in a different order hash and
      // compare as different.
      result = result * 37 + cards.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing, so the string becomes "BaseAnnotation{}".
    if (cards.isNotEmpty()) result += """cards=$cards"""
    return result.joinToString(prefix = "BaseAnnotation{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BaseAnnotation> = object : ProtoAdapter<BaseAnnotation>(
      FieldEncoding.LENGTH_DELIMITED, 
      BaseAnnotation::class, 
      "type.googleapis.com/quark.core.proto.BaseAnnotation", 
      Syntax.PROTO_2, 
      null, 
      "request_annotation.proto"
    ) {
      override fun encodedSize(value: BaseAnnotation): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each card as its own tag-1 record; an empty list adds 0 bytes.
        size += Card.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cards)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BaseAnnotation) {
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BaseAnnotation) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes are written first because the reverse writer fills from the end, so they
        // come out after the cards.
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
      }

      override fun decode(reader: ProtoReader): BaseAnnotation {
        val cards = mutableListOf<Card>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 occurrence appends, so cards keep their wire order and repeats pile up
            // instead of overwriting.
            1 -> cards.add(Card.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BaseAnnotation(
          cards = cards,
          unknownFields = unknownFields
        )
      }

      // Besides dropping the unknown bytes, each card is passed through Card.ADAPTER's redact.
      override fun redact(value: BaseAnnotation): BaseAnnotation = value.copy(
        cards = value.cards.redactElements(Card.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
