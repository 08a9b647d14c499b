/*
 * Holds a proto3 message with one string field, EndpointId at tag 1, and keeps any bytes it does
 * not recognise as unknownFields. The companion ADAPTER does all wire work through encodedSize,
 * the two encode variants and decode. Builder, copy and newBuilder produce new immutable
 * instances. CREATOR moves messages through an Android Parcel using that same adapter.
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

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotOpeningSensorEventExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    @JvmField val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TIotOpeningSensorEventExternalSource, TIotOpeningSensorEventExternalSource.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().also {
        it.EndpointId = EndpointId
        // Carrying unknownFields into the builder lets a newBuilder().build() round trip keep
        // fields this class does not know.
        it.addUnknownFields(unknownFields)
    }

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotOpeningSensorEventExternalSource = TIotOpeningSensorEventExternalSource(EndpointId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpeningSensorEventExternalSource) return false
        // Unknown fields take part in equality, so two messages with the same EndpointId but
        // different retained unknown bytes are not equal.
        return unknownFields == other.unknownFields && EndpointId == other.EndpointId
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed, so a message
        // whose real hash is 0 recomputes it on every call.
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
        // The string value passes through sanitize before it is placed in the output.
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotOpeningSensorEventExternalSource{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TIotOpeningSensorEventExternalSource, Builder>() {
        var EndpointId: String = ""
        fun EndpointId(EndpointId: String) = apply { this.EndpointId = EndpointId }
        override fun build(): TIotOpeningSensorEventExternalSource = TIotOpeningSensorEventExternalSource(EndpointId, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotOpeningSensorEventExternalSource> = object : ProtoAdapter<TIotOpeningSensorEventExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotOpeningSensorEventExternalSource::class, 
            "type.googleapis.com/NAlice.TIotOpeningSensorEventExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotOpeningSensorEventExternalSource): Int {
                var size = value.unknownFields.size
                // Under proto3 identity omission an empty EndpointId adds nothing. For "abc" the
                // size is 1 key byte, 1 length byte and 3 content bytes, 5 in total.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotOpeningSensorEventExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TIotOpeningSensorEventExternalSource) {
                // The reverse writer fills its buffer from the end, so writing unknownFields first
                // places them after field 1 and gives the same bytes as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotOpeningSensorEventExternalSource {
                var EndpointId = ""
                // forEachTag returns the bytes gathered by readUnknownField as unknownFields. If
                // tag 1 appears twice the later value overwrites the earlier one, and if it is
                // absent EndpointId stays "".
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOpeningSensorEventExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Redaction strips only unknownFields and keeps EndpointId as it is.
            override fun redact(value: TIotOpeningSensorEventExternalSource): TIotOpeningSensorEventExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TIotOpeningSensorEventExternalSource> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs the lambda on a fresh Builder and builds the result, e.g. build { EndpointId = "x"
         * }.
         */
        inline fun build(block: Builder.() -> Unit): TIotOpeningSensorEventExternalSource = Builder().apply(block).build()
    }
}
