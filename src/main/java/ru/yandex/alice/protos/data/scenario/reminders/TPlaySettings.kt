/*
 * Models reminder playback settings as immutable protobuf messages with two optional nested parts:
 * a push-sending state, and a play location that lists selected device ids. Each message type has
 * its own companion ADAPTER that computes its size, encodes, decodes and redacts it. The outer
 * adapters hand each tag to the nested ones: TPlaySettings writes a TSendPush at tag 1 and a
 * TPlayLocation at tag 2, and TPlayLocation nests TSelectedDevices at tag 1. Tags the decoder does
 * not recognize are kept in unknownFields and written back out, and copy, newBuilder and the
 * builders carry those bytes along. CREATOR lets each message travel in an Android Parcel through
 * its adapter.
 */
package ru.yandex.alice.protos.data.scenario.reminders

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
import okio.ByteString

/**
 * Both fields are nullable, and null means absent. Equality, hashing and toString treat null as
 * different from an empty nested message, so TPlaySettings(SendPush = TSendPush()) is not equal to
 * TPlaySettings().
 */
class TPlaySettings(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.data.scenario.reminders.TPlaySettings\$TSendPush#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "send_push",
        schemaIndex = 0,
    )
    @JvmField
    val SendPush: TSendPush? = null,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.data.scenario.reminders.TPlaySettings\$TPlayLocation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "play_location",
        schemaIndex = 1,
    )
    @JvmField
    val PlayLocation: TPlayLocation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TPlaySettings, TPlaySettings.Builder>(ADAPTER, unknownFields)
{

    /**
     * Each parameter defaults to the current value, so copy(PlayLocation = null) drops only the
     * location and keeps SendPush and the unknown bytes unchanged.
     */
    fun copy(
        SendPush: TSendPush? = this.SendPush,
        PlayLocation: TPlayLocation? = this.PlayLocation,
        unknownFields: ByteString = this.unknownFields,
    ): TPlaySettings = TPlaySettings(SendPush, PlayLocation, unknownFields)

    /**
     * unknownFields is compared first and byte for byte, so two messages with the same known
     * fields but different preserved unknown data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TPlaySettings) return false
        if (unknownFields != other.unknownFields) return false
        if (SendPush != other.SendPush) return false
        if (PlayLocation != other.PlayLocation) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
     * message whose mix happens to come out as 0 is recomputed on every call. Each step multiplies
     * by 37 and adds the next field's hash, with 0 for a null field, so the order of fields
     * matters to the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (SendPush?.hashCode() ?: 0)
            result = result * 37 + (PlayLocation?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Copies the unknown bytes into the builder as well, so newBuilder().build() yields a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.SendPush = SendPush
        builder.PlayLocation = PlayLocation
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Only non-null fields are listed, so an empty message prints as TPlaySettings{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (SendPush != null) result += """SendPush=$SendPush"""
        if (PlayLocation != null) result += """PlayLocation=$PlayLocation"""
        return result.joinToString(prefix = "TPlaySettings{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used by newBuilder and by the companion build block. Its fields start
     * null, matching the message defaults, and can be assigned directly or through the chaining
     * setters.
     */
    class Builder : Message.Builder<TPlaySettings, Builder>() {
        @JvmField
        var SendPush: TSendPush? = null

        @JvmField
        var PlayLocation: TPlayLocation? = null

        fun SendPush(SendPush: TSendPush?): Builder {
            this.SendPush = SendPush
            return this
        }

        fun PlayLocation(PlayLocation: TPlayLocation?): Builder {
            this.PlayLocation = PlayLocation
            return this
        }

        /**
         * buildUnknownFields gathers whatever was added through addUnknownFields, such as the
         * bytes copied in by newBuilder.
         */
        override fun build(): TPlaySettings = TPlaySettings(
            SendPush = SendPush,
            PlayLocation = PlayLocation,
            unknownFields = buildUnknownFields(),
        )
    }

    /**
     * Holds a single enum State. Under proto3 rules Undefined is the identity value, so a message
     * left at Undefined encodes its State to zero bytes and decodes back to Undefined.
     */
    class TSendPush(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.data.scenario.reminders.TPlaySettings\$TSendPush\$EState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "state",
            schemaIndex = 0,
        )
        @JvmField
        val State: EState = EState.Undefined,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TSendPush, TSendPush.Builder>(ADAPTER, unknownFields)
    {

        /**
         * Defaults keep the current State and unknown bytes, so copy(State = EState.Disabled)
         * changes only the state.
         */
        fun copy(State: EState = this.State, unknownFields: ByteString = this.unknownFields): TSendPush = TSendPush(State,
                unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSendPush) return false
            if (unknownFields != other.unknownFields) return false
            if (State != other.State) return false
            return true
        }

        /**
         * State contributes its enum hashCode, which for a Kotlin enum is identity-based. The
         * value is stable within one process but can differ between processes, so it should not be
         * persisted.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + State.hashCode()
                hashCode = result
            }
            return result
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.State = State
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Unlike the other toString methods, State is always printed, Undefined included, because
         * it is not nullable.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """State=$State"""
            return result.joinToString(prefix = "TSendPush{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<TSendPush, Builder>() {
            @JvmField
            var State: EState = EState.Undefined

            fun State(State: EState): Builder {
                this.State = State
                return this
            }

            override fun build(): TSendPush = TSendPush(
                State = State,
                unknownFields = buildUnknownFields(),
            )
        }

        /**
         * Each constant's wire number is its value property; 0 is Undefined, the proto3 default
         * that encode never writes.
         */
        enum class EState(
            override val value: Int,
        ) : WireEnum {
            Undefined(0),
            Enabled(1),
            Disabled(2);

            companion object {
                /**
                 * The EnumAdapter gets Undefined as its proto3 identity value and maps numbers
                 * through fromValue below. A number with no constant makes decode throw
                 * EnumConstantNotFoundException, which the TSendPush decoder catches.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<EState> = object : EnumAdapter<EState>(
                        EState::class, Syntax.PROTO_3, Undefined) {
                    override fun fromValue(`value`: Int): EState? = EState.fromValue(value)
                }

                /**
                 * Returns null rather than throwing for numbers outside 0..2; for example,
                 * fromValue(3) is null.
                 */
                @JvmStatic
                fun fromValue(`value`: Int): EState? = when(value) {
                    0 -> Undefined
                    1 -> Enabled
                    2 -> Disabled
                    else -> null
                }
            }
        }

        companion object {
            /**
             * Encodes TSendPush as a length-delimited message under the type URL shown.
             * encodedSize and both encode overloads must agree on which fields they write: here,
             * State only when it differs from Undefined.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TSendPush> = object : ProtoAdapter<TSendPush>(
                FieldEncoding.LENGTH_DELIMITED,
                TSendPush::class,
                "type.googleapis.com/NAlice.NData.NReminders.TPlaySettings.TSendPush",
                Syntax.PROTO_3,
                null,
                "alice/protos/data/scenario/reminders/extensions.proto"
            ) {
                // Example: State = Enabled adds one key byte for tag 1 plus one varint byte for
                // the value 1, so 2 bytes plus any unknown bytes; Undefined adds nothing.
                override fun encodedSize(`value`: TSendPush): Int {
                    var size = value.unknownFields.size
                    if (value.State != EState.Undefined) size +=
                            EState.ADAPTER.encodedSizeWithTag(1, value.State)
                    return size
                }

                // Forward writer: known fields go first, then the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: TSendPush) {
                    if (value.State != EState.Undefined) EState.ADAPTER.encodeWithTag(writer, 1,
                            value.State)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so the steps run opposite to
                // the forward encode and produce the same byte sequence: unknown bytes are written
                // first, then the fields.
                override fun encode(writer: ReverseProtoWriter, `value`: TSendPush) {
                    writer.writeBytes(value.unknownFields)
                    if (value.State != EState.Undefined) EState.ADAPTER.encodeWithTag(writer, 1,
                            value.State)
                }

                // State starts at Undefined, so a message with no tag 1 decodes to the default.
                // forEachTag returns the bytes of every tag sent down the unknown-field path.
                override fun decode(reader: ProtoReader): TSendPush {
                    var State: EState = EState.Undefined
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1 appears more than once, the later value replaces the
                            // earlier one.
                            1 -> try {
                                State = EState.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                // An unrecognized enum number, such as 7, is not lost. It is
                                // stored as an unknown varint field under tag 1 while State keeps
                                // its prior value, and encode writes it back unchanged.
                                reader.addUnknownField(tag, FieldEncoding.VARINT,
                                        e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TSendPush(
                        State = State,
                        unknownFields = unknownFields
                    )
                }

                // Redaction here only drops unknown bytes; State is kept, and TSendPush has no
                // nested messages to recurse into.
                override fun redact(`value`: TSendPush): TSendPush = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcels a TSendPush by encoding it with ADAPTER and rebuilds it by decoding, so
             * parceling follows the wire rules, kept unknown fields included.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TSendPush> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L

            /**
             * Runs the body against a fresh Builder and builds it, e.g. TSendPush.build { State =
             * EState.Enabled }.
             */
            inline fun build(body: Builder.() -> Unit): TSendPush = Builder().apply(body).build()
        }
    }

    /**
     * Wraps an optional device selection. Null means no selection was sent, while a
     * TSelectedDevices with an empty list still encodes as tag 1 with length 0 and decodes back as
     * non-null.
     */
    class TPlayLocation(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.data.scenario.reminders.TPlaySettings\$TPlayLocation\$TSelectedDevices#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "selected_devices",
            schemaIndex = 0,
        )
        @JvmField
        val SelectedDevices: TSelectedDevices? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TPlayLocation, TPlayLocation.Builder>(ADAPTER, unknownFields)
    {

        fun copy(SelectedDevices: TSelectedDevices? = this.SelectedDevices,
                 unknownFields: ByteString = this.unknownFields,
        ): TPlayLocation = TPlayLocation(SelectedDevices, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TPlayLocation) return false
            if (unknownFields != other.unknownFields) return false
            if (SelectedDevices != other.SelectedDevices) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (SelectedDevices?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.SelectedDevices = SelectedDevices
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Prints TPlayLocation{} when SelectedDevices is null.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (SelectedDevices != null) result += """SelectedDevices=$SelectedDevices"""
            return result.joinToString(prefix = "TPlayLocation{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<TPlayLocation, Builder>() {
            @JvmField
            var SelectedDevices: TSelectedDevices? = null

            fun SelectedDevices(SelectedDevices: TSelectedDevices?): Builder {
                this.SelectedDevices = SelectedDevices
                return this
            }

            override fun build(): TPlayLocation = TPlayLocation(
                SelectedDevices = SelectedDevices,
                unknownFields = buildUnknownFields(),
            )
        }

        /**
         * The constructor parameter is only an input. The property below stores the result of
         * immutableCopyOf, labelled with the field name, and that result is what equality, hashing
         * and encoding use.
         */
        class TSelectedDevices(
            SelectedDeviceIds: List<String> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TSelectedDevices, TSelectedDevices.Builder>(ADAPTER, unknownFields)
        {
            /**
             * A repeated string at tag 1. Each element is written as its own tag-1 record, and
             * decode appends one element per record in arrival order.
             */
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REPEATED,
                jsonName = "selected_device_ids",
                schemaIndex = 0,
            )
            @JvmField
            val SelectedDeviceIds: List<String> = immutableCopyOf("SelectedDeviceIds", SelectedDeviceIds)

            fun copy(SelectedDeviceIds: List<String> = this.SelectedDeviceIds,
                     unknownFields: ByteString = this.unknownFields,
            ): TSelectedDevices = TSelectedDevices(SelectedDeviceIds, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TSelectedDevices) return false
                if (unknownFields != other.unknownFields) return false
                if (SelectedDeviceIds != other.SelectedDeviceIds) return false
                return true
            }

            /**
             * A list's hashCode depends on its elements in order, so ["a","b"] and ["b","a"] hash
             * differently and are also unequal.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + SelectedDeviceIds.hashCode()
                    hashCode = result
                }
                return result
            }

            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.SelectedDeviceIds = SelectedDeviceIds
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * An empty list is left out of the output, giving TSelectedDevices{}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (SelectedDeviceIds.isNotEmpty()) result +=
                        """SelectedDeviceIds=$SelectedDeviceIds"""
                return result.joinToString(prefix = "TSelectedDevices{", separator = ", ",
                        postfix = "}")
            }

            class Builder : Message.Builder<TSelectedDevices, Builder>() {
                @JvmField
                var SelectedDeviceIds: List<String> = emptyList()

                /**
                 * checkElementsNotNull rejects a list that contains a null element, which a Java
                 * caller could pass.
                 */
                fun SelectedDeviceIds(SelectedDeviceIds: List<String>): Builder {
                    checkElementsNotNull(SelectedDeviceIds)
                    this.SelectedDeviceIds = SelectedDeviceIds
                    return this
                }

                override fun build(): TSelectedDevices = TSelectedDevices(
                    SelectedDeviceIds = SelectedDeviceIds,
                    unknownFields = buildUnknownFields(),
                )
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TSelectedDevices> = object : ProtoAdapter<TSelectedDevices>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TSelectedDevices::class,
                    "type.googleapis.com/NAlice.NData.NReminders.TPlaySettings.TPlayLocation.TSelectedDevices",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/data/scenario/reminders/extensions.proto"
                ) {
                    // Example: ids ["ab", "c"] cost 1 key + 1 length + 2 bytes, then 1 + 1 + 1, so
                    // 7 bytes plus any unknown bytes; an empty list costs 0.
                    override fun encodedSize(`value`: TSelectedDevices): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1,
                                value.SelectedDeviceIds)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: TSelectedDevices) {
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1,
                                value.SelectedDeviceIds)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Writes the unknown bytes before the list, mirroring the forward encode,
                    // because the reverse writer builds its output from the end.
                    override fun encode(writer: ReverseProtoWriter, `value`: TSelectedDevices) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1,
                                value.SelectedDeviceIds)
                    }

                    // Collects the ids into a mutable list that the constructor then passes
                    // through immutableCopyOf. Tag-1 records may be interleaved with unknown tags
                    // and are still gathered in the order they arrive.
                    override fun decode(reader: ProtoReader): TSelectedDevices {
                        val SelectedDeviceIds = mutableListOf<String>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> SelectedDeviceIds.add(ProtoAdapter.STRING.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TSelectedDevices(
                            SelectedDeviceIds = SelectedDeviceIds,
                            unknownFields = unknownFields
                        )
                    }

                    // Only unknown bytes are removed; the device ids stay as they are.
                    override fun redact(`value`: TSelectedDevices): TSelectedDevices = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                @JvmField
                val CREATOR: Parcelable.Creator<TSelectedDevices> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L

                inline fun build(body: Builder.() -> Unit): TSelectedDevices = Builder().apply(body).build()
            }
        }

        companion object {
            /**
             * Adapter for TPlayLocation. Its single field is a nested message, so each method
             * hands the work for tag 1 to TSelectedDevices.ADAPTER.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TPlayLocation> = object : ProtoAdapter<TPlayLocation>(
                FieldEncoding.LENGTH_DELIMITED,
                TPlayLocation::class,
                "type.googleapis.com/NAlice.NData.NReminders.TPlaySettings.TPlayLocation",
                Syntax.PROTO_3,
                null,
                "alice/protos/data/scenario/reminders/extensions.proto"
            ) {
                // The nested size includes the field's own key and length prefix. For example, a
                // selection of ["ab"] is 4 bytes inside, so it adds 1 key + 1 length + 4 = 6
                // bytes.
                override fun encodedSize(`value`: TPlayLocation): Int {
                    var size = value.unknownFields.size
                    size += TSelectedDevices.ADAPTER.encodedSizeWithTag(1, value.SelectedDevices)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TPlayLocation) {
                    TSelectedDevices.ADAPTER.encodeWithTag(writer, 1, value.SelectedDevices)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TPlayLocation) {
                    writer.writeBytes(value.unknownFields)
                    TSelectedDevices.ADAPTER.encodeWithTag(writer, 1, value.SelectedDevices)
                }

                // A repeated tag 1 replaces the earlier nested value; the two device lists are not
                // merged.
                override fun decode(reader: ProtoReader): TPlayLocation {
                    var SelectedDevices: TSelectedDevices? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> SelectedDevices = TSelectedDevices.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TPlayLocation(
                        SelectedDevices = SelectedDevices,
                        unknownFields = unknownFields
                    )
                }

                // Redacts recursively: the nested device selection goes through its own redact,
                // and a null selection stays null.
                override fun redact(`value`: TPlayLocation): TPlayLocation = value.copy(
                    SelectedDevices =
                        value.SelectedDevices?.let(TSelectedDevices.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TPlayLocation> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): TPlayLocation = Builder().apply(body).build()
        }
    }

    companion object {
        /**
         * Top-level adapter. Size, encode and decode all route tag 1 to TSendPush.ADAPTER and tag
         * 2 to TPlayLocation.ADAPTER, so a change to either tag must be made in every method here
         * and in the WireField annotations.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TPlaySettings> = object : ProtoAdapter<TPlaySettings>(
            FieldEncoding.LENGTH_DELIMITED,
            TPlaySettings::class,
            "type.googleapis.com/NAlice.NData.NReminders.TPlaySettings",
            Syntax.PROTO_3,
            null,
            "alice/protos/data/scenario/reminders/extensions.proto"
        ) {
            // Example: a SendPush with State Enabled is 2 bytes inside, so it adds 1 + 1 + 2 = 4.
            // With PlayLocation null, the total is 4 plus any unknown bytes.
            override fun encodedSize(`value`: TPlaySettings): Int {
                var size = value.unknownFields.size
                size += TSendPush.ADAPTER.encodedSizeWithTag(1, value.SendPush)
                size += TPlayLocation.ADAPTER.encodedSizeWithTag(2, value.PlayLocation)
                return size
            }

            // Writes tag 1, then tag 2, then the kept unknown bytes, so known fields come before
            // preserved data on the wire.
            override fun encode(writer: ProtoWriter, `value`: TPlaySettings) {
                TSendPush.ADAPTER.encodeWithTag(writer, 1, value.SendPush)
                TPlayLocation.ADAPTER.encodeWithTag(writer, 2, value.PlayLocation)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode for the end-filling writer: unknown bytes, then tag 2,
            // then tag 1, giving the same final byte order.
            override fun encode(writer: ReverseProtoWriter, `value`: TPlaySettings) {
                writer.writeBytes(value.unknownFields)
                TPlayLocation.ADAPTER.encodeWithTag(writer, 2, value.PlayLocation)
                TSendPush.ADAPTER.encodeWithTag(writer, 1, value.SendPush)
            }

            // Both fields start null and stay null if their tag never appears. Any other tag is
            // kept as unknown data rather than rejected.
            override fun decode(reader: ProtoReader): TPlaySettings {
                var SendPush: TSendPush? = null
                var PlayLocation: TPlayLocation? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> SendPush = TSendPush.ADAPTER.decode(reader)
                        2 -> PlayLocation = TPlayLocation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TPlaySettings(
                    SendPush = SendPush,
                    PlayLocation = PlayLocation,
                    unknownFields = unknownFields
                )
            }

            // Redaction cascades into both nested messages and drops unknown bytes at each of the
            // three levels.
            override fun redact(`value`: TPlaySettings): TPlaySettings = value.copy(
                SendPush =
                    value.SendPush?.let(TSendPush.ADAPTER::redact),
                PlayLocation =
                    value.PlayLocation?.let(TPlayLocation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcelable creator backed by ADAPTER, so parceled settings carry the same bytes that
         * encode writes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TPlaySettings> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Builds a message from a configuration block, e.g. TPlaySettings.build { SendPush =
         * TSendPush(EState.Enabled) }.
         */
        inline fun build(body: Builder.() -> Unit): TPlaySettings = Builder().apply(body).build()
    }
}
