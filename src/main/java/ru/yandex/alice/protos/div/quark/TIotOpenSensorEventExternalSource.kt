/*
 * Holds one proto3 string, an endpoint identifier, in an immutable message, and pairs it with a
 * Wire ProtoAdapter that sizes, writes, reads and redacts it. The constructor stores the field and
 * any unrecognised wire bytes. decode rebuilds an instance from tag 1 and keeps every other tag as
 * unknown bytes. Both encode paths write those bytes back, so unknown data survives a
 * read-then-write round trip. equals, hashCode and toString all read the same two values.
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
@Deprecated("TIotOpenSensorEventExternalSource is deprecated")
class TIotOpenSensorEventExternalSource(
    EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotOpenSensorEventExternalSource, Nothing>(ADAPTER, unknownFields) {

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    /**
     * The empty string is the proto3 default: it is never put on the wire and is what decode
     * returns when tag 1 is missing, so an unset and an empty endpoint look the same.
     */
    val EndpointId: String = EndpointId

    @Deprecated("Shouldn't be used in Kotlin code", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        // This always throws; derive changed instances with copy instead.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Any argument left out keeps this message's current value, so copy() with no arguments
     * returns an equal new instance.
     */
    fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields): TIotOpenSensorEventExternalSource =
        TIotOpenSensorEventExternalSource(EndpointId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpenSensorEventExternalSource) return false
        // Unknown bytes count too, so two messages with the same EndpointId but different retained
        // unknown fields are not equal.
        return unknownFields == other.unknownFields && EndpointId == other.EndpointId
    }

    // The hash is computed once and cached in the message.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks "not yet computed", so a message whose hash really is 0 recomputes it on
        // every call, with the same result each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = ArrayList<String>().apply {
        // Double quotes inside the value are escaped, e.g. a"b prints as EndpointId="a\"b".
        EndpointId.replace("\"", "\\\"").also {
            add("EndpointId=\"$it\"")
        }
    }.joinToString(", ", "TIotOpenSensorEventExternalSource{", "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotOpenSensorEventExternalSource> =
            object : ProtoAdapter<TIotOpenSensorEventExternalSource>(
                FieldEncoding.LENGTH_DELIMITED,
                TIotOpenSensorEventExternalSource::class,
                "type.googleapis.com/NAlice.TIotOpenSensorEventExternalSource",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div_external_variable_sources.proto"
            ) {
                // This has to agree byte for byte with encode: it counts field 1 only when
                // non-empty, plus the raw unknown bytes. For EndpointId "ab" that is 1 tag byte, 1
                // length byte and 2 data bytes, so 4 + unknownFields.size.
                override fun encodedSize(value: TIotOpenSensorEventExternalSource): Int = value.unknownFields.size + 0.let {
                    (if (value.EndpointId != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId) else 0) +
                        it
                }

                override fun encode(writer: ProtoWriter, value: TIotOpenSensorEventExternalSource) {
                    if (value.EndpointId != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end backwards, so the steps run
                // opposite to the forward encode, yet the output still has field 1 before the
                // unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: TIotOpenSensorEventExternalSource) {
                    writer.writeBytes(value.unknownFields)
                    if (value.EndpointId != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                    }
                }

                override fun decode(reader: ProtoReader): TIotOpenSensorEventExternalSource {
                    var endpointId: String? = null
                    // forEachTag reads until the message ends and returns whatever
                    // readUnknownField captured, which becomes unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                             // A repeated tag 1 overwrites endpointId, so the last occurrence
                             // wins.
                             1 -> endpointId = ProtoAdapter.STRING.decode(reader)
                             else -> reader.readUnknownField(tag)
                        }
                    }

                    return TIotOpenSensorEventExternalSource(
                        EndpointId = endpointId ?: "",
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are cleared; EndpointId is returned unchanged.
                override fun redact(value: TIotOpenSensorEventExternalSource): TIotOpenSensorEventExternalSource = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0
    }
}
