/*
 * Serializes TTrialRequest as three optional varint fields: Count on tag 1, Limit on tag 2 and
 * TimeLimitSec on tag 3. Every other tag is kept as unknown bytes. decode collects the fields, the
 * two encode overloads write them, and encodedSize predicts how many bytes the forward writer
 * produces.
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

internal class TTrialRequestAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: TTrialRequest?,
  sourceFile: String?
) : ProtoAdapter<TTrialRequest>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  public override fun encode(writer: ReverseProtoWriter, `value`: TTrialRequest) {
    // The fields are written in reverse order because this writer prepends. The bytes end up as
    // tag 1, tag 2, tag 3, then the unknown fields.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.TimeLimitSec)
    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Limit)
    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.Count)
  }

  public override fun decode(reader: ProtoReader): TTrialRequest {
    var Count: Long? = null
    var Limit: Long? = null
    var TimeLimitSec: Long? = null
    // Each known tag overwrites its variable, so duplicates keep the last value and missing tags
    // stay null.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> Count = ProtoAdapter.UINT64.decode(reader)
        2 -> Limit = ProtoAdapter.UINT64.decode(reader)
        3 -> TimeLimitSec = ProtoAdapter.UINT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return TTrialRequest(
      Count = Count,
      Limit = Limit,
      TimeLimitSec = TimeLimitSec,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: TTrialRequest) {
    // Null fields are skipped, so a request with only Limit set writes just tag 2.
    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.Count)
    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Limit)
    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.TimeLimitSec)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: TTrialRequest): Int {
    var size = value.unknownFields.size
    // Count 300 adds 3 bytes: one for the key and two for the varint. A negative Long takes a
    // 10-byte varint plus the key.
    size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.Count)
    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.Limit)
    size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.TimeLimitSec)
    return size
  }

  /**
   * Copies all three values unchanged and discards the unknown bytes.
   */
  public override fun redact(`value`: TTrialRequest): TTrialRequest = TTrialRequest(
    value.Count,
    value.Limit,
    value.TimeLimitSec,
    ByteString.EMPTY
  )
}
