/*
 * Defines an immutable proto3 card message that holds four string fields under tags 2 to 5, along
 * with the Wire code to build, copy, compare, encode and decode it. To change a card, use copy, or
 * use a Builder; newBuilder fills a Builder from an existing card. All wire-format work happens in
 * ADAPTER. Its encodedSize and both encode methods skip any field that equals the empty string.
 * Its decode starts every field at the empty string and overwrites it as tags arrive. Tags it does
 * not recognise are kept as raw unknownFields bytes, so they survive a decode followed by an
 * encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter defaults to its proto3 default, so TNeuroStructuredBlocksCard() is
 * the empty card, which ADAPTER encodes as no bytes beyond any unknownFields.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TNeuroStructuredBlocksCard(
    `PlainText`: String = "",
    `JsonStructuredData`: String = "",
    `JsonRephraseItems`: String = "",
    `JsonSourceData`: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TNeuroStructuredBlocksCard, TNeuroStructuredBlocksCard.Builder>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY treats the empty string as unset, so it is never written, and an explicit
     * empty value decodes the same as a missing one. jsonName gives the snake_case JSON key, while
     * the property keeps its own name.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "plain_text",
        schemaIndex = 0,
    )
    @JvmField
    val PlainText: String = `PlainText`

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "json_structured_data",
        schemaIndex = 1,
    )
    @JvmField
    val JsonStructuredData: String = `JsonStructuredData`

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "json_rephrase_items",
        schemaIndex = 2,
    )
    @JvmField
    val JsonRephraseItems: String = `JsonRephraseItems`

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "json_source_data",
        schemaIndex = 3,
    )
    @JvmField
    val JsonSourceData: String = `JsonSourceData`

    /**
     * Copies every field and the unknown bytes, so calling build() on an untouched builder gives a
     * card equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.PlainText = PlainText
        builder.JsonStructuredData = JsonStructuredData
        builder.JsonRephraseItems = JsonRephraseItems
        builder.JsonSourceData = JsonSourceData
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, so two cards with the same four strings but different
     * preserved tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TNeuroStructuredBlocksCard) return false
        if (unknownFields != other.unknownFields) return false
        if (PlainText != other.PlainText) return false
        if (JsonStructuredData != other.JsonStructuredData) return false
        if (JsonRephraseItems != other.JsonRephraseItems) return false
        if (JsonSourceData != other.JsonSourceData) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a card
     * whose hash is really 0 is recomputed on every call. Each part is folded in as result * 37 +
     * next: for example, unknownFields hash h and PlainText hash p give h*37 + p.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + PlainText.hashCode()
        result = result * 37 + JsonStructuredData.hashCode()
        result = result * 37 + JsonRephraseItems.hashCode()
        result = result * 37 + JsonSourceData.hashCode()
        hashCode = result
        return result
    }

    /**
     * Each string passes through sanitize before joining, and unknownFields are not printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """PlainText=${sanitize(PlainText)}"""
        result += """JsonStructuredData=${sanitize(JsonStructuredData)}"""
        result += """JsonRephraseItems=${sanitize(JsonRephraseItems)}"""
        result += """JsonSourceData=${sanitize(JsonSourceData)}"""
        return result.joinToString(prefix = "TNeuroStructuredBlocksCard{", separator = ", ", postfix = "}")
    }

    /**
     * Replaces any subset of fields. unknownFields carry over unless passed in, which is how
     * redact clears them.
     */
    fun copy(
        `PlainText`: String = this.PlainText,
        `JsonStructuredData`: String = this.JsonStructuredData,
        `JsonRephraseItems`: String = this.JsonRephraseItems,
        `JsonSourceData`: String = this.JsonSourceData,
        unknownFields: ByteString = this.unknownFields,
    ): TNeuroStructuredBlocksCard = TNeuroStructuredBlocksCard(`PlainText`, `JsonStructuredData`,
        `JsonRephraseItems`, `JsonSourceData`, unknownFields)

    /**
     * Mutable counterpart whose fields start at the same empty defaults as the constructor. Each
     * setter returns the builder so calls can be chained.
     */
    class Builder : Message.Builder<TNeuroStructuredBlocksCard, Builder>() {
        @JvmField
        var PlainText: String = ""

        @JvmField
        var JsonStructuredData: String = ""

        @JvmField
        var JsonRephraseItems: String = ""

        @JvmField
        var JsonSourceData: String = ""

        fun `PlainText`(`PlainText`: String): Builder {
            this.PlainText = `PlainText`
            return this
        }

        fun `JsonStructuredData`(`JsonStructuredData`: String): Builder {
            this.JsonStructuredData = `JsonStructuredData`
            return this
        }

        fun `JsonRephraseItems`(`JsonRephraseItems`: String): Builder {
            this.JsonRephraseItems = `JsonRephraseItems`
            return this
        }

        fun `JsonSourceData`(`JsonSourceData`: String): Builder {
            this.JsonSourceData = `JsonSourceData`
            return this
        }

        // Combines the current field values with the unknown bytes gathered through
        // addUnknownFields (for example by newBuilder).
        override fun build(): TNeuroStructuredBlocksCard = TNeuroStructuredBlocksCard(
            `PlainText`, `JsonStructuredData`,
            `JsonRephraseItems`, `JsonSourceData`,
            buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED means an enclosing message embeds a card as a length-prefixed byte
         * string.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TNeuroStructuredBlocksCard> = object :
                ProtoAdapter<TNeuroStructuredBlocksCard>(
            FieldEncoding.LENGTH_DELIMITED, 
            TNeuroStructuredBlocksCard::class, 
            "type.googleapis.com/NAlice.NAliceApi.TNeuroStructuredBlocksCard", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/cards/card.proto"
        ) {
            // Must count exactly the bytes that encode writes, using the same empty checks,
            // because callers size length prefixes from it. For example, PlainText = "hi" costs
            // one key byte, one length byte and two text bytes, for 4 in all.
            override fun encodedSize(`value`: TNeuroStructuredBlocksCard): Int {
                var size = value.unknownFields.size
                if (value.PlainText != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.PlainText)
                if (value.JsonStructuredData != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.JsonStructuredData)
                if (value.JsonRephraseItems != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.JsonRephraseItems)
                if (value.JsonSourceData != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.JsonSourceData)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TNeuroStructuredBlocksCard) {
                if (value.PlainText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PlainText)
                if (value.JsonStructuredData != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.JsonStructuredData)
                if (value.JsonRephraseItems != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.JsonRephraseItems)
                if (value.JsonSourceData != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.JsonSourceData)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end backwards, so the steps run in the
            // opposite order. This produces the same bytes as the forward encode: tags 2 to 5 in
            // order, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: TNeuroStructuredBlocksCard) {
                writer.writeBytes(value.unknownFields)
                if (value.JsonSourceData != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.JsonSourceData)
                if (value.JsonRephraseItems != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.JsonRephraseItems)
                if (value.JsonStructuredData != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.JsonStructuredData)
                if (value.PlainText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PlainText)
            }

            // Each absent tag leaves its field at the empty string. If a tag repeats, its last
            // value wins. Tag 1 and any other tag not listed go to readUnknownField, and
            // forEachTag returns those bytes as unknownFields.
            override fun decode(reader: ProtoReader): TNeuroStructuredBlocksCard {
                var `PlainText`: String? = ""
                var `JsonStructuredData`: String? = ""
                var `JsonRephraseItems`: String? = ""
                var `JsonSourceData`: String? = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> `PlainText` = ProtoAdapter.STRING.decode(reader)
                        3 -> `JsonStructuredData` = ProtoAdapter.STRING.decode(reader)
                        4 -> `JsonRephraseItems` = ProtoAdapter.STRING.decode(reader)
                        5 -> `JsonSourceData` = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The locals only ever hold the initial empty string or a decoded string, so the
                // !! conversions do not throw here.
                return TNeuroStructuredBlocksCard(
                    `PlainText`!!, `JsonStructuredData`!!,
                    `JsonRephraseItems`!!, `JsonSourceData`!!, unknownFields)
            }

            // Only unknownFields are dropped. None of the four strings is redacted, so their
            // contents stay in the result.
            override fun redact(`value`: TNeuroStructuredBlocksCard): TNeuroStructuredBlocksCard = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets Android recreate a card from a Parcel by delegating to ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TNeuroStructuredBlocksCard> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs body on a fresh Builder and returns the built card, for example build { PlainText =
         * "x" }.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
