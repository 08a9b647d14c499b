/*
 * Holds a proto3 message with one string field, tag 1, plus the raw bytes of any fields it does
 * not recognize, and carries the Wire ProtoAdapter that turns it into bytes and back. decode walks
 * tags with forEachTag, keeps tag 1 and buffers every other tag into unknownFields. Both encode
 * paths write tag 1 only when the string is non-empty, so an empty EndpointId and a missing one
 * produce identical bytes. encodedSize has to agree exactly with what the encode methods emit.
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
 * Instances are immutable. EndpointId defaults to the empty string, and OMIT_IDENTITY marks that
 * value as left out on serialization.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TIotMotionExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "endpoint_id",
        label = WireField.Label.OMIT_IDENTITY
    )
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotMotionExternalSource, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * Always throws AssertionError; make new values through the constructor or copy instead.
     */
    @Suppress("UNUSED")
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * unknownFields count toward equality, so two messages with the same EndpointId but different
     * preserved unknown bytes compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotMotionExternalSource) return false
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field and treats 0 as not yet computed, so a
     * hash that really is 0 is recomputed on every call.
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
     * Only EndpointId appears in the text; unknownFields are never printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += "EndpointId=$EndpointId"
        return result.joinToString(prefix = "TIotMotionExternalSource{", separator = ", ", postfix = "}")
    }

    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
            TIotMotionExternalSource = TIotMotionExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotMotionExternalSource> = object :
                ProtoAdapter<TIotMotionExternalSource>(
          FieldEncoding.LENGTH_DELIMITED, 
          TIotMotionExternalSource::class, 
          "type.googleapis.com/NAlice.TIotMotionExternalSource", 
          Syntax.PROTO_3, 
          null, 
          "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // For EndpointId "abc" the field costs 5 bytes: one tag byte, one length byte and
            // three UTF-8 bytes, added to the size of unknownFields.
            public override fun encodedSize(`value`: TIotMotionExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TIotMotionExternalSource): Unit {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backwards, so writing unknownFields
            // first puts them after field 1, the same byte order the forward encode gives.
            public override fun encode(writer: ReverseProtoWriter, `value`: TIotMotionExternalSource): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            // If tag 1 occurs more than once, each later value overwrites the earlier one, so the
            // last one wins.
            public override fun decode(reader: ProtoReader): TIotMotionExternalSource {
                var EndpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotMotionExternalSource(
                  EndpointId = EndpointId,
                  unknownFields = unknownFields
                )
            }

            // Clears the preserved unknown bytes and leaves EndpointId as it is.
            public override fun redact(`value`: TIotMotionExternalSource): TIotMotionExternalSource =
                    value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
