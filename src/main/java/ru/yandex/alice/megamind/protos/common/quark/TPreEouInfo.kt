/*
 * Defines a protobuf message with a single optional float, Confidence, under tag 1, together with
 * its Wire adapter. Decoding reads tag 1 as a float and keeps every other tag's bytes in
 * unknownFields. Both encoders write those bytes out again, so unknown data survives a round trip.
 * Equality and the cached hash cover unknownFields as well as Confidence.
 */
package ru.yandex.alice.megamind.protos.common.quark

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
 * Confidence is null when tag 1 is absent, and an absent value is neither written nor counted in
 * the size.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TPreEouInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "confidence",
        schemaIndex = 0,
    )
    val Confidence: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TPreEouInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws; use copy or the constructor to get a changed instance.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Both parameters default to the current values, so copy() with no arguments gives an equal
     * instance.
     */
    fun copy(confidence: Float? = this.Confidence, unknownFields: ByteString = this.unknownFields):
            TPreEouInfo = TPreEouInfo(confidence, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TPreEouInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (Confidence != other.Confidence) return false
        return true
    }

    /**
     * The value is cached in the inherited hashCode field, which stays 0 until the first
     * computation. The hash is the unknownFields hash times 37 plus the Confidence hash, or plus 0
     * when Confidence is null.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Confidence?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints TPreEouInfo{} when Confidence is null. Otherwise the float is printed as is, without
     * sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Confidence != null) result += """Confidence=$Confidence"""
        return result.joinToString(prefix = "TPreEouInfo{", separator = ", ", postfix = "}")
    }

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
            // A float is written as a fixed 4-byte value after a 1-byte key for tag 1, so a set
            // Confidence adds 5 bytes. A null one adds 0.
            override fun encodedSize(value: TPreEouInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.Confidence)
                return size
            }

            // The known field comes first and the retained unknown bytes follow it.
            override fun encode(writer: ProtoWriter, value: TPreEouInfo) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.Confidence)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so the unknown bytes are written first to
            // land after the field.
            override fun encode(writer: ReverseProtoWriter, value: TPreEouInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.Confidence)
            }

            override fun decode(reader: ProtoReader): TPreEouInfo {
                var confidence: Float? = null
                // Tags other than 1 are handed to readUnknownField, and forEachTag returns their
                // bytes for unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, the last value read is kept.
                        1 -> confidence = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TPreEouInfo(
                    Confidence = confidence,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; Confidence is kept unchanged.
            override fun redact(value: TPreEouInfo): TPreEouInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
