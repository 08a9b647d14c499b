/*
 * Defines a proto3 message that holds one string, Time, under field tag 1, along with the Wire
 * adapter that converts it to bytes and back. Construction, the Builder, copy and decode all go
 * through the same constructor. The companion ADAPTER handles encoding, size calculation,
 * redaction and the Parcelable CREATOR. An empty Time is the field's default and is left out of
 * the encoded bytes, so a message with Time "" and no unknown fields encodes to zero bytes. Fields
 * with other tags read from input are kept in unknownFields and written back after Time.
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
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TTimePoint(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "time",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val Time: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TTimePoint, TTimePoint.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies unknownFields into the builder too, so newBuilder().build() yields a message equal to
     * this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Time = Time
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(time: String = this.Time, unknownFields: ByteString = this.unknownFields): TTimePoint = TTimePoint(time, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTimePoint) return false
        if (unknownFields != other.unknownFields) return false
        if (Time != other.Time) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed. It is calculated
     * on the first call and reused afterwards.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Time.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Time=${sanitize(Time)}"""
        return result.joinToString(prefix = "TTimePoint{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TTimePoint> = object : ProtoAdapter<TTimePoint>(
            FieldEncoding.LENGTH_DELIMITED,
            TTimePoint::class,
            "type.googleapis.com/NAlice.NAliceApi.TTimePoint",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/analytics/scenario_analytics_info/scenario_analytics_info.proto"
        ) {
            public override fun encodedSize(value: TTimePoint): Int {
                var size = value.unknownFields.size
                // Must agree with encode. For Time "ab" this adds 1 key byte, 1 length byte and 2
                // data bytes, 4 in all.
                if (value.Time != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Time)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TTimePoint) {
                if (value.Time != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Time)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknownFields are written first in order
            // to land after field 1 in the output.
            public override fun encode(writer: ReverseProtoWriter, `value`: TTimePoint) {
                writer.writeBytes(value.unknownFields)
                if (value.Time != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Time)
            }

            public override fun decode(reader: ProtoReader): TTimePoint {
                var time: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each read overwrites time, so the last
                        // value wins.
                        1 -> time = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TTimePoint(time, unknownFields)
            }

            // Only unknownFields are cleared; Time has no redaction mark and is kept as is.
            public override fun redact(`value`: TTimePoint): TTimePoint = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels the message as its ADAPTER encoding.
         */
        @JvmField
        public final val CREATOR: Parcelable.Creator<TTimePoint> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs the block on a fresh Builder and builds it, e.g. build { Time = "x" }.
         */
        public inline fun build(block: Builder.() -> Unit): TTimePoint = Builder().apply(block).build()

        private const val serialVersionUID: Long = 0L
    }

    public class Builder : Message.Builder<TTimePoint, Builder>() {
        @JvmField
        public var Time: String = ""

        public fun Time(Time: String): Builder = apply {
            this.Time = Time
        }

        public override fun build(): TTimePoint = TTimePoint(
            Time = Time,
            unknownFields = buildUnknownFields()
        )
    }
}
