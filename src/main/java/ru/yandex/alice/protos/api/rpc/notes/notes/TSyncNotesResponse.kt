/*
 * Holds the reply to a notes sync and turns it to and from protobuf bytes: three repeated lists
 * (entries to create, entries to update, note ids to delete), plus optional user settings and an
 * error code. The companion ADAPTER does all sizing, encoding, decoding and redaction. The
 * message's equals, hashCode and toString read the same five fields plus the unknown-field bytes
 * kept from decoding. Instances are immutable: copy builds a changed instance, and decode collects
 * fields into locals before constructing one.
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

/**
 * The three lists arrive as plain constructor parameters and are rebound to class properties
 * below, while UserSettings and Error are properties directly. With no arguments every list is
 * empty and both optional fields are null.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TSyncNotesResponse(
    NotesToCreate: List<TSyncEntry> = emptyList(),
    NotesToUpdate: List<TSyncEntry> = emptyList(),
    NoteIdsToDelete: List<String> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "ru.yandex.alice.protos.api.rpc.notes.notes.TUserSettings#ADAPTER",
        jsonName = "user_settings",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val UserSettings: TUserSettings? = null,
    @field:WireField(
        tag = 5,
        adapter = "ru.yandex.alice.protos.api.rpc.notes.notes.EError#ADAPTER",
        jsonName = "error",
        schemaIndex = 4
    )
    val Error: EError? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TSyncNotesResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.rpc.notes.notes.TSyncEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "notes_to_create",
        schemaIndex = 0
    )
    /**
     * The property shadows the constructor parameter of the same name and stores whatever
     * immutableCopyOf returns, not necessarily the caller's list instance; the two lists below
     * follow the same pattern.
     */
    val NotesToCreate: List<TSyncEntry> = immutableCopyOf("NotesToCreate", NotesToCreate)

    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.rpc.notes.notes.TSyncEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "notes_to_update",
        schemaIndex = 1
    )
    val NotesToUpdate: List<TSyncEntry> = immutableCopyOf("NotesToUpdate", NotesToUpdate)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "note_ids_to_delete",
        schemaIndex = 2
    )
    val NoteIdsToDelete: List<String> = immutableCopyOf("NoteIdsToDelete", NoteIdsToDelete)

    @Deprecated(
        message = "Builders are not available for this message",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Calling this always throws; copy is the way to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(Error = null) keeps the lists, settings
     * and unknown bytes and clears only the error. The new instance runs the constructor's list
     * handling again.
     */
    fun copy(
        NotesToCreate: List<TSyncEntry> = this.NotesToCreate,
        NotesToUpdate: List<TSyncEntry> = this.NotesToUpdate,
        NoteIdsToDelete: List<String> = this.NoteIdsToDelete,
        UserSettings: TUserSettings? = this.UserSettings,
        Error: EError? = this.Error,
        unknownFields: ByteString = this.unknownFields
    ): TSyncNotesResponse = TSyncNotesResponse(NotesToCreate, NotesToUpdate, NoteIdsToDelete, UserSettings, Error, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TSyncNotesResponse) return false
        // Unknown bytes count toward equality, so two responses with the same known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (NotesToCreate != other.NotesToCreate) return false
        if (NotesToUpdate != other.NotesToUpdate) return false
        if (NoteIdsToDelete != other.NoteIdsToDelete) return false
        if (UserSettings != other.UserSettings) return false
        if (Error != other.Error) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field on the base message, where 0 means not yet computed; if the
        // mixed value itself comes out 0, it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so field order matters; a
            // null UserSettings or Error adds 0.
            result = result * 37 + NotesToCreate.hashCode()
            result = result * 37 + NotesToUpdate.hashCode()
            result = result * 37 + NoteIdsToDelete.hashCode()
            result = result * 37 + (UserSettings?.hashCode() ?: 0)
            result = result * 37 + (Error?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (NotesToCreate.isNotEmpty()) result += """NotesToCreate=$NotesToCreate"""
        if (NotesToUpdate.isNotEmpty()) result += """NotesToUpdate=$NotesToUpdate"""
        // Only non-empty lists and non-null fields are printed, so a response with just Error set
        // prints TSyncNotesResponse{Error=...}. The string ids go through sanitize rather than
        // plain interpolation.
        if (NoteIdsToDelete.isNotEmpty()) result += """NoteIdsToDelete=${sanitize(NoteIdsToDelete)}"""
        if (UserSettings != null) result += """UserSettings=$UserSettings"""
        if (Error != null) result += """Error=$Error"""
        return result.joinToString(prefix = "TSyncNotesResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TSyncNotesResponse> = object : ProtoAdapter<TSyncNotesResponse>(
            fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
            type = TSyncNotesResponse::class,
            typeUrl = "type.googleapis.com/NAlice.NNotes.NApi.TSyncNotesResponse",
            syntax = Syntax.PROTO_3,
            identity = null,
            sourceFile = "notes.proto"
        ) {
            // Sums the retained unknown bytes and each field's tagged size. An empty list or null
            // field adds nothing, so a default response has size 0.
            override fun encodedSize(value: TSyncNotesResponse): Int {
                var size = value.unknownFields.size
                size += TSyncEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.NotesToCreate)
                size += TSyncEntry.ADAPTER.asRepeated().encodedSizeWithTag(2, value.NotesToUpdate)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.NoteIdsToDelete)
                size += TUserSettings.ADAPTER.encodedSizeWithTag(4, value.UserSettings)
                size += EError.ADAPTER.encodedSizeWithTag(5, value.Error)
                return size
            }

            // The entry lists and settings go through their own adapters' redaction, and unknown
            // bytes are dropped; NoteIdsToDelete and Error are carried over unchanged.
            override fun redact(value: TSyncNotesResponse): TSyncNotesResponse {
                return value.copy(
                    NotesToCreate = value.NotesToCreate.redactElements(TSyncEntry.ADAPTER),
                    NotesToUpdate = value.NotesToUpdate.redactElements(TSyncEntry.ADAPTER),
                    UserSettings = value.UserSettings?.let { TUserSettings.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

            // Writes tags 1 to 5 in order, then the unknown bytes, so those land after the known
            // fields.
            override fun encode(writer: ProtoWriter, value: TSyncNotesResponse) {
                TSyncEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.NotesToCreate)
                TSyncEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.NotesToUpdate)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.NoteIdsToDelete)
                TUserSettings.ADAPTER.encodeWithTag(writer, 4, value.UserSettings)
                EError.ADAPTER.encodeWithTag(writer, 5, value.Error)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backward, so these steps run in the
            // opposite order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TSyncNotesResponse) {
                writer.writeBytes(value.unknownFields)
                EError.ADAPTER.encodeWithTag(writer, 5, value.Error)
                TUserSettings.ADAPTER.encodeWithTag(writer, 4, value.UserSettings)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.NoteIdsToDelete)
                TSyncEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.NotesToUpdate)
                TSyncEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.NotesToCreate)
            }

            // Repeated tags 1 to 3 append one element per occurrence. Tags 4 and 5 are
            // overwritten, so their last occurrence wins. Tags outside 1 to 5 are kept as the
            // unknown bytes that forEachTag returns.
            override fun decode(reader: ProtoReader): TSyncNotesResponse {
                val notesToCreate = mutableListOf<TSyncEntry>()
                val notesToUpdate = mutableListOf<TSyncEntry>()
                val noteIdsToDelete = mutableListOf<String>()
                var userSettings: TUserSettings? = null
                var error: EError? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> notesToCreate.add(TSyncEntry.ADAPTER.decode(reader))
                        2 -> notesToUpdate.add(TSyncEntry.ADAPTER.decode(reader))
                        3 -> noteIdsToDelete.add(ProtoAdapter.STRING.decode(reader))
                        4 -> userSettings = TUserSettings.ADAPTER.decode(reader)
                        // An error number with no matching EError constant leaves Error null and
                        // is stored as a varint unknown field instead, so re-encoding still emits
                        // it under tag 5.
                        5 -> try {
                            error = EError.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TSyncNotesResponse(
                    NotesToCreate = notesToCreate,
                    NotesToUpdate = notesToUpdate,
                    NoteIdsToDelete = noteIdsToDelete,
                    UserSettings = userSettings,
                    Error = error,
                    unknownFields = unknownFields
                )
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}
