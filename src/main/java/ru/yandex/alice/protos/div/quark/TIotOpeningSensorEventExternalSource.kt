/*
 * Represents a proto3 message whose one field is a string endpoint identifier, together with the
 * Wire adapter that measures, writes, parses and redacts it. The adapter's decode reads tag 1 into
 * the field and hands any other tag to the reader as unknown data, which is stored with the
 * instance. Both encoders write the field, when non-empty, and then those unknown bytes, so
 * unrecognised content passes through unchanged. equals, hashCode and toString are all built from
 * the same field and byte string.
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
class TIotOpeningSensorEventExternalSource(
    EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotOpeningSensorEventExternalSource, Nothing>(ADAPTER, unknownFields) {

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    /**
     * Proto3 identity semantics apply: "" is omitted when encoding and is also what decoding
     * produces when no tag 1 is read.
     */
    val EndpointId: String = EndpointId

    @Deprecated("Shouldn't be used in Kotlin code", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        // Any call throws; build modified instances through copy.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Unnamed arguments fall back to this message's fields, so copy(EndpointId = "x") keeps the
     * current unknown bytes.
     */
    fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields): TIotOpeningSensorEventExternalSource =
        TIotOpeningSensorEventExternalSource(EndpointId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpeningSensorEventExternalSource) return false
        // Equality needs both the endpoint and the unknown byte string to match, so a decoded
        // message that carried extra tags differs from one built directly.
        return unknownFields == other.unknownFields && EndpointId == other.EndpointId
    }

    // The hash is computed once and cached in the message.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero is used as the empty-cache sentinel, so a hash that happens to be 0 is just
        // recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = ArrayList<String>().apply {
        // Quotes in the value are escaped, so an endpoint of x"y appears as EndpointId="x\"y".
        EndpointId.replace("\"", "\\\"").also {
            add("EndpointId=\"$it\"")
        }
    }.joinToString(", ", "TIotOpeningSensorEventExternalSource{", "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotOpeningSensorEventExternalSource> =
            object : ProtoAdapter<TIotOpeningSensorEventExternalSource>(
                FieldEncoding.LENGTH_DELIMITED,
                TIotOpeningSensorEventExternalSource::class,
                "type.googleapis.com/NAlice.TIotOpeningSensorEventExternalSource",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div_external_variable_sources.proto"
            ) {
                // The result has to match encode exactly, or length-prefixed embedding breaks. The
                // field is counted only when non-empty: "id" gives 1 + 1 + 2 = 4 bytes, added to
                // unknownFields.size.
                override fun encodedSize(value: TIotOpeningSensorEventExternalSource): Int = value.unknownFields.size + 0.let {
                    (if (value.EndpointId != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId) else 0) +
                        it
                }

                override fun encode(writer: ProtoWriter, value: TIotOpeningSensorEventExternalSource) {
                    if (value.EndpointId != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                // Because this writer prepends, the unknown bytes are written first and the field
                // second, giving the same final order as the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: TIotOpeningSensorEventExternalSource) {
                    writer.writeBytes(value.unknownFields)
                    if (value.EndpointId != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                    }
                }

                override fun decode(reader: ProtoReader): TIotOpeningSensorEventExternalSource {
                    var endpointId: String? = null
                    // forEachTag consumes fields until the end of the message and returns the
                    // unknown bytes that readUnknownField collected.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                             // A later tag 1 overwrites an earlier one, so the last occurrence
                             // wins.
                             1 -> endpointId = ProtoAdapter.STRING.decode(reader)
                             else -> reader.readUnknownField(tag)
                        }
                    }

                    return TIotOpeningSensorEventExternalSource(
                        EndpointId = endpointId ?: "",
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown fields are removed; the endpoint value is copied across
                // unchanged.
                override fun redact(value: TIotOpeningSensorEventExternalSource): TIotOpeningSensorEventExternalSource =
                    value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0
    }
}
