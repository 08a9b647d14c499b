/*
 * Defines a protobuf message that records an event, its source and its type as three enums, plus
 * three optional strings, and serializes them through a Wire adapter. Reading turns bytes into a
 * TEventSource, and writing turns one back into bytes. An enum left at its zero constant is not
 * written, and a null string is not written. Tags the adapter does not recognize, and enum numbers
 * with no matching constant, are kept as raw bytes in unknownFields. Those bytes are written again
 * on encode. The hash code is computed once and cached in the base Message.
 */
package ru.yandex.alice.protos.data.eventsource.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An immutable value. Event, Source and Type default to their zero-numbered constants, and Id,
 * EndpointId and SourceName default to null, meaning absent. unknownFields holds the raw bytes of
 * fields that decode could not map, so decoding and then re-encoding does not lose them.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TEventSource(
    @field:WireField(tag = 1, adapter = "ru.yandex.alice.protos.data.eventsource.platform.utils.TEventSource\$EEvent#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, jsonName = "event") val Event: EEvent = EEvent.UnknownEvent,
    @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.data.eventsource.platform.utils.TEventSource\$ESource#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, jsonName = "source") val Source: ESource = ESource.UnknownSource,
    @field:WireField(tag = 3, adapter = "ru.yandex.alice.protos.data.eventsource.platform.utils.TEventSource\$EType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, jsonName = "type") val Type: EType = EType.UnknownType,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3, jsonName = "id") val Id: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4, jsonName = "endpoint_id") val EndpointId: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5, jsonName = "source_name") val SourceName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TEventSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Kotlin callers change a value with copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps the current value, including unknownFields. redact relies on
     * this to clear only the unknown bytes.
     */
    fun copy(
        Event: EEvent = this.Event,
        Source: ESource = this.Source,
        Type: EType = this.Type,
        Id: String? = this.Id,
        EndpointId: String? = this.EndpointId,
        SourceName: String? = this.SourceName,
        unknownFields: ByteString = this.unknownFields,
    ): TEventSource = TEventSource(Event, Source, Type, Id, EndpointId, SourceName, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // unknownFields is compared too. Two messages with the same six fields but different
        // preserved unknown bytes are not equal, and neither are their hash codes.
        return other is TEventSource &&
                unknownFields == other.unknownFields &&
                Event == other.Event &&
                Source == other.Source &&
                Type == other.Type &&
                Id == other.Id &&
                EndpointId == other.EndpointId &&
                SourceName == other.SourceName
    }

    override fun hashCode(): Int {
        // A cached value of 0 means "not yet computed". If the real hash happens to be 0, it is
        // recomputed on every call, which is still correct, only slower.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result*37 + hash. For example, a partial result r becomes
            // 37*r + Event.hashCode(), and the order of the lines fixes the final value.
            result = result * 37 + Event.hashCode()
            result = result * 37 + Source.hashCode()
            result = result * 37 + Type.hashCode()
            // A null string contributes 0, matching the nullable defaults.
            result = result * 37 + (Id?.hashCode() ?: 0)
            result = result * 37 + (EndpointId?.hashCode() ?: 0)
            result = result * 37 + (SourceName?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The three enums are always printed, even at their default. Strings are printed only when
        // non-null, so a message with only Event=Click and Type=Voice prints as
        // TEventSource{Event=Click, Source=UnknownSource, Type=Voice}.
        result += """Event=$Event"""
        result += """Source=$Source"""
        result += """Type=$Type"""
        // String values go through Wire's sanitize before being joined into the text.
        if (Id != null) result += """Id=${sanitize(Id)}"""
        if (EndpointId != null) result += """EndpointId=${sanitize(EndpointId)}"""
        if (SourceName != null) result += """SourceName=${sanitize(SourceName)}"""
        return result.joinToString(prefix = "TEventSource{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant's value is its protobuf wire number. UnknownEvent, at 0, is the proto3 default
     * that the adapter leaves off the wire.
     */
    enum class EEvent(
        override val value: Int,
    ) : WireEnum {
        UnknownEvent(0),
        Spotter(1),
        Directive(2),
        AutoDirective(3),
        AutoListen(4),
        Click(5),
        DoubleClick(6),
        Remote(7),
        Keyboard(8),
        Camera(9),
        Gesture(10),
        External(11),
        Push(12),
        Scheduler(13),
        Application(14),
        ZoomIn(15),
        ZoomOut(16),
        ScrollVertical(17),
        ScrollHorizontal(18),
        HandleDivAction(19),
        Bluetooth(20),
        RcuHold(21),
        RcuClick(22),
        LazyAutoListen(23),
        ;

        companion object {
            /**
             * The adapter is built with UnknownEvent as the identity value. When fromValue returns
             * null, Wire raises EnumConstantNotFoundException, which TEventSource's decode
             * catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EEvent> = object : EnumAdapter<EEvent>(
                EEvent::class,
                Syntax.PROTO_3,
                EEvent.UnknownEvent
            ) {
                override fun fromValue(value: Int): EEvent? = EEvent.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): EEvent? = when (value) {
                0 -> UnknownEvent
                1 -> Spotter
                2 -> Directive
                3 -> AutoDirective
                4 -> AutoListen
                5 -> Click
                6 -> DoubleClick
                7 -> Remote
                8 -> Keyboard
                9 -> Camera
                10 -> Gesture
                11 -> External
                12 -> Push
                13 -> Scheduler
                14 -> Application
                15 -> ZoomIn
                16 -> ZoomOut
                17 -> ScrollVertical
                18 -> ScrollHorizontal
                19 -> HandleDivAction
                20 -> Bluetooth
                21 -> RcuHold
                22 -> RcuClick
                23 -> LazyAutoListen
                else -> null
            }
        }
    }

    /**
     * Wire numbers 0..5. UnknownSource, at 0, is the default that is omitted on encode.
     */
    enum class ESource(
        override val value: Int,
    ) : WireEnum {
        UnknownSource(0),
        UserInterface(1),
        Hardware(2),
        Software(3),
        TWS(4),
        OverlayedUI(5),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ESource> = object : EnumAdapter<ESource>(
                ESource::class,
                Syntax.PROTO_3,
                ESource.UnknownSource
            ) {
                override fun fromValue(value: Int): ESource? = ESource.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ESource? = when (value) {
                0 -> UnknownSource
                1 -> UserInterface
                2 -> Hardware
                3 -> Software
                4 -> TWS
                5 -> OverlayedUI
                else -> null
            }
        }
    }

    /**
     * Wire numbers 0..8. UnknownType, at 0, is the default that is omitted on encode.
     */
    enum class EType(
        override val value: Int,
    ) : WireEnum {
        UnknownType(0),
        Text(1),
        Voice(2),
        Music(3),
        VoiceprintMatch(4),
        Recognize(5),
        Vocalize(6),
        DataInput(7),
        SpeechInput(8),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<EType> = object : EnumAdapter<EType>(
                EType::class,
                Syntax.PROTO_3,
                EType.UnknownType
            ) {
                override fun fromValue(value: Int): EType? = EType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): EType? = when (value) {
                0 -> UnknownType
                1 -> Text
                2 -> Voice
                3 -> Music
                4 -> VoiceprintMatch
                5 -> Recognize
                6 -> Vocalize
                7 -> DataInput
                8 -> SpeechInput
                else -> null
            }
        }
    }

    companion object {
        /**
         * The message adapter. It encodes as a length-delimited proto3 message and registers the
         * type URL and the .proto path shown.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TEventSource> = object : ProtoAdapter<TEventSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TEventSource::class,
            "type.googleapis.com/NAlice.TEventSource",
            Syntax.PROTO_3,
            null,
            "alice/protos/data/event_source/event_source.proto"
        ) {
            // This must count exactly the fields that encode writes, or a length prefix will be
            // wrong. Example: Event=Click (5) costs 1 key byte + 1 value byte = 2; Id="abc" costs
            // 1 key + 1 length + 3 = 5; so the total is 7 plus the size of unknownFields.
            override fun encodedSize(`value`: TEventSource): Int {
                var size = value.unknownFields.size
                if (value.Event != TEventSource.EEvent.UnknownEvent) size +=
                        TEventSource.EEvent.ADAPTER.encodedSizeWithTag(1, value.Event)
                if (value.Source != TEventSource.ESource.UnknownSource) size +=
                        TEventSource.ESource.ADAPTER.encodedSizeWithTag(2, value.Source)
                if (value.Type != TEventSource.EType.UnknownType) size +=
                        TEventSource.EType.ADAPTER.encodedSizeWithTag(3, value.Type)
                // A null string adds 0 bytes, which matches encode writing nothing for it.
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.EndpointId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.SourceName)
                return size
            }

            // Writes tags in ascending order and appends the preserved unknown bytes last. Default
            // enums are skipped by the same test used in encodedSize.
            override fun encode(writer: ProtoWriter, `value`: TEventSource) {
                if (value.Event != TEventSource.EEvent.UnknownEvent) TEventSource.EEvent.ADAPTER.encodeWithTag(writer, 1,
                        value.Event)
                if (value.Source != TEventSource.ESource.UnknownSource) TEventSource.ESource.ADAPTER.encodeWithTag(writer,
                        2, value.Source)
                if (value.Type != TEventSource.EType.UnknownType) TEventSource.EType.ADAPTER.encodeWithTag(writer, 3,
                        value.Type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.EndpointId)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.SourceName)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
            // order to the forward encode. The resulting bytes come out in the same order as the
            // forward writer's.
            override fun encode(writer: ReverseProtoWriter, `value`: TEventSource) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.SourceName)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.EndpointId)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Id)
                if (value.Type != TEventSource.EType.UnknownType) TEventSource.EType.ADAPTER.encodeWithTag(writer, 3,
                        value.Type)
                if (value.Source != TEventSource.ESource.UnknownSource) TEventSource.ESource.ADAPTER.encodeWithTag(writer,
                        2, value.Source)
                if (value.Event != TEventSource.EEvent.UnknownEvent) TEventSource.EEvent.ADAPTER.encodeWithTag(writer, 1,
                        value.Event)
            }

            // Each local starts at the field's default, so a tag that never appears leaves that
            // default in place. A tag seen twice overwrites the earlier value, so the last one
            // wins.
            override fun decode(reader: ProtoReader): TEventSource {
                var `Event`: TEventSource.EEvent = TEventSource.EEvent.UnknownEvent
                var `Source`: TEventSource.ESource = TEventSource.ESource.UnknownSource
                var `Type`: TEventSource.EType = TEventSource.EType.UnknownType
                var `Id`: String? = null
                var `EndpointId`: String? = null
                var `SourceName`: String? = null
                // forEachTag loops over every tag and returns the collected unknown bytes. Tags
                // other than 1–6 are stored through readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no constant does not fail the decode. Example: tag 1
                        // with value 99 leaves Event as UnknownEvent and records tag 1 = 99 as a
                        // varint in unknownFields, which encode writes back out.
                        1 -> try {
                            `Event` = TEventSource.EEvent.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The same recovery as for Event: an unmapped Source number stays in
                        // unknownFields.
                        2 -> try {
                            `Source` = TEventSource.ESource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The same recovery for Type.
                        3 -> try {
                            `Type` = TEventSource.EType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> `Id` = ProtoAdapter.STRING.decode(reader)
                        5 -> `EndpointId` = ProtoAdapter.STRING.decode(reader)
                        6 -> `SourceName` = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the message from the decoded locals together with the collected unknown
                // bytes.
                return TEventSource(
                    `Event` = `Event`,
                    `Source` = `Source`,
                    `Type` = `Type`,
                    `Id` = `Id`,
                    `EndpointId` = `EndpointId`,
                    `SourceName` = `SourceName`,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknownFields. All six fields, including the three strings, are
            // kept unchanged.
            override fun redact(`value`: TEventSource): TEventSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
