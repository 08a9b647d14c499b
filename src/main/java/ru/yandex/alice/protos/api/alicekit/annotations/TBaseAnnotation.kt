/*
 * Defines a proto3 message that holds a repeated list of TCard values under tag 1 and an
 * EBoundType enum under tag 2, with the Wire adapter that encodes, decodes, sizes and redacts it.
 * The constructor, copy, the Builder and decode all create instances through the same constructor,
 * which stores Cards through immutableCopyOf. EBoundType declares only Undefined (0), which is the
 * default and is skipped by encode, so field 2 reaches the output only through unknownFields. Enum
 * numbers this code does not recognise are kept as unknown varint fields rather than dropped, so
 * they survive a decode followed by a re-encode.
 */
package ru.yandex.alice.protos.api.alicekit.annotations

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import ru.yandex.alice.protos.api.alicekit.cards.TCard

class TBaseAnnotation(
    cards: List<TCard> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.annotations.TBaseAnnotation${'$'}EBoundType#ADAPTER",
        jsonName = "bound_type",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val BoundType: TBaseAnnotation.EBoundType = TBaseAnnotation.EBoundType.Undefined,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TBaseAnnotation, TBaseAnnotation.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated field: each card is encoded as its own tag-1 entry, and an empty list writes
     * nothing.
     */
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.alicekit.cards.TCard#ADAPTER",
        jsonName = "cards",
        schemaIndex = 0,
        label = WireField.Label.REPEATED,
    )
    /**
     * Stored through Wire's immutableCopyOf, which yields a read-only copy of the list passed in.
     */
    @JvmField
    public val Cards: List<TCard> = immutableCopyOf("Cards", cards)

    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Cards = Cards
        builder.BoundType = BoundType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        cards: List<TCard> = this.Cards,
        boundType: EBoundType = this.BoundType,
        unknownFields: ByteString = this.unknownFields,
    ): TBaseAnnotation = TBaseAnnotation(cards, boundType, unknownFields)

    /**
     * unknownFields take part in the comparison, so two annotations with equal Cards and BoundType
     * but different preserved unknown data are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TBaseAnnotation) return false
        if (unknownFields != other.unknownFields) return false
        if (Cards != other.Cards) return false
        if (BoundType != other.BoundType) return false
        return true
    }

    /**
     * Cached in the base class, with 0 marking "not computed". Fields are combined by multiplying
     * by 37 in the order unknownFields, Cards, BoundType.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Cards.hashCode()
            result = result * 37 + BoundType.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Cards is printed only when non-empty, while BoundType is always printed, e.g.
        // TBaseAnnotation{BoundType=Undefined}.
        if (Cards.isNotEmpty()) result += """Cards=${Cards}"""
        result += """BoundType=${BoundType}"""
        return result.joinToString(prefix = "TBaseAnnotation{", separator = ", ", postfix = "}")
    }

    /**
     * Closed set of bound types, where value is the number used on the wire.
     */
    public enum class EBoundType(
        override val `value`: Int,
    ) : WireEnum {
        Undefined(0),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<EBoundType> = object : EnumAdapter<EBoundType>(EBoundType::class, Syntax.PROTO_3, Undefined) {
                public override fun fromValue(`value`: Int): EBoundType? = EBoundType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): EBoundType? = when (value) {
                0 -> Undefined
                else -> null
            }
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TBaseAnnotation> = object : ProtoAdapter<TBaseAnnotation>(
            FieldEncoding.LENGTH_DELIMITED,
            TBaseAnnotation::class,
            "type.googleapis.com/NAlice.NAliceApi.TBaseAnnotation",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/annotations/annotations.proto"
        ) {
            public override fun encodedSize(value: TBaseAnnotation): Int {
                var size = value.unknownFields.size
                // asRepeated sums the tagged size of every card, and an empty list adds 0.
                size += TCard.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Cards)
                if (value.BoundType != EBoundType.Undefined) size +=
                        EBoundType.ADAPTER.encodedSizeWithTag(2, value.BoundType)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TBaseAnnotation) {
                TCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Cards)
                if (value.BoundType != EBoundType.Undefined) EBoundType.ADAPTER.encodeWithTag(writer,
                        2, value.BoundType)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse order here (unknown data, BoundType, then Cards)
            // because the reverse writer prepends, so Cards comes first in the final bytes,
            // matching the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: TBaseAnnotation) {
                writer.writeBytes(value.unknownFields)
                if (value.BoundType != EBoundType.Undefined) EBoundType.ADAPTER.encodeWithTag(writer,
                        2, value.BoundType)
                TCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Cards)
            }

            public override fun decode(reader: ProtoReader): TBaseAnnotation {
                val Cards = mutableListOf<TCard>()
                var BoundType: EBoundType = EBoundType.Undefined
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 entry decodes one card and appends it, so the list keeps wire
                        // order.
                        1 -> Cards.add(TCard.ADAPTER.decode(reader))
                        2 -> try {
                                BoundType = EBoundType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // For example, a value of 5 under tag 2 leaves BoundType as
                                // Undefined and records 5 as an unknown varint field, which encode
                                // then writes back from unknownFields.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Cards here is the mutable list built during decoding; the constructor passes it
                // through immutableCopyOf before storing it.
                return TBaseAnnotation(
                    cards = Cards,
                    BoundType = BoundType,
                    unknownFields = unknownFields
                )
            }

            // Each card is redacted with TCard's own adapter and unknown data is dropped, while
            // BoundType is kept.
            public override fun redact(`value`: TBaseAnnotation): TBaseAnnotation = value.copy(
                cards = value.Cards.redactElements(TCard.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        public final val CREATOR: Parcelable.Creator<TBaseAnnotation> = AndroidMessage.newCreator(ADAPTER)

        public inline fun build(block: Builder.() -> Unit): TBaseAnnotation = Builder().apply(block).build()

        private const val serialVersionUID: Long = 0L
    }

    public class Builder : Message.Builder<TBaseAnnotation, Builder>() {
        @JvmField
        public var Cards: List<TCard> = emptyList()

        @JvmField
        public var BoundType: EBoundType = EBoundType.Undefined

        /**
         * Rejects lists that contain null elements before storing them; assigning the Cards field
         * directly skips this check.
         */
        public fun Cards(Cards: List<TCard>): Builder = apply {
            checkElementsNotNull(Cards)
            this.Cards = Cards
        }

        public fun BoundType(BoundType: EBoundType): Builder = apply {
            this.BoundType = BoundType
        }

        /**
         * Unknown fields gathered by addUnknownFields (e.g. from newBuilder) are carried into the
         * built message.
         */
        public override fun build(): TBaseAnnotation = TBaseAnnotation(
            cards = Cards,
            BoundType = BoundType,
            unknownFields = buildUnknownFields()
        )
    }
}
