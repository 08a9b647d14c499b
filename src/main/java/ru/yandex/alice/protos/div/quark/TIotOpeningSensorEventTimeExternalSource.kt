/*
 * Holds an immutable proto3 message with one string field, EndpointId at tag 1, and keeps any
 * bytes it did not recognise in unknownFields. The companion ADAPTER turns the message into wire
 * bytes and back: encodedSize predicts the length, the two encode methods write it, and decode
 * rebuilds an instance. equals and hashCode both cover EndpointId and unknownFields. hashCode is
 * cached in the base Message's field.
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
public class TIotOpeningSensorEventTimeExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotOpeningSensorEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers, and it always throws. To change a field, use copy instead.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpeningSensorEventTimeExternalSource) return false
        // unknownFields are compared as well as EndpointId, so two messages with equal EndpointId
        // but different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    public override fun hashCode(): Int {
        // A stored 0 means the hash has not been computed yet. A hash that really comes out as 0
        // is recomputed on each call, but the result is the same.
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
        // Only EndpointId is printed, after passing through sanitize; unknownFields never appear
        // in the text.
        result += """EndpointId=${sanitize(EndpointId)}"""
        return result.joinToString(prefix = "TIotOpeningSensorEventTimeExternalSource{", separator = ", ",
            postfix = "}")
    }

    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
        TIotOpeningSensorEventTimeExternalSource = TIotOpeningSensorEventTimeExternalSource(EndpointId,
        unknownFields)

    public companion object {
        // @JvmField exposes ADAPTER to Java as a plain static field, without a getter.
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotOpeningSensorEventTimeExternalSource> = object :
            ProtoAdapter<TIotOpeningSensorEventTimeExternalSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TIotOpeningSensorEventTimeExternalSource::class,
            "type.googleapis.com/NAlice.TIotOpeningSensorEventTimeExternalSource",
            Syntax.PROTO_3,
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            public override fun encodedSize(value: TIotOpeningSensorEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                // The empty string is the proto3 default and is never written, so it adds no
                // bytes. For example, "abc" costs one key byte, one length byte and three data
                // bytes, giving 5 bytes plus the unknownFields size.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: TIotOpeningSensorEventTimeExternalSource):
                Unit {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                // Unknown bytes go after the known field, so a round trip keeps fields this class
                // does not recognise.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter,
                    value: TIotOpeningSensorEventTimeExternalSource): Unit {
                // The reverse writer fills its buffer from the back, so the steps run in the
                // opposite order to the forward encode and produce the same bytes.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            public override fun decode(reader: ProtoReader): TIotOpeningSensorEventTimeExternalSource {
                // If tag 1 is absent, EndpointId stays empty. If tag 1 appears more than once, the
                // last value wins.
                var EndpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                    1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOpeningSensorEventTimeExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Keeps EndpointId as it is and drops only the unrecognised bytes.
            public override fun redact(`value`: TIotOpeningSensorEventTimeExternalSource):
                TIotOpeningSensorEventTimeExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
