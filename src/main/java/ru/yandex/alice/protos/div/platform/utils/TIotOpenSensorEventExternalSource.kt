/*
 * Models a proto3 message with a single string field at tag 1 and retains the bytes of unknown
 * tags, together with the Wire ProtoAdapter that serializes and parses it. Data goes out through
 * encodedSize and one of the two encode methods, which emit tag 1 only when the string is
 * non-empty and always append unknownFields. Data comes in through decode, which rebuilds an
 * instance from tag 1 and the leftover tags. The class is marked deprecated, so every Kotlin use
 * of it draws a compiler warning.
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
 * Deprecation applies to the whole message type, its adapter included, so references to ADAPTER
 * also warn.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@Deprecated(
  message = "TIotOpenSensorEventExternalSource is deprecated"
)
/**
 * EndpointId defaults to the empty string, which OMIT_IDENTITY leaves out of the encoded form.
 */
public class TIotOpenSensorEventExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "endpoint_id",
        label = WireField.Label.OMIT_IDENTITY
    )
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotOpenSensorEventExternalSource, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * Calling this always throws AssertionError; use the constructor or copy to derive new values.
     */
    @Suppress("UNUSED")
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Equality requires matching unknownFields as well as matching EndpointId, so identical ids
     * with different unknown bytes still differ.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOpenSensorEventExternalSource) return false
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    /**
     * Computed once and stored in the inherited hashCode field. Since 0 stands for not yet
     * computed, a genuine hash of 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Leaves unknownFields out; an empty id prints as EndpointId= with nothing after it.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += "EndpointId=$EndpointId"
        return result.joinToString(prefix = "TIotOpenSensorEventExternalSource{", separator = ", ", postfix = "}")
    }

    /**
     * Named defaults copy the current field values, so passing only unknownFields keeps the
     * existing EndpointId.
     */
    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
            TIotOpenSensorEventExternalSource = TIotOpenSensorEventExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotOpenSensorEventExternalSource> = object :
                ProtoAdapter<TIotOpenSensorEventExternalSource>(
          FieldEncoding.LENGTH_DELIMITED, 
          TIotOpenSensorEventExternalSource::class, 
          "type.googleapis.com/NAlice.TIotOpenSensorEventExternalSource", 
          Syntax.PROTO_3, 
          null, 
          "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // For EndpointId "door" the field adds 6 bytes: 1 tag byte, 1 length byte and 4 UTF-8
            // bytes, plus whatever unknownFields hold.
            public override fun encodedSize(`value`: TIotOpenSensorEventExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TIotOpenSensorEventExternalSource): Unit {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // This writer works from the end of the output backwards, so unknownFields are written
            // before tag 1 in order to follow it in the final bytes.
            public override fun encode(writer: ReverseProtoWriter, `value`: TIotOpenSensorEventExternalSource):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            // Without tag 1 the id stays empty. If tag 1 repeats, the last occurrence wins because
            // each one overwrites the variable.
            public override fun decode(reader: ProtoReader): TIotOpenSensorEventExternalSource {
                var EndpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOpenSensorEventExternalSource(
                  EndpointId = EndpointId,
                  unknownFields = unknownFields
                )
            }

            // Returns a copy with unknownFields emptied and EndpointId unchanged.
            public override fun redact(`value`: TIotOpenSensorEventExternalSource):
                    TIotOpenSensorEventExternalSource = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
