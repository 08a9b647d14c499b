/*
 * Models a proto3 message with one string, EndpointId at tag 1, and keeps unread tags as raw
 * bytes. Data flows through the companion ADAPTER: encodedSize and either encode method write the
 * non-empty field and the preserved bytes, and decode collects tag 1 and everything else before
 * calling the constructor. equals and hashCode take both parts into account.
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
public class TIotWaterLeakSensorEventTimeExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotWaterLeakSensorEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Never usable from Kotlin: the call throws unconditionally.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotWaterLeakSensorEventTimeExternalSource) return false
        // Extra bytes from unknown tags make otherwise identical messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is computed lazily and saved in the base class. The value 0 doubles as "not
        // computed", so a true hash of 0 is never reused and is recalculated each time.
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
        // The printed form shows only the sanitized EndpointId and never unknownFields.
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotWaterLeakSensorEventTimeExternalSource{", separator = ", ", postfix
                = "}")
    }

    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
        TIotWaterLeakSensorEventTimeExternalSource = TIotWaterLeakSensorEventTimeExternalSource(EndpointId,
        unknownFields)

    public companion object {
        // Visible from Java as a static field because of @JvmField.
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotWaterLeakSensorEventTimeExternalSource> = object :
            ProtoAdapter<TIotWaterLeakSensorEventTimeExternalSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TIotWaterLeakSensorEventTimeExternalSource::class,
            "type.googleapis.com/NAlice.TIotWaterLeakSensorEventTimeExternalSource",
            Syntax.PROTO_3,
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            public override fun encodedSize(value: TIotWaterLeakSensorEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                // The size starts from the preserved bytes, and the string is added only when
                // non-empty. For example, a 10-character ASCII id adds 1 + 1 + 10 = 12.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: TIotWaterLeakSensorEventTimeExternalSource):
                Unit {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                // Written after the field, so re-encoding reproduces tags this class does not
                // know.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter,
                    value: TIotWaterLeakSensorEventTimeExternalSource): Unit {
                // Unknown bytes are written first here because the reverse writer builds the
                // output from the end, which gives the same layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            public override fun decode(reader: ProtoReader): TIotWaterLeakSensorEventTimeExternalSource {
                // The default stays empty when tag 1 is missing. A repeated tag 1 overwrites the
                // earlier value.
                var EndpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                    1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                    }
                }
                return TIotWaterLeakSensorEventTimeExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with the unrecognised bytes cleared and EndpointId kept as it is.
            public override fun redact(`value`: TIotWaterLeakSensorEventTimeExternalSource):
                TIotWaterLeakSensorEventTimeExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
