/*
 * Models a message with one optional string, ImgUrl, under tag 1, paired with a Wire ProtoAdapter
 * for protobuf encoding. The constructor, copy and decode all produce immutable instances. The
 * adapter writes ImgUrl, then any unknown bytes kept from an earlier decode, and equality, hashing
 * and printing cover both.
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

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TImageInputData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "img_url"
    )
    val ImgUrl: kotlin.String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TImageInputData, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep their current values, so copy() with no arguments gives an equal
     * instance.
     */
    fun copy(imgUrl: kotlin.String? = this.ImgUrl, unknownFields: ByteString = this.unknownFields):
        TImageInputData = TImageInputData(imgUrl, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TImageInputData) return false
        // Preserved unknown bytes are part of equality, not just ImgUrl.
        return unknownFields == other.unknownFields && ImgUrl == other.ImgUrl
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks a hash that has not been computed. A computed result of 0 is not kept in the
        // cache and is rebuilt on each call. For a null ImgUrl the value is just unknownFields
        // hash * 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (ImgUrl?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        // A null ImgUrl is omitted, so the output is TImageInputData{} in that case.
        ImgUrl?.let { add("""ImgUrl=$it""") }
    }.joinToString(prefix = "TImageInputData{", separator = ", ", postfix = "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TImageInputData> = object : ProtoAdapter<TImageInputData>(
            FieldEncoding.LENGTH_DELIMITED,
            TImageInputData::class,
            "type.googleapis.com/NAlice.TImageInputData",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            override fun encodedSize(value: TImageInputData): kotlin.Int {
                var size = value.unknownFields.size
                // Sizing must match encode: a null ImgUrl writes nothing, so it adds 0 here.
                size += STRING.encodedSizeWithTag(1, value.ImgUrl)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TImageInputData) {
                STRING.encodeWithTag(writer, 1, value.ImgUrl)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TImageInputData) {
                // Because the reverse writer builds output from the end, the unknown bytes go
                // first so that they appear last.
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 1, value.ImgUrl)
            }

            override fun decode(reader: ProtoReader): TImageInputData {
                var imgUrl: kotlin.String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When tag 1 appears several times, only the last value read is kept;
                        // other tags end up in unknownFields.
                        1 -> imgUrl = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TImageInputData(
                    ImgUrl = imgUrl,
                    unknownFields = unknownFields
                )
            }

            // Redaction only strips the unknown bytes, and ImgUrl is returned unchanged.
            override fun redact(value: TImageInputData): TImageInputData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
