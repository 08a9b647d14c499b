/*
 * Holds a proto3 message with an image URL and an ordered list of Button messages, and its
 * companion ADAPTER serializes it by delegating each button to Button.ADAPTER as a repeated tag-2
 * entry. The image URL is written only when non-empty, while the button list needs no default
 * check because an empty list writes nothing. Decoding collects buttons in wire order into a
 * mutable list and passes it to the constructor, which stores it through immutableCopyOf. Unknown
 * tags are kept in unknownFields and written back on encode, and redaction recurses into every
 * button.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Image(
  image_url: String = "",
  buttons: List<Button> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Image, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val image_url: String = image_url

  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.quasar.protobuf.quark.Button#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The field name is passed to immutableCopyOf together with the list; decode hands its mutable
   * accumulator in here.
   */
  val buttons: List<Button> = immutableCopyOf("buttons", buttons)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    image_url: String = this.image_url,
    buttons: List<Button> = this.buttons,
    unknownFields: ByteString = this.unknownFields,
  ): Image = Image(image_url, buttons, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Image) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    // List equality compares buttons pairwise in order with Button.equals, so order, duplicates
    // and each button's unknownFields all count.
    if (buttons != other.buttons) return false
    return true
  }

  public override fun hashCode(): Int {
    // Same caching scheme as Button: zero marks the hash as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + buttons.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """image_url=${sanitize(image_url)}"""
    // An empty button list is left out of the text, while image_url is always printed, even when
    // empty.
    if (buttons.isNotEmpty()) result += """buttons=$buttons"""
    return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
      FieldEncoding.LENGTH_DELIMITED, 
      Image::class, 
      "type.googleapis.com/quark.core.proto.Image", 
      Syntax.PROTO_3, 
      null, 
      "actions.proto"
    ) {
      public override fun encodedSize(`value`: Image): Int {
        var size = value.unknownFields.size
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        // asRepeated sizes every button as its own tag-2 record with a length prefix and adds
        // nothing for an empty list; for example one button whose encoded size is 4 adds 1 tag
        // byte + 1 length byte + 4 = 6.
        size += Button.ADAPTER.asRepeated().encodedSizeWithTag(2, value.buttons)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Image) {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        Button.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.buttons)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Image) {
        writer.writeBytes(value.unknownFields)
        // Mirrors the forward encode in reverse order, so the button records still come out in
        // list order after the reverse writer fills from the end.
        Button.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.buttons)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      public override fun decode(reader: ProtoReader): Image {
        var image_url: String = ""
        val buttons = mutableListOf<Button>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 occurrence appends one decoded button, so wire order is preserved and
            // repeated buttons are all kept.
            2 -> buttons.add(Button.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Image(
          image_url = image_url,
          buttons = buttons,
          unknownFields = unknownFields
        )
      }

      // Each button is redacted by Button.ADAPTER, which strips its unknownFields, and the image's
      // own unknownFields are dropped too; image_url is kept unchanged.
      public override fun redact(`value`: Image): Image = value.copy(
        buttons = value.buttons.redactElements(Button.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
