/*
 * Models the reply to a create-dialog-with-messages call as an immutable protobuf message. It
 * holds one optional TDialog plus any unrecognised wire fields. Instances come from the
 * constructor, the Builder, the companion build DSL, or ADAPTER.decode. newBuilder and copy carry
 * the unknown bytes along, so a round trip re-emits fields this class does not know. ADAPTER does
 * all binary sizing, encoding, decoding and redaction, and CREATOR reuses it for Android parcels,
 * so changing the tag or type there changes both formats.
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
import com.squareup.wire.WireField

import okio.ByteString

import ru.yandex.alice.protos.api.dialog_history.common.TDialog

/**
 * Tag 1 with OMIT_IDENTITY means a null Dialog is simply absent on the wire, not encoded as an
 * empty message.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TCreateDialogWithMessagesApiResponse(
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.dialog_history.common.TDialog#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dialog",
    schemaIndex = 0,
  )
  @JvmField
  public val Dialog: TDialog? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TCreateDialogWithMessagesApiResponse,
    TCreateDialogWithMessagesApiResponse.Builder>(ADAPTER, unknownFields) {
  public fun copy(Dialog: TDialog? = this.Dialog, unknownFields: ByteString = this.unknownFields):
      TCreateDialogWithMessagesApiResponse = TCreateDialogWithMessagesApiResponse(Dialog,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TCreateDialogWithMessagesApiResponse) return false
    // Unknown bytes count toward equality, so two responses with the same Dialog but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (Dialog != other.Dialog) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from the message base, and 0 means not yet computed, so
    // a result that happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null Dialog hashes as 0 here, so an empty response hashes to the hash of its unknown
      // bytes.
      result = result * 37 + Dialog.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.Dialog = Dialog
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so an empty response prints as
    // TCreateDialogWithMessagesApiResponse{}.
    if (Dialog != null) result += """Dialog=$Dialog"""
    return result.joinToString(prefix = "TCreateDialogWithMessagesApiResponse{", separator = ", ",
        postfix = "}")
  }

  public class Builder :
      Message.Builder<TCreateDialogWithMessagesApiResponse, Builder>() {
    @JvmField
    public var Dialog: TDialog? = null

    public fun Dialog(Dialog: TDialog?): Builder {
      this.Dialog = Dialog
      return this
    }

    override fun build(): TCreateDialogWithMessagesApiResponse = TCreateDialogWithMessagesApiResponse(Dialog = Dialog,
        unknownFields = buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TCreateDialogWithMessagesApiResponse> = object :
        ProtoAdapter<TCreateDialogWithMessagesApiResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TCreateDialogWithMessagesApiResponse::class, 
      "type.googleapis.com/NAlice.NApi.NDialogHistory.TCreateDialogWithMessagesApiResponse", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/dialog_history/api/create_dialog_with_messages.proto"
    ) {
      override fun encodedSize(`value`: TCreateDialogWithMessagesApiResponse): Int {
        var size = 0
        size += value.unknownFields.size
        size += TDialog.ADAPTER.encodedSizeWithTag(1, value.Dialog)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TCreateDialogWithMessagesApiResponse) {
        TDialog.ADAPTER.encodeWithTag(writer, 1, value.Dialog)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields are written first here
      // to land after field 1, matching the forward encoder's byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: TCreateDialogWithMessagesApiResponse) {
        writer.writeBytes(value.unknownFields)
        TDialog.ADAPTER.encodeWithTag(writer, 1, value.Dialog)
      }

      override fun decode(reader: ProtoReader): TCreateDialogWithMessagesApiResponse {
        var Dialog: TDialog? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the previous value, so only
            // the last occurrence is kept.
            1 -> Dialog = TDialog.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TCreateDialogWithMessagesApiResponse(
          Dialog = Dialog,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are dropped entirely because their contents cannot be inspected, while the
      // nested dialog is redacted by its own adapter.
      override fun redact(`value`: TCreateDialogWithMessagesApiResponse): TCreateDialogWithMessagesApiResponse =
          value.copy(
        Dialog = value.Dialog?.let(TDialog.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so parcel content matches the protobuf
     * encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TCreateDialogWithMessagesApiResponse> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    public inline fun build(block: Builder.() -> Unit = {}):
        TCreateDialogWithMessagesApiResponse = Builder().apply(block).build()
  }
}
