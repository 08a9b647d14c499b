/*
 * Represents a proto3 message with three enum fields for an event, its source and its type, plus
 * three optional strings, and converts it to and from the protobuf wire format through the
 * companion ADAPTER. For each enum field, the message adapter delegates to that enum's own
 * adapter, which maps integers to constants through fromValue. On decode, an integer with no
 * matching constant is kept among the unknown fields instead of failing the whole message. On
 * encode, enum fields holding their zero constant are skipped, so a default value and an absent
 * field produce the same bytes. Instances are immutable; changed values come from copy, and
 * hashCode caches its result in the inherited hashCode field.
 */
package ru.yandex.alice.protos.data.eventsource.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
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

/**
 * Attaches SERIALIZATION_YT as the default field flag option for this message; what that flag
 * changes is decided by whatever code reads the annotation.
 */
@DefaultFieldFlagsOption(
    EWrapperFieldFlag.Enum.SERIALIZATION_YT
)
/**
 * Constructor parameters map to wire tags 1 to 6. The enum fields use OMIT_IDENTITY, so their zero
 * constant is treated as "not set". The string fields are nullable, with null meaning absent.
 * unknownFields holds the raw bytes of fields this class does not recognise, so a decode followed
 * by an encode keeps them.
 */
class TEventSource(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.data.eventsource.quark.TEventSource${'$'}EEvent#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "event",
        schemaIndex = 0
    )
    val Event: EEvent = EEvent.UnknownEvent,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.data.eventsource.quark.TEventSource${'$'}ESource#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "source",
        schemaIndex = 1
    )
    val Source: ESource = ESource.UnknownSource,
    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.protos.data.eventsource.quark.TEventSource${'$'}EType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "type",
        schemaIndex = 2
    )
    val Type: EType = EType.UnknownType,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "id",
        schemaIndex = 3
    )
    val Id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "endpoint_id",
        schemaIndex = 4
    )
    val EndpointId: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "source_name",
        schemaIndex = 5
    )
    val SourceName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TEventSource, Nothing>(ADAPTER, unknownFields) {
    // unknownFields takes part in the comparison, so two messages with identical known fields but
    // different preserved unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TEventSource) return false
        if (unknownFields != other.unknownFields) return false
        if (Event != other.Event) return false
        if (Source != other.Source) return false
        if (Type != other.Type) return false
        if (Id != other.Id) return false
        if (EndpointId != other.EndpointId) return false
        if (SourceName != other.SourceName) return false
        return true
    }

    // The cached field holds 0 until the first call. If the computed hash itself happens to be 0,
    // it is recomputed on every call, which is slower but still correct. Enum hashes are
    // identity-based, so the value is stable within one process but not across processes.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Event.hashCode()
            result = result * 37 + Source.hashCode()
            result = result * 37 + Type.hashCode()
            result = result * 37 + (Id?.hashCode() ?: 0)
            result = result * 37 + (EndpointId?.hashCode() ?: 0)
            result = result * 37 + (SourceName?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        replaceWith = ReplaceWith(
            expression = "copy()",
        ),
        level = DeprecationLevel.ERROR,
    )
    // The ERROR-level annotation rejects calls at compile time. If the method is still reached,
    // for example from Java, it always throws AssertionError; use copy to derive modified
    // instances instead.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // The three enums are always printed, while the strings appear only when non-null, and
    // unknownFields is never shown. For example, Event=Click with Id "abc" prints
    // TEventSource{Event=Click, Source=UnknownSource, Type=UnknownType, Id=abc}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Event=$Event"""
        result += """Source=$Source"""
        result += """Type=$Type"""
        if (Id != null) result += """Id=$Id"""
        if (EndpointId != null) result += """EndpointId=$EndpointId"""
        if (SourceName != null) result += """SourceName=$SourceName"""
        return result.joinToString(prefix = "TEventSource{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so only the named fields change. Passing null
    // explicitly for a string field clears it.
    fun copy(
        Event: EEvent = this.Event,
        Source: ESource = this.Source,
        Type: EType = this.Type,
        Id: String? = this.Id,
        EndpointId: String? = this.EndpointId,
        SourceName: String? = this.SourceName,
        unknownFields: ByteString = this.unknownFields
    ): TEventSource = TEventSource(Event, Source, Type, Id, EndpointId, SourceName, unknownFields)

    // Each constant's value is the integer written on the wire; UnknownEvent (0) is the proto3
    // default and is never encoded.
    enum class EEvent(
        override val `value`: Int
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
            @JvmField
            val ADAPTER: ProtoAdapter<EEvent> = object : EnumAdapter<EEvent>(
                EEvent::class, 
                Syntax.PROTO_3, 
                UnknownEvent
            ) {
                // Delegates to fromValue. When that returns null, EnumAdapter raises
                // EnumConstantNotFoundException, which the message decode catches per field.
                override fun fromValue(`value`: Int): EEvent? = EEvent.fromValue(value)
            }

            /**
             * Maps a wire integer to its constant, for example 5 to Click. Any integer outside 0
             * to 23, such as 24 or -1, yields null.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): EEvent? = when (value) {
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

    // ESource follows the same pattern as EEvent: UnknownSource (0) is the default and is omitted
    // on encode, and fromValue returns null for any integer outside 0 to 5.
    enum class ESource(
        override val `value`: Int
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
                UnknownSource
            ) {
                // A null result from fromValue is turned into EnumConstantNotFoundException, which
                // decode catches for tag 2.
                override fun fromValue(`value`: Int): ESource? = ESource.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): ESource? = when (value) {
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

    // EType works like the other enums: UnknownType (0) is the omitted default, and integers
    // outside 0 to 8 have no constant.
    enum class EType(
        override val `value`: Int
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
                UnknownType
            ) {
                // Unmatched integers surface as EnumConstantNotFoundException, which decode
                // catches for tag 3.
                override fun fromValue(`value`: Int): EType? = EType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): EType? = when (value) {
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

    // The message adapter uses LENGTH_DELIMITED encoding, so when it is embedded in another
    // message it is written as a length-prefixed byte block.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TEventSource> = object : ProtoAdapter<TEventSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TEventSource::class, 
            "type.googleapis.com/NAlice.TEventSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/data/event_source/event_source.proto"
        ) {
            // The size must match exactly what encode writes, so the same zero-constant checks are
            // repeated here. STRING.encodedSizeWithTag adds 0 for a null string, which matches
            // encodeWithTag writing nothing for null.
            override fun encodedSize(`value`: TEventSource): Int {
                var size = value.unknownFields.size
                if (value.Event != EEvent.UnknownEvent) size +=
                        EEvent.ADAPTER.encodedSizeWithTag(1, value.Event)
                if (value.Source != ESource.UnknownSource) size +=
                        ESource.ADAPTER.encodedSizeWithTag(2, value.Source)
                if (value.Type != EType.UnknownType) size += EType.ADAPTER.encodedSizeWithTag(3,
                        value.Type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.EndpointId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.SourceName)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, `value`: TEventSource) {
                if (value.Event != EEvent.UnknownEvent) EEvent.ADAPTER.encodeWithTag(writer, 1,
                        value.Event)
                if (value.Source != ESource.UnknownSource) ESource.ADAPTER.encodeWithTag(writer, 2,
                        value.Source)
                if (value.Type != EType.UnknownType) EType.ADAPTER.encodeWithTag(writer, 3,
                        value.Type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.EndpointId)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.SourceName)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards. Reversing every step,
            // unknown bytes first and tag 1 last, therefore yields the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TEventSource) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.SourceName)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.EndpointId)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Id)
                if (value.Type != EType.UnknownType) EType.ADAPTER.encodeWithTag(writer, 3,
                        value.Type)
                if (value.Source != ESource.UnknownSource) ESource.ADAPTER.encodeWithTag(writer, 2,
                        value.Source)
                if (value.Event != EEvent.UnknownEvent) EEvent.ADAPTER.encodeWithTag(writer, 1,
                        value.Event)
            }

            // Locals start at the defaults, so a field missing from the input keeps its default.
            // If a tag appears more than once, the last occurrence overwrites the earlier ones.
            override fun decode(reader: ProtoReader): TEventSource {
                var event: EEvent = EEvent.UnknownEvent
                var source: ESource = ESource.UnknownSource
                var type: EType = EType.UnknownType
                var id: String? = null
                var endpointId: String? = null
                var sourceName: String? = null
                // forEachTag runs the block once per field in the input and returns the bytes
                // recorded as unknown. Unrecognised tags reach the else branch, where
                // readUnknownField records them.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // An enum number with no constant leaves Event at its default and stores the
                    // raw number as a varint under tag 1. For example, an input value of 99 gives
                    // Event=UnknownEvent and 99 kept in unknownFields, which a later encode writes
                    // back out.
                    1 -> try {
                      event = EEvent.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> try {
                      source = ESource.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    3 -> try {
                      type = EType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // A null result here would mean absent, but any string present on the wire,
                    // even an empty one, becomes non-null.
                    4 -> id = ProtoAdapter.STRING.decode(reader)
                    5 -> endpointId = ProtoAdapter.STRING.decode(reader)
                    6 -> sourceName = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                // Builds the message from the values decoded so far, together with the accumulated
                // unknown bytes.
                return TEventSource(
                  Event = event,
                  Source = source,
                  Type = type,
                  Id = id,
                  EndpointId = endpointId,
                  SourceName = sourceName,
                  unknownFields = unknownFields
                )
            }

            // Redaction only drops the preserved unknown bytes. Every known field is kept as it
            // is, because none of them is marked for redaction.
            override fun redact(`value`: TEventSource): TEventSource = value.copy(
                    unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixes the Java serialization version so that serialized instances stay compatible as
         * long as this value does not change.
         */
        private const val serialVersionUID: Long = 0L
    }
}
