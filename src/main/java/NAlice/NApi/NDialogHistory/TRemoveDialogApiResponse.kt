/*
 * Represents the reply to a remove-dialog request as a Wire proto3 message with no declared
 * fields, whose only content is whatever unknown fields it was decoded with. The companion ADAPTER
 * writes and measures exactly those bytes and decodes every tag into unknownFields. As a result,
 * bytes from a sender with more fields pass through a decode and re-encode unchanged. Equality,
 * hashing, copy and the Builder all depend only on unknownFields, and CREATOR parcels through the
 * same adapter.
 */
package NAlice.NApi.NDialogHistory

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
import com.squareup.wire.Syntax
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TRemoveDialogApiResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TRemoveDialogApiResponse, TRemoveDialogApiResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TRemoveDialogApiResponse) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Not cached; it is just the hash of the unknown bytes, so two instances that are equal always
   * hash alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no declared fields the list stays empty, so the result is always
    // TRemoveDialogApiResponse{}, even when unknown fields are present.
    return result.joinToString(prefix = "TRemoveDialogApiResponse{", separator = ", ", postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): TRemoveDialogApiResponse = TRemoveDialogApiResponse(unknownFields)

  class Builder : Message.Builder<TRemoveDialogApiResponse, Builder>() {
    override fun build(): TRemoveDialogApiResponse = TRemoveDialogApiResponse(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TRemoveDialogApiResponse> = object :
        ProtoAdapter<TRemoveDialogApiResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TRemoveDialogApiResponse::class, 
      "type.googleapis.com/NAlice.NApi.NDialogHistory.TRemoveDialogApiResponse",
      Syntax.PROTO_3,
      null, 
      "alice/protos/api/dialog_history/api/remove_dialog.proto"
    ) {
      override fun encodedSize(value: TRemoveDialogApiResponse): Int {
        // With no unknown fields the response encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: TRemoveDialogApiResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TRemoveDialogApiResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TRemoveDialogApiResponse {
        // Every tag goes to readUnknownField because no field is declared, so all incoming content
        // is kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TRemoveDialogApiResponse(
          unknownFields = unknownFields
        )
      }

      // Leaves an instance equal to a freshly built empty response.
      override fun redact(value: TRemoveDialogApiResponse): TRemoveDialogApiResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TRemoveDialogApiResponse> = AndroidMessage.newCreator(ADAPTER)

    inline fun build(body: Builder.() -> Unit): TRemoveDialogApiResponse = Builder().apply(body).build()
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    private const val serialVersionUID = 0L
  }
}
