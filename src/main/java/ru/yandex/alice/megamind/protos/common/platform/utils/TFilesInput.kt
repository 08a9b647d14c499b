/*
 * Wraps a list of TFileDescription messages as an immutable message and converts it to and from
 * the protobuf wire format through its companion ADAPTER. That adapter handles the list by passing
 * each element to TFileDescription.ADAPTER in repeated mode, so the element rules for encoding,
 * size and redaction come from that type. On decode, bytes under unknown tags are collected into
 * unknownFields, and encode writes them back. equals and hashCode compare and combine the list
 * together with unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

//description of files
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TFilesInput(
    Files: List<TFileDescription> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TFilesInput, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.TFileDescription#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "files",
        schemaIndex = 0
    )
    /**
     * This property shadows the constructor parameter of the same name, so every read of Files in
     * this class sees the value immutableCopyOf returned.
     */
    val Files: List<TFileDescription> = immutableCopyOf("Files", Files)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(files: List<TFileDescription> = this.Files, unknownFields: ByteString =
            this.unknownFields): TFilesInput = TFilesInput(files, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TFilesInput) return false
        if (unknownFields != other.unknownFields) return false
        if (Files != other.Files) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Files.hashCode is the list hash, which combines each element's own cached hashCode
            // in order, so reordering files changes the result.
            result = result * 37 + Files.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, giving "TFilesInput{}"; otherwise each element
        // prints through its own toString.
        if (Files.isNotEmpty()) result += """Files=${Files}"""
        return result.joinToString(prefix = "TFilesInput{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TFilesInput> = object : ProtoAdapter<TFilesInput>(
            FieldEncoding.LENGTH_DELIMITED,
            TFilesInput::class,
            "type.googleapis.com/NAlice.TFilesInput",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/common/events.proto"
        ) {
            override fun encodedSize(`value`: TFilesInput): Int {
                var size = value.unknownFields.size
                // Repeated messages are not packed: each element is written as its own tag-1
                // length-delimited record. Two files with Guid "abc" therefore cost (1 + 1 + 5)
                // bytes twice, 14 bytes in all.
                size += ru.yandex.alice.megamind.protos.common.platform.utils.TFileDescription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Files)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TFilesInput) {
                ru.yandex.alice.megamind.protos.common.platform.utils.TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Files)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TFilesInput) {
                writer.writeBytes(value.unknownFields)
                // Unknown bytes go in first because the reverse writer builds the output back to
                // front; the files still come out in list order.
                ru.yandex.alice.megamind.protos.common.platform.utils.TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Files)
            }

            override fun decode(reader: ProtoReader): TFilesInput {
                val Files = mutableListOf<TFileDescription>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record is decoded as a whole TFileDescription and appended,
                        // so the input's order and duplicates are kept. An input with no tag-1
                        // records yields an empty list.
                        1 -> Files.add(ru.yandex.alice.megamind.protos.common.platform.utils.TFileDescription.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TFilesInput(
                    Files = Files,
                    unknownFields = unknownFields
                )
            }

            // Each element is passed through TFileDescription.ADAPTER, which strips that element's
            // unknownFields, and this message's own unknownFields are dropped too.
            override fun redact(`value`: TFilesInput): TFilesInput = value.copy(
                files = value.Files.redactElements(ru.yandex.alice.megamind.protos.common.platform.utils.TFileDescription.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
