/*
 * Stores one proto3 string at tag 1 in an immutable Wire message, serialised and parsed by the
 * companion ADAPTER. Encoding skips the field when it is "", and decoding falls back to "" when
 * the tag is absent. Any other tags met while decoding survive as raw bytes in unknownFields.
 * Those bytes are appended on encode, take part in equals and hashCode, and are removed by redact.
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

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotMotionEventExternalSource @JvmOverloads constructor(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "endpoint_id", schemaIndex = 0)
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotMotionEventExternalSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are unavailable, and this hidden override always throws AssertionError; use copy to
     * derive changed instances.
     */
    @Deprecated(message = "Builders are not supported in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotMotionEventExternalSource = TIotMotionEventExternalSource(EndpointId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotMotionEventExternalSource) return false
        // Preserved unknown bytes are part of equality, not just EndpointId.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        // The computed hash is stored in the base class field. A stored 0 is treated as missing,
        // so it is recomputed whenever the real hash is 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """EndpointId=$EndpointId"""
        return result.joinToString(prefix = "TIotMotionEventExternalSource{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotMotionEventExternalSource> = object : ProtoAdapter<TIotMotionEventExternalSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TIotMotionEventExternalSource::class,
            "type.googleapis.com/NAlice.TIotMotionEventExternalSource",
            Syntax.PROTO_3,
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotMotionEventExternalSource): Int {
                var size = value.unknownFields.size
                // The size must equal what encode writes. A three-character ASCII EndpointId gives
                // key 1 + length 1 + data 3 = 5 bytes plus the unknown bytes; "" gives only the
                // unknown bytes.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotMotionEventExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing prepends each piece, so unknownFields come first here in order to
            // follow tag 1 in the output.
            override fun encode(writer: ReverseProtoWriter, value: TIotMotionEventExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotMotionEventExternalSource {
                var endpointId: String = ""
                // forEachTag returns the unknown bytes gathered by readUnknownField. If tag 1
                // appears more than once, the last value is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> endpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotMotionEventExternalSource(
                    EndpointId = endpointId,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; the declared EndpointId is left in place.
            override fun redact(value: TIotMotionEventExternalSource): TIotMotionEventExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
