/*
 * Holds a note id and a note hash as an immutable proto3 message, with the adapter that converts
 * it to and from protobuf bytes. Instances come from the constructor, copy or ADAPTER.decode,
 * because newBuilder always throws. The companion ADAPTER sizes, writes and reads the two strings
 * under tags 1 and 2, and it leaves out a string when it is empty. Tags it does not recognize are
 * kept in unknownFields, so they survive a decode followed by a re-encode.
 */
package ru.yandex.alice.protos.api.rpc.notes.notes

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TSyncEntry(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "note_id",
    schemaIndex = 0,
  )
  val NoteId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "note_hash",
    schemaIndex = 1,
  )
  val NoteHash: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TSyncEntry, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use the constructor or copy to make or change an entry.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * By default unknownFields is carried over, so unrecognized tags survive a change to either
   * string.
   */
  public fun copy(NoteId: String = this.NoteId, NoteHash: String = this.NoteHash,
      unknownFields: ByteString = this.unknownFields): TSyncEntry = TSyncEntry(NoteId, NoteHash,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TSyncEntry) return false
    // Unknown bytes count toward equality, so two entries with the same id and hash are unequal if
    // they carry different unrecognized fields.
    if (unknownFields != other.unknownFields) return false
    if (NoteId != other.NoteId) return false
    if (NoteHash != other.NoteHash) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, and zero means not yet computed. A
    // result that really is zero is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + NoteId.hashCode()
      result = result * 37 + NoteHash.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both strings are always printed, even when empty, so an empty entry shows as
   * TSyncEntry{NoteId=, NoteHash=}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """NoteId=${NoteId}"""
    result += """NoteHash=${NoteHash}"""
    return result.joinToString(prefix = "TSyncEntry{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TSyncEntry> = object : ProtoAdapter<TSyncEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      TSyncEntry::class, 
      "type.googleapis.com/NAlice.NNotes.NApi.TSyncEntry", 
      Syntax.PROTO_3, 
      null, 
      "notes.proto"
    ) {
      public override fun encodedSize(`value`: TSyncEntry): Int {
        var size = value.unknownFields.size
        // Under the proto3 identity rule an empty string is not written, so it adds no bytes here.
        // This check must match the one in both encode methods, or the declared size and the
        // written bytes will differ.
        if (value.NoteId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.NoteId)
        if (value.NoteHash != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.NoteHash)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TSyncEntry) {
        if (value.NoteId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.NoteId)
        if (value.NoteHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.NoteHash)
        // Unknown bytes are appended after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in reverse order: unknown
      // bytes, then tag 2, then tag 1. This gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TSyncEntry) {
        writer.writeBytes(value.unknownFields)
        if (value.NoteHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.NoteHash)
        if (value.NoteId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.NoteId)
      }

      public override fun decode(reader: ProtoReader): TSyncEntry {
        // An absent tag decodes to the empty-string default. If a tag appears more than once, the
        // last value wins.
        var noteId: String = ""
        var noteHash: String = ""
        // forEachTag gathers the bytes of every tag passed to readUnknownField and returns them as
        // the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> noteId = ProtoAdapter.STRING.decode(reader)
            2 -> noteHash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TSyncEntry(
          NoteId = noteId,
          NoteHash = noteHash,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips the unknown bytes. Both strings are kept because neither field is
      // marked redacted.
      public override fun redact(`value`: TSyncEntry): TSyncEntry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
