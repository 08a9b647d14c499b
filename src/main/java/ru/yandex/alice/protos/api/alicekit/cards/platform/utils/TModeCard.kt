/*
 * Models a proto3 card whose only field, carried in a oneof named "Mode", is a nested TRequestMode
 * message that holds one EMode enum (UNKNOWN or LIVE). Each message has a Wire ProtoAdapter for
 * sizing, encoding, decoding and redacting. TModeCard.ADAPTER hands tag 1 to TRequestMode.ADAPTER,
 * which hands its own tag 1 to EMode.ADAPTER. Tags the decoders don't recognise are kept as raw
 * bytes in unknownFields and written back on encode, so a decode-then-encode round trip keeps
 * them.
 */
package ru.yandex.alice.protos.api.alicekit.cards.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Immutable message; a null RequestMode means the oneof is unset, which is distinct from a
 * TRequestMode whose Mode is UNKNOWN.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TModeCard(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TModeCard\$TRequestMode#ADAPTER",
        schemaIndex = 0,
        oneofName = "Mode",
        jsonName = "request_mode"
    )
    val RequestMode: TRequestMode? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TModeCard, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are unavailable here; derive changed instances with copy instead.
     */
    @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(RequestMode = null) clears the oneof
     * and keeps the unknown bytes.
     */
    fun copy(
        RequestMode: TRequestMode? = this.RequestMode,
        unknownFields: ByteString = this.unknownFields
    ): TModeCard = TModeCard(RequestMode, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TModeCard) return false
        // Unknown bytes take part in equality, so two cards with the same RequestMode but
        // different unrecognised fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (RequestMode != other.RequestMode) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash uses 0 to mean "not yet computed". With unknownFields hashing to h and
        // no RequestMode, the result is h * 37 + 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (RequestMode?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An unset RequestMode is left out, so an empty card prints as "TModeCard{}".
        RequestMode?.let { result += """RequestMode=$it""" }
        return result.joinToString(prefix = "TModeCard{", separator = ", ", postfix = "}")
    }

    class TRequestMode(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TModeCard\$TRequestMode\$EMode#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "mode"
        )
        val Mode: EMode = EMode.UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TRequestMode, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(Mode: EMode = this.Mode, unknownFields: ByteString = this.unknownFields): TRequestMode =
            TRequestMode(Mode, unknownFields)

        /**
         * Equality again includes unknownFields, so an unrecognised enum value kept there makes
         * two otherwise equal messages differ.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TRequestMode) return false
            if (unknownFields != other.unknownFields) return false
            if (Mode != other.Mode) return false
            return true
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
            val result = mutableListOf<String>()
            // Mode is never null, so it is always printed, e.g. "TRequestMode{Mode=UNKNOWN}".
            result += """Mode=$Mode"""
            return result.joinToString(prefix = "TRequestMode{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TRequestMode> = object : ProtoAdapter<TRequestMode>(
                FieldEncoding.LENGTH_DELIMITED,
                TRequestMode::class,
                "type.googleapis.com/NAlice.NAliceApi.TModeCard.TRequestMode",
                PROTO_3,
                null,
                "alice/protos/api/alicekit/cards/card.proto"
            ) {
                override fun encodedSize(value: TRequestMode): Int {
                    var size = value.unknownFields.size
                    // Because of OMIT_IDENTITY, UNKNOWN (0) is never written. LIVE costs one tag
                    // byte plus a one-byte varint, giving 2 bytes.
                    if (value.Mode != EMode.UNKNOWN) size += EMode.ADAPTER.encodedSizeWithTag(1, value.Mode)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TRequestMode) {
                    if (value.Mode != EMode.UNKNOWN) EMode.ADAPTER.encodeWithTag(writer, 1, value.Mode)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills from the end backward, so unknownFields goes first here
                // to land after the known field, matching the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: TRequestMode) {
                    writer.writeBytes(value.unknownFields)
                    if (value.Mode != EMode.UNKNOWN) EMode.ADAPTER.encodeWithTag(writer, 1, value.Mode)
                }

                override fun decode(reader: ProtoReader): TRequestMode {
                    // If tag 1 is absent, Mode stays UNKNOWN. If tag 1 repeats, the last decoded
                    // value wins.
                    var Mode: EMode = EMode.UNKNOWN
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A value such as 5 has no constant. It is stored as a varint unknown
                            // field under tag 1, so re-encoding writes it back, and Mode keeps its
                            // previous value.
                            1 -> try {
                                Mode = EMode.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                // Unrecognized enum values are kept as unknown fields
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

                // Redaction only drops the unknown bytes. Mode has no redaction flag and is kept.
                override fun redact(value: TRequestMode): TRequestMode = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Wire values: UNKNOWN is 0, the proto3 default, and LIVE is 1.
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
                    PROTO_3,
                    UNKNOWN
                ) {
                    // A null from fromValue is the case that the decode path above catches as
                    // EnumConstantNotFoundException.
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
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TModeCard> = object : ProtoAdapter<TModeCard>(
            FieldEncoding.LENGTH_DELIMITED,
            TModeCard::class,
            "type.googleapis.com/NAlice.NAliceApi.TModeCard",
            PROTO_3,
            null,
            "alice/protos/api/alicekit/cards/card.proto"
        ) {
            override fun encodedSize(value: TModeCard): Int {
                var size = value.unknownFields.size
                // There is no identity check here. A present TRequestMode with Mode UNKNOWN still
                // costs a tag byte plus a zero-length prefix (2 bytes), which keeps the oneof
                // marked as set.
                size += TRequestMode.ADAPTER.encodedSizeWithTag(1, value.RequestMode)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TModeCard) {
                TRequestMode.ADAPTER.encodeWithTag(writer, 1, value.RequestMode)
                writer.writeBytes(value.unknownFields)
            }

            // unknownFields is written first for the same back-to-front reason as in
            // TRequestMode's reverse encode.
            override fun encode(writer: ReverseProtoWriter, value: TModeCard) {
                writer.writeBytes(value.unknownFields)
                TRequestMode.ADAPTER.encodeWithTag(writer, 1, value.RequestMode)
            }

            override fun decode(reader: ProtoReader): TModeCard {
                var RequestMode: TRequestMode? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The nested adapter reads the length-delimited body, including any
                        // unknown fields it holds. A repeated tag 1 replaces the earlier
                        // RequestMode rather than merging with it.
                        1 -> RequestMode = TRequestMode.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TModeCard(
                    RequestMode = RequestMode,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into RequestMode, so its unknown bytes are stripped too. An unset
            // RequestMode stays null.
            override fun redact(value: TModeCard): TModeCard = value.copy(
                RequestMode = value.RequestMode?.let(TRequestMode.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
