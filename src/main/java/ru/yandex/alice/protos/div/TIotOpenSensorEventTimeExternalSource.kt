/*
 * Models a proto3 message that carries only EndpointId on tag 1, along with whatever unrecognized
 * fields came with it on the wire. Data enters either through the Builder, the constructor or the
 * companion ADAPTER's decode, and it leaves through the same ADAPTER's encode. newBuilder() and
 * copy() produce changed versions, because instances themselves never change. CREATOR reuses
 * ADAPTER, so a parcelled message goes through exactly the same byte format.
 */
package ru.yandex.alice.protos.div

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

@Deprecated(
    message = "TIotOpenSensorEventTimeExternalSource is deprecated"
)
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TIotOpenSensorEventTimeExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    @JvmField
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TIotOpenSensorEventTimeExternalSource, TIotOpenSensorEventTimeExternalSource.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Copies both EndpointId and the retained unknown bytes, so a round trip through the builder
     * loses nothing.
     */
    override fun newBuilder(): Builder = Builder().apply {
        EndpointId = this@TIotOpenSensorEventTimeExternalSource.EndpointId
        addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpenSensorEventTimeExternalSource) return false
        // Retained unknown bytes are compared as well as EndpointId, so decoding inputs that
        // differ only in unrecognized fields gives unequal messages.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Combines the unknown-field hash with EndpointId's hash using multiplier 37 and
            // stores the result. Zero doubles as the "not cached" marker, so a genuine zero hash
            // is rebuilt on each call.
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotOpenSensorEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
        TIotOpenSensorEventTimeExternalSource = TIotOpenSensorEventTimeExternalSource(EndpointId, unknownFields)

    public class Builder : Message.Builder<TIotOpenSensorEventTimeExternalSource, Builder>() {
        @JvmField
        public var EndpointId: String = ""

        public fun EndpointId(EndpointId: String): Builder {
            this.EndpointId = EndpointId
            return this
        }

        override fun build(): TIotOpenSensorEventTimeExternalSource = TIotOpenSensorEventTimeExternalSource(EndpointId,
            buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotOpenSensorEventTimeExternalSource> = object :
            ProtoAdapter<TIotOpenSensorEventTimeExternalSource>(FieldEncoding.LENGTH_DELIMITED,
                TIotOpenSensorEventTimeExternalSource::class,
                "type.googleapis.com/NAlice.TIotOpenSensorEventTimeExternalSource", Syntax.PROTO_3, null,
                "alice/protos/div/div_external_variable_sources.proto") {
            override fun encodedSize(value: TIotOpenSensorEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                // An empty EndpointId is skipped entirely, which matches encode. With EndpointId
                // "ab" and no unknown bytes, the size is 1 key byte + 1 length byte + 2 data bytes
                // = 4.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotOpenSensorEventTimeExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output back to front, so unknown bytes are written
            // before field 1 here to end up after it, matching the forward writer's layout.
            override fun encode(writer: ReverseProtoWriter, value: TIotOpenSensorEventTimeExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotOpenSensorEventTimeExternalSource {
                var EndpointId: String = ""
                // Each tag 1 occurrence replaces the previous value, so the last one wins, and
                // EndpointId stays empty if tag 1 is absent. Any other tag is captured as unknown
                // and becomes the returned unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOpenSensorEventTimeExternalSource(EndpointId,
                    unknownFields)
            }

            // Drops the unknown bytes and leaves EndpointId untouched.
            override fun redact(value: TIotOpenSensorEventTimeExternalSource): TIotOpenSensorEventTimeExternalSource =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<TIotOpenSensorEventTimeExternalSource> = AndroidMessage.newCreator(ADAPTER)
        private const val serialVersionUID: Long = 0L

        /**
         * Runs the given lambda on a new Builder before building, giving a compact way to
         * construct the message.
         */
        public fun build(body: Builder.() -> Unit): TIotOpenSensorEventTimeExternalSource = Builder().apply(body).build()
    }
}
