/*
 * Represents an answer card as a UI component name plus an optional render payload, and converts
 * it between protobuf bytes, Android parcels and immutable Kotlin objects through the Wire
 * runtime. Every conversion goes through the companion ADAPTER. Decoding walks the tags, and any
 * tag it does not recognise is kept as raw bytes in unknownFields. Encoding writes those bytes
 * back, so they survive a round trip. Builders stage values mutably, and build() freezes them
 * together with the collected unknown fields. The nested TRenderData follows the same pattern and
 * sits in field 2, so the outer adapter hands sizing, encoding, decoding and redaction of that
 * field to TRenderData.ADAPTER.
 */
package ru.yandex.alice.protos.api.alicekit.cards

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
 * Карточка ответа, описывающая интерфейс, компоненты которого подлежат отрендериванию на клиенте.
 */
class TRichUICard(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "uicomponent_name", schemaIndex = 0)
    @JvmField
    val UIComponentName: String = "",

    @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.api.alicekit.cards.TRichUICard${'$'}TRenderData#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "data", schemaIndex = 1)
    @JvmField
    val Data: TRenderData? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TRichUICard, TRichUICard.Builder>(ADAPTER, unknownFields) {
    /**
     * unknownFields defaults to the current bytes, so a modified copy still re-emits fields this
     * class does not model.
     */
    fun copy(
        UIComponentName: String = this.UIComponentName,
        Data: TRenderData? = this.Data,
        unknownFields: ByteString = this.unknownFields,
    ): TRichUICard = TRichUICard(UIComponentName, Data, unknownFields)

    /**
     * unknownFields is part of equality, so two cards with the same UIComponentName and Data but
     * different preserved extra bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TRichUICard) return false
        if (unknownFields != other.unknownFields) return false
        if (UIComponentName != other.UIComponentName) return false
        if (Data != other.Data) return false
        return true
    }

    /**
     * The hash is computed lazily and cached in the base class slot, where 0 means "not yet
     * computed". A message whose real hash is 0 is therefore recomputed on each call. A null Data
     * adds 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + UIComponentName.hashCode()
            result = result * 37 + (Data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The new Builder gets the current values and unknown fields, so editing it never changes this
     * immutable message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.UIComponentName = UIComponentName
        builder.Data = Data
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * UIComponentName is always printed, even when empty, and is passed through sanitize first.
     * Data appears only when non-null and is printed with its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """UIComponentName=${sanitize(UIComponentName)}"""
        if (Data != null) result += """Data=$Data"""
        return result.joinToString(prefix = "TRichUICard{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TRichUICard, Builder>() {
        @JvmField
        var UIComponentName: String = ""

        @JvmField
        var Data: TRenderData? = null

        fun UIComponentName(UIComponentName: String): Builder {
            this.UIComponentName = UIComponentName
            return this
        }

        fun Data(Data: TRenderData?): Builder {
            this.Data = Data
            return this
        }

        /**
         * Unknown fields added to the builder through addUnknownFields are gathered here into one
         * ByteString.
         */
        override fun build(): TRichUICard = TRichUICard(
            UIComponentName = UIComponentName,
            Data = Data,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * JsonData is stored and sent as opaque text. Nothing in this class parses or validates the
     * JSON.
     */
    class TRenderData(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "json_data", schemaIndex = 0)
        @JvmField
        val JsonData: String = "",

        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TRenderData, TRenderData.Builder>(ADAPTER, unknownFields) {
        fun copy(JsonData: String = this.JsonData, unknownFields: ByteString = this.unknownFields): TRenderData =
            TRenderData(JsonData, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TRenderData) return false
            if (unknownFields != other.unknownFields) return false
            if (JsonData != other.JsonData) return false
            return true
        }

        /**
         * This uses the same lazy caching as the outer hashCode, where 0 marks an uncomputed hash.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + JsonData.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.JsonData = JsonData
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """JsonData=${sanitize(JsonData)}"""
            return result.joinToString(prefix = "TRenderData{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<TRenderData, Builder>() {
            @JvmField
            var JsonData: String = ""

            fun JsonData(JsonData: String): Builder {
                this.JsonData = JsonData
                return this
            }

            override fun build(): TRenderData = TRenderData(
                JsonData = JsonData,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TRenderData> = object : ProtoAdapter<TRenderData>(
                FieldEncoding.LENGTH_DELIMITED,
                TRenderData::class,
                "type.googleapis.com/NAlice.NAliceApi.TRichUICard.TRenderData",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/alicekit/cards/card.proto"
            ) {
                // An empty JsonData is the proto3 default and is skipped entirely. This check must
                // match the one in encode, or the size given for the enclosing length prefix would
                // be wrong.
                override fun encodedSize(value: TRenderData): Int {
                    var size = value.unknownFields.size
                    if (value.JsonData != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.JsonData)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TRenderData) {
                    if (value.JsonData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.JsonData)
                    writer.writeBytes(value.unknownFields)
                }

                // A ReverseProtoWriter fills its buffer from the end. Writing unknownFields first
                // therefore places them last in the output, matching the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: TRenderData) {
                    writer.writeBytes(value.unknownFields)
                    if (value.JsonData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.JsonData)
                }

                // A missing tag 1 leaves JsonData as "". If tag 1 appears more than once, each
                // occurrence overwrites the last, so the final one wins.
                override fun decode(reader: ProtoReader): TRenderData {
                    var JsonData: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> JsonData = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TRenderData(
                        JsonData = JsonData,
                        unknownFields = unknownFields
                    )
                }

                // Only unknownFields is cleared; JsonData is copied through unchanged.
                override fun redact(value: TRenderData): TRenderData = value.copy(
                    JsonData = value.JsonData,
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcel support works by serialising with ADAPTER, so parcelled and wire forms carry
             * the same bytes.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TRenderData> = AndroidMessage.newCreator(ADAPTER)

            @JvmSynthetic
            inline fun build(body: TRenderData.Builder.() -> Unit): TRenderData = TRenderData.Builder().apply(body).build()
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TRichUICard> = object : ProtoAdapter<TRichUICard>(
            FieldEncoding.LENGTH_DELIMITED,
            TRichUICard::class,
            "type.googleapis.com/NAlice.NAliceApi.TRichUICard",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/cards/card.proto"
        ) {
            // Example: UIComponentName "ab" costs a 1-byte key, a 1-byte length and 2 bytes of
            // text, 4 in total. A non-null Data is counted even when its JsonData is empty, taking
            // 2 bytes (key plus zero length). Only a null Data is left out.
            override fun encodedSize(value: TRichUICard): Int {
                var size = value.unknownFields.size
                if (value.UIComponentName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.UIComponentName)
                if (value.Data != null) size += TRenderData.ADAPTER.encodedSizeWithTag(2, value.Data)
                return size
            }

            // Fields are written in tag order, followed by the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: TRichUICard) {
                if (value.UIComponentName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UIComponentName)
                if (value.Data != null) TRenderData.ADAPTER.encodeWithTag(writer, 2, value.Data)
                writer.writeBytes(value.unknownFields)
            }

            // The steps are in reverse order of the forward encode, because a ReverseProtoWriter
            // prepends each write.
            override fun encode(writer: ReverseProtoWriter, value: TRichUICard) {
                writer.writeBytes(value.unknownFields)
                if (value.Data != null) TRenderData.ADAPTER.encodeWithTag(writer, 2, value.Data)
                if (value.UIComponentName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UIComponentName)
            }

            // If tag 2 is absent, Data stays null. If it repeats, the later nested message
            // replaces the earlier one rather than being merged with it.
            override fun decode(reader: ProtoReader): TRichUICard {
                var UIComponentName: String = ""
                var Data: TRenderData? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> UIComponentName = ProtoAdapter.STRING.decode(reader)
                        2 -> Data = TRenderData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TRichUICard(
                    UIComponentName = UIComponentName,
                    Data = Data,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into Data, stripping its unknown fields as well. UIComponentName
            // is kept.
            override fun redact(value: TRichUICard): TRichUICard = value.copy(
                Data = value.Data?.let(TRenderData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TRichUICard> = AndroidMessage.newCreator(ADAPTER)

        @JvmSynthetic
        inline fun build(body: TRichUICard.Builder.() -> Unit): TRichUICard = TRichUICard.Builder().apply(body).build()
    }
}
