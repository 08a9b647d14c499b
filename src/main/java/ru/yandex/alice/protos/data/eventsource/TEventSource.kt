/*
 * Defines a proto3 message made of three enum fields and three optional strings, together with its
 * Builder, its binary adapter and an Android Parcelable creator. Values are built through the
 * constructor, copy or Builder, and ADAPTER turns them into bytes and back. Enum fields are
 * written only when they differ from their zero constant, and strings only when non-null. Tags the
 * class does not recognise, and enum numbers it cannot map, are kept in unknownFields so they
 * survive re-encoding. CREATOR and the AndroidMessage base both route parceling through the same
 * ADAPTER.
 */
package ru.yandex.alice.protos.data.eventsource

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances are immutable. Absent values default to each enum's zero constant and to null for
 * strings. unknownFields holds raw bytes of unrecognised tags and is passed with ADAPTER to
 * AndroidMessage, which uses that adapter when writing to a Parcel.
 */
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TEventSource(
    @WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.data.eventsource.TEventSource${'$'}EEvent#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        jsonName = "event"
    )
    @JvmField
    val Event: EEvent = EEvent.UnknownEvent,
    @WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.data.eventsource.TEventSource${'$'}ESource#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        jsonName = "source"
    )
    @JvmField
    val Source: ESource = ESource.UnknownSource,
    @WireField(
        tag = 3,
        adapter = "ru.yandex.alice.protos.data.eventsource.TEventSource${'$'}EType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "type"
    )
    @JvmField
    val Type: EType = EType.UnknownType,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        jsonName = "id"
    )
    @JvmField
    val Id: String? = null,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
        jsonName = "endpoint_id"
    )
    @JvmField
    val EndpointId: String? = null,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
        jsonName = "source_name"
    )
    @JvmField
    val SourceName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TEventSource, TEventSource.Builder>(ADAPTER, unknownFields) {
    // Every parameter defaults to the current value, unknownFields included, so a copy keeps
    // unrecognised bytes unless told otherwise. redact relies on this by overriding only
    // unknownFields.
    fun copy(
        Event: EEvent = this.Event,
        Source: ESource = this.Source,
        Type: EType = this.Type,
        Id: String? = this.Id,
        EndpointId: String? = this.EndpointId,
        SourceName: String? = this.SourceName,
        unknownFields: ByteString = this.unknownFields
    ): TEventSource = TEventSource(Event, Source, Type, Id, EndpointId, SourceName, unknownFields)

    // unknownFields take part in equality, so two messages with identical known fields but
    // different leftover bytes compare unequal.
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

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, and 0 means "not computed yet", so
        // a message whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37, for example result = 5 * 37 + h gives
            // 185 + h. Null strings contribute 0.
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

    // Copies every field into a fresh Builder, unknown bytes included, so build() on an unchanged
    // builder gives an equal message.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Event = Event
        builder.Source = Source
        builder.Type = Type
        builder.Id = Id
        builder.EndpointId = EndpointId
        builder.SourceName = SourceName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Enum fields are always listed, even at their zero value, while strings appear only when
    // non-null and pass through sanitize. Event=Click alone prints TEventSource{Event=Click,
    // Source=UnknownSource, Type=UnknownType}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Event=$Event"""
        result += """Source=$Source"""
        result += """Type=$Type"""
        if (Id != null) result += """Id=${sanitize(Id)}"""
        if (EndpointId != null) result += """EndpointId=${sanitize(EndpointId)}"""
        if (SourceName != null) result += """SourceName=${sanitize(SourceName)}"""
        return result.joinToString(prefix = "TEventSource{", separator = ", ", postfix = "}")
    }

    // A mutable counterpart whose defaults match the constructor's, so fields left unset end up
    // with the same values as an omitted constructor argument.
    class Builder : Message.Builder<TEventSource, Builder>() {
        @JvmField
        var Event: EEvent = EEvent.UnknownEvent

        @JvmField
        var Source: ESource = ESource.UnknownSource

        @JvmField
        var Type: EType = EType.UnknownType

        @JvmField
        var Id: String? = null

        @JvmField
        var EndpointId: String? = null

        @JvmField
        var SourceName: String? = null

        /**
         * Each setter returns the builder itself, so calls can be chained before build().
         */
        fun Event(Event: EEvent) = apply {
            this.Event = Event
        }

        fun Source(Source: ESource) = apply {
            this.Source = Source
        }

        fun Type(Type: EType) = apply {
            this.Type = Type
        }

        fun Id(Id: String?) = apply {
            this.Id = Id
        }

        fun EndpointId(EndpointId: String?) = apply {
            this.EndpointId = EndpointId
        }

        fun SourceName(SourceName: String?) = apply {
            this.SourceName = SourceName
        }

        /**
         * buildUnknownFields supplies whatever was added through addUnknownFields, such as the
         * bytes copied by newBuilder.
         */
        override fun build(): TEventSource = TEventSource(
                Event,
                Source,
                Type,
                Id,
                EndpointId,
                SourceName,
                buildUnknownFields()
            )
    }

    companion object {
        /**
         * The message is encoded as a length-delimited proto3 type under the shown type URL and
         * proto path. Every encode, size and decode path below goes through this single object.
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
            // This must apply exactly the same skip rules as both encode methods, or the computed
            // size will not match the bytes written. Event=Click alone costs 2 bytes: one key byte
            // for tag 1 and one varint byte for 5.
            override fun encodedSize(value: TEventSource): Int {
                var size = value.unknownFields.size 
                if (value.Event != EEvent.UnknownEvent) size += EEvent.ADAPTER.encodedSizeWithTag(1, value.Event)
                if (value.Source != ESource.UnknownSource) size += ESource.ADAPTER.encodedSizeWithTag(2, value.Source)
                if (value.Type != EType.UnknownType) size += EType.ADAPTER.encodedSizeWithTag(3, value.Type)
                // A null string adds nothing, but an empty non-null string still costs 2 bytes, a
                // key byte and a zero length byte, because these fields lack OMIT_IDENTITY.
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.EndpointId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.SourceName)
                return size
            }

            // Known fields are written in ascending tag order, and preserved unknown bytes are
            // appended after them.
            override fun encode(writer: ProtoWriter, value: TEventSource) {
                if (value.Event != EEvent.UnknownEvent) EEvent.ADAPTER.encodeWithTag(writer, 1, value.Event)
                if (value.Source != ESource.UnknownSource) ESource.ADAPTER.encodeWithTag(writer, 2, value.Source)
                if (value.Type != EType.UnknownType) EType.ADAPTER.encodeWithTag(writer, 3, value.Type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.EndpointId)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.SourceName)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes fields from the last tag to the first.
            override fun encode(writer: ReverseProtoWriter, value: TEventSource) {
                // Unknown bytes are written first here so that, once the reverse output is read
                // forwards, they come after the known fields, just as in the forward encoder.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.SourceName)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.EndpointId)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Id)
                if (value.Type != EType.UnknownType) EType.ADAPTER.encodeWithTag(writer, 3, value.Type)
                if (value.Source != ESource.UnknownSource) ESource.ADAPTER.encodeWithTag(writer, 2, value.Source)
                if (value.Event != EEvent.UnknownEvent) EEvent.ADAPTER.encodeWithTag(writer, 1, value.Event)
            }

            // Locals start at the same defaults as the constructor, so any tag missing from the
            // input leaves its field at the zero enum or null. If a tag repeats, the later value
            // overwrites the earlier one.
            override fun decode(reader: ProtoReader): TEventSource {
                var Event: EEvent = EEvent.UnknownEvent
                var Source: ESource = ESource.UnknownSource
                var Type: EType = EType.UnknownType
                var Id: String? = null
                var EndpointId: String? = null
                var SourceName: String? = null
                // forEachTag reads until the message ends and returns the bytes gathered through
                // addUnknownField and readUnknownField, which become the result's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number outside the declared constants makes the adapter throw.
                        // The number is then kept as a varint unknown field under the same tag,
                        // and the field stays at its default. For example, Event 99 decodes as
                        // UnknownEvent, while unknownFields carry tag 1 with value 99 and write it
                        // back on re-encode.
                        1 -> try {
                            Event = EEvent.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            Source = ESource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> try {
                            Type = EType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> Id = ProtoAdapter.STRING.decode(reader)
                        5 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        6 -> SourceName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TEventSource(
                    Event,
                    Source,
                    Type,
                    Id,
                    EndpointId,
                    SourceName,
                    unknownFields
                )
            }

            // Only the unknown bytes are dropped, because no known field is marked as redacted.
            override fun redact(value: TEventSource): TEventSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Reads and writes Parcel contents through ADAPTER, so parceling and protobuf encoding
         * produce the same bytes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TEventSource> = AndroidMessage.newCreator(ADAPTER)

        /**
         * The lambda runs against a new Builder, and build() is called on it afterwards, e.g.
         * build { Event = EEvent.Click }.
         */
        inline fun build(body: Builder.() -> Unit): TEventSource = Builder().apply(body).build()
    }

    // Each constant carries its wire number in value. UnknownEvent (0) is the identity value that
    // is left off the wire.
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
            /**
             * UnknownEvent is handed to EnumAdapter as the proto3 identity constant, and decoding
             * depends on fromValue to map numbers to constants.
             */
            @JvmField
        val ADAPTER: ProtoAdapter<TEventSource.EEvent> = object : EnumAdapter<TEventSource.EEvent>(
            TEventSource.EEvent::class, 
            Syntax.PROTO_3, 
            UnknownEvent
        ) {
            override fun fromValue(`value`: Int): EEvent? = EEvent.fromValue(value)
        }

            @JvmStatic
            fun fromValue(`value`: Int): EEvent? = when (value) {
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

    // UnknownSource (0) is the default. The encoder skips it, and decode falls back to it when tag
    // 2 is absent or unmappable.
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
        val ADAPTER: ProtoAdapter<TEventSource.ESource> = object : EnumAdapter<TEventSource.ESource>(
            TEventSource.ESource::class, 
            Syntax.PROTO_3, 
            UnknownSource
        ) {
            override fun fromValue(`value`: Int): ESource? = ESource.fromValue(value)
        }

            @JvmStatic
            fun fromValue(`value`: Int): ESource? = when (value) {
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

    // UnknownType (0) is the default that the encoder skips for tag 3.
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
        val ADAPTER: ProtoAdapter<TEventSource.EType> = object : EnumAdapter<TEventSource.EType>(
            TEventSource.EType::class, 
            Syntax.PROTO_3, 
            UnknownType
        ) {
            override fun fromValue(`value`: Int): EType? = EType.fromValue(value)
        }

            @JvmStatic
            fun fromValue(`value`: Int): EType? = when (value) {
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
}
