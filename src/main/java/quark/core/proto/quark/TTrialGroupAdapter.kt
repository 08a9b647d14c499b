/*
 * Converts TTrialGroup to and from protobuf bytes. Field 1 holds Id as a length-delimited string,
 * and every other tag is kept as unknown bytes. Both encode overloads must produce the layout that
 * encodedSize measures.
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

internal class TTrialGroupAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: TTrialGroup?,
  sourceFile: String?
) : ProtoAdapter<TTrialGroup>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  public override fun encode(writer: ReverseProtoWriter, `value`: TTrialGroup) {
    // The reverse writer prepends, so the unknown bytes are written first and Id last. This puts
    // Id at the front of the output, the same as the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
  }

  public override fun decode(reader: ProtoReader): TTrialGroup {
    var Id: String? = null
    // A repeated tag 1 overwrites Id, so the last occurrence wins. An absent tag leaves Id null.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> Id = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return TTrialGroup(
      Id = Id,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: TTrialGroup) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: TTrialGroup): Int {
    var size = value.unknownFields.size
    // A null Id adds nothing. Id "abc" adds 5 bytes: one key byte, one length byte and three data
    // bytes.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Id)
    return size
  }

  /**
   * Keeps Id and drops only the unknown bytes.
   */
  public override fun redact(`value`: TTrialGroup): TTrialGroup = TTrialGroup(
    value.Id,
    ByteString.EMPTY
  )
}
