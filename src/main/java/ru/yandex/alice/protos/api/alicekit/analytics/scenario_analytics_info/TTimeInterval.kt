/*
 * Models an interval as two proto3 strings, a start and an end, along with the wire adapter,
 * Android parcel creator and builder around them. Both strings default to empty, and the adapter
 * treats empty as unset. It neither sizes nor writes an empty field, and decode falls back to
 * empty when a tag is missing, so after a round trip an empty value and an absent one cannot be
 * told apart. The strings are carried as given, with no parsing and no check that the end follows
 * the start. Unknown tags met while decoding are kept and written back after the known fields.
 */
package ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info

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
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Time interval given by its start and end time strings.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TTimeInterval(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "start_time",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    @JvmField
    public val StartTime: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "end_time",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    @JvmField
    public val EndTime: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TTimeInterval, TTimeInterval.Builder>(ADAPTER, unknownFields) {
    /**
     * Each argument defaults to the current value, so only the named fields change and the
     * original instance stays as it was.
     */
    public fun copy(
        StartTime: String = this.StartTime,
        EndTime: String = this.EndTime,
        unknownFields: ByteString = this.unknownFields
    ): TTimeInterval = TTimeInterval(StartTime, EndTime, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTimeInterval) return false
        // Preserved unknown bytes count toward equality, just as the two strings do.
        if (unknownFields != other.unknownFields) return false
        if (StartTime != other.StartTime) return false
        if (EndTime != other.EndTime) return false
        return true
    }

    /**
     * Mixes the unknown-field hash with each string in field order, multiplying by 37 before each
     * addition, so swapping StartTime and EndTime changes the hash. The result is cached in the
     * base message, with 0 meaning not computed.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + StartTime.hashCode()
            result = result * 37 + EndTime.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.StartTime = StartTime
        builder.EndTime = EndTime
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always listed, even when empty, and each value passes through Wire's
        // sanitize before printing.
        result += """StartTime=${sanitize(StartTime)}"""
        result += """EndTime=${sanitize(EndTime)}"""
        return result.joinToString(", ", "TTimeInterval{", "}")
    }

    /**
     * Builder for [TTimeInterval].
     */
    public class Builder : Message.Builder<TTimeInterval, Builder>() {
        /**
         * @see TTimeInterval.EndTime
         */
        @JvmField
        public var EndTime: String = ""

        /**
         * @see TTimeInterval.StartTime
         */
        @JvmField
        public var StartTime: String = ""

        /**
         * @see TTimeInterval.EndTime
         */
        public fun EndTime(EndTime: String): Builder {
            // No check is made, so any string is accepted; an empty string is later encoded as
            // absent.
            this.EndTime = EndTime
            return this
        }

        /**
         * @see TTimeInterval.StartTime
         */
        public fun StartTime(StartTime: String): Builder {
            this.StartTime = StartTime
            return this
        }

        public override fun build(): TTimeInterval = TTimeInterval(StartTime, EndTime, buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TTimeInterval> = object : ProtoAdapter<TTimeInterval>(
      FieldEncoding.LENGTH_DELIMITED, 
      TTimeInterval::class, 
      "type.googleapis.com/NAlice.NAliceApi.TTimeInterval", 
      PROTO_3, 
      null, 
      "alice/protos/api/alicekit/analytics/scenario_analytics_info/scenario_analytics_info.proto"
    ) {
            public override fun encodedSize(value: TTimeInterval): Int {
                var size = value.unknownFields.size
                // Empty strings are skipped to match the OMIT_IDENTITY label. A StartTime of "ab"
                // costs a one-byte key, a one-byte length and 2 UTF-8 bytes, 4 in total.
                if (value.StartTime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.StartTime)
                if (value.EndTime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.EndTime)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: TTimeInterval) {
                // Must apply the same empty-string test as encodedSize, because a parent message
                // writes this message's length prefix from that size, and a mismatch would corrupt
                // the output.
                if (value.StartTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.StartTime)
                if (value.EndTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.EndTime)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: TTimeInterval): Unit {
                // The reverse writer builds from the end, so unknown bytes go first and the tags
                // go in descending order to give the forward layout.
                writer.writeBytes(value.unknownFields)
                if (value.EndTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.EndTime)
                if (value.StartTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.StartTime)
            }

            public override fun decode(reader: ProtoReader): TTimeInterval {
                // Starts from the proto3 default so that a field missing from the input comes back
                // as an empty string; a repeated tag keeps its last value.
                var StartTime: String = ""
                var EndTime: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> StartTime = ProtoAdapter.STRING.decode(reader)
                        2 -> EndTime = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TTimeInterval(
                    StartTime = StartTime,
                    EndTime = EndTime,
                    unknownFields = unknownFields
                )
            }

            // Both strings are kept as they are and only the unknown fields are dropped, so a
            // redacted interval still shows its times.
            public override fun redact(`value`: TTimeInterval): TTimeInterval = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels are read by decoding with ADAPTER, so the empty-means-unset rule applies there
         * too.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TTimeInterval> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the block to a fresh builder and builds it; fields the block leaves alone stay
         * empty.
         */
        public fun build(body: Builder.() -> Unit): TTimeInterval = Builder().apply(body).build()
    }
}
