/*
 * Holds one optional string, ImgUrl, as an immutable protobuf message and converts it to and from
 * the binary form through the ADAPTER in its companion object. The constructor, copy, equals,
 * hashCode and toString all work on the same two values, ImgUrl and unknownFields. The adapter
 * decodes tag 1 as a string and keeps every other tag as unknown bytes, which it writes back after
 * the known field, so unrecognised data survives a decode followed by an encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TImageInputData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "img_url",
        schemaIndex = 0,
    )
    val ImgUrl: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TImageInputData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed value has to be made with the constructor or with copy.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        ImgUrl: String? = this.ImgUrl,
        unknownFields: ByteString = this.unknownFields,
    ): TImageInputData = TImageInputData(ImgUrl, unknownFields)

    /**
     * Equal only when both the unknown bytes and ImgUrl match, so a decoded message carrying an
     * extra unknown tag differs from one built with the same ImgUrl.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TImageInputData) return false
        if (unknownFields != other.unknownFields) return false
        if (ImgUrl != other.ImgUrl) return false
        return true
    }

    /**
     * The result is cached in super.hashCode, with 0 meaning not yet computed; a mix that itself
     * comes out as 0 is recomputed on every call. With ImgUrl null the result is the unknown-field
     * hash times 37 plus 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (ImgUrl?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a message without ImgUrl prints as TImageInputData{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (ImgUrl != null) result += """ImgUrl=${sanitize(ImgUrl)}"""
        return result.joinToString(prefix = "TImageInputData{", separator = ", ", postfix = "}")
    }

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<TImageInputData> = object : ProtoAdapter<TImageInputData>(
            FieldEncoding.LENGTH_DELIMITED,
            TImageInputData::class,
            "type.googleapis.com/NAlice.TImageInputData",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            // A null ImgUrl adds nothing, so the size of an empty message is just the length of
            // its unknown bytes.
            override fun encodedSize(value: TImageInputData): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ImgUrl)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TImageInputData) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImgUrl)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its output from the end backwards, so writing unknownFields first
            // places them after tag 1, the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TImageInputData) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImgUrl)
            }

            override fun decode(reader: ProtoReader): TImageInputData {
                var imgUrl: String? = null
                // forEachTag reads until the message ends and returns the bytes gathered by
                // readUnknownField; if tag 1 appears twice, the later string wins.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> imgUrl = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return TImageInputData(
                    ImgUrl = imgUrl,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; ImgUrl is kept as it is.
            override fun redact(value: TImageInputData): TImageInputData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
