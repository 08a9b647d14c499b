/*
 * Wraps one proto3 string, EndpointId, and carries along the raw bytes of fields this schema does
 * not recognize, so they are written back out unchanged after a decode. Instances are immutable
 * and are created through the constructor, the Builder or the companion build DSL, and newBuilder
 * turns an instance back into a Builder. The companion ADAPTER handles both encode directions,
 * decoding, size calculation and redaction, and CREATOR reuses that adapter to make the message
 * Parcelable.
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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotOnOffDivExternalSource(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    @JvmField
    val EndpointId: String = "",
    unknownFields: ByteString = okio.ByteString.EMPTY
) : AndroidMessage<TIotOnOffDivExternalSource, TIotOnOffDivExternalSource.Builder>(ADAPTER, unknownFields) {

    /**
     * Copying unknown fields into the builder means a rebuilt value still carries the bytes it was
     * decoded with.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.EndpointId = EndpointId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Equality checks the retained unknown bytes as well as EndpointId, so the same id with
     * different unknown fields compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOnOffDivExternalSource) return false
        return unknownFields == other.unknownFields
            && EndpointId == other.EndpointId
    }

    /**
     * The value is cached in the inherited hashCode field, and 0 stands for "not computed", so a
     * real hash of 0 is recalculated each call. The formula is the unknown-field hash times 37
     * plus the EndpointId hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + EndpointId.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(
            prefix = "TIotOnOffDivExternalSource{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotOnOffDivExternalSource = TIotOnOffDivExternalSource(EndpointId, unknownFields)

    class Builder :
        Message.Builder<TIotOnOffDivExternalSource, Builder>() {
        @JvmField
        var EndpointId: String = ""

        fun EndpointId(EndpointId: String): Builder {
            this.EndpointId = EndpointId
            return this
        }

        override fun build(): TIotOnOffDivExternalSource = TIotOnOffDivExternalSource(
            EndpointId,
            buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotOnOffDivExternalSource> = object : ProtoAdapter<TIotOnOffDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotOnOffDivExternalSource::class,
            "type.googleapis.com/NAlice.TIotOnOffDivExternalSource", 
            Syntax.PROTO_3, 
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // Because the reverse writer builds its output from the end, unknown fields go in
            // first so that field 1 still precedes them, giving the same bytes as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: TIotOnOffDivExternalSource) {
                writer.writeBytes(value.unknownFields)
                // Nothing is written for an empty EndpointId under proto3 default omission, so
                // after decoding, an empty string and an absent field look alike.
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotOnOffDivExternalSource {
                var EndpointId: String = ""
                // Tags other than 1 are kept in the ByteString that forEachTag returns; if tag 1
                // appears more than once, the last occurrence is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOnOffDivExternalSource(
                    EndpointId,
                    unknownFields
                )
            }

            override fun encode(writer: ProtoWriter, value: TIotOnOffDivExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // This size must equal the bytes encode produces. For EndpointId "abcd" with no
            // unknown fields, that is a key byte, a length byte and four data bytes, so 6.
            override fun encodedSize(value: TIotOnOffDivExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            // Only unknown fields are removed; EndpointId stays because it is not flagged for
            // redaction.
            override fun redact(value: TIotOnOffDivExternalSource): TIotOnOffDivExternalSource = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TIotOnOffDivExternalSource> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Builds from a fresh Builder after running the caller's block on it, so unset fields
         * remain "".
         */
        fun build(body: TIotOnOffDivExternalSource.Builder.() -> Unit): TIotOnOffDivExternalSource =
            Builder().apply(body).build()
    }
}
