/*
 * Defines an immutable proto3 card with a string Body under tag 1 and a Boolean HideBorders under
 * tag 3, plus the Wire builder, copy, equality and codec around it. ADAPTER writes a field only
 * when it differs from its default, which is the empty string or false. Tags it does not
 * recognise, including tag 2, are kept as raw unknownFields bytes and written back out by later
 * encodes. Builder and newBuilder give a mutable way to change a card.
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
 * The constructor defaults are the proto3 defaults, so TRichJsonCard() equals a card decoded from
 * zero bytes.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TRichJsonCard(
    Body: String = "",
    HideBorders: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TRichJsonCard, TRichJsonCard.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "body",
        schemaIndex = 0,
    )
    @JvmField
    val Body: String = Body

    /**
     * This field uses tag 3, so a tag-2 field in incoming data is not decoded and is kept as
     * unknown bytes instead. false counts as unset and is never written.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hide_borders",
        schemaIndex = 1,
    )
    @JvmField
    val HideBorders: Boolean = HideBorders

    /**
     * Carries over the unknown bytes too, so building untouched gives an equal card.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Body = Body
        builder.HideBorders = HideBorders
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, so matching Body and HideBorders alone do not make two
     * cards equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TRichJsonCard) return false
        if (unknownFields != other.unknownFields) return false
        if (Body != other.Body) return false
        if (HideBorders != other.HideBorders) return false
        return true
    }

    /**
     * A result of 0 in the cached field means not yet computed, so a real hash of 0 is recomputed
     * each call. Each field is folded in as result * 37 + next.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + Body.hashCode()
        result = result * 37 + HideBorders.hashCode()
        hashCode = result
        return result
    }

    /**
     * Body passes through sanitize, HideBorders prints as is, and unknownFields are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Body=${sanitize(Body)}"""
        result += """HideBorders=$HideBorders"""
        return result.joinToString(prefix = "TRichJsonCard{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps unknownFields unless one is given, which redact relies on.
     */
    fun copy(
        Body: String = this.Body,
        HideBorders: Boolean = this.HideBorders,
        unknownFields: ByteString = this.unknownFields,
    ): TRichJsonCard = TRichJsonCard(Body, HideBorders, unknownFields)

    /**
     * Starts at Body = "" and HideBorders = false, so building without setters gives the default
     * card.
     */
    class Builder : Message.Builder<TRichJsonCard, Builder>() {
        @JvmField
        var Body: String = ""

        @JvmField
        var HideBorders: Boolean = false

        fun `Body`(`Body`: String): Builder {
            this.Body = `Body`
            return this
        }

        fun `HideBorders`(`HideBorders`: Boolean): Builder {
            this.HideBorders = `HideBorders`
            return this
        }

        override fun build(): TRichJsonCard = TRichJsonCard(
            Body,
            HideBorders,
            buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TRichJsonCard> = object : ProtoAdapter<TRichJsonCard>(
            FieldEncoding.LENGTH_DELIMITED, 
            TRichJsonCard::class, 
            "type.googleapis.com/NAlice.NAliceApi.TRichJsonCard", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/cards/card.proto"
        ) {
            // Must match encode byte for byte. For example, Body = "" with HideBorders = true adds
            // nothing for Body, then one key byte and one varint byte for tag 3, giving 2 plus the
            // unknownFields size.
            override fun encodedSize(`value`: TRichJsonCard): Int {
                var size = value.unknownFields.size
                if (value.Body != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Body)
                if (value.HideBorders != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.HideBorders)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TRichJsonCard) {
                if (value.Body != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Body)
                if (value.HideBorders != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.HideBorders)
                writer.writeBytes(value.unknownFields)
            }

            // Steps run last-to-first, so the finished bytes read tag 1, then tag 3, then the
            // unknown fields, just as the forward encode writes them.
            override fun encode(writer: ReverseProtoWriter, `value`: TRichJsonCard) {
                writer.writeBytes(value.unknownFields)
                if (value.HideBorders != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.HideBorders)
                if (value.Body != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Body)
            }

            // Missing tags keep "" and false, a repeated tag keeps its last value, and any tag
            // other than 1 or 3 is copied into unknownFields.
            override fun decode(reader: ProtoReader): TRichJsonCard {
                var `Body`: String? = ""
                var `HideBorders`: Boolean? = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> `Body` = ProtoAdapter.STRING.decode(reader)
                        3 -> `HideBorders` = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Each local only holds its default or a decoded value, so the !! conversions do
                // not throw.
                return TRichJsonCard(
                    `Body`!!,
                    `HideBorders`!!, unknownFields)
            }

            // Only unknownFields are cleared; Body and HideBorders stay as they are.
            override fun redact(`value`: TRichJsonCard): TRichJsonCard = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets Android rebuild a card from a Parcel using ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TRichJsonCard> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs body on a fresh Builder and returns the built card.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
