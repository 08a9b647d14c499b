/*
 * TCard is an immutable protobuf message that carries a card id, at most one card variant from the
 * "Card" oneof group, and an optional chat-history flag. Its companion ADAPTER handles the proto3
 * wire format. decode gathers each tag into a local, then calls the constructor, whose init block
 * enforces the oneof rule. The two encode methods and encodedSize walk the same fields and must
 * agree byte for byte. copy and redact also go through the constructor, so every path that
 * produces a TCard re-runs that check. Unknown tags are kept in unknownFields on decode and
 * written back on encode.
 */
package ru.yandex.alice.protos.api.alicekit.cards.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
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
import ru.yandex.alice.protos.api.alicekit.cards.TModeCard
import ru.yandex.alice.protos.api.alicekit.cards.TNeuroStructuredBlocksCard
import ru.yandex.alice.protos.api.alicekit.cards.TRichUICard
import ru.yandex.alice.protos.div.TDiv2Card

/**
 * CardId uses OMIT_IDENTITY, so an empty string is its absent state and is never written. The nine
 * card fields are nullable and share oneofName "Card", with null meaning not set.
 * DontAddToChatHistory is a nullable Boolean, so null (absent) is distinct from false. Tag numbers
 * follow schemaIndex except tag 8, which is declared last with schemaIndex 10 while ModeCard has
 * tag 9.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TCard(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "card_id", schemaIndex = 0)
    val CardId: String = "",
    @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.api.alicekit.cards.quark.TTextCard#ADAPTER", jsonName = "text_card", oneofName = "Card", schemaIndex = 1)
    val TextCard: TTextCard? = null,
    @field:WireField(tag = 3, adapter = "ru.yandex.alice.protos.div.TDiv2Card#ADAPTER", jsonName = "div2_card", oneofName = "Card", schemaIndex = 2)
    val Div2Card: TDiv2Card? = null,
    @field:WireField(tag = 4, adapter = "ru.yandex.alice.protos.api.alicekit.cards.TDivCard#ADAPTER", jsonName = "div_card", oneofName = "Card", schemaIndex = 3)
    val DivCard: TDivCard? = null,
    @field:WireField(tag = 5, adapter = "ru.yandex.alice.protos.api.alicekit.cards.quark.TTextWithButtonsCard#ADAPTER", jsonName = "text_with_buttons_card", oneofName = "Card", schemaIndex = 4)
    val TextWithButtonsCard: TTextWithButtonsCard? = null,
    @field:WireField(tag = 6, adapter = "ru.yandex.alice.protos.api.alicekit.cards.TRichJsonCard#ADAPTER", jsonName = "rich_json_card", oneofName = "Card", schemaIndex = 5)
    @Deprecated("") // Field RichJsonCard is deprecated
    val RichJsonCard: TRichJsonCard? = null,
    @field:WireField(tag = 7, adapter = "ru.yandex.alice.protos.api.alicekit.cards.TSourcesCard#ADAPTER", jsonName = "sources_card", oneofName = "Card", schemaIndex = 6)
    val SourcesCard: TSourcesCard? = null,
    @field:WireField(tag = 9, adapter = "ru.yandex.alice.protos.api.alicekit.cards.TModeCard#ADAPTER", jsonName = "mode_card", oneofName = "Card", schemaIndex = 7)
    val ModeCard: TModeCard? = null,
    @field:WireField(tag = 10, adapter = "ru.yandex.alice.protos.api.alicekit.cards.TNeuroStructuredBlocksCard#ADAPTER", jsonName = "neuro_structured_blocks_card", oneofName = "Card", schemaIndex = 8)
    val NeuroStructuredBlocksCard: TNeuroStructuredBlocksCard? = null,
    @field:WireField(tag = 11, adapter = "ru.yandex.alice.protos.api.alicekit.cards.TRichUICard#ADAPTER", jsonName = "rich_uicard", oneofName = "Card", schemaIndex = 9)
    val RichUICard: TRichUICard? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "dont_add_to_chat_history", schemaIndex = 10)
    val DontAddToChatHistory: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TCard, Nothing>(ADAPTER, unknownFields) {
    // countNonNull counts the set variants, and require throws IllegalArgumentException when the
    // count is above one. For example, passing both TextCard and DivCard gives a count of 2 and
    // fails, while passing none gives 0 and passes. CardId and DontAddToChatHistory are outside
    // this check.
    init {
        require(countNonNull(TextCard, Div2Card, DivCard, TextWithButtonsCard, RichJsonCard, SourcesCard, ModeCard, NeuroStructuredBlocksCard, RichUICard) <= 1) {
            "At most one of TextCard, Div2Card, DivCard, TextWithButtonsCard, RichJsonCard, SourcesCard, ModeCard, NeuroStructuredBlocksCard, RichUICard may be non-null"
        }
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    // This always throws AssertionError, so instances are built only through the constructor or
    // copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unspecified arguments keep the current values, and the result is built by the constructor,
    // so the oneof check runs again. On a card whose TextCard is set, copy(DivCard = d) fails. To
    // switch variants, pass null for the old one at the same time: copy(TextCard = null, DivCard =
    // d).
    fun copy(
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
        unknownFields: ByteString = this.unknownFields
    ): TCard = TCard(CardId, TextCard, Div2Card, DivCard, TextWithButtonsCard, RichJsonCard, SourcesCard, ModeCard, NeuroStructuredBlocksCard, RichUICard, DontAddToChatHistory, unknownFields)

    // unknownFields takes part in the comparison, so two cards with identical known fields but
    // different unrecognised bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TCard) return false
        return unknownFields == other.unknownFields &&
                CardId == other.CardId &&
                TextCard == other.TextCard &&
                Div2Card == other.Div2Card &&
                DivCard == other.DivCard &&
                TextWithButtonsCard == other.TextWithButtonsCard &&
                RichJsonCard == other.RichJsonCard &&
                SourcesCard == other.SourcesCard &&
                ModeCard == other.ModeCard &&
                NeuroStructuredBlocksCard == other.NeuroStructuredBlocksCard &&
                RichUICard == other.RichUICard &&
                DontAddToChatHistory == other.DontAddToChatHistory
    }

    // The hash is cached in the inherited hashCode slot, where 0 means not yet computed. A card
    // whose real hash comes out as 0 is therefore recomputed on every call. A null field
    // contributes 0, because Kotlin's nullable hashCode() returns 0 for null. Each step multiplies
    // by 37 before adding the next field.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + CardId.hashCode()
            result = result * 37 + TextCard.hashCode()
            result = result * 37 + Div2Card.hashCode()
            result = result * 37 + DivCard.hashCode()
            result = result * 37 + TextWithButtonsCard.hashCode()
            result = result * 37 + RichJsonCard.hashCode()
            result = result * 37 + SourcesCard.hashCode()
            result = result * 37 + ModeCard.hashCode()
            result = result * 37 + NeuroStructuredBlocksCard.hashCode()
            result = result * 37 + RichUICard.hashCode()
            result = result * 37 + DontAddToChatHistory.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // CardId is always listed, even when empty, and passes through sanitize. The other fields
        // appear only when non-null, and unknownFields never appear. For example, CardId "a" with
        // DontAddToChatHistory true prints TCard{CardId=a, DontAddToChatHistory=true}.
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

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TCard> = object : ProtoAdapter<TCard>(
            FieldEncoding.LENGTH_DELIMITED,
            TCard::class,
            "type.googleapis.com/NAlice.NAliceApi.TCard",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/cards/card.proto"
        ) {
            // The sum must equal the byte count written by encode. That is why CardId gets the
            // same non-empty test here as in both encode methods. For the nullable fields,
            // encodedSizeWithTag adds 0 when the value is null, so at most one variant adds bytes.
            override fun encodedSize(value: TCard): Int {
                var size = value.unknownFields.size
                size += if (value.CardId != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.CardId) else 0
                size += TTextCard.ADAPTER.encodedSizeWithTag(2, value.TextCard)
                size += TDiv2Card.ADAPTER.encodedSizeWithTag(3, value.Div2Card)
                size += TDivCard.ADAPTER.encodedSizeWithTag(4, value.DivCard)
                size += TTextWithButtonsCard.ADAPTER.encodedSizeWithTag(5, value.TextWithButtonsCard)
                size += TRichJsonCard.ADAPTER.encodedSizeWithTag(6, value.RichJsonCard)
                size += TSourcesCard.ADAPTER.encodedSizeWithTag(7, value.SourcesCard)
                size += TModeCard.ADAPTER.encodedSizeWithTag(9, value.ModeCard)
                size += TNeuroStructuredBlocksCard.ADAPTER.encodedSizeWithTag(10, value.NeuroStructuredBlocksCard)
                size += TRichUICard.ADAPTER.encodedSizeWithTag(11, value.RichUICard)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.DontAddToChatHistory)
                return size
            }

            // Fields are written as tag 1, then 8, then 2 through 11, then the unknown bytes. This
            // is not sorted by tag, which protobuf readers accept.
            override fun encode(writer: ProtoWriter, value: TCard) {
                if (value.CardId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.CardId)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.DontAddToChatHistory)
                TTextCard.ADAPTER.encodeWithTag(writer, 2, value.TextCard)
                TDiv2Card.ADAPTER.encodeWithTag(writer, 3, value.Div2Card)
                TDivCard.ADAPTER.encodeWithTag(writer, 4, value.DivCard)
                TTextWithButtonsCard.ADAPTER.encodeWithTag(writer, 5, value.TextWithButtonsCard)
                TRichJsonCard.ADAPTER.encodeWithTag(writer, 6, value.RichJsonCard)
                TSourcesCard.ADAPTER.encodeWithTag(writer, 7, value.SourcesCard)
                TModeCard.ADAPTER.encodeWithTag(writer, 9, value.ModeCard)
                TNeuroStructuredBlocksCard.ADAPTER.encodeWithTag(writer, 10, value.NeuroStructuredBlocksCard)
                TRichUICard.ADAPTER.encodeWithTag(writer, 11, value.RichUICard)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards. Issuing the calls in the
            // exact reverse of the forward encode therefore produces the same byte layout: unknown
            // bytes written first here end up last, and CardId written last ends up first.
            override fun encode(writer: ReverseProtoWriter, value: TCard) {
                writer.writeBytes(value.unknownFields)
                TRichUICard.ADAPTER.encodeWithTag(writer, 11, value.RichUICard)
                TNeuroStructuredBlocksCard.ADAPTER.encodeWithTag(writer, 10, value.NeuroStructuredBlocksCard)
                TModeCard.ADAPTER.encodeWithTag(writer, 9, value.ModeCard)
                TSourcesCard.ADAPTER.encodeWithTag(writer, 7, value.SourcesCard)
                TRichJsonCard.ADAPTER.encodeWithTag(writer, 6, value.RichJsonCard)
                TTextWithButtonsCard.ADAPTER.encodeWithTag(writer, 5, value.TextWithButtonsCard)
                TDivCard.ADAPTER.encodeWithTag(writer, 4, value.DivCard)
                TDiv2Card.ADAPTER.encodeWithTag(writer, 3, value.Div2Card)
                TTextCard.ADAPTER.encodeWithTag(writer, 2, value.TextCard)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.DontAddToChatHistory)
                if (value.CardId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.CardId)
            }

            // Locals start at the absent values: "" for CardId and null for the rest. forEachTag
            // reads every tag in the input and returns the bytes of tags passed to
            // readUnknownField. If the same tag appears twice, the later value replaces the
            // earlier one, including for message fields.
            override fun decode(reader: ProtoReader): TCard {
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
                        // A tag 1 that carries an empty string leaves CardId as "", the same as if
                        // the tag were absent.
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
                // This constructor call runs the init check. Input that sets two different card
                // tags, such as 2 and 4, makes decode throw IllegalArgumentException instead of
                // returning a card.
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

            // Each set variant is replaced by its own adapter's redacted form, and CardId and
            // DontAddToChatHistory are kept as they are. unknownFields is cleared because its
            // contents cannot be inspected field by field. Only an already-set variant is touched,
            // so the oneof count stays unchanged and the copy passes init.
            override fun redact(value: TCard): TCard = value.copy(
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
         * This fixes the Java serialization version id that Serializable uses for TCard instances.
         */
        private const val serialVersionUID: Long = 0L
    }
}
