/*
 * Defines an immutable protobuf message on the Wire runtime that carries a card identifier, at
 * most one of nine alternative card payloads and an optional chat-history flag. Values are created
 * through the constructor, copy, the Builder or ADAPTER.decode, and every one of these paths ends
 * in the constructor, whose init block rejects more than one non-null payload. The companion
 * ADAPTER turns instances into protobuf bytes and back, and AndroidMessage together with CREATOR
 * use that same adapter to move instances through an Android Parcel. equals and hashCode cover
 * every field plus any unknown bytes kept from decoding, while toString lists the known fields
 * only.
 */
package ru.yandex.alice.protos.api.alicekit.cards

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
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
import ru.yandex.alice.protos.div.TDiv2Card

/**
 * Immutable message value in which the nine payload properties sharing oneofName Card form the
 * protobuf oneof, while CardId and DontAddToChatHistory sit beside it. CardId is left out of the
 * encoding when empty, and a null DontAddToChatHistory means the flag was never set, which is not
 * the same as false. unknownFields holds the bytes of tags this class does not know, so they
 * survive a decode and re-encode.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "card_id",
  )
  @JvmField
  public val CardId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TTextCard#ADAPTER",
    oneofName = "Card",
    schemaIndex = 1,
    jsonName = "text_card",
  )
  @JvmField
  public val TextCard: TTextCard? = null,
  @field:WireField(
    tag = 3,
    adapter = "ru.yandex.alice.protos.div.TDiv2Card#ADAPTER",
    oneofName = "Card",
    schemaIndex = 2,
    jsonName = "div2_card",
  )
  @JvmField
  public val Div2Card: TDiv2Card? = null,
  @field:WireField(
    tag = 4,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TDivCard#ADAPTER",
    oneofName = "Card",
    schemaIndex = 3,
    jsonName = "div_card",
  )
  @JvmField
  public val DivCard: TDivCard? = null,
  @field:WireField(
    tag = 5,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TTextWithButtonsCard#ADAPTER",
    oneofName = "Card",
    schemaIndex = 4,
    jsonName = "text_with_buttons_card",
  )
  @JvmField
  public val TextWithButtonsCard: TTextWithButtonsCard? = null,
  @field:WireField(
    tag = 6,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TRichJsonCard#ADAPTER",
    oneofName = "Card",
    schemaIndex = 5,
    jsonName = "rich_json_card",
  )
  @Deprecated(
    message = "",
  )
  @JvmField
  public val RichJsonCard: TRichJsonCard? = null,
  @field:WireField(
    tag = 7,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TSourcesCard#ADAPTER",
    oneofName = "Card",
    schemaIndex = 6,
    jsonName = "sources_card",
  )
  @JvmField
  public val SourcesCard: TSourcesCard? = null,
  @field:WireField(
    tag = 9,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TModeCard#ADAPTER",
    oneofName = "Card",
    schemaIndex = 7,
    jsonName = "mode_card",
  )
  @JvmField
  public val ModeCard: TModeCard? = null,
  @field:WireField(
    tag = 10,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TNeuroStructuredBlocksCard#ADAPTER",
    oneofName = "Card",
    schemaIndex = 8,
    jsonName = "neuro_structured_blocks_card",
  )
  @JvmField
  public val NeuroStructuredBlocksCard: TNeuroStructuredBlocksCard? = null,
  @field:WireField(
    tag = 11,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TRichUICard#ADAPTER",
    oneofName = "Card",
    schemaIndex = 9,
    jsonName = "rich_uicard",
  )
  @JvmField
  public val RichUICard: TRichUICard? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 10,
    jsonName = "dont_add_to_chat_history",
  )
  @JvmField
  public val DontAddToChatHistory: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TCard, TCard.Builder>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts how many oneof payloads are set. With two, say TextCard and Div2Card,
    // the count is 2 and require throws IllegalArgumentException with the message below. Every
    // construction path, including decode, copy and Builder.build, passes through this check.
    require(countNonNull(TextCard, Div2Card, DivCard, TextWithButtonsCard, RichJsonCard,
        SourcesCard, ModeCard, NeuroStructuredBlocksCard, RichUICard) <= 1) {
        "At most one of TextCard, Div2Card, DivCard, TextWithButtonsCard, " +
        "RichJsonCard, SourcesCard, ModeCard, NeuroStructuredBlocksCard, RichUICard may be non-null"
    }
  }

  // Returns a mutable Builder preloaded with every field and the unknown bytes. The source already
  // holds at most one payload, so building it unchanged passes the oneof check.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.CardId = CardId
    builder.TextCard = TextCard
    builder.Div2Card = Div2Card
    builder.DivCard = DivCard
    builder.TextWithButtonsCard = TextWithButtonsCard
    builder.RichJsonCard = RichJsonCard
    builder.SourcesCard = SourcesCard
    builder.ModeCard = ModeCard
    builder.NeuroStructuredBlocksCard = NeuroStructuredBlocksCard
    builder.RichUICard = RichUICard
    builder.DontAddToChatHistory = DontAddToChatHistory
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields are compared too, so two cards decoded from bytes with different extra tags
  // compare unequal even when every known field agrees.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TCard) return false
    if (unknownFields != other.unknownFields) return false
    return CardId == other.CardId && TextCard == other.TextCard && Div2Card == other.Div2Card &&
        DivCard == other.DivCard && TextWithButtonsCard == other.TextWithButtonsCard &&
        RichJsonCard == other.RichJsonCard && SourcesCard == other.SourcesCard &&
        ModeCard == other.ModeCard && NeuroStructuredBlocksCard == other.NeuroStructuredBlocksCard
        && RichUICard == other.RichUICard && DontAddToChatHistory == other.DontAddToChatHistory
  }

  override fun hashCode(): Int {
    // The hash is cached in the hashCode property inherited from Message, where 0 means not yet
    // computed, so a result that happens to be 0 is recomputed on each call. Each field is folded
    // in as result * 37 + fieldHash, a null field counts as 0, and Int overflow simply wraps.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + CardId.hashCode()
      result = result * 37 + (TextCard?.hashCode() ?: 0)
      result = result * 37 + (Div2Card?.hashCode() ?: 0)
      result = result * 37 + (DivCard?.hashCode() ?: 0)
      result = result * 37 + (TextWithButtonsCard?.hashCode() ?: 0)
      result = result * 37 + (RichJsonCard?.hashCode() ?: 0)
      result = result * 37 + (SourcesCard?.hashCode() ?: 0)
      result = result * 37 + (ModeCard?.hashCode() ?: 0)
      result = result * 37 + (NeuroStructuredBlocksCard?.hashCode() ?: 0)
      result = result * 37 + (RichUICard?.hashCode() ?: 0)
      result = result * 37 + (DontAddToChatHistory?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // CardId is always listed, even when empty, after passing through sanitize. The other fields
    // appear only when non-null, so a card with nothing else set prints just its CardId inside the
    // braces.
    result += """CardId=${sanitize(CardId)}"""
    if (TextCard != null) result += """TextCard=$TextCard"""
    if (Div2Card != null) result += """Div2Card=$Div2Card"""
    if (DivCard != null) result += """DivCard=$DivCard"""
    if (TextWithButtonsCard != null) result += """TextWithButtonsCard=$TextWithButtonsCard"""
    if (RichJsonCard != null) result += """RichJsonCard=$RichJsonCard"""
    if (SourcesCard != null) result += """SourcesCard=$SourcesCard"""
    if (ModeCard != null) result += """ModeCard=$ModeCard"""
    if (NeuroStructuredBlocksCard != null) result += """NeuroStructuredBlocksCard=$NeuroStructuredBlocksCard"""
    if (RichUICard != null) result += """RichUICard=$RichUICard"""
    if (DontAddToChatHistory != null) result += """DontAddToChatHistory=$DontAddToChatHistory"""
    return result.joinToString(prefix = "TCard{", separator = ", ", postfix = "}")
  }

  // Builds the new instance through the constructor, so the oneof check runs again. Calling
  // copy(TextCard = t) on a card whose Div2Card is set keeps Div2Card and throws, so the old
  // payload must be passed as null in the same call.
  public fun copy(
    CardId: String = this.CardId,
    TextCard: TTextCard? = this.TextCard,
    Div2Card: TDiv2Card? = this.Div2Card,
    DivCard: TDivCard? = this.DivCard,
    TextWithButtonsCard: TTextWithButtonsCard? = this.TextWithButtonsCard,
    RichJsonCard: TRichJsonCard? = this.RichJsonCard,
    SourcesCard: TSourcesCard? = this.SourcesCard,
    ModeCard: TModeCard? = this.ModeCard,
    NeuroStructuredBlocksCard: TNeuroStructuredBlocksCard? = this.NeuroStructuredBlocksCard,
    RichUICard: TRichUICard? = this.RichUICard,
    DontAddToChatHistory: Boolean? = this.DontAddToChatHistory,
    unknownFields: ByteString = this.unknownFields,
  ): TCard = TCard(CardId, TextCard, Div2Card, DivCard, TextWithButtonsCard, RichJsonCard,
      SourcesCard, ModeCard, NeuroStructuredBlocksCard, RichUICard, DontAddToChatHistory,
      unknownFields)

  // Mutable counterpart used by newBuilder and the build DSL. Its public fields can be assigned
  // directly, which skips the clearing done by the setter methods, and in that case only build()
  // enforces the oneof rule.
  public class Builder : Message.Builder<TCard, Builder>() {
    @JvmField
    public var CardId: String = ""

    @JvmField
    public var TextCard: TTextCard? = null

    @JvmField
    public var DivCard: TDivCard? = null

    @JvmField
    public var Div2Card: TDiv2Card? = null

    @JvmField
    public var TextWithButtonsCard: TTextWithButtonsCard? = null

    @JvmField
    public var RichJsonCard: TRichJsonCard? = null

    @JvmField
    public var SourcesCard: TSourcesCard? = null

    @JvmField
    public var ModeCard: TModeCard? = null

    @JvmField
    public var NeuroStructuredBlocksCard: TNeuroStructuredBlocksCard? = null

    @JvmField
    public var RichUICard: TRichUICard? = null

    @JvmField
    public var DontAddToChatHistory: Boolean? = null

    public fun CardId(CardId: String): Builder {
      this.CardId = CardId
      return this
    }

    // Each payload setter stores its value and nulls the other eight, so the last payload set
    // wins, and passing null clears every payload. The setters below repeat this pattern, each one
    // clearing all of the others.
    public fun TextCard(TextCard: TTextCard?): Builder {
      this.TextCard = TextCard
      this.Div2Card = null
      this.DivCard = null
      this.TextWithButtonsCard = null
      this.RichJsonCard = null
      this.SourcesCard = null
      this.ModeCard = null
      this.NeuroStructuredBlocksCard = null
      this.RichUICard = null
      return this
    }

    public fun DivCard(DivCard: TDivCard?): Builder {
      this.DivCard = DivCard
      this.TextCard = null
      this.Div2Card = null
      this.TextWithButtonsCard = null
      this.RichJsonCard = null
      this.SourcesCard = null
      this.ModeCard = null
      this.NeuroStructuredBlocksCard = null
      this.RichUICard = null
      return this
    }

    public fun Div2Card(Div2Card: TDiv2Card?): Builder {
      this.Div2Card = Div2Card
      this.TextCard = null
      this.DivCard = null
      this.TextWithButtonsCard = null
      this.RichJsonCard = null
      this.SourcesCard = null
      this.ModeCard = null
      this.NeuroStructuredBlocksCard = null
      this.RichUICard = null
      return this
    }

    public fun TextWithButtonsCard(TextWithButtonsCard: TTextWithButtonsCard?): Builder {
      this.TextWithButtonsCard = TextWithButtonsCard
      this.TextCard = null
      this.Div2Card = null
      this.DivCard = null
      this.RichJsonCard = null
      this.SourcesCard = null
      this.ModeCard = null
      this.NeuroStructuredBlocksCard = null
      this.RichUICard = null
      return this
    }

    /**
     * @suppress
     */
    @Deprecated(
      message = "",
    )
    public fun RichJsonCard(RichJsonCard: TRichJsonCard?): Builder {
      this.RichJsonCard = RichJsonCard
      this.TextCard = null
      this.Div2Card = null
      this.DivCard = null
      this.TextWithButtonsCard = null
      this.SourcesCard = null
      this.ModeCard = null
      this.NeuroStructuredBlocksCard = null
      this.RichUICard = null
      return this
    }

    public fun SourcesCard(SourcesCard: TSourcesCard?): Builder {
      this.SourcesCard = SourcesCard
      this.TextCard = null
      this.Div2Card = null
      this.DivCard = null
      this.TextWithButtonsCard = null
      this.RichJsonCard = null
      this.ModeCard = null
      this.NeuroStructuredBlocksCard = null
      this.RichUICard = null
      return this
    }

    public fun ModeCard(ModeCard: TModeCard?): Builder {
      this.ModeCard = ModeCard
      this.TextCard = null
      this.Div2Card = null
      this.DivCard = null
      this.TextWithButtonsCard = null
      this.RichJsonCard = null
      this.SourcesCard = null
      this.NeuroStructuredBlocksCard = null
      this.RichUICard = null
      return this
    }

    public fun NeuroStructuredBlocksCard(NeuroStructuredBlocksCard: TNeuroStructuredBlocksCard?):
        Builder {
      this.NeuroStructuredBlocksCard = NeuroStructuredBlocksCard
      this.TextCard = null
      this.Div2Card = null
      this.DivCard = null
      this.TextWithButtonsCard = null
      this.RichJsonCard = null
      this.SourcesCard = null
      this.ModeCard = null
      this.RichUICard = null
      return this
    }

    public fun RichUICard(RichUICard: TRichUICard?): Builder {
      this.RichUICard = RichUICard
      this.TextCard = null
      this.Div2Card = null
      this.DivCard = null
      this.TextWithButtonsCard = null
      this.RichJsonCard = null
      this.SourcesCard = null
      this.ModeCard = null
      this.NeuroStructuredBlocksCard = null
      return this
    }

    // Changes only the flag. Like the CardId setter, it leaves the chosen payload untouched.
    public fun DontAddToChatHistory(DontAddToChatHistory: Boolean?): Builder {
      this.DontAddToChatHistory = DontAddToChatHistory
      return this
    }

    // Passes the fields to the constructor together with the unknown bytes gathered through
    // addUnknownFields. It throws IllegalArgumentException if direct field writes left two
    // payloads set.
    public override fun build(): TCard = TCard(
      CardId = CardId,
      TextCard = TextCard,
      Div2Card = Div2Card,
      DivCard = DivCard,
      TextWithButtonsCard = TextWithButtonsCard,
      RichJsonCard = RichJsonCard,
      SourcesCard = SourcesCard,
      ModeCard = ModeCard,
      NeuroStructuredBlocksCard = NeuroStructuredBlocksCard,
      RichUICard = RichUICard,
      DontAddToChatHistory = DontAddToChatHistory,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Shared codec for TCard, length-delimited and proto3, registered with the source path given
     * last. encode, encodedSize and decode must agree on which fields are written, and CREATOR
     * depends on this adapter as well.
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
      // ReverseProtoWriter builds its output from the end, so fields are written here in the
      // reverse of the forward encode below. The resulting bytes match it: CardId, the tag 8 flag,
      // payload tags 2 to 11, then the unknown fields.
      public override fun encode(writer: ReverseProtoWriter, value: TCard) {
        writer.writeBytes(value.unknownFields)
        TRichUICard.ADAPTER.encodeWithTag(writer, 11, value.RichUICard)
        TNeuroStructuredBlocksCard.ADAPTER.encodeWithTag(writer, 10,
            value.NeuroStructuredBlocksCard)
        TModeCard.ADAPTER.encodeWithTag(writer, 9, value.ModeCard)
        TSourcesCard.ADAPTER.encodeWithTag(writer, 7, value.SourcesCard)
        TRichJsonCard.ADAPTER.encodeWithTag(writer, 6, value.RichJsonCard)
        TTextWithButtonsCard.ADAPTER.encodeWithTag(writer, 5, value.TextWithButtonsCard)
        TDivCard.ADAPTER.encodeWithTag(writer, 4, value.DivCard)
        TDiv2Card.ADAPTER.encodeWithTag(writer, 3, value.Div2Card)
        TTextCard.ADAPTER.encodeWithTag(writer, 2, value.TextCard)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.DontAddToChatHistory)
        // CardId is written last here so that it lands first in the output, matching the forward
        // encoder.
        if (value.CardId != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.CardId)
        }
      }

      public override fun encode(writer: ProtoWriter, value: TCard) {
        // An empty CardId is the proto3 default and is not written, so it decodes back as the
        // empty string.
        if (value.CardId != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.CardId)
        }
        // encodeWithTag writes nothing for a null value, so only the payload that is set and a
        // non-null flag reach the output. A flag set to false is still written, which keeps it
        // distinct from null after decoding.
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.DontAddToChatHistory)
        TTextCard.ADAPTER.encodeWithTag(writer, 2, value.TextCard)
        TDiv2Card.ADAPTER.encodeWithTag(writer, 3, value.Div2Card)
        TDivCard.ADAPTER.encodeWithTag(writer, 4, value.DivCard)
        TTextWithButtonsCard.ADAPTER.encodeWithTag(writer, 5, value.TextWithButtonsCard)
        TRichJsonCard.ADAPTER.encodeWithTag(writer, 6, value.RichJsonCard)
        TSourcesCard.ADAPTER.encodeWithTag(writer, 7, value.SourcesCard)
        TModeCard.ADAPTER.encodeWithTag(writer, 9, value.ModeCard)
        TNeuroStructuredBlocksCard.ADAPTER.encodeWithTag(writer, 10,
            value.NeuroStructuredBlocksCard)
        TRichUICard.ADAPTER.encodeWithTag(writer, 11, value.RichUICard)
        // Unknown bytes go at the end, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Must equal the byte count that encode produces: the unknown bytes, CardId only when
      // non-empty, and each tagged field, where a null field adds 0. For a card with only the flag
      // set to true, the size is the unknown bytes plus 2, which is one key byte for tag 8 and one
      // value byte.
      public override fun encodedSize(value: TCard): Int {
        var size = value.unknownFields.size
        if (value.CardId != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.CardId)
        }
        size += TTextCard.ADAPTER.encodedSizeWithTag(2, value.TextCard)
        size += TDiv2Card.ADAPTER.encodedSizeWithTag(3, value.Div2Card)
        size += TDivCard.ADAPTER.encodedSizeWithTag(4, value.DivCard)
        size += TTextWithButtonsCard.ADAPTER.encodedSizeWithTag(5, value.TextWithButtonsCard)
        size += TRichJsonCard.ADAPTER.encodedSizeWithTag(6, value.RichJsonCard)
        size += TSourcesCard.ADAPTER.encodedSizeWithTag(7, value.SourcesCard)
        size += TModeCard.ADAPTER.encodedSizeWithTag(9, value.ModeCard)
        size += TNeuroStructuredBlocksCard.ADAPTER.encodedSizeWithTag(10,
            value.NeuroStructuredBlocksCard)
        size += TRichUICard.ADAPTER.encodedSizeWithTag(11, value.RichUICard)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.DontAddToChatHistory)
        return size
      }

      // Starts from the proto defaults and overwrites a local each time its tag appears, so a
      // repeated tag keeps its last value. forEachTag sends unknown tags to readUnknownField and
      // returns them as bytes.
      public override fun decode(reader: ProtoReader): TCard {
        var CardId: String = ""
        var TextCard: TTextCard? = null
        var Div2Card: TDiv2Card? = null
        var DivCard: TDivCard? = null
        var TextWithButtonsCard: TTextWithButtonsCard? = null
        var RichJsonCard: TRichJsonCard? = null
        var SourcesCard: TSourcesCard? = null
        var ModeCard: TModeCard? = null
        var NeuroStructuredBlocksCard: TNeuroStructuredBlocksCard? = null
        var RichUICard: TRichUICard? = null
        var DontAddToChatHistory: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> CardId = ProtoAdapter.STRING.decode(reader)
            2 -> TextCard = TTextCard.ADAPTER.decode(reader)
            3 -> Div2Card = TDiv2Card.ADAPTER.decode(reader)
            4 -> DivCard = TDivCard.ADAPTER.decode(reader)
            5 -> TextWithButtonsCard = TTextWithButtonsCard.ADAPTER.decode(reader)
            6 -> RichJsonCard = TRichJsonCard.ADAPTER.decode(reader)
            7 -> SourcesCard = TSourcesCard.ADAPTER.decode(reader)
            9 -> ModeCard = TModeCard.ADAPTER.decode(reader)
            10 -> NeuroStructuredBlocksCard = TNeuroStructuredBlocksCard.ADAPTER.decode(reader)
            11 -> RichUICard = TRichUICard.ADAPTER.decode(reader)
            8 -> DontAddToChatHistory = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If the input carried two different payload tags, both locals are set and the constructor
        // throws instead of keeping one of them.
        return TCard(
          CardId = CardId,
          TextCard = TextCard,
          Div2Card = Div2Card,
          DivCard = DivCard,
          TextWithButtonsCard = TextWithButtonsCard,
          RichJsonCard = RichJsonCard,
          SourcesCard = SourcesCard,
          ModeCard = ModeCard,
          NeuroStructuredBlocksCard = NeuroStructuredBlocksCard,
          RichUICard = RichUICard,
          DontAddToChatHistory = DontAddToChatHistory,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the nested payload is redacted by its own adapter and the unknown
      // fields are dropped, while CardId and DontAddToChatHistory are kept as they are. Only the
      // non-null payload is touched, so the oneof check still passes.
      public override fun redact(value: TCard): TCard = value.copy(
        TextCard = value.TextCard?.let(TTextCard.ADAPTER::redact),
        Div2Card = value.Div2Card?.let(TDiv2Card.ADAPTER::redact),
        DivCard = value.DivCard?.let(TDivCard.ADAPTER::redact),
        TextWithButtonsCard = value.TextWithButtonsCard?.let(TTextWithButtonsCard.ADAPTER::redact),
        RichJsonCard = value.RichJsonCard?.let(TRichJsonCard.ADAPTER::redact),
        SourcesCard = value.SourcesCard?.let(TSourcesCard.ADAPTER::redact),
        ModeCard = value.ModeCard?.let(TModeCard.ADAPTER::redact),
        NeuroStructuredBlocksCard = value.NeuroStructuredBlocksCard?.let(TNeuroStructuredBlocksCard.ADAPTER::redact),
        RichUICard = value.RichUICard?.let(TRichUICard.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets the platform recreate instances from a Parcel by going through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TCard> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed Java serialization version for the class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Builder DSL in which TCard.build { CardId = "x"; TextCard(t) } applies the block to a fresh
     * Builder and then builds, so the oneof check runs once at the end. JvmSynthetic hides it from
     * Java callers.
     */
    @JvmSynthetic
    public inline fun build(body: Builder.() -> Unit): TCard = Builder().apply(body).build()
  }
}
