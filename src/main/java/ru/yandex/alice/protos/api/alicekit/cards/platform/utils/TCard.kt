/*
 * Defines a protobuf message: a string id, at most one card chosen from nine card kinds sharing
 * the oneof group "Card", and an optional flag marking the card as kept out of chat history.
 * Instances are immutable, and the constructor enforces the one-card rule, so every path that
 * creates a TCard goes through that check: direct construction, copy, and ADAPTER.decode. The
 * companion's ProtoAdapter turns instances into wire bytes and back, handing each nested card to
 * that card type's own ADAPTER. Tags the decoder does not know are kept in unknownFields, written
 * back on encode, and dropped by redact.
 */
package ru.yandex.alice.protos.api.alicekit.cards.platform.utils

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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.api.alicekit.cards.TDivCard
import ru.yandex.alice.protos.api.alicekit.cards.TRichJsonCard
import ru.yandex.alice.protos.api.alicekit.cards.TSourcesCard
import ru.yandex.alice.protos.api.alicekit.cards.TNeuroStructuredBlocksCard
import ru.yandex.alice.protos.api.alicekit.cards.TRichUICard
import ru.yandex.alice.protos.div.TDiv2Card

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "card_id",
    schemaIndex = 0,
  )
  public val cardId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TTextCard#ADAPTER",
    oneofName = "Card",
    jsonName = "text_card",
    schemaIndex = 1,
  )
  public val textCard: TTextCard? = null,
  @field:WireField(
    tag = 3,
    adapter = "ru.yandex.alice.protos.div.TDiv2Card#ADAPTER",
    oneofName = "Card",
    jsonName = "div2_card",
    schemaIndex = 2,
  )
  public val div2Card: TDiv2Card? = null,
  @field:WireField(
    tag = 4,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TDivCard#ADAPTER",
    oneofName = "Card",
    jsonName = "div_card",
    schemaIndex = 3,
  )
  public val divCard: TDivCard? = null,
  @field:WireField(
    tag = 5,
    adapter =
        "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TTextWithButtonsCard#ADAPTER",
    oneofName = "Card",
    jsonName = "text_with_buttons_card",
    schemaIndex = 4,
  )
  public val textWithButtonsCard: TTextWithButtonsCard? = null,
  @Deprecated(message = "RichJsonCard is deprecated")
  @field:WireField(
    tag = 6,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TRichJsonCard#ADAPTER",
    oneofName = "Card",
    jsonName = "rich_json_card",
    schemaIndex = 5,
  )
  public val richJsonCard: TRichJsonCard? = null,
  @field:WireField(
    tag = 7,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TSourcesCard#ADAPTER",
    oneofName = "Card",
    jsonName = "sources_card",
    schemaIndex = 6,
  )
  public val sourcesCard: TSourcesCard? = null,
  @field:WireField(
    tag = 9,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TModeCard#ADAPTER",
    oneofName = "Card",
    jsonName = "mode_card",
    schemaIndex = 7,
  )
  public val modeCard: TModeCard? = null,
  @field:WireField(
    tag = 10,
    adapter =
        "ru.yandex.alice.protos.api.alicekit.cards.TNeuroStructuredBlocksCard#ADAPTER",
    oneofName = "Card",
    jsonName = "neuro_structured_blocks_card",
    schemaIndex = 8,
  )
  public val neuroStructuredBlocksCard: TNeuroStructuredBlocksCard? = null,
  @field:WireField(
    tag = 11,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TRichUICard#ADAPTER",
    oneofName = "Card",
    jsonName = "rich_uicard",
    schemaIndex = 9,
  )
  public val richUICard: TRichUICard? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "dont_add_to_chat_history",
    schemaIndex = 10,
  )
  public val dontAddToChatHistory: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TCard, Nothing>(ADAPTER, unknownFields) {
  // The oneof rule lives here, so it also guards copy and decode: if two or more card fields are
  // non-null, require throws IllegalArgumentException with the message below. For example, passing
  // both textCard and divCard gives a count of 2, which fails. cardId and dontAddToChatHistory are
  // outside the group and are not counted.
  init {
    require(
      countNonNull(textCard, div2Card, divCard, textWithButtonsCard, richJsonCard,
          sourcesCard, modeCard, neuroStructuredBlocksCard, richUICard) <= 1
    ) {
      "At most one of TextCard, Div2Card, DivCard, TextWithButtonsCard, RichJsonCard, SourcesCard, ModeCard, NeuroStructuredBlocksCard, RichUICard may be non-null"
    }
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  // Always throws AssertionError, so there is no builder path; use the constructor or copy to get
  // a changed instance.
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Builds a new instance through the constructor, so the one-card check runs again. For example,
  // calling copy(divCard = d) on a card whose textCard is set keeps textCard and throws; pass
  // textCard = null as well to switch kinds. unknownFields is carried over unless it is
  // overridden.
  public fun copy(
    cardId: String = this.cardId,
    textCard: TTextCard? = this.textCard,
    div2Card: TDiv2Card? = this.div2Card,
    divCard: TDivCard? = this.divCard,
    textWithButtonsCard: TTextWithButtonsCard? = this.textWithButtonsCard,
    richJsonCard: TRichJsonCard? = this.richJsonCard,
    sourcesCard: TSourcesCard? = this.sourcesCard,
    modeCard: TModeCard? = this.modeCard,
    neuroStructuredBlocksCard: TNeuroStructuredBlocksCard? = this.neuroStructuredBlocksCard,
    richUICard: TRichUICard? = this.richUICard,
    dontAddToChatHistory: Boolean? = this.dontAddToChatHistory,
    unknownFields: ByteString = this.unknownFields,
  ): TCard = TCard(cardId, textCard, div2Card, divCard, textWithButtonsCard, richJsonCard, sourcesCard,
      modeCard, neuroStructuredBlocksCard, richUICard, dontAddToChatHistory, unknownFields)

  // Equality is structural over every field, unknownFields included, so two cards with the same
  // known fields but different preserved unknown bytes are not equal. The identity check comes
  // first, so comparing an instance with itself skips all the field comparisons.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TCard) return false
    return unknownFields == other.unknownFields
        && cardId == other.cardId
        && textCard == other.textCard
        && div2Card == other.div2Card
        && divCard == other.divCard
        && textWithButtonsCard == other.textWithButtonsCard
        && richJsonCard == other.richJsonCard
        && sourcesCard == other.sourcesCard
        && modeCard == other.modeCard
        && neuroStructuredBlocksCard == other.neuroStructuredBlocksCard
        && richUICard == other.richUICard
        && dontAddToChatHistory == other.dontAddToChatHistory
  }

  // The hash is cached in the base class's hashCode slot, where 0 means "not computed yet". If the
  // mixed result itself comes out as 0, it is recomputed on every call, though the value returned
  // stays the same. Each field is folded in as result * 37 + fieldHash, and a null field adds 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cardId.hashCode()
      result = result * 37 + (textCard?.hashCode() ?: 0)
      result = result * 37 + (div2Card?.hashCode() ?: 0)
      result = result * 37 + (divCard?.hashCode() ?: 0)
      result = result * 37 + (textWithButtonsCard?.hashCode() ?: 0)
      result = result * 37 + (richJsonCard?.hashCode() ?: 0)
      result = result * 37 + (sourcesCard?.hashCode() ?: 0)
      result = result * 37 + (modeCard?.hashCode() ?: 0)
      result = result * 37 + (neuroStructuredBlocksCard?.hashCode() ?: 0)
      result = result * 37 + (richUICard?.hashCode() ?: 0)
      result = result * 37 + (dontAddToChatHistory?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Produces text such as TCard{CardId=abc, DontAddToChatHistory=true}. CardId is always listed,
  // even when it is empty. The other fields appear only when they are non-null, and unknownFields
  // are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is passed through Wire's sanitize before it is embedded, while nested cards are
    // rendered with their own toString.
    result += """CardId=${sanitize(cardId)}"""
    if (textCard != null) result += """TextCard=$textCard"""
    if (div2Card != null) result += """Div2Card=$div2Card"""
    if (divCard != null) result += """DivCard=$divCard"""
    if (textWithButtonsCard != null) result +=
        """TextWithButtonsCard=$textWithButtonsCard"""
    if (richJsonCard != null) result += """RichJsonCard=$richJsonCard"""
    if (sourcesCard != null) result += """SourcesCard=$sourcesCard"""
    if (modeCard != null) result += """ModeCard=$modeCard"""
    if (neuroStructuredBlocksCard != null) result +=
        """NeuroStructuredBlocksCard=$neuroStructuredBlocksCard"""
    if (richUICard != null) result += """RichUICard=$richUICard"""
    if (dontAddToChatHistory != null) result +=
        """DontAddToChatHistory=$dontAddToChatHistory"""
    return result.joinToString(prefix = "TCard{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * A single shared adapter for this message type: length-delimited on the wire, proto3 syntax,
     * identified by the type URL and the .proto path given here. Every encode, decode and redact
     * of a TCard goes through this object.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TCard> = object : ProtoAdapter<TCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      TCard::class, 
      "type.googleapis.com/NAlice.NAliceApi.TCard", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/alicekit/cards/card.proto"
    ) {
      // Must agree byte for byte with both encode methods, because writers rely on this size for
      // length prefixes. For a null value, encodedSizeWithTag returns 0, so only the card that is
      // set and a non-null flag add bytes. A flag that is explicitly false still counts, because
      // the field is nullable rather than defaulted.
      public override fun encodedSize(`value`: TCard): Int {
        var size = value.unknownFields.size
        // Under proto3 the empty-string default is omitted, and this check mirrors the same
        // condition in encode so the size and the written bytes match.
        if (value.cardId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cardId)
        size += TTextCard.ADAPTER.encodedSizeWithTag(2, value.textCard)
        size += TDiv2Card.ADAPTER.encodedSizeWithTag(3, value.div2Card)
        size += TDivCard.ADAPTER.encodedSizeWithTag(4, value.divCard)
        size += TTextWithButtonsCard.ADAPTER.encodedSizeWithTag(5, value.textWithButtonsCard)
        size += TRichJsonCard.ADAPTER.encodedSizeWithTag(6, value.richJsonCard)
        size += TSourcesCard.ADAPTER.encodedSizeWithTag(7, value.sourcesCard)
        size += TModeCard.ADAPTER.encodedSizeWithTag(9, value.modeCard)
        size += TNeuroStructuredBlocksCard.ADAPTER.encodedSizeWithTag(10,
            value.neuroStructuredBlocksCard)
        size += TRichUICard.ADAPTER.encodedSizeWithTag(11, value.richUICard)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.dontAddToChatHistory)
        return size
      }

      // Writes the fields one after another, with tag 8 placed right after tag 1 and before the
      // card tags; readers match fields by tag, so this order does not affect decoding. Encoding a
      // null field writes nothing.
      public override fun encode(writer: ProtoWriter, `value`: TCard) {
        if (value.cardId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cardId)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.dontAddToChatHistory)
        TTextCard.ADAPTER.encodeWithTag(writer, 2, value.textCard)
        TDiv2Card.ADAPTER.encodeWithTag(writer, 3, value.div2Card)
        TDivCard.ADAPTER.encodeWithTag(writer, 4, value.divCard)
        TTextWithButtonsCard.ADAPTER.encodeWithTag(writer, 5, value.textWithButtonsCard)
        TRichJsonCard.ADAPTER.encodeWithTag(writer, 6, value.richJsonCard)
        TSourcesCard.ADAPTER.encodeWithTag(writer, 7, value.sourcesCard)
        TModeCard.ADAPTER.encodeWithTag(writer, 9, value.modeCard)
        TNeuroStructuredBlocksCard.ADAPTER.encodeWithTag(writer, 10,
            value.neuroStructuredBlocksCard)
        TRichUICard.ADAPTER.encodeWithTag(writer, 11, value.richUICard)
        // Preserved unknown bytes are appended unchanged after the known fields, so a tag this
        // type does not know survives a decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end toward the start, so these calls run in the
      // exact reverse of the forward encode. This yields the same byte layout as the forward
      // encode, unknown fields still last.
      public override fun encode(writer: ReverseProtoWriter, `value`: TCard) {
        writer.writeBytes(value.unknownFields)
        TRichUICard.ADAPTER.encodeWithTag(writer, 11, value.richUICard)
        TNeuroStructuredBlocksCard.ADAPTER.encodeWithTag(writer, 10,
            value.neuroStructuredBlocksCard)
        TModeCard.ADAPTER.encodeWithTag(writer, 9, value.modeCard)
        TSourcesCard.ADAPTER.encodeWithTag(writer, 7, value.sourcesCard)
        TRichJsonCard.ADAPTER.encodeWithTag(writer, 6, value.richJsonCard)
        TTextWithButtonsCard.ADAPTER.encodeWithTag(writer, 5, value.textWithButtonsCard)
        TDivCard.ADAPTER.encodeWithTag(writer, 4, value.divCard)
        TDiv2Card.ADAPTER.encodeWithTag(writer, 3, value.div2Card)
        TTextCard.ADAPTER.encodeWithTag(writer, 2, value.textCard)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.dontAddToChatHistory)
        if (value.cardId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cardId)
      }

      // Locals start at the proto3 defaults (an empty id and null for everything else), so absent
      // tags produce default fields. If the same tag appears twice, the later value replaces the
      // earlier one without merging. If two different card tags appear, both locals end up set,
      // and the constructor below rejects them with IllegalArgumentException.
      public override fun decode(reader: ProtoReader): TCard {
        var cardId: String = ""
        var textCard: TTextCard? = null
        var div2Card: TDiv2Card? = null
        var divCard: TDivCard? = null
        var textWithButtonsCard: TTextWithButtonsCard? = null
        var richJsonCard: TRichJsonCard? = null
        var sourcesCard: TSourcesCard? = null
        var modeCard: TModeCard? = null
        var neuroStructuredBlocksCard: TNeuroStructuredBlocksCard? = null
        var richUICard: TRichUICard? = null
        var dontAddToChatHistory: Boolean? = null
        // forEachTag loops until the message ends and returns the bytes gathered by
        // readUnknownField for the else branch; that buffer becomes the new instance's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cardId = ProtoAdapter.STRING.decode(reader)
            2 -> textCard = TTextCard.ADAPTER.decode(reader)
            3 -> div2Card = TDiv2Card.ADAPTER.decode(reader)
            4 -> divCard = TDivCard.ADAPTER.decode(reader)
            5 -> textWithButtonsCard = TTextWithButtonsCard.ADAPTER.decode(reader)
            6 -> richJsonCard = TRichJsonCard.ADAPTER.decode(reader)
            7 -> sourcesCard = TSourcesCard.ADAPTER.decode(reader)
            8 -> dontAddToChatHistory = ProtoAdapter.BOOL.decode(reader)
            9 -> modeCard = TModeCard.ADAPTER.decode(reader)
            10 -> neuroStructuredBlocksCard = TNeuroStructuredBlocksCard.ADAPTER.decode(reader)
            11 -> richUICard = TRichUICard.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction here runs the init block, so invalid input fails at this point rather than
        // later.
        return TCard(
          cardId = cardId,
          textCard = textCard,
          div2Card = div2Card,
          divCard = divCard,
          textWithButtonsCard = textWithButtonsCard,
          richJsonCard = richJsonCard,
          sourcesCard = sourcesCard,
          modeCard = modeCard,
          neuroStructuredBlocksCard = neuroStructuredBlocksCard,
          richUICard = richUICard,
          dontAddToChatHistory = dontAddToChatHistory,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the nested card, if any, is redacted by its own adapter; because
      // of the one-card rule, at most one nested redact runs. cardId and dontAddToChatHistory are
      // copied unchanged, and unknownFields are cleared, since their contents cannot be inspected.
      public override fun redact(`value`: TCard): TCard = value.copy(
        textCard = value.textCard?.let(TTextCard.ADAPTER::redact),
        div2Card = value.div2Card?.let(TDiv2Card.ADAPTER::redact),
        divCard = value.divCard?.let(TDivCard.ADAPTER::redact),
        textWithButtonsCard = value.textWithButtonsCard?.let(TTextWithButtonsCard.ADAPTER::redact),
        richJsonCard = value.richJsonCard?.let(TRichJsonCard.ADAPTER::redact),
        sourcesCard = value.sourcesCard?.let(TSourcesCard.ADAPTER::redact),
        modeCard = value.modeCard?.let(TModeCard.ADAPTER::redact),
        neuroStructuredBlocksCard =
            value.neuroStructuredBlocksCard?.let(TNeuroStructuredBlocksCard.ADAPTER::redact),
        richUICard = value.richUICard?.let(TRichUICard.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed version id for Java serialization of this message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
