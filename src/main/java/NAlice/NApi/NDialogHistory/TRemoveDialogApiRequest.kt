/*
 * Holds the single dialog id of a remove-dialog request as an immutable Wire proto3 message, and
 * converts it to and from protobuf bytes and Android parcels. The companion ADAPTER does all the
 * byte work. Its encode and encodedSize skip the id when it is empty, and its decode rebuilds an
 * instance while keeping tags it does not know as unknownFields. CREATOR parcels through that same
 * adapter, while Builder and copy derive new instances and carry unknownFields along.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TRemoveDialogApiRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dialog_id",
    schemaIndex = 0
  )
  @JvmField
  val DialogId: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TRemoveDialogApiRequest, TRemoveDialogApiRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.DialogId = DialogId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TRemoveDialogApiRequest) return false
    return unknownFields == other.unknownFields
        && DialogId == other.DialogId
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed. A message
    // whose real hash is 0 is recomputed on every call but still returns the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + DialogId.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """DialogId=${sanitize(DialogId)}"""
    return result.joinToString(prefix = "TRemoveDialogApiRequest{", separator = ", ", postfix = "}")
  }

  fun copy(DialogId: String = this.DialogId, unknownFields: ByteString = this.unknownFields): TRemoveDialogApiRequest =
      TRemoveDialogApiRequest(DialogId, unknownFields)

  class Builder : Message.Builder<TRemoveDialogApiRequest, Builder>() {
    @JvmField
    var DialogId: String = ""

    fun DialogId(DialogId: String): Builder = apply { this.DialogId = DialogId }

    override fun build(): TRemoveDialogApiRequest = TRemoveDialogApiRequest(DialogId,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TRemoveDialogApiRequest> = object :
        ProtoAdapter<TRemoveDialogApiRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TRemoveDialogApiRequest::class, 
      "type.googleapis.com/NAlice.NApi.NDialogHistory.TRemoveDialogApiRequest",
      Syntax.PROTO_3,
      null, 
      "alice/protos/api/dialog_history/api/remove_dialog.proto"
    ) {
      override fun encodedSize(value: TRemoveDialogApiRequest): Int {
        var size = value.unknownFields.size
        // Proto3 omits the identity value, so an empty id adds nothing. For "abc" it adds 5 bytes:
        // one key byte for field 1, one length byte and three UTF-8 bytes.
        if (value.DialogId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.DialogId)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TRemoveDialogApiRequest) {
        if (value.DialogId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TRemoveDialogApiRequest) {
        // The reverse writer fills its buffer from the end, so unknown fields written first land
        // after field 1 in the output, matching the forward encode order.
        writer.writeBytes(value.unknownFields)
        if (value.DialogId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
      }

      override fun decode(reader: ProtoReader): TRemoveDialogApiRequest {
        // Starting at the identity value means a message with no field 1 decodes with an empty id,
        // equal to one built with the default.
        var DialogId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If field 1 appears more than once, the last value wins because each occurrence
            // overwrites the variable.
            1 -> DialogId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TRemoveDialogApiRequest(
          DialogId = DialogId,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown fields and keeps the id as it is.
      override fun redact(value: TRemoveDialogApiRequest): TRemoveDialogApiRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TRemoveDialogApiRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Kotlin builder DSL that runs body against a fresh Builder, e.g. build { DialogId = "x" },
     * then builds with empty unknown fields unless body adds some.
     */
    inline fun build(body: Builder.() -> Unit): TRemoveDialogApiRequest = Builder().apply(body).build()
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    private const val serialVersionUID = 0L
  }
}
