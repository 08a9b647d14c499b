/*
 * Serializes TUseAlicePro, which declares no fields, by treating every incoming tag as unknown and
 * writing those bytes back as they are. Both encode overloads write the same single block of
 * bytes, so reverse and forward output match.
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

internal class TUseAliceProAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: TUseAlicePro?,
  sourceFile: String?
) : ProtoAdapter<TUseAlicePro>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  public override fun encode(writer: ReverseProtoWriter, `value`: TUseAlicePro) {
    writer.writeBytes(value.unknownFields)
  }

  public override fun decode(reader: ProtoReader): TUseAlicePro {
    // Passing readUnknownField for every tag keeps all incoming data. Decoding zero bytes gives a
    // default instance.
    val unknownFields = reader.forEachTag(reader::readUnknownField)
    return TUseAlicePro(
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: TUseAlicePro) {
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: TUseAlicePro): Int {
    // Equals the unknown byte count, so a default instance encodes to an empty body.
    var size = value.unknownFields.size
    return size
  }

  /**
   * Returns a new empty instance, discarding all retained bytes.
   */
  public override fun redact(`value`: TUseAlicePro): TUseAlicePro = TUseAlicePro(
    ByteString.EMPTY
  )
}
