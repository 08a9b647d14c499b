/*
 * Models a proto3 message that holds the index of the currently selected image and an ordered list
 * of Image entries, and carries the Wire adapter that serializes it. The companion ADAPTER is
 * handed to the Message base, so size computation, encoding, decoding and redaction all go through
 * it. Equality and hashing cover both fields plus any unknown fields kept from decoding. Encoding
 * omits current_image when it is zero, as proto3 does for default values, so a decoded index of 0
 * round-trips to the same bytes.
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
import okio.ByteString

class ShowFullscreenImageAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentImage",
    schemaIndex = 0
  )
  public val current_image: Int = 0,
  images: List<Image> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShowFullscreenImageAction, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.quasar.protobuf.quark.Image#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * The list is stored as an immutable copy, so later changes to the caller's list cannot alter
   * this message or its cached hash.
   */
  public val images: List<Image> = immutableCopyOf("images", images)

  /**
   * Calling newBuilder always throws AssertionError; build modified instances with copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShowFullscreenImageAction) return false
    if (unknownFields != other.unknownFields) return false
    if (current_image != other.current_image) return false
    if (images != other.images) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class field, and zero means not yet computed.
   * Example: unknownFields hash h, current_image 2 and images hash L give (h*37+2)*37+L.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + current_image.hashCode()
      result = result * 37 + images.hashCode()
      super.hashCode = result
    }
    return result
  }

  public fun copy(
    current_image: Int = this.current_image,
    images: List<Image> = this.images,
    unknownFields: ByteString = this.unknownFields,
  ): ShowFullscreenImageAction = ShowFullscreenImageAction(current_image, images, unknownFields)

  /**
   * current_image is printed even when it is 0, but images only when non-empty, so an empty
   * message prints ShowFullscreenImageAction{current_image=0}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """current_image=$current_image"""
    if (images.isNotEmpty()) result += """images=$images"""
    return result.joinToString(prefix = "ShowFullscreenImageAction{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShowFullscreenImageAction> = object :
        ProtoAdapter<ShowFullscreenImageAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShowFullscreenImageAction::class, 
      "type.googleapis.com/quark.core.proto.ShowFullscreenImageAction", 
      Syntax.PROTO_3, 
      null, 
      "actions.proto"
    ) {
      // This must agree with encode byte for byte: tag 1 is counted only when nonzero, each image
      // adds its own tag and length prefix, and unknown bytes are added unchanged.
      public override fun encodedSize(`value`: ShowFullscreenImageAction): Int {
        var size = value.unknownFields.size
        if (value.current_image != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.current_image)
        size += Image.ADAPTER.asRepeated().encodedSizeWithTag(2, value.images)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ShowFullscreenImageAction): Unit {
        if (value.current_image != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.current_image)
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.images)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output back to front, so the fields are written here in the
      // opposite order to the forward encode, which yields the same layout: tag 1, the tag 2
      // entries, then the unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: ShowFullscreenImageAction):
          Unit {
        writer.writeBytes(value.unknownFields)
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.images)
        if (value.current_image != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.current_image)
      }

      // Fields missing from the input keep their defaults of 0 and an empty list. A repeated tag 1
      // keeps the last value, while each tag 2 appends one Image in input order.
      public override fun decode(reader: ProtoReader): ShowFullscreenImageAction {
        var current_image: Int = 0
        val images = mutableListOf<Image>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> current_image = ProtoAdapter.UINT32.decode(reader)
            2 -> images.add(Image.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ShowFullscreenImageAction(
          current_image = current_image,
          images = images,
          unknownFields = unknownFields
        )
      }

      // Redaction redacts each Image through its own adapter and drops unknown fields, but
      // current_image is kept.
      public override fun redact(`value`: ShowFullscreenImageAction): ShowFullscreenImageAction =
          value.copy(
        images = value.images.redactElements(Image.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
