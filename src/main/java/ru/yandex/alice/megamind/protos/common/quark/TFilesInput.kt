/*
 * Models a message that holds a list of TFileDescription entries under repeated tag 1, with a Wire
 * ProtoAdapter that reads and writes it. The adapter passes each element to
 * TFileDescription.ADAPTER for sizing, encoding, decoding and redaction. This class handles the
 * list and the unknown tags it must carry through. Instances are immutable and compare, hash and
 * print by Files and unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TFilesInput(
    files: List<TFileDescription> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TFilesInput, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.megamind.protos.common.quark.TFileDescription#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        jsonName = "files"
    )
    /**
     * The constructor argument passes through immutableCopyOf, so Files cannot be modified through
     * this field. An empty list is allowed and means no files.
     */
    val Files: List<TFileDescription> = immutableCopyOf("Files", files)

    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(files: List<TFileDescription> = this.Files, unknownFields: ByteString = this.unknownFields):
        TFilesInput = TFilesInput(files, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TFilesInput) return false
        return unknownFields == other.unknownFields && Files == other.Files
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The list hash depends on element order, so the same files in another order hash
            // differently, and equals also treats them as unequal.
            result = result * 37 + Files.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        // An empty list is skipped, so a message without files prints as TFilesInput{}.
        if (Files.isNotEmpty()) add("""Files=$Files""")
    }.joinToString(prefix = "TFilesInput{", separator = ", ", postfix = "}")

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
            override fun encodedSize(value: TFilesInput): kotlin.Int {
                var size = value.unknownFields.size
                // asRepeated sizes each element as its own tag-1 length-delimited record. Two
                // files add two tag-and-length headers plus both bodies, and an empty list adds 0.
                size += TFileDescription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Files)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TFilesInput) {
                TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Files)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer works back to front, so the unknown bytes are written first here
            // to end up after the file records.
            override fun encode(writer: ReverseProtoWriter, value: TFilesInput) {
                writer.writeBytes(value.unknownFields)
                TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Files)
            }

            override fun decode(reader: ProtoReader): TFilesInput {
                val files = mutableListOf<TFileDescription>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one decoded element, which keeps the order
                        // the files had on the wire. An error inside
                        // TFileDescription.ADAPTER.decode propagates out of this decode.
                        1 -> files.add(TFileDescription.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TFilesInput(
                    files = files,
                    unknownFields = unknownFields
                )
            }

            // Each file is redacted by TFileDescription.ADAPTER, which clears that file's unknown
            // bytes, and this message's own unknown bytes are cleared as well.
            override fun redact(value: TFilesInput): TFilesInput = value.copy(
                files = value.Files.redactElements(TFileDescription.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
