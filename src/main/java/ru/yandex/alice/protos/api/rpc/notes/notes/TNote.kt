/*
 * Models one note as an immutable proto3 message with thirteen fields, and converts it to and from
 * the protobuf wire format through the companion ADAPTER. A note is built by the constructor or by
 * copy. Encoding walks the fields in tag order and then appends any unknown bytes. Decoding
 * gathers fields into locals and then calls the constructor, so unrecognised tags survive a
 * read-then-write round trip in unknownFields. equals, hashCode and toString all cover the same
 * set of fields, and the hash is cached on the instance after it is first computed.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TNote(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "note_id",
        schemaIndex = 0,
    )
    public val noteId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "title",
        schemaIndex = 1,
    )
    public val title: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "text",
        schemaIndex = 2,
    )
    public val text: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "deadline",
        schemaIndex = 3,
    )
    public val deadline: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "pinned",
        schemaIndex = 4,
    )
    public val pinned: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "ru.yandex.alice.protos.api.rpc.notes.notes.ENoteStatus#ADAPTER",
        jsonName = "status",
        schemaIndex = 5,
    )
    public val status: ENoteStatus? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "created_date_time",
        schemaIndex = 6,
    )
    public val createdDateTime: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "updated_date_time",
        schemaIndex = 7,
    )
    public val updatedDateTime: String? = null,
    subtasks: List<TSubtask> = emptyList(),
    reminders: List<TReminder> = emptyList(),
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "schedule",
        schemaIndex = 10,
    )
    public val schedule: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "note_hash",
        schemaIndex = 11,
    )
    public val noteHash: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "schedule_note_id",
        schemaIndex = 12,
    )
    public val sheduleNoteId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TNote, Nothing>(ADAPTER, unknownFields) {
    // Repeated field with tag 9. The constructor argument goes through immutableCopyOf, so later
    // changes to the caller's list do not show through this property. An empty list means no tag 9
    // entries are written at all.
    @field:WireField(
        tag = 9,
        adapter = "ru.yandex.alice.protos.api.rpc.notes.notes.TSubtask#ADAPTER",
        jsonName = "subtasks",
        label = WireField.Label.REPEATED,
        schemaIndex = 8,
    )
    public val subtasks: List<TSubtask> = immutableCopyOf("Subtasks", subtasks)

    // Repeated field with tag 10, handled like subtasks: an immutable copy of the argument, and
    // nothing on the wire when the list is empty.
    @field:WireField(
        tag = 10,
        adapter = "ru.yandex.alice.protos.api.rpc.notes.notes.TReminder#ADAPTER",
        jsonName = "reminders",
        label = WireField.Label.REPEATED,
        schemaIndex = 9,
    )
    public val reminders: List<TReminder> = immutableCopyOf("Reminders", reminders)

    // Each argument defaults to the current value, so naming one argument changes only that field.
    // The result is a new instance whose lists are copied again by the constructor and whose hash
    // is computed afresh on first use.
    public fun copy(
        noteId: String? = this.noteId,
        title: String? = this.title,
        text: String? = this.text,
        deadline: String? = this.deadline,
        pinned: Boolean? = this.pinned,
        status: ENoteStatus? = this.status,
        createdDateTime: String? = this.createdDateTime,
        updatedDateTime: String? = this.updatedDateTime,
        subtasks: List<TSubtask> = this.subtasks,
        reminders: List<TReminder> = this.reminders,
        schedule: String? = this.schedule,
        noteHash: String? = this.noteHash,
        sheduleNoteId: String? = this.sheduleNoteId,
        unknownFields: ByteString = this.unknownFields,
    ): TNote = TNote(noteId, title, text, deadline, pinned, status, createdDateTime, updatedDateTime,
        subtasks, reminders, schedule, noteHash, sheduleNoteId, unknownFields)

    // unknownFields takes part in equality, so two notes with the same known fields but different
    // unrecognised bytes are not equal. The lists are compared element by element through List
    // equality.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TNote) return false
        if (unknownFields != other.unknownFields) return false
        if (noteId != other.noteId) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (deadline != other.deadline) return false
        if (pinned != other.pinned) return false
        if (status != other.status) return false
        if (createdDateTime != other.createdDateTime) return false
        if (updatedDateTime != other.updatedDateTime) return false
        if (subtasks != other.subtasks) return false
        if (reminders != other.reminders) return false
        if (schedule != other.schedule) return false
        if (noteHash != other.noteHash) return false
        if (sheduleNoteId != other.sheduleNoteId) return false
        return true
    }

    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call. Each step multiplies the running
    // value by 37 and then adds the next field's hash, with 0 for a null field. For example, with
    // unknownFields hash u and noteId hash n, the value after the first two steps is u*37+n.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (noteId?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (deadline?.hashCode() ?: 0)
            result = result * 37 + (pinned?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (createdDateTime?.hashCode() ?: 0)
            result = result * 37 + (updatedDateTime?.hashCode() ?: 0)
            result = result * 37 + subtasks.hashCode()
            result = result * 37 + reminders.hashCode()
            result = result * 37 + (schedule?.hashCode() ?: 0)
            result = result * 37 + (noteHash?.hashCode() ?: 0)
            result = result * 37 + (sheduleNoteId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Always throws AssertionError, so callers must use copy to derive a changed note.
    @Deprecated(message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Lists only the fields that are non-null and the lists that are non-empty, in tag order.
    // String fields pass through sanitize, while pinned, status and the lists print as they are. A
    // note with only pinned set to true prints as TNote{Pinned=true}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (noteId != null) result += """NoteId=${sanitize(noteId)}"""
        if (title != null) result += """Title=${sanitize(title)}"""
        if (text != null) result += """Text=${sanitize(text)}"""
        if (deadline != null) result += """Deadline=${sanitize(deadline)}"""
        if (pinned != null) result += """Pinned=$pinned"""
        if (status != null) result += """Status=$status"""
        if (createdDateTime != null) result += """CreatedDateTime=${sanitize(createdDateTime)}"""
        if (updatedDateTime != null) result += """UpdatedDateTime=${sanitize(updatedDateTime)}"""
        if (subtasks.isNotEmpty()) result += """Subtasks=$subtasks"""
        if (reminders.isNotEmpty()) result += """Reminders=$reminders"""
        if (schedule != null) result += """Schedule=${sanitize(schedule)}"""
        if (noteHash != null) result += """NoteHash=${sanitize(noteHash)}"""
        if (sheduleNoteId != null) result += """SheduleNoteId=${sanitize(sheduleNoteId)}"""
        return result.joinToString(prefix = "TNote{", separator = ", ", postfix = "}")
    }

    // The companion holds the adapter that the Message superclass receives in the constructor,
    // along with the serialisation id.
    public companion object {
        /**
         * Length-delimited proto3 adapter for notes.proto. The tag numbers used here must match
         * the WireField annotations on the properties, or reflection-based tools and this adapter
         * will disagree.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TNote> = object : ProtoAdapter<TNote>(
            FieldEncoding.LENGTH_DELIMITED,
            TNote::class,
            "type.googleapis.com/NAlice.NNotes.NApi.TNote",
            Syntax.PROTO_3,
            null,
            "notes.proto"
        ) {
            // Adds the size of each field to the size of the unknown bytes, and must agree byte
            // for byte with encode, because an enclosing message writes this number as its length
            // prefix. A null field adds 0. A noteId of "ab" adds 4 bytes: one key byte, one length
            // byte and two bytes of content.
            override fun encodedSize(value: TNote): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.noteId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.deadline)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.pinned)
                size += ENoteStatus.ADAPTER.encodedSizeWithTag(6, value.status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.createdDateTime)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.updatedDateTime)
                size += TSubtask.ADAPTER.asRepeated().encodedSizeWithTag(9, value.subtasks)
                size += TReminder.ADAPTER.asRepeated().encodedSizeWithTag(10, value.reminders)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.schedule)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.noteHash)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.sheduleNoteId)
                return size
            }

            // Writes the fields in ascending tag order and then copies the unknown bytes last, as
            // they were captured by decode.
            override fun encode(writer: ProtoWriter, value: TNote) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.noteId)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.deadline)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.pinned)
                ENoteStatus.ADAPTER.encodeWithTag(writer, 6, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.createdDateTime)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.updatedDateTime)
                TSubtask.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.subtasks)
                TReminder.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.reminders)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.schedule)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.noteHash)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sheduleNoteId)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so the calls run in the
            // opposite order: unknown bytes first, then tag 13 down to tag 1. The finished bytes
            // therefore have the same layout as those of the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: TNote) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sheduleNoteId)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.noteHash)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.schedule)
                TReminder.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.reminders)
                TSubtask.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.subtasks)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.updatedDateTime)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.createdDateTime)
                ENoteStatus.ADAPTER.encodeWithTag(writer, 6, value.status)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.pinned)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.deadline)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.noteId)
            }

            // Every field starts out null or as an empty list, so any tag missing from the input
            // stays absent in the result. forEachTag reads tags until the message ends and returns
            // the bytes of the tags passed to readUnknownField. If a single-valued tag appears
            // twice, the later value wins: title "x" followed by title "y" decodes as "y".
            override fun decode(reader: ProtoReader): TNote {
                var noteId: String? = null
                var title: String? = null
                var text: String? = null
                var deadline: String? = null
                var pinned: Boolean? = null
                var status: ENoteStatus? = null
                var createdDateTime: String? = null
                var updatedDateTime: String? = null
                val subtasks = mutableListOf<TSubtask>()
                val reminders = mutableListOf<TReminder>()
                var schedule: String? = null
                var noteHash: String? = null
                var sheduleNoteId: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> noteId = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> text = ProtoAdapter.STRING.decode(reader)
                        4 -> deadline = ProtoAdapter.STRING.decode(reader)
                        5 -> pinned = ProtoAdapter.BOOL.decode(reader)
                        // A number that ENoteStatus does not recognise is not lost. It is stored
                        // as a VARINT unknown field under tag 6, so re-encoding writes it back,
                        // and status keeps whatever value it had before, which is null if tag 6
                        // was not seen earlier.
                        6 -> try {
                            status = ENoteStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> createdDateTime = ProtoAdapter.STRING.decode(reader)
                        8 -> updatedDateTime = ProtoAdapter.STRING.decode(reader)
                        // Each occurrence of tag 9 adds one decoded subtask, so element order
                        // follows the order of the input.
                        9 -> subtasks.add(TSubtask.ADAPTER.decode(reader))
                        // Each occurrence of tag 10 adds one reminder in input order, just as tag
                        // 9 does for subtasks.
                        10 -> reminders.add(TReminder.ADAPTER.decode(reader))
                        11 -> schedule = ProtoAdapter.STRING.decode(reader)
                        12 -> noteHash = ProtoAdapter.STRING.decode(reader)
                        13 -> sheduleNoteId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor, which makes
                // immutable copies of them.
                return TNote(
                    noteId = noteId,
                    title = title,
                    text = text,
                    deadline = deadline,
                    pinned = pinned,
                    status = status,
                    createdDateTime = createdDateTime,
                    updatedDateTime = updatedDateTime,
                    subtasks = subtasks,
                    reminders = reminders,
                    schedule = schedule,
                    noteHash = noteHash,
                    sheduleNoteId = sheduleNoteId,
                    unknownFields = unknownFields
                )
            }

            // Keeps every scalar field unchanged, redacts each subtask and reminder through its
            // own adapter, and drops the unknown bytes, because their contents cannot be
            // inspected.
            override fun redact(value: TNote): TNote = value.copy(
                subtasks = value.subtasks.redactElements(TSubtask.ADAPTER),
                reminders = value.reminders.redactElements(TReminder.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed id for Java serialisation of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
