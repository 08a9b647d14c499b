/*
 * Models a proto3 message holding just EndpointId, a string at tag 1, and provides its Wire
 * adapter. Serialization from the Message base class runs through the companion ADAPTER. decode
 * yields a new instance whose unknownFields hold every tag it could not match, and both encode
 * paths write those bytes back out. Values are immutable, and copy produces modified instances.
 */
package ru.yandex.alice.protos.div.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag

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
 * The adapter does not emit the empty default of EndpointId; bytes of unrecognised tags ride along
 * in unknownFields.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotOpeningSensorEventTimeExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotOpeningSensorEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always throws AssertionError; use copy or the constructor instead.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotOpeningSensorEventTimeExternalSource = TIotOpeningSensorEventTimeExternalSource(EndpointId, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotOpeningSensorEventTimeExternalSource> = object :
            ProtoAdapter<TIotOpeningSensorEventTimeExternalSource>(
                FieldEncoding.LENGTH_DELIMITED,
                TIotOpeningSensorEventTimeExternalSource::class,
                "type.googleapis.com/NAlice.TIotOpeningSensorEventTimeExternalSource",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div_external_variable_sources.proto"
            ) {

            // Sums what encode will emit. For example, EndpointId "ab" adds 4 bytes (key, length
            // and 2 characters) on top of unknownFields.size, and an empty id adds 0.
            override fun encodedSize(value: TIotOpeningSensorEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotOpeningSensorEventTimeExternalSource) {
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // Output is assembled from the tail forward, so emitting unknownFields before tag 1
            // yields the same final byte order as the ProtoWriter overload.
            override fun encode(writer: ReverseProtoWriter, value: TIotOpeningSensorEventTimeExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            // Starts from the empty default, so input without tag 1 decodes to an empty
            // EndpointId. Later occurrences of tag 1 replace earlier ones.
            override fun decode(reader: ProtoReader): TIotOpeningSensorEventTimeExternalSource {
                var EndpointId = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOpeningSensorEventTimeExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy without the unknown bytes; the endpoint id itself stays visible.
            override fun redact(value: TIotOpeningSensorEventTimeExternalSource): TIotOpeningSensorEventTimeExternalSource =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Always adds the entry, since the non-null EndpointId makes the safe call a no-op check.
        EndpointId?.let { result += """EndpointId=${EndpointId}""" }
        return result.joinToString(prefix = "TIotOpeningSensorEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpeningSensorEventTimeExternalSource) return false
        // A difference in unknownFields alone is enough to make two messages unequal.
        return unknownFields == other.unknownFields && EndpointId == other.EndpointId
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 stands for an empty cache, so the value is computed once and stored unless it comes
        // out as 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }
}
