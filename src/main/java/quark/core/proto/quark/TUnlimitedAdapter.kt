/*
 * Reads and writes TUnlimited, which has no known fields. Every tag on the wire is stored as
 * unknown bytes and written back unchanged, and the encoded size is just the length of those
 * bytes.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

internal class TUnlimitedAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: TUnlimited?,
  sourceFile: String?
) : ProtoAdapter<TUnlimited>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  public override fun encode(writer: ReverseProtoWriter, `value`: TUnlimited) {
    writer.writeBytes(value.unknownFields)
  }

  public override fun decode(reader: ProtoReader): TUnlimited {
    // Every tag goes straight to readUnknownField, so nothing is dropped. An empty payload yields
    // an instance with empty unknown bytes.
    val unknownFields = reader.forEachTag(reader::readUnknownField)
    return TUnlimited(
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: TUnlimited) {
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: TUnlimited): Int {
    // This is zero for a default instance, which therefore writes no body bytes.
    var size = value.unknownFields.size
    return size
  }

  /**
   * Drops the stored bytes, leaving an instance equal to a default one.
   */
  public override fun redact(`value`: TUnlimited): TUnlimited = TUnlimited(
    ByteString.EMPTY
  )
}
