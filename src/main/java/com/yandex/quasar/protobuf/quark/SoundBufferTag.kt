/*
 * Represents a tag with three optional strings (event, source_id, phrase_id) and converts it to
 * and from protobuf proto2 wire bytes through the shared ADAPTER. Decoding fills the three fields
 * by tag number and keeps any other tags as raw unknown bytes. Encoding writes those unknown bytes
 * back out, so unrecognised data survives a read-and-write round trip.
 */
package com.yandex.quasar.protobuf.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A null field means the field is absent: it is skipped when encoding and left out of toString.
 */
class SoundBufferTag(
    val event: String? = null,
    val source_id: String? = null,
    val phrase_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SoundBufferTag, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances can only be made through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SoundBufferTag) return false
        // Unknown bytes count toward equality, so two tags with the same three strings but
        // different unrecognised data are not equal.
        return unknownFields == other.unknownFields
                && event == other.event
                && source_id == other.source_id
                && phrase_id == other.phrase_id
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not computed yet"; a
        // hash that comes out as exactly 0 is recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next field's hash, with 0 for null; for example,
        // a running value of 5 followed by a field hash of 2 gives 5*37+2 = 187.
        result = result * 37 + (event?.hashCode() ?: 0)
        result = result * 37 + (source_id?.hashCode() ?: 0)
        result = result * 37 + (phrase_id?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so a tag with all three fields null prints as
        // "SoundBufferTag{}".
        event?.let { result += """event=$it""" }
        source_id?.let { result += """source_id=$it""" }
        phrase_id?.let { result += """phrase_id=$it""" }
        return result.joinToString(prefix = "SoundBufferTag{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SoundBufferTag> = object : ProtoAdapter<SoundBufferTag>(
            FieldEncoding.LENGTH_DELIMITED, 
            SoundBufferTag::class, 
            "type.googleapis.com/MileDor.SoundBufferTag", 
            Syntax.PROTO_2, 
            null, 
            "ioaudio.proto"
        ) {
            override fun encodedSize(value: SoundBufferTag): Int {
                var size = value.unknownFields.size
                // A null value adds zero bytes, which matches encode writing nothing for absent
                // fields.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.phrase_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SoundBufferTag) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phrase_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the calls run in the opposite
            // order to produce the same byte sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SoundBufferTag) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phrase_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
            }

            override fun decode(reader: ProtoReader): SoundBufferTag {
                var event: String? = null
                var source_id: String? = null
                var phrase_id: String? = null
                // If a tag repeats, the later value overwrites the earlier one; the unrecognised
                // tags collected here become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = ProtoAdapter.STRING.decode(reader)
                        2 -> source_id = ProtoAdapter.STRING.decode(reader)
                        3 -> phrase_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SoundBufferTag(
                    event = event,
                    source_id = source_id,
                    phrase_id = phrase_id,
                    unknownFields = unknownFields
                )
            }

            // Keeps all three strings as they are and drops only the unknown bytes.
            override fun redact(value: SoundBufferTag): SoundBufferTag = SoundBufferTag(
                value.event,
                value.source_id,
                value.phrase_id,
                ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
