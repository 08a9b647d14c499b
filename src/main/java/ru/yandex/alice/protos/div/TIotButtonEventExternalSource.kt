/*
 * Holds a proto3 message with one string field, EndpointId, and gives it Wire binary encoding, an
 * immutable value type, a mutable Builder and Android Parcelable support. ADAPTER is the single
 * codec that ties these together: the constructor passes it to AndroidMessage, CREATOR wraps it
 * for parcels, and encode and decode run through it. Bytes for tags the class does not model are
 * kept in unknownFields and written back out, so they survive a decode–encode round trip. Since
 * instances are immutable, copy and newBuilder/build are the two ways to derive a changed message.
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

import okio.ByteString

/**
 * EndpointId defaults to the empty string, the proto3 identity value, which OMIT_IDENTITY leaves
 * out of the wire form; unknownFields carries the raw bytes of fields not declared here.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotButtonEventExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id"
    )
    @JvmField
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TIotButtonEventExternalSource, TIotButtonEventExternalSource.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a fresh Builder with both the field and the unknown bytes, so calling build() on it
     * unchanged gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.EndpointId = this.EndpointId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields): TIotButtonEventExternalSource =
        TIotButtonEventExternalSource(EndpointId, unknownFields)

    /**
     * Two messages with the same EndpointId but different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotButtonEventExternalSource) return false
        return unknownFields == other.unknownFields
            && EndpointId == other.EndpointId
    }

    override fun hashCode(): Int {
        // The hashCode field comes from Message, and 0 marks it as not yet computed, so a computed
        // hash that happens to be 0 is worked out again on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """EndpointId=${EndpointId}"""
        return result.joinToString(prefix = "TIotButtonEventExternalSource{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TIotButtonEventExternalSource, Builder>() {
        @JvmField
        var EndpointId: String = ""

        fun EndpointId(EndpointId: String): Builder {
            this.EndpointId = EndpointId
            return this
        }

        override fun build(): TIotButtonEventExternalSource =
            TIotButtonEventExternalSource(EndpointId, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotButtonEventExternalSource> =
            object : ProtoAdapter<TIotButtonEventExternalSource>(
                FieldEncoding.LENGTH_DELIMITED,
                TIotButtonEventExternalSource::class,
                "type.googleapis.com/NAlice.TIotButtonEventExternalSource",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div_external_variable_sources.proto"
            ) {
                // Counts the one-byte key, the length prefix and the UTF-8 bytes; for EndpointId =
                // "abc" that is 1 + 1 + 3 = 5 bytes, added to the unknown bytes' size.
                override fun encodedSize(`value`: TIotButtonEventExternalSource): Int {
                    var size = `value`.unknownFields.size
                    if (`value`.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.EndpointId)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TIotButtonEventExternalSource) {
                    if (`value`.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.EndpointId)
                    writer.writeBytes(`value`.unknownFields)
                }

                // ReverseProtoWriter fills its output back to front, so writing unknownFields
                // first places them after field 1, the same byte order the forward encoder
                // produces.
                override fun encode(writer: ReverseProtoWriter, `value`: TIotButtonEventExternalSource) {
                    writer.writeBytes(`value`.unknownFields)
                    if (`value`.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.EndpointId)
                }

                override fun decode(reader: ProtoReader): TIotButtonEventExternalSource {
                    var EndpointId: String = ""
                    // forEachTag returns whatever readUnknownField collected; if tag 1 occurs more
                    // than once, each occurrence overwrites EndpointId and the last one wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TIotButtonEventExternalSource(
                        EndpointId = EndpointId,
                        unknownFields = unknownFields
                    )
                }

                // Redaction drops only the unknown bytes and keeps EndpointId as it is.
                override fun redact(`value`: TIotButtonEventExternalSource): TIotButtonEventExternalSource =
                    `value`.copy(unknownFields = ByteString.EMPTY)
            }

        /**
         * Parcels carry the message in ADAPTER's binary form.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TIotButtonEventExternalSource> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Applies the block to a new Builder and builds it, e.g. build { EndpointId = "x" }.
         */
        inline fun build(block: Builder.() -> kotlin.Unit): TIotButtonEventExternalSource = Builder().apply(block).build()
    }
}
