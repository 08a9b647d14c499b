/*
 * Wraps a single optional note for an update request and converts it to and from protobuf bytes
 * through the companion ADAPTER. The message is immutable: copy derives changed instances, and
 * equals, hashCode and toString use the note and the unknown bytes kept from decoding. Decoding
 * reads tags into a local and builds the message once the input is exhausted.
 */
package ru.yandex.alice.protos.api.rpc.notes.notes

import NYT.notes.DefaultFieldFlagsOption
import NYT.notes.EWrapperFieldFlag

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
 * A default instance has no note and no unknown bytes, so it encodes to zero bytes.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TUpdateNoteRequest(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.rpc.notes.notes.TNote#ADAPTER",
        jsonName = "note",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val Note: TNote? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TUpdateNoteRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are not available for this message",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws; use copy to change the note.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        Note: TNote? = this.Note,
        unknownFields: ByteString = this.unknownFields
    ): TUpdateNoteRequest = TUpdateNoteRequest(Note, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TUpdateNoteRequest) return false
        // Unknown bytes take part in equality, so a request decoded with extra tags differs from
        // one built with the same note.
        if (unknownFields != other.unknownFields) return false
        if (Note != other.Note) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored 0 means not yet computed. The result is the unknown bytes' hash times 37, plus
        // the note's hash, or plus 0 when there is no note.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Note?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With no note this prints TUpdateNoteRequest{}.
        if (Note != null) result += """Note=$Note"""
        return result.joinToString(prefix = "TUpdateNoteRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TUpdateNoteRequest> = object : ProtoAdapter<TUpdateNoteRequest>(
            fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
            type = TUpdateNoteRequest::class,
            typeUrl = "type.googleapis.com/NAlice.NNotes.NApi.TUpdateNoteRequest",
            syntax = Syntax.PROTO_3,
            identity = null,
            sourceFile = "notes.proto"
        ) {
            override fun encodedSize(value: TUpdateNoteRequest): Int {
                var size = value.unknownFields.size
                size += TNote.ADAPTER.encodedSizeWithTag(1, value.Note)
                return size
            }

            // Redacts the nested note through TNote's adapter and drops unknown bytes, so a
            // request with no note redacts to a default instance.
            override fun redact(value: TUpdateNoteRequest): TUpdateNoteRequest {
                return value.copy(
                    Note = value.Note?.let { TNote.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

            override fun encode(writer: ProtoWriter, value: TUpdateNoteRequest) {
                TNote.ADAPTER.encodeWithTag(writer, 1, value.Note)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills output from the end, hence unknown bytes first; this gives
            // the same layout as the forward encode, tag 1 followed by unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: TUpdateNoteRequest) {
                writer.writeBytes(value.unknownFields)
                TNote.ADAPTER.encodeWithTag(writer, 1, value.Note)
            }

            override fun decode(reader: ProtoReader): TUpdateNoteRequest {
                var note: TNote? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 occurs more than once, the last note replaces earlier ones; any
                        // other tag is kept in unknownFields.
                        1 -> note = TNote.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TUpdateNoteRequest(
                    Note = note,
                    unknownFields = unknownFields
                )
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}
