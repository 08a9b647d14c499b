/*
 * Models an internet connection status as immutable protobuf messages for Wire on Android. It has
 * an optional Wi-Fi part that carries a status enum, an optional Ethernet part with no fields, and
 * a reachability flag. Each message class has a Builder that copies fields in both directions and
 * a companion ADAPTER that sizes, writes, reads and redacts the wire form; the outer adapter hands
 * fields 1 and 2 to the nested adapters. Fields at their proto3 default (NOT_CONNECTED, false,
 * null) are left off the wire. Unrecognized tags are kept as unknown fields, and encode writes
 * them back out.
 */
package ru.yandex.arcadia.yandex_io.protos.capabilities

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
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString

@Suppress("DEPRECATION")
class TInternetConnectionStatus(
    val Wifi: TWifi?,
    val Ethernet: TEthernet?,
    val InternetReachable: Boolean,
    unknownFields: ByteString
) : AndroidMessage<TInternetConnectionStatus, TInternetConnectionStatus.Builder>(ADAPTER, unknownFields) {
    init {
        // Treats Wifi and Ethernet as mutually exclusive. require throws IllegalArgumentException
        // when both are set, so Builder.build and the adapter's decode also throw for such input,
        // for example bytes that carry both tag 1 and tag 2.
        require(countNonNull(Wifi, Ethernet) <= 1) {
            "At most one of Wifi, Ethernet may be non-null"
        }
    }

    /**
     * Copies every known field plus the unknown bytes, so calling build() on an unchanged builder
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Wifi = Wifi
        builder.Ethernet = Ethernet
        builder.InternetReachable = InternetReachable
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TInternetConnectionStatus) return false
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        return unknownFields == other.unknownFields
                && Wifi == other.Wifi
                && Ethernet == other.Ethernet
                && InternetReachable == other.InternetReachable
    }

    override fun hashCode(): Int {
        // Uses the cached hashCode field inherited from Message, where 0 means "not yet computed".
        // A hash that really computes to 0 is recomputed on every call but is still correct,
        // because all fields are read-only vals.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null sub-message counts as 0. Each field is mixed in by multiplying the running
            // value by 37 and adding the field's hash, in declaration order.
            result = result * 37 + (Wifi?.hashCode() ?: 0)
            result = result * 37 + (Ethernet?.hashCode() ?: 0)
            result = result * 37 + InternetReachable.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null sub-messages are left out, but InternetReachable is always printed. With Wifi
        // CONNECTED and reachable true the result is
        // "TInternetConnectionStatus{Wifi=TWifi{Status=CONNECTED}, InternetReachable=true}".
        if (Wifi != null) result += """Wifi=$Wifi"""
        if (Ethernet != null) result += """Ethernet=$Ethernet"""
        result += """InternetReachable=$InternetReachable"""
        return result.joinToString(
            prefix = "TInternetConnectionStatus{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Wi-Fi sub-message with a single enum field, Status, on tag 1.
     */
    class TWifi(
        val Status: EStatus,
        unknownFields: ByteString
    ) : AndroidMessage<TWifi, TWifi.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Status = Status
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TWifi) return false
            return unknownFields == other.unknownFields
                    && Status == other.Status
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Status.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """Status=$Status"""
            return result.joinToString(
                prefix = "TWifi{",
                separator = ", ",
                postfix = "}"
            )
        }

        class Builder : Message.Builder<TWifi, Builder>() {
            /**
             * Defaults to NOT_CONNECTED, the same value the adapter treats as absent, so a TWifi
             * built without setting Status encodes to no known-field bytes.
             */
            @JvmField
            var Status: EStatus = EStatus.NOT_CONNECTED

            override fun build(): TWifi = TWifi(
                Status = Status,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Each constant's value is its number on the wire, and fromValue below maps numbers back
         * to constants.
         */
        enum class EStatus(
            override val value: Int
        ) : WireEnum {
            NOT_CONNECTED(0),

            CONNECTING(1),

            CONNECTED_NO_INTERNET(2),

            CONNECTED(3),

            NOT_CHOSEN(4);

            companion object {
                /**
                 * NOT_CONNECTED is passed as the proto3 identity value. fromValue returns null for
                 * any number outside 0..4, for example 7, which makes decode throw
                 * EnumConstantNotFoundException.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<EStatus> = object : EnumAdapter<EStatus>(
                    EStatus::class,
                    Syntax.PROTO_3,
                    NOT_CONNECTED
                ) {
                    override fun fromValue(value: Int): EStatus? = when (value) {
                        0 -> NOT_CONNECTED
                        1 -> CONNECTING
                        2 -> CONNECTED_NO_INTERNET
                        3 -> CONNECTED
                        4 -> NOT_CHOSEN
                        else -> null
                    }
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TWifi> = object : ProtoAdapter<TWifi>(
                FieldEncoding.LENGTH_DELIMITED,
                TWifi::class,
                "type.googleapis.com/NAlice.TDeviceStateCapability.TState.TInternetConnectionStatus.TWifi",
                Syntax.PROTO_3,
                null,
                "yandex_io/protos/capabilities/device_state_capability.proto"
            ) {
                override fun encodedSize(value: TWifi): Int {
                    // Starts from the size of the preserved unknown bytes and adds Status only
                    // when it is not the default. CONNECTED adds 2 bytes: one tag byte for field 1
                    // and one varint byte for 3.
                    var size = value.unknownFields.size
                    if (value.Status != EStatus.NOT_CONNECTED) size += EStatus.ADAPTER.encodedSizeWithTag(1,
                            value.Status)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TWifi) {
                    // The forward writer emits known fields first and unknown bytes last. The
                    // reverse writer below writes them in the opposite order, so both produce the
                    // same byte layout.
                    if (value.Status != EStatus.NOT_CONNECTED) EStatus.ADAPTER.encodeWithTag(writer, 1, value.Status)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TWifi) {
                    writer.writeBytes(value.unknownFields)
                    if (value.Status != EStatus.NOT_CONNECTED) EStatus.ADAPTER.encodeWithTag(writer, 1, value.Status)
                }

                override fun decode(reader: ProtoReader): TWifi {
                    // Starts at the default, so input without tag 1 decodes to NOT_CONNECTED.
                    var Status: EStatus = EStatus.NOT_CONNECTED
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> try {
                                Status = EStatus.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // An unrecognized enum number is kept as a VARINT unknown field so
                                // it is written back on re-encode. Status stays at whatever it
                                // held before this tag.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TWifi(
                            Status = Status,
                            unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped; Status is kept as it is.
                override fun redact(value: TWifi): TWifi = TWifi(
                    Status = value.Status,
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcel support that reads and writes through the same ADAPTER bytes.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TWifi> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Ethernet sub-message with no known fields, so only its presence in the parent carries
     * meaning. Set in the parent, it encodes as field 2 with an empty payload: one tag byte plus a
     * zero length byte, 2 bytes in all.
     */
    class TEthernet(
        unknownFields: ByteString
    ) : AndroidMessage<TEthernet, TEthernet.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TEthernet) return false
            return unknownFields == other.unknownFields
        }

        /**
         * Not cached. It depends only on unknownFields, which matches what equals compares.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String {
            // The list is never filled, so the result is always "TEthernet{}".
            val result = mutableListOf<String>()
            return result.joinToString(
                prefix = "TEthernet{",
                separator = ", ",
                postfix = "}"
            )
        }

        class Builder : Message.Builder<TEthernet, Builder>() {
            override fun build(): TEthernet = TEthernet(
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TEthernet> = object : ProtoAdapter<TEthernet>(
                FieldEncoding.LENGTH_DELIMITED,
                TEthernet::class,
                "type.googleapis.com/NAlice.TDeviceStateCapability.TState.TInternetConnectionStatus.TEthernet",
                Syntax.PROTO_3,
                null,
                "yandex_io/protos/capabilities/device_state_capability.proto"
            ) {
                override fun encodedSize(value: TEthernet): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TEthernet) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TEthernet) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): TEthernet {
                    // Every tag is read as unknown because the message declares no fields.
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TEthernet(
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: TEthernet): TEthernet = TEthernet(
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TEthernet> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * build() does no check of its own. If both Wifi and Ethernet are set, the outer constructor's
     * require throws.
     */
    class Builder : Message.Builder<TInternetConnectionStatus, Builder>() {
        @JvmField
        var Wifi: TWifi? = null

        @JvmField
        var Ethernet: TEthernet? = null

        @JvmField
        var InternetReachable: Boolean = false

        override fun build(): TInternetConnectionStatus = TInternetConnectionStatus(
            Wifi = Wifi,
            Ethernet = Ethernet,
            InternetReachable = InternetReachable,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TInternetConnectionStatus> = object : ProtoAdapter<TInternetConnectionStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            TInternetConnectionStatus::class,
            "type.googleapis.com/NAlice.TDeviceStateCapability.TState.TInternetConnectionStatus",
            Syntax.PROTO_3,
            null,
            "yandex_io/protos/capabilities/device_state_capability.proto"
        ) {
            // Sums the unknown bytes and each non-default field. For example, a Wi-Fi part at
            // CONNECTED (tag + length + 2 bytes = 4) plus reachable true (2) gives 6.
            override fun encodedSize(value: TInternetConnectionStatus): Int {
                var size = value.unknownFields.size
                if (value.Wifi != null) size += TWifi.ADAPTER.encodedSizeWithTag(1, value.Wifi)
                if (value.Ethernet != null) size += TEthernet.ADAPTER.encodedSizeWithTag(2, value.Ethernet)
                // Only true is encoded; false is the proto3 default and is omitted.
                if (value.InternetReachable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
                        value.InternetReachable)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TInternetConnectionStatus) {
                // Writes field 3, then 1, then 2, then the unknown bytes. The reverse writer below
                // writes those same parts in exactly the opposite order, so the final bytes are
                // identical either way.
                if (value.InternetReachable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.InternetReachable)
                if (value.Wifi != null) TWifi.ADAPTER.encodeWithTag(writer, 1, value.Wifi)
                if (value.Ethernet != null) TEthernet.ADAPTER.encodeWithTag(writer, 2, value.Ethernet)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TInternetConnectionStatus) {
                // Anything written here ends up last in the output, because ReverseProtoWriter
                // writes from the end of the buffer backwards.
                writer.writeBytes(value.unknownFields)
                if (value.Ethernet != null) TEthernet.ADAPTER.encodeWithTag(writer, 2, value.Ethernet)
                if (value.Wifi != null) TWifi.ADAPTER.encodeWithTag(writer, 1, value.Wifi)
                if (value.InternetReachable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.InternetReachable)
            }

            // Locals start at the proto3 defaults. A repeated tag overwrites the earlier value,
            // and input with both tag 1 and tag 2 makes the constructor throw after the loop.
            override fun decode(reader: ProtoReader): TInternetConnectionStatus {
                var Wifi: TWifi? = null
                var Ethernet: TEthernet? = null
                var InternetReachable: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Wifi = TWifi.ADAPTER.decode(reader)
                        2 -> Ethernet = TEthernet.ADAPTER.decode(reader)
                        // Any other tag, including fields this class does not declare, is copied
                        // into unknownFields by readUnknownField.
                        3 -> InternetReachable = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TInternetConnectionStatus(
                        Wifi = Wifi,
                        Ethernet = Ethernet,
                        InternetReachable = InternetReachable,
                        unknownFields = unknownFields
                )
            }

            // Redacts nested messages through their own adapters, which strips their unknown bytes
            // as well. InternetReachable is kept as it is.
            override fun redact(value: TInternetConnectionStatus): TInternetConnectionStatus = TInternetConnectionStatus(
                Wifi = value.Wifi?.let(TWifi.ADAPTER::redact),
                Ethernet = value.Ethernet?.let(TEthernet.ADAPTER::redact),
                InternetReachable = value.InternetReachable,
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcel support built on ADAPTER, so a parcelled message carries its unknown fields too.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TInternetConnectionStatus> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
