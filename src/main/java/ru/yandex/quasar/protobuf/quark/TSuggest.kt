/*
 * Models a proto2 message with an optional title string and a list of opaque byte blobs,
 * serialized through the Wire adapter in its companion. The adapter writes Title as tag 3 and each
 * blob as its own tag 4 record. Decoding rebuilds the message and keeps unrecognised tags as
 * unknownFields, so they are written back on re-encode. Because Title is nullable, an absent title
 * is distinct from an empty string in equality, hashing and encoding.
 */
package ru.yandex.quasar.protobuf.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TSuggest(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  public val Title: String? = null,
  DirectiveBlobs: List<ByteString> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TSuggest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * The blob list is stored as an immutable copy, so the caller's list can change afterwards
   * without affecting equality or the cached hash.
   */
  public val DirectiveBlobs: List<ByteString> = immutableCopyOf("DirectiveBlobs", DirectiveBlobs)

  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TSuggest) return false
    if (unknownFields != other.unknownFields) return false
    if (Title != other.Title) return false
    if (DirectiveBlobs != other.DirectiveBlobs) return false
    return true
  }

  /**
   * The hash is cached in the base class after the first call, and a null Title contributes 0.
   * Example: unknownFields hash h, Title null and blob list hash B give (h*37+0)*37+B.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (Title?.hashCode() ?: 0)
      result = result * 37 + DirectiveBlobs.hashCode()
      super.hashCode = result
    }
    return result
  }

  public fun copy(
    Title: String? = this.Title,
    DirectiveBlobs: List<ByteString> = this.DirectiveBlobs,
    unknownFields: ByteString = this.unknownFields,
  ): TSuggest = TSuggest(Title, DirectiveBlobs, unknownFields)

  /**
   * Each part is added only when present, so a message with neither field prints TSuggest{}. Title
   * goes through Wire's sanitize before it is printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (Title != null) result += """Title=${sanitize(Title)}"""
    if (DirectiveBlobs.isNotEmpty()) result += """DirectiveBlobs=$DirectiveBlobs"""
    return result.joinToString(prefix = "TSuggest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TSuggest> = object : ProtoAdapter<TSuggest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TSuggest::class, 
      "type.googleapis.com/quark.core.proto.TSuggest", 
      Syntax.PROTO_2, 
      null, 
      "response_state.proto"
    ) {
      // There is no null check here. The STRING adapter's encodedSizeWithTag is given the nullable
      // Title directly, and encode passes it the same way, so both must agree for an absent title.
      public override fun encodedSize(`value`: TSuggest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Title)
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(4, value.DirectiveBlobs)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TSuggest): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 4, value.DirectiveBlobs)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse, with blobs before Title, because this writer prepends.
      // The result matches the forward encode: tag 3, then the tag 4 records, then the unknown
      // fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: TSuggest): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 4, value.DirectiveBlobs)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
      }

      // Title stays null unless tag 3 appears, and a later tag 3 overwrites an earlier one. Each
      // tag 4 appends one blob, so duplicate blobs are all kept in order.
      public override fun decode(reader: ProtoReader): TSuggest {
        var Title: String? = null
        val DirectiveBlobs = mutableListOf<ByteString>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> Title = ProtoAdapter.STRING.decode(reader)
            4 -> DirectiveBlobs.add(ProtoAdapter.BYTES.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TSuggest(
          Title = Title,
          DirectiveBlobs = DirectiveBlobs,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; Title and every blob are returned unchanged.
      public override fun redact(`value`: TSuggest): TSuggest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
