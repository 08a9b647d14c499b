/*
 * Models a proto3 message with one string, EndpointId at tag 1, together with the Wire adapter
 * that reads and writes it. The Message base class receives ADAPTER and delegates serialization to
 * it. Decoding gathers tags this type does not define into unknownFields, and encoding appends
 * them again, so such tags survive a decode followed by an encode. equals, hashCode and toString
 * are written out explicitly over the same two values.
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
 * EndpointId defaults to the proto3 empty value, which the adapter skips when encoding;
 * unknownFields keeps undefined tags as raw bytes.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotOpeningSensorEventExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotOpeningSensorEventExternalSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Never returns; it always throws AssertionError, leaving copy and the constructor as the ways
     * to derive a new value.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotOpeningSensorEventExternalSource = TIotOpeningSensorEventExternalSource(EndpointId, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotOpeningSensorEventExternalSource> = object :
            ProtoAdapter<TIotOpeningSensorEventExternalSource>(
                FieldEncoding.LENGTH_DELIMITED,
                TIotOpeningSensorEventExternalSource::class,
                "type.googleapis.com/NAlice.TIotOpeningSensorEventExternalSource",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div_external_variable_sources.proto"
            ) {

            // Must agree byte for byte with encode. A 10-character id costs 1 tag byte, 1 length
            // byte and 10 data bytes, 12 in all, added to the size of unknownFields. An empty id
            // adds nothing.
            override fun encodedSize(value: TIotOpeningSensorEventExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotOpeningSensorEventExternalSource) {
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front, so the unknown bytes go in first in
            // order to end up after tag 1, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TIotOpeningSensorEventExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotOpeningSensorEventExternalSource {
                var EndpointId = ""
                // forEachTag returns the bytes of every tag passed to readUnknownField, and those
                // bytes become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        1 -> EndpointId = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOpeningSensorEventExternalSource(
                    EndpointId = EndpointId,
                    unknownFields = unknownFields
                )
            }

            // Clears unknownFields only; EndpointId is not redacted.
            override fun redact(value: TIotOpeningSensorEventExternalSource): TIotOpeningSensorEventExternalSource =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The ?. check never skips here, because EndpointId cannot be null.
        EndpointId?.let { result += """EndpointId=${EndpointId}""" }
        return result.joinToString(prefix = "TIotOpeningSensorEventExternalSource{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpeningSensorEventExternalSource) return false
        // unknownFields take part in the comparison, so equal ids alone do not make two messages
        // equal.
        return unknownFields == other.unknownFields && EndpointId == other.EndpointId
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached on the base class after the first computation; a result of 0 cannot
        // be cached and is recomputed each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }
}
