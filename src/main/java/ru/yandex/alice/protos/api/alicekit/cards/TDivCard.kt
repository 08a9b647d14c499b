/*
 * Holds a proto3 message with a text string and an optional structured map body, and moves it to
 * and from the protobuf wire format and Android parcels through the Wire library. The immutable
 * class, its Builder and the companion ADAPTER all use the same field layout: Text at tag 2 and
 * Body at tag 3. Builder and copy produce new instances. ADAPTER sizes, encodes, decodes and
 * redacts them, and CREATOR hands parcel work to ADAPTER. Tags this class does not model travel in
 * unknownFields, so they survive a decode followed by a re-encode.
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

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TDivCard(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "text", schemaIndex = 0)
    @JvmField
    val Text: String = "",
    body: Map<String, *>? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TDivCard, TDivCard.Builder>(ADAPTER, unknownFields) {
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP", label = WireField.Label.OMIT_IDENTITY, jsonName = "body", schemaIndex = 1)
    @JvmField
    val Body: Map<String, *>? = com.squareup.wire.internal.immutableCopyOfStruct("Body", body)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Text = Text
        builder.Body = Body
        // Unknown fields are carried into the builder so that newBuilder().build() keeps tags this
        // class does not model.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TDivCard) return false
        return unknownFields == other.unknownFields && Text == other.Text && Body == other.Body
    }

    override fun hashCode(): Int {
        // hashCode is a cached field from the message base class where 0 means not yet computed; a
        // card that truly hashes to 0 is just recomputed each call, with the same result since all
        // fields are vals.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Text.hashCode()
            result = result * 37 + (Body?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = buildList(2) {
            // Text is always listed, passed through Wire's sanitize, while Body appears only when
            // it is non-null.
            add("Text=${com.squareup.wire.internal.sanitize(Text)}")
            Body?.let { add("Body=$it") }
        }
        return result.joinToString(prefix = "TDivCard{", separator = ", ", postfix = "}")
    }

    fun copy(
        Text: String = this.Text,
        Body: Map<String, *>? = this.Body,
        unknownFields: ByteString = this.unknownFields
    ): TDivCard {
        return TDivCard(Text, Body, unknownFields)
    }

    class Builder : Message.Builder<TDivCard, Builder>() {
        @JvmField
        var Text: String = ""

        @JvmField
        var Body: Map<String, *>? = null

        fun Text(Text: String) = apply {
            this.Text = Text
        }

        fun Body(Body: Map<String, *>?) = apply {
            this.Body = Body
        }

        override fun build(): TDivCard {
            // buildUnknownFields collects whatever was added through addUnknownFields, such as the
            // bytes newBuilder copies in.
            return TDivCard(
                Text = Text,
                body = Body,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TDivCard> = object : ProtoAdapter<TDivCard>(
            FieldEncoding.LENGTH_DELIMITED,
            TDivCard::class,
            "type.googleapis.com/NAlice.NAliceApi.TDivCard",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/cards/card.proto"
        ) {
            override fun encodedSize(value: TDivCard): Int {
                var size = value.unknownFields.size
                // Proto3 defaults are skipped, so an empty Text adds nothing. For Text = "hi" the
                // field costs one key byte for tag 2, one length byte and two data bytes: 4 bytes
                // on top of the unknown field bytes.
                if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Text)
                if (value.Body != null) size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(3, value.Body)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TDivCard) {
                // Tag 2 is written before tag 3, and the unknown fields are appended last; the
                // same skip conditions as encodedSize keep the size and the bytes in agreement.
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text)
                if (value.Body != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 3, value.Body)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TDivCard) {
                // ReverseProtoWriter fills its buffer from the end, so the fields go in the
                // opposite order to the forward encode; the finished bytes still read Text, Body,
                // then unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.Body != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 3, value.Body)
                if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text)
            }

            override fun decode(reader: ProtoReader): TDivCard {
                var Text: String = ""
                var Body: Map<String, *>? = null
                // forEachTag runs the block once per field and returns the bytes gathered by
                // readUnknownField. If a tag appears twice, the later value overwrites the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> Text = ProtoAdapter.STRING.decode(reader)
                        3 -> Body = ProtoAdapter.STRUCT_MAP.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TDivCard(
                    Text = Text,
                    body = Body,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps Text unchanged, passes Body through the struct map redactor and
            // drops all unknown fields.
            override fun redact(value: TDivCard): TDivCard = value.copy(
                Body = value.Body?.let { ProtoAdapter.STRUCT_MAP.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        @JvmField
        val CREATOR: Parcelable.Creator<TDivCard> = AndroidMessage.newCreator(ADAPTER)
        /**
         * Configures a Builder in a lambda and returns the built message; for example, build {
         * Text = "hi" } gives a card with that Text and no Body.
         */
        fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
