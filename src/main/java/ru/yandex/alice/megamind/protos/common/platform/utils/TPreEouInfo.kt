/*
 * Holds one optional float, Confidence, as an immutable proto2 message and converts it to and from
 * the protobuf wire format through the Wire runtime. The companion ADAPTER does all the encoding
 * and decoding. Its decode reads tag 1 as a float and keeps every other tag as raw bytes in
 * unknownFields, and encode writes those bytes back, so data it does not recognise survives a
 * round trip. equals, hashCode, toString and copy all work from the same two values, Confidence
 * and unknownFields.
 */
package ru.yandex.alice.megamind.protos.common.platform.utils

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

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TPreEouInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "confidence",
        schemaIndex = 0
    )
    val Confidence: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TPreEouInfo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, so instances come only from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TPreEouInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (Confidence != other.Confidence) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and zero means it has not been
        // computed yet. A message whose real hash is zero is therefore recomputed on every call.
        // The cache stays correct because both fields are immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null Confidence adds 0, so with empty unknownFields the result is
            // unknownFields.hashCode() * 37.
            result = result * 37 + (Confidence?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null Confidence is left out, so an empty message prints as TPreEouInfo{}.
        if (Confidence != null) result += """Confidence=$Confidence"""
        return result.joinToString(prefix = "TPreEouInfo{", separator = ", ", postfix = "}")
    }

    fun copy(Confidence: Float? = this.Confidence, unknownFields: ByteString = this.unknownFields): TPreEouInfo =
        TPreEouInfo(Confidence, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TPreEouInfo> = object : ProtoAdapter<TPreEouInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TPreEouInfo::class,
            "type.googleapis.com/NAlice.TPreEouInfo",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            override fun encodedSize(value: TPreEouInfo): Int {
                var size = value.unknownFields.size
                // A null Confidence adds no bytes. A set one adds five: one key byte for tag 1 and
                // four bytes for the fixed-width float.
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.Confidence)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TPreEouInfo) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.Confidence)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills the buffer from its end, so these steps run in the opposite
            // order to the forward encode. Both produce the same bytes, with Confidence ahead of
            // the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: TPreEouInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.Confidence)
            }

            override fun decode(reader: ProtoReader): TPreEouInfo {
                var Confidence: Float? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // If tag 1 appears more than once, each read overwrites the last, so the final
                    // value wins.
                    1 -> Confidence = ProtoAdapter.FLOAT.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return TPreEouInfo(
                    Confidence = Confidence,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; Confidence is kept as it is.
            override fun redact(value: TPreEouInfo): TPreEouInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
