/*
 * Stores one proto3 string field (tag 1) in an immutable Wire message and converts it to and from
 * protobuf bytes through the companion ADAPTER. The constructor hands ADAPTER to the Message base,
 * which uses it for encoding. decode collects tags into locals and then builds a new instance.
 * Tags it does not recognise are kept as raw unknownFields bytes, which encode writes back, equals
 * and hashCode compare, and redact clears.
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

/**
 * An empty EndpointId is the proto3 default. It is never written, and a decode without tag 1
 * yields "" again, so an absent value and an empty one read back the same.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotButtonEventTimeExternalSource @JvmOverloads constructor(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "endpoint_id", schemaIndex = 0)
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotButtonEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers and always throws; change values through copy instead.
     */
    @Deprecated(message = "Builders are not supported in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotButtonEventTimeExternalSource = TIotButtonEventTimeExternalSource(EndpointId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotButtonEventTimeExternalSource) return false
        // Unknown fields count toward equality, so the same EndpointId with different preserved
        // unknown tags compares unequal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means not yet computed. A message whose hash
        // really is 0 therefore recomputes it on every call.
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
        return result.joinToString(prefix = "TIotButtonEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotButtonEventTimeExternalSource> = object : ProtoAdapter<TIotButtonEventTimeExternalSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TIotButtonEventTimeExternalSource::class,
            "type.googleapis.com/NAlice.TIotButtonEventTimeExternalSource",
            Syntax.PROTO_3,
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotButtonEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                // This must match encode byte for byte. For EndpointId "abc" it adds one key byte,
                // one length byte and three data bytes, 5 in all; an empty string adds 0.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotButtonEventTimeExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknownFields are written first
            // here and end up after tag 1, matching the forward encoder's order.
            override fun encode(writer: ReverseProtoWriter, value: TIotButtonEventTimeExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotButtonEventTimeExternalSource {
                var endpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> endpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotButtonEventTimeExternalSource(
                    EndpointId = endpointId,
                    unknownFields = unknownFields
                )
            }

            // Only the preserved unknown bytes are dropped; EndpointId is kept.
            override fun redact(value: TIotButtonEventTimeExternalSource): TIotButtonEventTimeExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
