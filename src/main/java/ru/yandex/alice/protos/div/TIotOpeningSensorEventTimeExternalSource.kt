/*
 * Defines a proto3 message holding one string, EndpointId at tag 1, together with any unrecognised
 * wire bytes kept in unknownFields. Its layout and behaviour match
 * TIotOpeningSensorEventExternalSource, with its own type URL. The companion ADAPTER sizes, writes
 * and reads the bytes. Builder and copy create new immutable values, and CREATOR parcels messages
 * through that adapter.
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
class TIotOpeningSensorEventTimeExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    @JvmField val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TIotOpeningSensorEventTimeExternalSource, TIotOpeningSensorEventTimeExternalSource.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().also {
        it.EndpointId = EndpointId
        // Unknown bytes are handed to the builder so rebuilding does not lose fields from a newer
        // schema.
        it.addUnknownFields(unknownFields)
    }

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotOpeningSensorEventTimeExternalSource = TIotOpeningSensorEventTimeExternalSource(EndpointId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpeningSensorEventTimeExternalSource) return false
        // Equality also compares retained unknown bytes, not only EndpointId.
        return unknownFields == other.unknownFields && EndpointId == other.EndpointId
    }

    override fun hashCode(): Int {
        // A stored value of 0 is treated as not yet computed. Otherwise the hash is
        // unknownFields.hashCode() * 37 + EndpointId.hashCode(), and it is stored for later calls.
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
        // sanitize is applied to EndpointId, so the string may not appear verbatim in the output.
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotOpeningSensorEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TIotOpeningSensorEventTimeExternalSource, Builder>() {
        var EndpointId: String = ""
        fun EndpointId(EndpointId: String) = apply { this.EndpointId = EndpointId }
        override fun build(): TIotOpeningSensorEventTimeExternalSource = TIotOpeningSensorEventTimeExternalSource(EndpointId, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotOpeningSensorEventTimeExternalSource> = object : ProtoAdapter<TIotOpeningSensorEventTimeExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotOpeningSensorEventTimeExternalSource::class, 
            "type.googleapis.com/NAlice.TIotOpeningSensorEventTimeExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotOpeningSensorEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                // Field 1 counts only when non-empty. "ab" costs 1 key byte, 1 length byte and 2
                // content bytes, 4 in total, while "" costs 0 and leaves just the unknown bytes.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotOpeningSensorEventTimeExternalSource) {
                // The field is written before the unknown bytes, which is the order decode reads
                // them back in.
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TIotOpeningSensorEventTimeExternalSource) {
                // The reverse writer prepends, so the unknown bytes go first here to end up last
                // in the output.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotOpeningSensorEventTimeExternalSource {
                var EndpointId = ""
                // Tags other than 1 are routed to readUnknownField, and their bytes come back as
                // unknownFields. A repeated tag 1 keeps only its last value, and a missing one
                // leaves "".
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOpeningSensorEventTimeExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped, and EndpointId is kept.
            override fun redact(value: TIotOpeningSensorEventTimeExternalSource): TIotOpeningSensorEventTimeExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TIotOpeningSensorEventTimeExternalSource> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Applies the block to a new Builder and then builds an immutable message from it.
         */
        inline fun build(block: Builder.() -> Unit): TIotOpeningSensorEventTimeExternalSource = Builder().apply(block).build()
    }
}
