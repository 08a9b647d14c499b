/*
 * Wraps a repeated list of TSyncEntry values in a proto3 request message, along with its wire
 * adapter. The constructor stores a read-only copy of the list it is given. Each element is sized,
 * written and read through TSyncEntry.ADAPTER under tag 1, so the nested message's own rules apply
 * to each element. Unrecognized tags are kept in unknownFields and written after the entries. The
 * class carries a DefaultFieldFlagsOption annotation with the SERIALIZATION_YT flag.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TSyncNotesRequest(
  SyncEntries: List<TSyncEntry> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TSyncNotesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.rpc.notes.notes.TSyncEntry#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "sync_entries",
    schemaIndex = 0,
  )
  /**
   * The copy means later changes to the list passed in do not alter this message.
   */
  val SyncEntries: List<TSyncEntry> = immutableCopyOf("SyncEntries", SyncEntries)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * copy runs the constructor again, so the new list is copied as well.
   */
  public fun copy(SyncEntries: List<TSyncEntry> = this.SyncEntries, unknownFields: ByteString =
      this.unknownFields): TSyncNotesRequest = TSyncNotesRequest(SyncEntries, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TSyncNotesRequest) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares entries in order using TSyncEntry.equals, so the same entries in a
    // different order are unequal.
    if (SyncEntries != other.SyncEntries) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + SyncEntries.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a request with no entries prints as TSyncNotesRequest{}.
    if (SyncEntries.isNotEmpty()) result += """SyncEntries=${SyncEntries}"""
    return result.joinToString(prefix = "TSyncNotesRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TSyncNotesRequest> = object : ProtoAdapter<TSyncNotesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TSyncNotesRequest::class, 
      "type.googleapis.com/NAlice.NNotes.NApi.TSyncNotesRequest", 
      Syntax.PROTO_3, 
      null, 
      "notes.proto"
    ) {
      public override fun encodedSize(`value`: TSyncNotesRequest): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds a tag and a length prefix for each entry. An empty list adds
        // zero bytes, so an empty request encodes to just its unknown bytes.
        size += TSyncEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.SyncEntries)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TSyncNotesRequest) {
        TSyncEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.SyncEntries)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TSyncNotesRequest) {
        // The reverse writer fills from the end, so writing the unknown bytes first places them
        // after the entries in the output.
        writer.writeBytes(value.unknownFields)
        TSyncEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.SyncEntries)
      }

      public override fun decode(reader: ProtoReader): TSyncNotesRequest {
        // Each tag-1 occurrence appends one decoded entry. Entries keep their wire order, and
        // duplicates are kept.
        val syncEntries = mutableListOf<TSyncEntry>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> syncEntries.add(TSyncEntry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TSyncNotesRequest(
          SyncEntries = syncEntries,
          unknownFields = unknownFields
        )
      }

      // redactElements runs TSyncEntry.ADAPTER.redact on every entry, which strips each entry's
      // unknown bytes. This message's own unknown bytes are stripped as well.
      public override fun redact(`value`: TSyncNotesRequest): TSyncNotesRequest = value.copy(
        SyncEntries = value.SyncEntries.redactElements(TSyncEntry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
