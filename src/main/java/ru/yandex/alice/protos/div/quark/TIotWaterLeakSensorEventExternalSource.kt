/*
 * Holds a single-field proto3 message: the string EndpointId at tag 1, plus the raw bytes of any
 * other tags it read. The companion ADAPTER handles sizing, encoding in both directions and
 * decoding, and its decoder feeds values back through the constructor. Equality and the cached
 * hash cover the field and the unknown bytes together.
 */
package ru.yandex.alice.protos.div.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag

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
public class TIotWaterLeakSensorEventExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotWaterLeakSensorEventExternalSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Marked hidden and always throws an AssertionError. copy is the way to derive a changed
     * instance.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotWaterLeakSensorEventExternalSource) return false
        // Unrecognised bytes count towards equality, so a message re-decoded with extra tags
        // differs from one built directly.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is stored in the inherited hashCode field after the first call. A stored 0
        // makes the next call compute it again.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Leaves out unknownFields, and runs EndpointId through sanitize before joining.
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotWaterLeakSensorEventExternalSource{", separator = ", ", postfix
                = "}")
    }

    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
        TIotWaterLeakSensorEventExternalSource = TIotWaterLeakSensorEventExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotWaterLeakSensorEventExternalSource> = object :
            ProtoAdapter<TIotWaterLeakSensorEventExternalSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TIotWaterLeakSensorEventExternalSource::class,
            "type.googleapis.com/NAlice.TIotWaterLeakSensorEventExternalSource",
            Syntax.PROTO_3,
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            public override fun encodedSize(value: TIotWaterLeakSensorEventExternalSource): Int {
                var size = value.unknownFields.size
                // An empty EndpointId adds nothing. A non-empty one adds its key byte, a varint
                // length and its UTF-8 bytes, so "ab" adds 4.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: TIotWaterLeakSensorEventExternalSource):
                Unit {
                // Skips the empty default, then appends the preserved bytes. This order must stay
                // in line with encodedSize.
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: TIotWaterLeakSensorEventExternalSource):
                Unit {
                // The order is reversed because this writer prepends. The final bytes still read
                // field first, unknown bytes last.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            public override fun decode(reader: ProtoReader): TIotWaterLeakSensorEventExternalSource {
                // Starts at the proto3 default, so a message without tag 1 decodes to an empty
                // EndpointId.
                var EndpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                    // Any other tag is kept by readUnknownField, and forEachTag returns those
                    // bytes as unknownFields.
                    1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                    }
                }
                return TIotWaterLeakSensorEventExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Removes only unknownFields. EndpointId survives redaction unchanged.
            public override fun redact(`value`: TIotWaterLeakSensorEventExternalSource):
                TIotWaterLeakSensorEventExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
