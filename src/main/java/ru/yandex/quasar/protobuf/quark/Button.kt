/*
 * Holds a proto3 message with a title, an icon URL and an opaque byte blob, and the companion
 * ADAPTER turns it into wire bytes and back; the same ADAPTER is passed to the Message base class.
 * Encoding skips any field equal to its default (empty string or empty bytes), so a default field
 * never appears on the wire and decodes back to the same default. Decoding accepts tags in any
 * order and gathers unrecognized tags into unknownFields, which encoding writes back out so they
 * survive a round trip. equals and hashCode cover all three fields plus unknownFields, and
 * hashCode caches its result in the base class.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Button(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iconUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val icon_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    jsonName = "directiveBlob",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val directive_blob: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Button, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so a changed instance has to be made with copy or the
   * constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    title: String = this.title,
    icon_url: String = this.icon_url,
    directive_blob: ByteString = this.directive_blob,
    unknownFields: ByteString = this.unknownFields,
  ): Button = Button(title, icon_url, directive_blob, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Button) return false
    // Unknown fields take part in equality, so two buttons with the same title, icon_url and
    // directive_blob still differ if only one was decoded with extra tags.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (icon_url != other.icon_url) return false
    if (directive_blob != other.directive_blob) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class field caches the hash, with zero meaning not yet computed, so a hash that
    // really comes out as zero is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + icon_url.hashCode()
      result = result * 37 + directive_blob.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """icon_url=${sanitize(icon_url)}"""
    result += """directive_blob=$directive_blob"""
    return result.joinToString(prefix = "Button{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Button> = object : ProtoAdapter<Button>(
      FieldEncoding.LENGTH_DELIMITED, 
      Button::class, 
      "type.googleapis.com/quark.core.proto.Button", 
      Syntax.PROTO_3, 
      null, 
      "actions.proto"
    ) {
      public override fun encodedSize(`value`: Button): Int {
        // Starts from the raw unknown bytes because encode appends them verbatim, then adds tag,
        // length prefix and payload only for non-default fields, mirroring encode's checks; for
        // example title "ab" adds 1 tag byte + 1 length byte + 2 payload bytes = 4.
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon_url)
        if (value.directive_blob != ByteString.EMPTY)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.directive_blob)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Button) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
        if (value.directive_blob != ByteString.EMPTY)
            ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.directive_blob)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end, so it is fed the steps of the forward
      // encode in opposite order (unknown fields, then tags 3, 2, 1) and ends up with the same
      // byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: Button) {
        writer.writeBytes(value.unknownFields)
        if (value.directive_blob != ByteString.EMPTY)
            ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.directive_blob)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): Button {
        var title: String = ""
        var icon_url: String = ""
        var directive_blob: ByteString = ByteString.EMPTY
        // forEachTag runs the block once per tag until the message ends and returns the bytes of
        // every tag handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag shows up more than once, each later value overwrites the earlier one, so
            // the last occurrence wins.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> icon_url = ProtoAdapter.STRING.decode(reader)
            3 -> directive_blob = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Button(
          title = title,
          icon_url = icon_url,
          directive_blob = directive_blob,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; title, icon_url and directive_blob stay as they are.
      public override fun redact(`value`: Button): Button = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
