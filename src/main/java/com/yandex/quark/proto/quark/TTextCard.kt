/*
 * Models a card of optional text, an identifier and two flags as a proto3 message, and converts it
 * to and from the protobuf wire format through the companion ADAPTER. The adapter's size
 * calculation and both encoders write the same tags 1 to 4 followed by any unknown-field bytes,
 * while decode rebuilds a card from those tags and keeps unrecognised ones. Equality, hashing and
 * the string form read the same four fields, so adding a field means updating each of them.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class TTextCard(
  public val Text: String? = null,
  public val Identifier: String? = null,
  public val ProgressivePrinting: Boolean? = null,
  public val DontAddToChatHistory: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTextCard, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so cards can only be made through the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTextCard) return false
    // Unknown-field bytes take part in the comparison, so two cards that differ only in fields
    // this class does not know are not equal.
    if (unknownFields != other.unknownFields) return false
    if (Text != other.Text) return false
    if (Identifier != other.Identifier) return false
    if (ProgressivePrinting != other.ProgressivePrinting) return false
    if (DontAddToChatHistory != other.DontAddToChatHistory) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash in this field and zero means not yet computed, so a result of
    // exactly zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (Text?.hashCode() ?: 0)
      result = result * 37 + (Identifier?.hashCode() ?: 0)
      result = result * 37 + (ProgressivePrinting?.hashCode() ?: 0)
      result = result * 37 + (DontAddToChatHistory?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a card with only ProgressivePrinting = true prints as
    // TTextCard{ProgressivePrinting=true}.
    if (Text != null) result += """Text=${sanitize(Text)}"""
    if (Identifier != null) result += """Identifier=${sanitize(Identifier)}"""
    if (ProgressivePrinting != null) result += """ProgressivePrinting=$ProgressivePrinting"""
    if (DontAddToChatHistory != null) result +=
        """DontAddToChatHistory=$DontAddToChatHistory"""
    return result.joinToString(prefix = "TTextCard{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TTextCard> = object : ProtoAdapter<TTextCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      TTextCard::class, 
      "type.googleapis.com/quark.core.proto.TTextCard", 
      Syntax.PROTO_3, 
      null, 
      "cards.proto"
    ) {
      public override fun encodedSize(`value`: TTextCard): Int {
        // A null field adds no bytes, so an empty card's size is just the length of its unknown
        // fields.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Identifier)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.ProgressivePrinting)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.DontAddToChatHistory)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TTextCard): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Identifier)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.ProgressivePrinting)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.DontAddToChatHistory)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in reverse to give the same
      // byte order as the forward encoder: tags 1 to 4, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: TTextCard): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.DontAddToChatHistory)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.ProgressivePrinting)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Identifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
      }

      public override fun decode(reader: ProtoReader): TTextCard {
        var Text: String? = null
        var Identifier: String? = null
        var ProgressivePrinting: Boolean? = null
        var DontAddToChatHistory: Boolean? = null
        // forEachTag collects the bytes of every tag handed to readUnknownField and returns them;
        // if a tag repeats in the input, its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Text = ProtoAdapter.STRING.decode(reader)
            2 -> Identifier = ProtoAdapter.STRING.decode(reader)
            3 -> ProgressivePrinting = ProtoAdapter.BOOL.decode(reader)
            4 -> DontAddToChatHistory = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TTextCard(
          Text = Text,
          Identifier = Identifier,
          ProgressivePrinting = ProgressivePrinting,
          DontAddToChatHistory = DontAddToChatHistory,
          unknownFields = unknownFields
        )
      }

      // Keeps every field and drops only the unknown-field bytes.
      public override fun redact(`value`: TTextCard): TTextCard = TTextCard(
        value.Text,
        value.Identifier,
        value.ProgressivePrinting,
        value.DontAddToChatHistory,
        ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
