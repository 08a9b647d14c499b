/*
 * Carries four optional text fields as an immutable proto3 message and converts them to and from
 * wire bytes through the companion ADAPTER. The field numbers are not contiguous: the strings sit
 * on tags 3, 4, 5 and 12. Tags that decode does not recognise are kept in unknownFields and
 * written back after the known fields on encode. toString passes each value through sanitize
 * before printing, and both equality and hashing include the unknown bytes alongside the four
 * strings.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property is null when its tag was absent from the decoded input; an empty string is a
 * present value and is compared as such in equals.
 */
class TLogSpotter(
        @JvmField
        val Transcript: String?,
        @JvmField
        val Source: String?,
        @JvmField
        val Firmware: String?,
        @JvmField
        val EndpointId: String?,
        unknownFields: ByteString) : Message<TLogSpotter, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TLogSpotter) return false
        return (unknownFields == other.unknownFields
                && Transcript == other.Transcript
                && Source == other.Source
                && Firmware == other.Firmware
                && EndpointId == other.EndpointId)
    }

    /**
     * The hash is cached in the inherited field, with 0 meaning "not yet computed"; the unknown
     * bytes come first, then each string is folded in with a multiplier of 37, and a null string
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Transcript?.hashCode() ?: 0)
            result = result * 37 + (Source?.hashCode() ?: 0)
            result = result * 37 + (Firmware?.hashCode() ?: 0)
            result = result * 37 + (EndpointId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Null fields are omitted and each present string goes through sanitize, so a message with
     * only Source set prints as TLogSpotter{Source=...} and one with nothing set prints as
     * TLogSpotter{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Transcript != null) result += """Transcript=${sanitize(Transcript)}"""
        if (Source != null) result += """Source=${sanitize(Source)}"""
        if (Firmware != null) result += """Firmware=${sanitize(Firmware)}"""
        if (EndpointId != null) result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TLogSpotter{", separator = ", ", postfix = "}")
    }

    private class LogSpotterAdapter internal constructor(
    ) : ProtoAdapter<TLogSpotter>(
            FieldEncoding.LENGTH_DELIMITED, 
            TLogSpotter::class, 
            "type.googleapis.com/quark.core.proto.TLogSpotter",
            Syntax.PROTO_3, 
            null, 
            "log_spotter.proto"
    ) {
        /**
         * Tag 12 still fits in a one-byte key, because (12 shl 3) or 2 is 98, which is below 128;
         * so each present string costs one key byte, the length varint and its UTF-8 bytes.
         */
        override fun encodedSize(value: TLogSpotter): Int {
            var size = value.unknownFields.size
            size += STRING.encodedSizeWithTag(3, value.Transcript)
            size += STRING.encodedSizeWithTag(4, value.Source)
            size += STRING.encodedSizeWithTag(5, value.Firmware)
            size += STRING.encodedSizeWithTag(12, value.EndpointId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: TLogSpotter) {
            STRING.encodeWithTag(writer, 3, value.Transcript)
            STRING.encodeWithTag(writer, 4, value.Source)
            STRING.encodeWithTag(writer, 5, value.Firmware)
            STRING.encodeWithTag(writer, 12, value.EndpointId)
            writer.writeBytes(value.unknownFields)
        }

        /**
         * The reverse writer builds its output back to front, so the fields are written from tag
         * 12 down to tag 3, after the unknown bytes, to match the forward order.
         */
        override fun encode(writer: ReverseProtoWriter, value: TLogSpotter) {
            writer.writeBytes(value.unknownFields)
            STRING.encodeWithTag(writer, 12, value.EndpointId)
            STRING.encodeWithTag(writer, 5, value.Firmware)
            STRING.encodeWithTag(writer, 4, value.Source)
            STRING.encodeWithTag(writer, 3, value.Transcript)
        }

        /**
         * Every field starts as null and is overwritten on each matching tag, so a repeated tag
         * keeps its last value; all other tags are skipped and collected into unknownFields.
         */
        override fun decode(reader: ProtoReader): TLogSpotter {
            var transcript: String? = null
            var source: String? = null
            var firmware: String? = null
            var endpointId: String? = null
            val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    3 -> transcript = STRING.decode(reader)
                    4 -> source = STRING.decode(reader)
                    5 -> firmware = STRING.decode(reader)
                    12 -> endpointId = STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return TLogSpotter(
                    Transcript = transcript,
                    Source = source,
                    Firmware = firmware,
                    EndpointId = endpointId,
                    unknownFields = unknownFields
            )
        }

        /**
         * Redaction keeps all four strings as they are and removes only the unknown bytes.
         */
        override fun redact(value: TLogSpotter): TLogSpotter = TLogSpotter(
                Transcript = value.Transcript,
                Source = value.Source,
                Firmware = value.Firmware,
                EndpointId = value.EndpointId,
                unknownFields = ByteString.EMPTY
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TLogSpotter> = LogSpotterAdapter()

        private const val serialVersionUID: Long = 0L
    }
}
