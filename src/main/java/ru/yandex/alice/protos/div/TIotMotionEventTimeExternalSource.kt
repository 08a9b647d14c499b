/*
 * Defines an immutable protobuf message with one string field, EndpointId, plus any unknown fields
 * kept from decoding, so bytes from a newer schema survive a decode-and-encode round trip. Values
 * come from the constructor, from the Builder, or from the companion's build DSL, and newBuilder
 * turns a value back into a Builder for edits. The companion ADAPTER does all wire work: encoding,
 * decoding, sizing and redaction. CREATOR is made from that same adapter so the message can be
 * used as an Android Parcelable.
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
class TIotMotionEventTimeExternalSource(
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
) : AndroidMessage<TIotMotionEventTimeExternalSource, TIotMotionEventTimeExternalSource.Builder>(ADAPTER, unknownFields) {

    /**
     * Unknown fields are handed to the builder too, so a value edited through newBuilder and
     * rebuilt keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.EndpointId = EndpointId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two values with the same EndpointId but different
     * retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotMotionEventTimeExternalSource) return false
        return unknownFields == other.unknownFields
            && EndpointId == other.EndpointId
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * value whose hash really is 0 is recomputed on every call. Example: an unknown-field hash u
     * and an EndpointId hash e give u * 37 + e.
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
            prefix = "TIotMotionEventTimeExternalSource{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotMotionEventTimeExternalSource = TIotMotionEventTimeExternalSource(EndpointId, unknownFields)

    class Builder :
        Message.Builder<TIotMotionEventTimeExternalSource, Builder>() {
        @JvmField
        var EndpointId: String = ""

        fun EndpointId(EndpointId: String): Builder {
            this.EndpointId = EndpointId
            return this
        }

        override fun build(): TIotMotionEventTimeExternalSource = TIotMotionEventTimeExternalSource(
            EndpointId,
            buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotMotionEventTimeExternalSource> = object :
            ProtoAdapter<TIotMotionEventTimeExternalSource>(
                FieldEncoding.LENGTH_DELIMITED,
                TIotMotionEventTimeExternalSource::class,
                "type.googleapis.com/NAlice.TIotMotionEventTimeExternalSource",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div_external_variable_sources.proto"
            ) {
            // ReverseProtoWriter emits from the end backward, so writing unknown fields first puts
            // them after field 1 in the output, the same byte order the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: TIotMotionEventTimeExternalSource) {
                writer.writeBytes(value.unknownFields)
                // Proto3 omits the default value: an empty EndpointId writes nothing, so on decode
                // an empty and an absent field both read back as "".
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotMotionEventTimeExternalSource {
                var EndpointId: String = ""
                // forEachTag gathers every tag not matched below into the returned ByteString; if
                // tag 1 appears twice, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotMotionEventTimeExternalSource(
                    EndpointId,
                    unknownFields
                )
            }

            override fun encode(writer: ProtoWriter, value: TIotMotionEventTimeExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // This must agree byte for byte with encode. For EndpointId "abc" and no unknown
            // fields, one key byte, one length byte and three data bytes give 5.
            override fun encodedSize(value: TIotMotionEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            // Only unknown fields are stripped; EndpointId is kept because its field annotation
            // does not mark it as redacted.
            override fun redact(value: TIotMotionEventTimeExternalSource): TIotMotionEventTimeExternalSource =
                value.copy(
                    unknownFields = okio.ByteString.EMPTY
                )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TIotMotionEventTimeExternalSource> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs the caller's lambda on a fresh Builder and then builds, so any field the lambda
         * leaves unset stays "".
         */
        fun build(body: TIotMotionEventTimeExternalSource.Builder.() -> Unit): TIotMotionEventTimeExternalSource =
            Builder().apply(body).build()
    }
}
