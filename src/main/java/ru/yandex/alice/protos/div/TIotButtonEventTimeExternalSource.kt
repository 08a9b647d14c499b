/*
 * Defines TIotButtonEventTimeExternalSource, a proto3 message whose only declared field is the
 * string EndpointId, laid out the same way as TIotButtonEventExternalSource but with its own type
 * URL and class. Its companion ADAPTER serves as the codec for binary writes, reads, size
 * computation and redaction, and CREATOR reuses that codec to move instances through Android
 * parcels. Fields with tags other than 1 are not dropped on decode; their bytes go into
 * unknownFields and are emitted again on encode. Changes happen by copying: copy replaces chosen
 * values directly, while newBuilder hands back a mutable Builder whose build() creates a new
 * instance.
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
 * An empty EndpointId is the proto3 default and is never written, so encoding it and decoding the
 * result yields an empty EndpointId again.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotButtonEventTimeExternalSource(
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
) : AndroidMessage<TIotButtonEventTimeExternalSource, TIotButtonEventTimeExternalSource.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Transfers the unknown bytes as well as EndpointId, so a builder round trip does not lose
     * fields this class cannot read.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.EndpointId = this.EndpointId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields): TIotButtonEventTimeExternalSource =
        TIotButtonEventTimeExternalSource(EndpointId, unknownFields)

    /**
     * Equality needs both EndpointId and the unknown bytes to match, so a message decoded from
     * input that had extra tags differs from one built with only the same EndpointId.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotButtonEventTimeExternalSource) return false
        return unknownFields == other.unknownFields
            && EndpointId == other.EndpointId
    }

    /**
     * The result is stored in the inherited hashCode field and reused; 0 is treated as unset, so a
     * hash that computes to 0 is recalculated each time.
     */
    override fun hashCode(): Int {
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
        return result.joinToString(prefix = "TIotButtonEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TIotButtonEventTimeExternalSource, Builder>() {
        @JvmField
        var EndpointId: String = ""

        fun EndpointId(EndpointId: String): Builder {
            this.EndpointId = EndpointId
            return this
        }

        override fun build(): TIotButtonEventTimeExternalSource =
            TIotButtonEventTimeExternalSource(EndpointId, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotButtonEventTimeExternalSource> =
            object : ProtoAdapter<TIotButtonEventTimeExternalSource>(
                FieldEncoding.LENGTH_DELIMITED,
                TIotButtonEventTimeExternalSource::class,
                "type.googleapis.com/NAlice.TIotButtonEventTimeExternalSource",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div_external_variable_sources.proto"
            ) {
                // Includes field 1 only when it is non-empty; for EndpointId = "hello" the field
                // costs 1 key byte, 1 length byte and 5 data bytes, 7 in total, plus the unknown
                // bytes.
                override fun encodedSize(`value`: TIotButtonEventTimeExternalSource): Int {
                    var size = `value`.unknownFields.size
                    if (`value`.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.EndpointId)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TIotButtonEventTimeExternalSource) {
                    if (`value`.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.EndpointId)
                    writer.writeBytes(`value`.unknownFields)
                }

                // Writes in the reverse order of the forward encode because ReverseProtoWriter
                // prepends, so both writers end up with field 1 followed by the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: TIotButtonEventTimeExternalSource) {
                    writer.writeBytes(`value`.unknownFields)
                    if (`value`.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.EndpointId)
                }

                override fun decode(reader: ProtoReader): TIotButtonEventTimeExternalSource {
                    var EndpointId: String = ""
                    // Unrecognized tags are handed to readUnknownField, which gathers them into
                    // the ByteString that forEachTag returns; a repeated tag 1 keeps only its last
                    // value.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TIotButtonEventTimeExternalSource(
                        EndpointId = EndpointId,
                        unknownFields = unknownFields
                    )
                }

                // Only unknownFields is cleared; EndpointId is kept as it is.
                override fun redact(`value`: TIotButtonEventTimeExternalSource): TIotButtonEventTimeExternalSource =
                    `value`.copy(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<TIotButtonEventTimeExternalSource> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Builds an instance by running the block against a new Builder, e.g. build { EndpointId =
         * "lamp" }.
         */
        inline fun build(block: Builder.() -> kotlin.Unit): TIotButtonEventTimeExternalSource = Builder().apply(block).build()
    }
}
