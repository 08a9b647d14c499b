/*
 * Holds a proto3 message with a single endpoint id string and converts it to and from the protobuf
 * wire format with Wire. The companion ADAPTER does the sizing, encoding and decoding, and the
 * message, its Builder, copy and CREATOR all rely on it. An empty id is not written. On decode,
 * bytes for other tags are collected into unknownFields; on encode, they are written back out
 * after the id.
 */
package ru.yandex.alice.protos.div

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotMotionEventExternalSource(@field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endpoint_id"
)
@JvmField
val EndpointId: String = "", unknownFields: ByteString = ByteString.EMPTY) : AndroidMessage<TIotMotionEventExternalSource, TIotMotionEventExternalSource.Builder>(ADAPTER, unknownFields) {
  fun copy(endpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields): TIotMotionEventExternalSource = TIotMotionEventExternalSource(endpointId, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TIotMotionEventExternalSource) return false
    // Preserved unknown bytes take part in equality, so equal ids alone do not make two messages
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (EndpointId != other.EndpointId) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where zero means it has not been
    // computed yet; the instance is immutable, so the cached value stays valid.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + EndpointId.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.EndpointId = EndpointId
    // Passing the unknown bytes on lets the builder rebuild an equal message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """EndpointId=${sanitize(EndpointId)}"""
    return result.joinToString(prefix = "TIotMotionEventExternalSource{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<TIotMotionEventExternalSource, Builder>() {
    @JvmField
    var EndpointId: String = ""

    fun EndpointId(EndpointId: String) = apply { this.EndpointId = EndpointId }

    override fun build(): TIotMotionEventExternalSource = TIotMotionEventExternalSource(EndpointId,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TIotMotionEventExternalSource> = object : ProtoAdapter<TIotMotionEventExternalSource>(
      FieldEncoding.LENGTH_DELIMITED, TIotMotionEventExternalSource::class,
      "type.googleapis.com/NAlice.TIotMotionEventExternalSource",
      PROTO_3, null, "alice/protos/div/div_external_variable_sources.proto"
    ) {
      override fun encodedSize(value: TIotMotionEventExternalSource): Int {
        var size = value.unknownFields.size
        // Example: EndpointId "ab" adds a one-byte key, a one-byte length and two bytes of text,
        // so 4 bytes plus any unknown bytes.
        if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TIotMotionEventExternalSource) {
        if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields from last to first.
      override fun encode(writer: ReverseProtoWriter, value: TIotMotionEventExternalSource) {
        // This writer builds its output from the end, so writing the unknown bytes first puts them
        // after the id, the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
      }

      override fun decode(reader: ProtoReader): TIotMotionEventExternalSource {
        var EndpointId: String = ""
        // forEachTag reads the message tag by tag and returns the bytes of every tag passed to
        // readUnknownField; a repeated tag 1 overwrites earlier values, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TIotMotionEventExternalSource(
          EndpointId = EndpointId,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips the unknown bytes; EndpointId is kept.
      override fun redact(value: TIotMotionEventExternalSource): TIotMotionEventExternalSource = value.copy(
        unknownFields =
       ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TIotMotionEventExternalSource> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Convenience for Kotlin callers: build { EndpointId = "id" } fills a new Builder and builds
     * the message.
     */
    inline fun build(body: Builder.() -> Unit): TIotMotionEventExternalSource = Builder().apply(body).build()
  }
}
