/*
 * Holds a single proto3 string, EndpointId, together with the raw bytes of any fields this schema
 * does not know, and keeps both across decode and re-encode. The constructor, the Builder and the
 * companion build DSL all produce the same immutable value, and newBuilder copies one back into a
 * mutable Builder. Serialization, size calculation and redaction all go through the companion
 * ADAPTER, and CREATOR is built on that adapter for Parcelable use.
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
class TIotMotionExternalSource(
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
) : AndroidMessage<TIotMotionExternalSource, TIotMotionExternalSource.Builder>(ADAPTER, unknownFields) {

    /**
     * The builder also receives the unknown fields, so build() on it returns a value equal to the
     * original.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.EndpointId = EndpointId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Retained unknown bytes are compared as well as EndpointId, so the same EndpointId with
     * different unknown fields is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotMotionExternalSource) return false
        return unknownFields == other.unknownFields
            && EndpointId == other.EndpointId
    }

    /**
     * The hash is memoized in the inherited hashCode field, with 0 meaning not computed yet, so a
     * true hash of 0 is recalculated on every call. It is the unknown-field hash times 37 plus the
     * EndpointId hash.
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
            prefix = "TIotMotionExternalSource{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotMotionExternalSource = TIotMotionExternalSource(EndpointId, unknownFields)

    class Builder :
        Message.Builder<TIotMotionExternalSource, Builder>() {
        @JvmField
        var EndpointId: String = ""

        fun EndpointId(EndpointId: String): Builder {
            this.EndpointId = EndpointId
            return this
        }

        override fun build(): TIotMotionExternalSource = TIotMotionExternalSource(
            EndpointId,
            buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotMotionExternalSource> = object : ProtoAdapter<TIotMotionExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotMotionExternalSource::class,
            "type.googleapis.com/NAlice.TIotMotionExternalSource", 
            Syntax.PROTO_3, 
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // The reverse writer fills its output from the back, so writing unknown fields before
            // field 1 still leaves field 1 first in the final bytes, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TIotMotionExternalSource) {
                writer.writeBytes(value.unknownFields)
                // An empty EndpointId is skipped entirely, as proto3 drops default values, so
                // decoding cannot tell an empty string from a missing one.
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotMotionExternalSource {
                var EndpointId: String = ""
                // Any tag other than 1 is copied into the ByteString that forEachTag returns; a
                // repeated tag 1 overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotMotionExternalSource(
                    EndpointId,
                    unknownFields
                )
            }

            override fun encode(writer: ProtoWriter, value: TIotMotionExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // The sum has to match what encode writes. For example, EndpointId "hi" with no
            // unknown fields costs a key byte, a length byte and two data bytes, giving 4.
            override fun encodedSize(value: TIotMotionExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            // Redaction clears only the unknown fields and leaves EndpointId, which carries no
            // redacted flag, unchanged.
            override fun redact(value: TIotMotionExternalSource): TIotMotionExternalSource = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TIotMotionExternalSource> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Applies the caller's block to a new Builder and builds it; fields the block does not set
         * keep the default "".
         */
        fun build(body: TIotMotionExternalSource.Builder.() -> Unit): TIotMotionExternalSource =
            Builder().apply(body).build()
    }
}
