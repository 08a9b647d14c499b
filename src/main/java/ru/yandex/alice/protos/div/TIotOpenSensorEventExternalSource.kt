/*
 * Defines an immutable proto3 message with one string field, EndpointId (tag 1), plus any
 * unrecognized bytes kept in unknownFields. The nested Builder collects values and build() turns
 * them into a message, while newBuilder() and copy() start from an existing instance. The
 * companion ADAPTER handles sizing, encoding, decoding and redaction, and it also backs CREATOR
 * for Android parcelling. An empty EndpointId counts as unset and is never written.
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
    message = "TIotOpenSensorEventExternalSource is deprecated"
)
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TIotOpenSensorEventExternalSource(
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
) : AndroidMessage<TIotOpenSensorEventExternalSource, TIotOpenSensorEventExternalSource.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Seeds the builder with this message's field and retained unknown bytes, so calling build()
     * on an untouched builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder = Builder().apply {
        EndpointId = this@TIotOpenSensorEventExternalSource.EndpointId
        addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpenSensorEventExternalSource) return false
        // Unknown bytes take part in equality, so two messages with the same EndpointId but
        // different retained unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where zero means not yet computed; a hash
        // that really comes out as zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotOpenSensorEventExternalSource{", separator = ", ", postfix = "}")
    }

    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
        TIotOpenSensorEventExternalSource = TIotOpenSensorEventExternalSource(EndpointId, unknownFields)

    public class Builder : Message.Builder<TIotOpenSensorEventExternalSource, Builder>() {
        @JvmField
        public var EndpointId: String = ""

        public fun EndpointId(EndpointId: String): Builder {
            this.EndpointId = EndpointId
            return this
        }

        override fun build(): TIotOpenSensorEventExternalSource = TIotOpenSensorEventExternalSource(EndpointId,
            buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotOpenSensorEventExternalSource> = object :
            ProtoAdapter<TIotOpenSensorEventExternalSource>(FieldEncoding.LENGTH_DELIMITED,
                TIotOpenSensorEventExternalSource::class, "type.googleapis.com/NAlice.TIotOpenSensorEventExternalSource",
                Syntax.PROTO_3, null, "alice/protos/div/div_external_variable_sources.proto") {
            override fun encodedSize(value: TIotOpenSensorEventExternalSource): Int {
                var size = value.unknownFields.size
                // Proto3 omits the default value, so an empty EndpointId adds nothing. For
                // EndpointId "abc" the field costs one key byte, one length byte and three data
                // bytes, 5 in total, added to the unknown-field size.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotOpenSensorEventExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown bytes first
            // places them after field 1 in the output, the same order the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: TIotOpenSensorEventExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotOpenSensorEventExternalSource {
                var EndpointId: String = ""
                // forEachTag walks every field in the input. A repeated tag 1 overwrites the
                // earlier value, so the last one wins, and a missing tag 1 leaves EndpointId
                // empty. Every other tag is read as unknown and returned as the bytes kept in
                // unknownFields, so re-encoding preserves it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOpenSensorEventExternalSource(EndpointId,
                    unknownFields)
            }

            // Redaction keeps EndpointId and strips only the unknown bytes.
            override fun redact(value: TIotOpenSensorEventExternalSource): TIotOpenSensorEventExternalSource = value.copy(
                unknownFields = ByteString.EMPTY)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<TIotOpenSensorEventExternalSource> = AndroidMessage.newCreator(ADAPTER)
        private const val serialVersionUID: Long = 0L

        /**
         * Applies body to a fresh Builder and then builds, as in build { EndpointId = "x" }.
         */
        public fun build(body: Builder.() -> Unit): TIotOpenSensorEventExternalSource = Builder().apply(body).build()
    }
}
