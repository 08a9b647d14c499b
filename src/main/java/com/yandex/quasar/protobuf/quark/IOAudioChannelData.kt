/*
 * Holds one audio channel's fields as an immutable proto2 message and converts it to and from the
 * protobuf wire format with the Wire library. The constructor fixes every field, and each optional
 * scalar stays null when it is absent. The companion ADAPTER is the one codec, and equals,
 * hashCode and toString read the same fields it writes. Decoding collects fields from a
 * ProtoReader in any order and then builds one instance. Encoding writes them back in field-number
 * order with unrecognised bytes appended, so unknown data survives a round trip.
 */
package com.yandex.quasar.protobuf.quark

import MileDor.quark.Type
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import com.yandex.voicetech.quark.AudioInputChannelType
import okio.ByteString

/**
 * Parameters map one-to-one to the properties below. unknownFields carries the raw bytes of tags
 * the adapter did not recognise and is handed to Message so it can be written back unchanged.
 */
class IOAudioChannelData(
    type: AudioInputChannelType?,
    name: String?,
    data_: ByteString?,
    is_for_recognition: Boolean?,
    doa_angle: Double?,
    sample_rate: Int?,
    format: Type?,
    tags: List<SoundBufferTag>,
    unknownFields: ByteString
) : Message<IOAudioChannelData, Nothing>(ADAPTER, unknownFields) {

    val type: AudioInputChannelType? = type

    val name: String? = name

    val data_: ByteString? = data_

    val is_for_recognition: Boolean? = is_for_recognition

    val doa_angle: Double? = doa_angle

    val sample_rate: Int? = sample_rate

    val format: Type? = format

    /**
     * The only non-nullable field: an absent repeated field is an empty list, never null. It goes
     * through Wire's immutableCopyOf, and "tags" is the name used in any error that call reports.
     */
    val tags: List<SoundBufferTag> = immutableCopyOf("tags", tags)

    /**
     * Every call throws, so a changed value must be built by calling the constructor again.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IOAudioChannelData) return false
        // unknownFields take part in equality, so two messages with the same known fields but
        // different preserved bytes are not equal.
        return unknownFields == other.unknownFields
           && type == other.type
           && name == other.name
           && data_ == other.data_
           && is_for_recognition == other.is_for_recognition
           && doa_angle == other.doa_angle
           && sample_rate == other.sample_rate
           && format == other.format
           && tags == other.tags
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed. A message whose hash
        // really comes out as 0 is recomputed on each call, and gets the same value each time
        // because every property is a val.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // so field order changes the result. For example, a null type turns the running value
            // r into r*37.
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (data_?.hashCode() ?: 0)
            result = result * 37 + (is_for_recognition?.hashCode() ?: 0)
            result = result * 37 + (doa_angle?.hashCode() ?: 0)
            result = result * 37 + (sample_rate?.hashCode() ?: 0)
            result = result * 37 + (format?.hashCode() ?: 0)
            result = result * 37 + tags.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and an empty tags list are left out, so a message with only sample_rate =
        // 16000 prints as IOAudioChannelData{sample_rate=16000}. Only name goes through sanitize
        // before printing.
        if (type != null) result += """type=$type"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (data_ != null) result += """data_=$data_"""
        if (is_for_recognition != null) result += """is_for_recognition=$is_for_recognition"""
        if (doa_angle != null) result += """doa_angle=$doa_angle"""
        if (sample_rate != null) result += """sample_rate=$sample_rate"""
        if (format != null) result += """format=$format"""
        if (tags.isNotEmpty()) result += """tags=$tags"""
        return result.joinToString(prefix = "IOAudioChannelData{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IOAudioChannelData> = object : ProtoAdapter<IOAudioChannelData>(
            FieldEncoding.LENGTH_DELIMITED, 
            IOAudioChannelData::class, 
            "type.googleapis.com/MileDor.IOAudioChannelData", 
            Syntax.PROTO_2, 
            null, 
            "ioaudio.proto" 
        ) {
            // Must match encode byte for byte, since a parent sizing this message as a
            // length-delimited field uses this number as the prefix. A null field adds 0. For
            // example, sample_rate = 16000 costs 1 key byte plus a 2-byte varint, 3 bytes, and a
            // set doa_angle always costs 1 + 8 = 9 bytes as a fixed64.
            override fun encodedSize(value: IOAudioChannelData): Int {
                var size = value.unknownFields.size
                size += AudioInputChannelType.ADAPTER.encodedSizeWithTag(1, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data_)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_for_recognition)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.doa_angle)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.sample_rate)
                size += Type.ADAPTER.encodedSizeWithTag(8, value.format)
                size += SoundBufferTag.ADAPTER.asRepeated().encodedSizeWithTag(11, value.tags)
                return size
            }

            // Fields go out in ascending field number and null ones are skipped. The preserved
            // unknownFields come last.
            override fun encode(writer: ProtoWriter, value: IOAudioChannelData) {
                AudioInputChannelType.ADAPTER.encodeWithTag(writer, 1, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data_)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_for_recognition)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.doa_angle)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.sample_rate)
                Type.ADAPTER.encodeWithTag(writer, 8, value.format)
                SoundBufferTag.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.tags)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so these calls run
            // opposite to the forward encode and yield the same bytes. The unknown fields written
            // first here end up last.
            override fun encode(writer: ReverseProtoWriter, value: IOAudioChannelData) {
                writer.writeBytes(value.unknownFields)
                SoundBufferTag.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.tags)
                Type.ADAPTER.encodeWithTag(writer, 8, value.format)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.sample_rate)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.doa_angle)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_for_recognition)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data_)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                AudioInputChannelType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            // Optional fields stay null unless their tag appears. If a scalar tag repeats, the
            // last value read wins, while each tag-11 entry appends one SoundBufferTag. Field
            // numbers 5, 9, 10 and any other unlisted tag fall to readUnknownField, and forEachTag
            // returns what they collect.
            override fun decode(reader: ProtoReader): IOAudioChannelData {
                var type: AudioInputChannelType? = null
                var name: String? = null
                var data_: ByteString? = null
                var is_for_recognition: Boolean? = null
                var doa_angle: Double? = null
                var sample_rate: Int? = null
                var format: Type? = null
                val tags = mutableListOf<SoundBufferTag>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that AudioInputChannelType does not define leaves type
                        // null. The number is recorded as a VARINT unknown field under tag 1, so a
                        // later encode still emits it.
                        1 -> try {
                            type = AudioInputChannelType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> data_ = ProtoAdapter.BYTES.decode(reader)
                        4 -> is_for_recognition = ProtoAdapter.BOOL.decode(reader)
                        6 -> doa_angle = ProtoAdapter.DOUBLE.decode(reader)
                        7 -> sample_rate = ProtoAdapter.INT32.decode(reader)
                        // format gets the same handling: an unrecognised Type number is kept as
                        // unknown varint data under tag 8, and the decode does not fail.
                        8 -> try {
                            format = Type.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> tags.add(SoundBufferTag.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IOAudioChannelData(
                    type = type,
                    name = name,
                    data_ = data_,
                    is_for_recognition = is_for_recognition,
                    doa_angle = doa_angle,
                    sample_rate = sample_rate,
                    format = format,
                    tags = tags,
                    unknownFields = unknownFields
                )
            }

            // Keeps every scalar field as it is, redacts each nested tag through SoundBufferTag's
            // adapter, and discards unknownFields.
            override fun redact(value: IOAudioChannelData): IOAudioChannelData = IOAudioChannelData(
                type = value.type,
                name = value.name,
                data_ = value.data_,
                is_for_recognition = value.is_for_recognition,
                doa_angle = value.doa_angle,
                sample_rate = value.sample_rate,
                format = value.format,
                tags = value.tags.redactElements(SoundBufferTag.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Java serialization version for this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
