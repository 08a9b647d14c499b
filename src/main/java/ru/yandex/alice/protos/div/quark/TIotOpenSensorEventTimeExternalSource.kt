/*
 * Models a proto3 message with a single string field, an endpoint identifier, and supplies the
 * Wire adapter used to serialise and parse it. Instances are immutable: the constructor keeps the
 * field along with any wire bytes the schema does not recognise. Decoding fills the field from tag
 * 1 and collects everything else as unknown bytes, which both writers emit again. equals and
 * hashCode combine the field with those bytes, and hashCode stores its result in the base message
 * for reuse.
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
@Deprecated("TIotOpenSensorEventTimeExternalSource is deprecated")
class TIotOpenSensorEventTimeExternalSource(
    EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotOpenSensorEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    /**
     * An empty value is treated as absent: encoding skips it and decoding substitutes it when tag
     * 1 is not present.
     */
    val EndpointId: String = EndpointId

    @Deprecated("Shouldn't be used in Kotlin code", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        // This is unreachable from Kotlin and throws if called, for example from Java; copy is the
        // supported way to change a value.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Parameters default to the current values, so a caller overrides only what it names and the
     * rest is carried over.
     */
    fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields): TIotOpenSensorEventTimeExternalSource =
        TIotOpenSensorEventTimeExternalSource(EndpointId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpenSensorEventTimeExternalSource) return false
        // Identity is checked first as a shortcut; otherwise the retained unknown bytes must match
        // as well as the endpoint.
        return unknownFields == other.unknownFields && EndpointId == other.EndpointId
    }

    // The hash is computed once and cached in the message.
    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached 0 is indistinguishable from "never computed", so such a hash is recalculated
        // each time, always to the same number.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = ArrayList<String>().apply {
        // Embedded quotes are backslash-escaped so the quoted value stays unambiguous in the
        // printed form.
        EndpointId.replace("\"", "\\\"").also {
            add("EndpointId=\"$it\"")
        }
    }.joinToString(", ", "TIotOpenSensorEventTimeExternalSource{", "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotOpenSensorEventTimeExternalSource> =
            object : ProtoAdapter<TIotOpenSensorEventTimeExternalSource>(
                FieldEncoding.LENGTH_DELIMITED,
                TIotOpenSensorEventTimeExternalSource::class,
                "type.googleapis.com/NAlice.TIotOpenSensorEventTimeExternalSource",
                Syntax.PROTO_3,
                null,
                "alice/protos/div/div_external_variable_sources.proto"
            ) {
                // Must equal the number of bytes encode produces. An empty EndpointId adds
                // nothing; "abc" adds a 1-byte tag, a 1-byte length and 3 bytes of text, so 5,
                // plus unknownFields.size.
                override fun encodedSize(value: TIotOpenSensorEventTimeExternalSource): Int = value.unknownFields.size + 0.let {
                    (if (value.EndpointId != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId) else 0) +
                        it
                }

                override fun encode(writer: ProtoWriter, value: TIotOpenSensorEventTimeExternalSource) {
                    if (value.EndpointId != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                // Writes happen back to front in this writer, which is why the unknown bytes are
                // handed over first; the final layout matches the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: TIotOpenSensorEventTimeExternalSource) {
                    writer.writeBytes(value.unknownFields)
                    if (value.EndpointId != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                    }
                }

                override fun decode(reader: ProtoReader): TIotOpenSensorEventTimeExternalSource {
                    var endpointId: String? = null
                    // The lambda is invoked once per field until the message ends; the return
                    // value holds the bytes saved by readUnknownField.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                             // Each tag 1 replaces the earlier value, so with duplicates the last
                             // one is kept.
                             1 -> endpointId = ProtoAdapter.STRING.decode(reader)
                             else -> reader.readUnknownField(tag)
                        }
                    }

                    return TIotOpenSensorEventTimeExternalSource(
                        EndpointId = endpointId ?: "",
                        unknownFields = unknownFields
                    )
                }

                // Redaction drops only the unknown bytes and leaves EndpointId intact.
                override fun redact(value: TIotOpenSensorEventTimeExternalSource): TIotOpenSensorEventTimeExternalSource =
                    value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0
    }
}
