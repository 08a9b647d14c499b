/*
 * Wraps a list of IOAudioChannelData as one proto2 message and encodes or decodes it with the Wire
 * library. The channel adapter does the work for each element. The list is the only field,
 * repeated under field number 1, and unknown tags are kept in unknownFields so they survive a
 * round trip.
 */
package com.yandex.quasar.protobuf.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class IOAudioChannelsData(
    channels: List<IOAudioChannelData>,
    unknownFields: ByteString
) : Message<IOAudioChannelsData, Nothing>(ADAPTER, unknownFields) {

    /**
     * An absent field 1 decodes as an empty list, never null. The list goes through
     * immutableCopyOf, with "channels" as the name used in any error it reports.
     */
    val channels: List<IOAudioChannelData> = immutableCopyOf("channels", channels)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IOAudioChannelsData) return false
        return unknownFields == other.unknownFields
           && channels == other.channels
    }

    /**
     * Cached in super.hashCode with 0 meaning not yet computed, as in the channel message. The
     * list hash folds in each channel's own cached hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + channels.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted, so such a message prints as IOAudioChannelsData{}.
        if (channels.isNotEmpty()) result += """channels=$channels"""
        return result.joinToString(prefix = "IOAudioChannelsData{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IOAudioChannelsData> = object : ProtoAdapter<IOAudioChannelsData>(
            FieldEncoding.LENGTH_DELIMITED, 
            IOAudioChannelsData::class, 
            "type.googleapis.com/MileDor.IOAudioChannelsData", 
            Syntax.PROTO_2, 
            null, 
            "ioaudio.proto" 
        ) {
            // Each channel adds its own key byte, length prefix and body. For example, two
            // channels with 10-byte bodies give 2 × (1 + 1 + 10) = 24 bytes, plus any unknown
            // bytes.
            override fun encodedSize(value: IOAudioChannelsData): Int {
                var size = value.unknownFields.size
                size += IOAudioChannelData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.channels)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IOAudioChannelsData) {
                IOAudioChannelData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.channels)
                writer.writeBytes(value.unknownFields)
            }

            // The calls run in reverse order of the forward encode so the bytes match, and the
            // unknown fields still end up after the channels.
            override fun encode(writer: ReverseProtoWriter, value: IOAudioChannelsData) {
                writer.writeBytes(value.unknownFields)
                IOAudioChannelData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.channels)
            }

            // Each field-1 entry is decoded as one complete channel message and appended in
            // arrival order. Any other tag is kept in unknownFields.
            override fun decode(reader: ProtoReader): IOAudioChannelsData {
                val channels = mutableListOf<IOAudioChannelData>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> channels.add(IOAudioChannelData.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IOAudioChannelsData(
                    channels = channels,
                    unknownFields = unknownFields
                )
            }

            // Redacts each channel through its adapter, which also clears that channel's unknown
            // fields, and then drops this message's own.
            override fun redact(value: IOAudioChannelsData): IOAudioChannelsData = IOAudioChannelsData(
                channels = value.channels.redactElements(IOAudioChannelData.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
