/*
 * Holds a proto3 card whose only content is an optional nested TRequestMode, which in turn carries
 * a single EMode value, and moves both through Wire encoding and Android parcels. Each message
 * class pairs an immutable value with a Builder and a companion ADAPTER that sizes, encodes,
 * decodes and redacts it. The outer ADAPTER delegates tag 1 to TRequestMode.ADAPTER, which
 * delegates its own tag 1 to EMode.ADAPTER. RequestMode belongs to a oneof named Mode, so whether
 * it is set is itself information, and null means unset. Unrecognised tags and unrecognised enum
 * numbers are kept in unknownFields, so they are written back out on re-encode.
 */
package ru.yandex.alice.protos.api.alicekit.cards

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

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

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TModeCard(
    RequestMode: TRequestMode? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TModeCard, TModeCard.Builder>(ADAPTER, unknownFields) {
    /**
     * Unlike TRequestMode.Mode, this field has no OMIT_IDENTITY label. As a oneof member it is
     * written whenever it is non-null, even when the nested message has nothing in it.
     */
    @field:WireField(tag = 1, oneofName = "Mode", adapter = "ru.yandex.alice.protos.api.alicekit.cards.TModeCard${'$'}TRequestMode#ADAPTER", jsonName = "request_mode", schemaIndex = 0)
    @JvmField
    val RequestMode: TRequestMode? = RequestMode

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.RequestMode = RequestMode
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TModeCard) return false
        return unknownFields == other.unknownFields && RequestMode == other.RequestMode
    }

    override fun hashCode(): Int {
        // The cached hash folds in the nested message's own hashCode, or 0 when RequestMode is
        // null; a stored 0 means it has not yet been computed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (RequestMode?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = buildList(1) {
            // With the oneof unset nothing is added, so the result is TModeCard{}.
            RequestMode?.let { add("RequestMode=$it") }
        }
        return result.joinToString(prefix = "TModeCard{", separator = ", ", postfix = "}")
    }

    fun copy(RequestMode: TRequestMode? = this.RequestMode, unknownFields: ByteString = this.unknownFields): TModeCard {
        return TModeCard(RequestMode, unknownFields)
    }

    /**
     * Nested message holding one mode value, which defaults to UNKNOWN, the enum's zero value.
     */
    class TRequestMode(
        Mode: EMode = EMode.UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TRequestMode, TRequestMode.Builder>(ADAPTER, unknownFields) {
        /**
         * OMIT_IDENTITY makes UNKNOWN count as not set, so that value is never written to the
         * wire.
         */
        @field:WireField(tag = 1, adapter = "ru.yandex.alice.protos.api.alicekit.cards.TModeCard${'$'}TRequestMode${'$'}EMode#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "mode", schemaIndex = 0)
        @JvmField
        val Mode: EMode = Mode

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Mode = Mode
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TRequestMode) return false
            return unknownFields == other.unknownFields && Mode == other.Mode
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Mode.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = buildList(1) {
                // Mode is listed even when it is UNKNOWN, since it is non-nullable and always has
                // a value.
                add("Mode=$Mode")
            }
            return result.joinToString(prefix = "TRequestMode{", separator = ", ", postfix = "}")
        }

        fun copy(Mode: EMode = this.Mode, unknownFields: ByteString = this.unknownFields): TRequestMode {
            return TRequestMode(Mode, unknownFields)
        }

        /**
         * Each constant's value is its wire number; UNKNOWN is 0 and serves as the proto3 default.
         */
        enum class EMode(
            override val value: Int
        ) : WireEnum {
            UNKNOWN(0),
            LIVE(1);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<EMode> = object : EnumAdapter<EMode>(
                    EMode::class,
                    Syntax.PROTO_3,
                    UNKNOWN
                ) {
                    // EnumAdapter calls this to map a decoded number; a null result makes it throw
                    // EnumConstantNotFoundException, which TRequestMode's decode catches.
                    override fun fromValue(value: Int): EMode? = EMode.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): EMode? = when (value) {
                    0 -> UNKNOWN
                    1 -> LIVE
                    else -> null
                }
            }
        }

        class Builder : Message.Builder<TRequestMode, Builder>() {
            @JvmField
            var Mode: EMode = EMode.UNKNOWN

            fun Mode(Mode: EMode) = apply {
                this.Mode = Mode
            }

            override fun build(): TRequestMode {
                return TRequestMode(
                    Mode = Mode,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TRequestMode> = object : ProtoAdapter<TRequestMode>(
                FieldEncoding.LENGTH_DELIMITED,
                TRequestMode::class,
                "type.googleapis.com/NAlice.NAliceApi.TModeCard.TRequestMode",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/alicekit/cards/card.proto"
            ) {
                override fun encodedSize(value: TRequestMode): Int {
                    var size = value.unknownFields.size
                    // For LIVE the field costs two bytes: one key byte for tag 1 as a varint and
                    // one byte for the value 1. UNKNOWN costs nothing.
                    if (value.Mode != EMode.UNKNOWN) size += EMode.ADAPTER.encodedSizeWithTag(1, value.Mode)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TRequestMode) {
                    if (value.Mode != EMode.UNKNOWN) EMode.ADAPTER.encodeWithTag(writer, 1, value.Mode)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TRequestMode) {
                    // Unknown fields go in first because the reverse writer builds from the end;
                    // read front to back, Mode then precedes them, as in the forward encode.
                    writer.writeBytes(value.unknownFields)
                    if (value.Mode != EMode.UNKNOWN) EMode.ADAPTER.encodeWithTag(writer, 1, value.Mode)
                }

                override fun decode(reader: ProtoReader): TRequestMode {
                    var Mode: EMode = EMode.UNKNOWN
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number with no constant, such as 7, makes the adapter throw.
                            // The catch records it as a varint unknown field on tag 1 instead, so
                            // Mode keeps its prior value and the 7 is written out again on the
                            // next encode.
                            1 -> try {
                                Mode = EMode.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TRequestMode(
                        Mode = Mode,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown fields are removed; Mode is kept as it is.
                override fun redact(value: TRequestMode): TRequestMode = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
            @JvmField
            val CREATOR: Parcelable.Creator<TRequestMode> = AndroidMessage.newCreator(ADAPTER)
            fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
        }
    }

    class Builder : Message.Builder<TModeCard, Builder>() {
        @JvmField
        var RequestMode: TRequestMode? = null

        fun RequestMode(RequestMode: TRequestMode?) = apply {
            this.RequestMode = RequestMode
        }

        override fun build(): TModeCard {
            return TModeCard(
                RequestMode = RequestMode,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TModeCard> = object : ProtoAdapter<TModeCard>(
            FieldEncoding.LENGTH_DELIMITED,
            TModeCard::class,
            "type.googleapis.com/NAlice.NAliceApi.TModeCard",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/cards/card.proto"
        ) {
            override fun encodedSize(value: TModeCard): Int {
                var size = value.unknownFields.size
                // Wire's encodedSizeWithTag gives 0 for a null value, so an unset oneof adds
                // nothing. A set but empty TRequestMode still adds two bytes: a key byte for tag 1
                // and a zero length byte.
                size += TRequestMode.ADAPTER.encodedSizeWithTag(1, value.RequestMode)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TModeCard) {
                // encodeWithTag writes nothing for a null value, and that is what keeps an unset
                // oneof off the wire.
                TRequestMode.ADAPTER.encodeWithTag(writer, 1, value.RequestMode)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TModeCard) {
                writer.writeBytes(value.unknownFields)
                // Unknown fields are handed to the reverse writer first so they end up last in the
                // finished bytes.
                TRequestMode.ADAPTER.encodeWithTag(writer, 1, value.RequestMode)
            }

            override fun decode(reader: ProtoReader): TModeCard {
                var RequestMode: TRequestMode? = null
                // A second tag 1 replaces the earlier nested message instead of merging into it;
                // other tags are kept as unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> RequestMode = TRequestMode.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TModeCard(
                    RequestMode = RequestMode,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested message, which drops its own unknown fields, and
            // then drops the outer unknown fields as well.
            override fun redact(value: TModeCard): TModeCard = value.copy(
                RequestMode = value.RequestMode?.let { TRequestMode.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        @JvmField
        val CREATOR: Parcelable.Creator<TModeCard> = AndroidMessage.newCreator(ADAPTER)
        /**
         * For example, build { RequestMode = TRequestMode(TRequestMode.EMode.LIVE) } encodes to
         * four bytes: key and length for tag 1, then key and value for Mode.
         */
        fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
