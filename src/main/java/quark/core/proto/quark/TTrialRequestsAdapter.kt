/*
 * Wire protobuf adapter that sizes, writes, reads and redacts the TTrialRequests message, whose
 * four optional submessage fields use tags 1 to 4. Each field is handed to its own type's ADAPTER,
 * so this class only fixes tag numbers and field order. Unrecognised fields are kept as raw bytes
 * in unknownFields, so they survive a decode followed by an encode.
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

internal class TTrialRequestsAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: TAliceModelsState.TAliceModel.TTrialRequests?,
  sourceFile: String?,
) : ProtoAdapter<TAliceModelsState.TAliceModel.TTrialRequests>(
  encoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
) {
  override fun encodedSize(`value`: TAliceModelsState.TAliceModel.TTrialRequests): Int {
    // Unknown bytes are counted as they are, and a null field adds nothing because Wire's
    // encodedSizeWithTag returns 0 for null.
    var size = value.unknownFields.size
    size += TUseAlicePro.ADAPTER.encodedSizeWithTag(1, value.UseAlicePro)
    size += TTrialRequest.ADAPTER.encodedSizeWithTag(2, value.TrialRequest)
    size += TUnlimited.ADAPTER.encodedSizeWithTag(3, value.Unlimited)
    size += TTrialGroup.ADAPTER.encodedSizeWithTag(4, value.TrialGroup)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: TAliceModelsState.TAliceModel.TTrialRequests): Unit {
    TUseAlicePro.ADAPTER.encodeWithTag(writer, 1, value.UseAlicePro)
    TTrialRequest.ADAPTER.encodeWithTag(writer, 2, value.TrialRequest)
    TUnlimited.ADAPTER.encodeWithTag(writer, 3, value.Unlimited)
    TTrialGroup.ADAPTER.encodeWithTag(writer, 4, value.TrialGroup)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the fields are written in the opposite
   * order. The result matches the forward encode: tags 1 to 4, then the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: TAliceModelsState.TAliceModel.TTrialRequests): Unit {
    writer.writeBytes(value.unknownFields)
    TTrialGroup.ADAPTER.encodeWithTag(writer, 4, value.TrialGroup)
    TUnlimited.ADAPTER.encodeWithTag(writer, 3, value.Unlimited)
    TTrialRequest.ADAPTER.encodeWithTag(writer, 2, value.TrialRequest)
    TUseAlicePro.ADAPTER.encodeWithTag(writer, 1, value.UseAlicePro)
  }

  override fun decode(reader: ProtoReader): TAliceModelsState.TAliceModel.TTrialRequests {
    var UseAlicePro: TUseAlicePro? = null
    var TrialRequest: TTrialRequest? = null
    var Unlimited: TUnlimited? = null
    var TrialGroup: TTrialGroup? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      // A tag of -1 means the message has ended.
      if (tag == -1) break
      when (tag) {
        // If a tag appears twice, the later decoded value replaces the earlier one.
        1 -> UseAlicePro = TUseAlicePro.ADAPTER.decode(reader)
        2 -> TrialRequest = TTrialRequest.ADAPTER.decode(reader)
        3 -> Unlimited = TUnlimited.ADAPTER.decode(reader)
        4 -> TrialGroup = TTrialGroup.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The token from beginMessage must be passed here once the loop has consumed every field.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return TAliceModelsState.TAliceModel.TTrialRequests(
      UseAlicePro,
      TrialRequest,
      Unlimited,
      TrialGroup,
      unknownFields
    )
  }

  /**
   * Each field that is present is redacted through its own adapter, null fields stay null, and
   * unknown bytes are dropped.
   */
  override fun redact(`value`: TAliceModelsState.TAliceModel.TTrialRequests): TAliceModelsState.TAliceModel.TTrialRequests = TAliceModelsState.TAliceModel.TTrialRequests(
    value.UseAlicePro?.let(TUseAlicePro.ADAPTER::redact),
    value.TrialRequest?.let(TTrialRequest.ADAPTER::redact),
    value.Unlimited?.let(TUnlimited.ADAPTER::redact),
    value.TrialGroup?.let(TTrialGroup.ADAPTER::redact),
    ByteString.EMPTY
  )
}
