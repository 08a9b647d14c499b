/*
 * Models a protobuf value that holds either one time point or one time interval, never both, and
 * converts it to and from the wire format, Android parcels and a builder. The constructor enforces
 * the one-of rule. The builder keeps the rule by clearing the other field in each setter method,
 * while the decoder passes whatever it read straight to the constructor, so input carrying both
 * tags fails there. The companion adapter hands sizing, encoding, decoding and redaction of the
 * nested values to the TTimePoint and TTimeInterval adapters, and copy, build and redact all go
 * through the constructor, so the check runs for each new instance.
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
import com.squareup.wire.internal.countNonNull

import okio.ByteString

/**
 * Holds either a time point or a time interval; at most one of them is set.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TTimeInfo(
    @WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info.TTimePoint#ADAPTER",
        jsonName = "time_point",
        oneofName = "Value",
        schemaIndex = 0
    )
    @JvmField
    public val TimePoint: TTimePoint? = null,
    @WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info.TTimeInterval#ADAPTER",
        jsonName = "time_interval",
        oneofName = "Value",
        schemaIndex = 1
    )
    @JvmField
    public val TimeInterval: TTimeInterval? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TTimeInfo, TTimeInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Runs on every construction path, including copy, build and decode. With both fields non-null
     * it throws IllegalArgumentException; both null is allowed and means neither alternative is
     * set.
     */
    init {
        if (countNonNull(TimePoint, TimeInterval) > 1) {
            throw IllegalArgumentException("At most one of TimePoint, TimeInterval may be non-null")
        }
    }

    /**
     * Only the named arguments change and the other field keeps its current value. So
     * copy(TimePoint = p) on an instance holding an interval throws from the init check; pass the
     * other field as null to switch alternatives.
     */
    public fun copy(
        TimePoint: TTimePoint? = this.TimePoint,
        TimeInterval: TTimeInterval? = this.TimeInterval,
        unknownFields: ByteString = this.unknownFields
    ): TTimeInfo = TTimeInfo(TimePoint, TimeInterval, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTimeInfo) return false
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (TimePoint != other.TimePoint) return false
        if (TimeInterval != other.TimeInterval) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base message's field, with 0 meaning not yet computed. A
        // computed hash of exactly 0 is recomputed on each call, giving the same value each time
        // because every field is a val.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // An absent field contributes 0 before the next multiplication by 37.
            result = result * 37 + (TimePoint?.hashCode() ?: 0)
            result = result * 37 + (TimeInterval?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.TimePoint = TimePoint
        builder.TimeInterval = TimeInterval
        // Carries the preserved unknown bytes over, so a message rebuilt after edits still writes
        // them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set fields are listed, so a message with neither alternative prints as TTimeInfo{}.
        if (TimePoint != null) result += """TimePoint=$TimePoint"""
        if (TimeInterval != null) result += """TimeInterval=$TimeInterval"""
        return result.joinToString(", ", "TTimeInfo{", "}")
    }

    /**
     * Builder for [TTimeInfo]; setting one of the oneof fields clears the other.
     */
    public class Builder : Message.Builder<TTimeInfo, Builder>() {
        /**
         * @see TTimeInfo.TimeInterval
         * @see TTimeInfo.TimePoint
         */
        @JvmField
        public var TimeInterval: TTimeInterval? = null

        /**
         * @see TTimeInfo.TimeInterval
         * @see TTimeInfo.TimePoint
         */
        @JvmField
        public var TimePoint: TTimePoint? = null

        /**
         * @see TTimeInfo.TimeInterval
         * @see TTimeInfo.TimePoint
         */
        public fun TimePoint(TimePoint: TTimePoint?): Builder {
            // Clearing TimeInterval keeps the constructor's one-of check satisfied. Assigning both
            // public fields directly skips this step and makes build() throw.
            this.TimePoint = TimePoint
            this.TimeInterval = null
            return this
        }

        /**
         * @see TTimeInfo.TimeInterval
         * @see TTimeInfo.TimePoint
         */
        public fun TimeInterval(TimeInterval: TTimeInterval?): Builder {
            // Clears TimePoint for the same one-of reason as the TimePoint setter.
            this.TimeInterval = TimeInterval
            this.TimePoint = null
            return this
        }

        public override fun build(): TTimeInfo = TTimeInfo(TimePoint, TimeInterval, buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TTimeInfo> = object : ProtoAdapter<TTimeInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      TTimeInfo::class, 
      "type.googleapis.com/NAlice.NAliceApi.TTimeInfo", 
      PROTO_3, 
      null, 
      "alice/protos/api/alicekit/analytics/scenario_analytics_info/scenario_analytics_info.proto"
    ) {
            // A null field adds nothing. A set field costs a one-byte key, a varint length and the
            // nested size, so an interval whose own encoding is 4 bytes adds 1 + 1 + 4 = 6 bytes
            // under tag 2.
            public override fun encodedSize(value: TTimeInfo): Int {
                var size = value.unknownFields.size
                size += TTimePoint.ADAPTER.encodedSizeWithTag(1, value.TimePoint)
                size += TTimeInterval.ADAPTER.encodedSizeWithTag(2, value.TimeInterval)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: TTimeInfo) {
                // Writes in tag order with unknown bytes last; a null field is skipped by
                // encodeWithTag.
                TTimePoint.ADAPTER.encodeWithTag(writer, 1, value.TimePoint)
                TTimeInterval.ADAPTER.encodeWithTag(writer, 2, value.TimeInterval)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: TTimeInfo): Unit {
                // The reverse writer fills its buffer from the end, so the steps run in the
                // opposite order of the forward encoder to give the same layout: tag 1, tag 2,
                // then the unknown bytes.
                writer.writeBytes(value.unknownFields)
                TTimeInterval.ADAPTER.encodeWithTag(writer, 2, value.TimeInterval)
                TTimePoint.ADAPTER.encodeWithTag(writer, 1, value.TimePoint)
            }

            public override fun decode(reader: ProtoReader): TTimeInfo {
                var TimePoint: TTimePoint? = null
                var TimeInterval: TTimeInterval? = null
                // forEachTag visits every field and returns the bytes kept by readUnknownField for
                // unrecognised tags. A tag seen twice keeps only its last value, and input with
                // both tags 1 and 2 reaches the constructor with both set and throws.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> TimePoint = TTimePoint.ADAPTER.decode(reader)
                        2 -> TimeInterval = TTimeInterval.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TTimeInfo(
                    TimePoint = TimePoint,
                    TimeInterval = TimeInterval,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted through its own adapter and unknown fields
            // are dropped. The one-of state is unchanged, so the init check in copy still passes.
            public override fun redact(`value`: TTimeInfo): TTimeInfo = value.copy(
                TimePoint = value.TimePoint?.let(TTimePoint.ADAPTER::redact),
                TimeInterval = value.TimeInterval?.let(TTimeInterval.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels are read by decoding with ADAPTER, so the same one-of check applies to parcelled
         * data.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TTimeInfo> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the block to a fresh builder; calling the setter methods inside it keeps the
         * one-of rule, while assigning both fields does not.
         */
        public fun build(body: Builder.() -> Unit): TTimeInfo = Builder().apply(body).build()
    }
}
