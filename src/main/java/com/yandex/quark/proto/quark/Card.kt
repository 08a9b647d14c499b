/*
 * Defines a protobuf message holding at most one of six kinds of card, with Wire's ADAPTER turning
 * it to and from bytes. The init check applies the one-of rule on every construction path,
 * including decode and redact. Card fields use tags 1 to 6; bytes under other tags are kept as
 * unknownFields and written after the known fields. Equality and hashing include unknownFields,
 * and the hash is cached after first use.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import okio.ByteString

public class Card(
  public val TextWithButtonsCard: TTextWithButtonsCard?,
  public val TextCard: TTextCard?,
  public val DivCard: TDivCard?,
  public val DivLegacyCard: TDivLegacyCard?,
  public val SourcesCard: TSourcesCard?,
  public val ModeCard: TModeCard?,
  unknownFields: ByteString,
) : Message<Card, Nothing>(ADAPTER, unknownFields) {
  /**
   * If TextCard and DivCard are both set, the count is 2 and require throws
   * IllegalArgumentException; all null gives 0, which is allowed as an empty card.
   */
  init {
    require(countNonNull(TextWithButtonsCard, TextCard, DivCard, DivLegacyCard,
        SourcesCard, ModeCard) <= 1) {
      "At most one of TextWithButtonsCard, TextCard, DivCard, DivLegacyCard, SourcesCard, ModeCard may be non-null"
    }
  }

  /**
   * Always throws, so a changed Card must be made by calling the constructor.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Two cards differing only in unknown bytes are unequal, since unknownFields is compared too.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Card) return false
    if (unknownFields != other.unknownFields) return false
    if (TextWithButtonsCard != other.TextWithButtonsCard) return false
    if (TextCard != other.TextCard) return false
    if (DivCard != other.DivCard) return false
    if (DivLegacyCard != other.DivLegacyCard) return false
    if (SourcesCard != other.SourcesCard) return false
    if (ModeCard != other.ModeCard) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that truly is 0 is recomputed each call. Starting from unknownFields' hash h, each field
    // multiplies by 37 and adds its hash or 0, so all-null fields give h times 37 to the sixth
    // power, wrapping on Int overflow.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (TextWithButtonsCard?.hashCode() ?: 0)
      result = result * 37 + (TextCard?.hashCode() ?: 0)
      result = result * 37 + (DivCard?.hashCode() ?: 0)
      result = result * 37 + (DivLegacyCard?.hashCode() ?: 0)
      result = result * 37 + (SourcesCard?.hashCode() ?: 0)
      result = result * 37 + (ModeCard?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints only non-null fields and never unknownFields, so an empty card prints as Card{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (TextWithButtonsCard != null) result += """TextWithButtonsCard=$TextWithButtonsCard"""
    if (TextCard != null) result += """TextCard=$TextCard"""
    if (DivCard != null) result += """DivCard=$DivCard"""
    if (DivLegacyCard != null) result += """DivLegacyCard=$DivLegacyCard"""
    if (SourcesCard != null) result += """SourcesCard=$SourcesCard"""
    if (ModeCard != null) result += """ModeCard=$ModeCard"""
    return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
      FieldEncoding.LENGTH_DELIMITED, 
      Card::class, 
      "type.googleapis.com/quark.core.proto.Card", 
      Syntax.PROTO_3, 
      null, 
      "cards.proto"
    ) {
      // A null field adds nothing, so a card with only DivCard set measures DivCard's tagged size
      // plus unknownFields.size.
      public override fun encodedSize(value: Card): Int = 
        value.unknownFields.size +
        TTextWithButtonsCard.ADAPTER.encodedSizeWithTag(1, value.TextWithButtonsCard) +
        TTextCard.ADAPTER.encodedSizeWithTag(2, value.TextCard) +
        TDivCard.ADAPTER.encodedSizeWithTag(3, value.DivCard) +
        TDivLegacyCard.ADAPTER.encodedSizeWithTag(4, value.DivLegacyCard) +
        TSourcesCard.ADAPTER.encodedSizeWithTag(5, value.SourcesCard) +
        TModeCard.ADAPTER.encodedSizeWithTag(6, value.ModeCard)

      // Writes tags 1 to 6 in order, skipping nulls, then appends unknownFields unchanged.
      public override fun encode(writer: ProtoWriter, value: Card) {
        TTextWithButtonsCard.ADAPTER.encodeWithTag(writer, 1, value.TextWithButtonsCard)
        TTextCard.ADAPTER.encodeWithTag(writer, 2, value.TextCard)
        TDivCard.ADAPTER.encodeWithTag(writer, 3, value.DivCard)
        TDivLegacyCard.ADAPTER.encodeWithTag(writer, 4, value.DivLegacyCard)
        TSourcesCard.ADAPTER.encodeWithTag(writer, 5, value.SourcesCard)
        TModeCard.ADAPTER.encodeWithTag(writer, 6, value.ModeCard)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so calls run backwards to produce the same bytes as
      // the forward encode, tag 1 first and unknown bytes last.
      public override fun encode(writer: ReverseProtoWriter, value: Card) {
        writer.writeBytes(value.unknownFields)
        TModeCard.ADAPTER.encodeWithTag(writer, 6, value.ModeCard)
        TSourcesCard.ADAPTER.encodeWithTag(writer, 5, value.SourcesCard)
        TDivLegacyCard.ADAPTER.encodeWithTag(writer, 4, value.DivLegacyCard)
        TDivCard.ADAPTER.encodeWithTag(writer, 3, value.DivCard)
        TTextCard.ADAPTER.encodeWithTag(writer, 2, value.TextCard)
        TTextWithButtonsCard.ADAPTER.encodeWithTag(writer, 1, value.TextWithButtonsCard)
      }

      public override fun decode(reader: ProtoReader): Card {
        var TextWithButtonsCard: TTextWithButtonsCard? = null
        var TextCard: TTextCard? = null
        var DivCard: TDivCard? = null
        var DivLegacyCard: TDivLegacyCard? = null
        var SourcesCard: TSourcesCard? = null
        var ModeCard: TModeCard? = null
        // forEachTag collects the bytes that readUnknownField reads into unknownFields; a tag seen
        // twice replaces the earlier value instead of merging it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> TextWithButtonsCard = TTextWithButtonsCard.ADAPTER.decode(reader)
            2 -> TextCard = TTextCard.ADAPTER.decode(reader)
            3 -> DivCard = TDivCard.ADAPTER.decode(reader)
            4 -> DivLegacyCard = TDivLegacyCard.ADAPTER.decode(reader)
            5 -> SourcesCard = TSourcesCard.ADAPTER.decode(reader)
            6 -> ModeCard = TModeCard.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Bytes carrying two different card tags make the init check throw here, so decode fails
        // rather than returning two cards.
        return Card(
          TextWithButtonsCard = TextWithButtonsCard,
          TextCard = TextCard,
          DivCard = DivCard,
          DivLegacyCard = DivLegacyCard,
          SourcesCard = SourcesCard,
          ModeCard = ModeCard,
          unknownFields = unknownFields
        )
      }

      // Redacts each present card through its own adapter and drops unknown bytes; null fields
      // stay null, so the one-of rule still holds.
      public override fun redact(value: Card): Card = Card(
        TextWithButtonsCard = value.TextWithButtonsCard?.let(TTextWithButtonsCard.ADAPTER::redact),
        TextCard = value.TextCard?.let(TTextCard.ADAPTER::redact),
        DivCard = value.DivCard?.let(TDivCard.ADAPTER::redact),
        DivLegacyCard = value.DivLegacyCard?.let(TDivLegacyCard.ADAPTER::redact),
        SourcesCard = value.SourcesCard?.let(TSourcesCard.ADAPTER::redact),
        ModeCard = value.ModeCard?.let(TModeCard.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
