/*
 * A proto3 Wire message with no declared fields: decoding stores every tag it reads as unknown
 * fields, and encoding writes those bytes back unchanged, so a read-then-write round trip keeps
 * the payload. Equality, hashing and the builder all work from those bytes alone, and redaction
 * empties them.
 */
package NAlice.NAliceApi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Where a directive came from; its callers read no field of it, so every tag is kept as read. */
class TSourceInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TSourceInfo, TSourceInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder starts with the current bytes so that build() returns an equal message; without
    // this, copies made through the builder would lose everything that was read.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TSourceInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "TSourceInfo{}"

  fun copy(unknownFields: ByteString = this.unknownFields): TSourceInfo = TSourceInfo(unknownFields)

  class Builder : Message.Builder<TSourceInfo, Builder>() {
    override fun build(): TSourceInfo = TSourceInfo(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TSourceInfo> = object : ProtoAdapter<TSourceInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      TSourceInfo::class,
      "type.googleapis.com/NAlice.NAliceApi.TSourceInfo",
      Syntax.PROTO_3,
      null,
      null
    ) {
      // Must equal the byte count that both encode overloads write, since the field list is empty
      // and the size is only the raw bytes.
      override fun encodedSize(value: TSourceInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: TSourceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TSourceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TSourceInfo =
          TSourceInfo(unknownFields = reader.forEachTag(reader::readUnknownField))

      // Clears every kept tag, so a redacted message encodes to zero bytes.
      override fun redact(value: TSourceInfo): TSourceInfo = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
