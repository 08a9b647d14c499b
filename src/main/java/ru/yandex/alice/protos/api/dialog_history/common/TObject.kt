/*
 * Represents a oneof as an immutable proto3 message that holds at most one of a TDialog or a
 * TFolder, and moves it between objects, wire bytes and Android parcels. The constructor rejects
 * an instance with both branches set, and each Builder setter clears the other branch, so ordinary
 * builder use cannot trip that check. The companion ADAPTER encodes, decodes, sizes and redacts by
 * handing each branch to the nested type's own ADAPTER. Tags it does not recognise are kept as
 * unknownFields.
 */
package ru.yandex.alice.protos.api.dialog_history.common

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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TObject(
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.dialog_history.common.TDialog#ADAPTER",
    jsonName = "dialog",
    oneofName = "Object",
    schemaIndex = 0,
  )
  @JvmField
  public val Dialog: TDialog? = null,
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.dialog_history.common.TFolder#ADAPTER",
    jsonName = "folder",
    oneofName = "Object",
    schemaIndex = 1,
  )
  @JvmField
  public val Folder: TFolder? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TObject, TObject.Builder>(ADAPTER, unknownFields) {
  init {
    // require throws IllegalArgumentException when both branches are set; having neither set is
    // allowed and means no branch is chosen.
    require(countNonNull(Dialog, Folder) <= 1) {
      "At most one of Dialog, Folder may be non-null"
    }
  }

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.Dialog = Dialog
    builder.Folder = Folder
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TObject) return false
    if (unknownFields != other.unknownFields) return false
    if (Dialog != other.Dialog) return false
    if (Folder != other.Folder) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Cached the same way as the other messages: 0 marks a hash not yet computed, and a null
      // branch contributes 0.
      result = result * 37 + Dialog.hashCode()
      result = result * 37 + Folder.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (Dialog != null) result += """Dialog=$Dialog"""
    if (Folder != null) result += """Folder=$Folder"""
    return result.joinToString(prefix = """TObject{""", separator = """, """, postfix = """}""")
  }

  public fun copy(
    Dialog: TDialog? = this.Dialog,
    Folder: TFolder? = this.Folder,
    unknownFields: ByteString = this.unknownFields,
  ): TObject = TObject(Dialog, Folder, unknownFields)

  public class Builder : Message.Builder<TObject, Builder>() {
    @JvmField
    public var Dialog: TDialog? = null

    @JvmField
    public var Folder: TFolder? = null

    // Clears Folder even when the argument is null, so Dialog(null) leaves both branches empty.
    public fun Dialog(Dialog: TDialog?): Builder = apply {
      this.Dialog = Dialog
      this.Folder = null
    }

    // Clears Dialog even when the argument is null, so Folder(null) leaves both branches empty.
    public fun Folder(Folder: TFolder?): Builder = apply {
      this.Folder = Folder
      this.Dialog = null
    }

    // Since the setters clear the other branch, this throws only when both public fields were
    // assigned directly.
    public override fun build(): TObject = TObject(
      Dialog = Dialog,
      Folder = Folder,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TObject> = object : ProtoAdapter<TObject>(
      FieldEncoding.LENGTH_DELIMITED, 
      TObject::class, 
      "type.googleapis.com/NAlice.NApi.NDialogHistory.TObject", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/dialog_history/common/common.proto"
    ) {
      // The reverse writer takes fields from the last tag to the first.
      public override fun encode(writer: ReverseProtoWriter, `value`: TObject) {
        // Folder goes in before Dialog in the reverse pass, so the output reads dialog, folder,
        // then unknown bytes, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        TFolder.ADAPTER.encodeWithTag(writer, 2, value.Folder)
        TDialog.ADAPTER.encodeWithTag(writer, 1, value.Dialog)
      }

      public override fun decode(reader: ProtoReader): TObject {
        var Dialog: TDialog? = null
        var Folder: TFolder? = null
        // A repeated tag replaces the earlier nested message instead of merging with it, and input
        // carrying both tags fills both variables, so the constructor's check makes the decode
        // throw.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Dialog = TDialog.ADAPTER.decode(reader)
            2 -> Folder = TFolder.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TObject(
          Dialog = Dialog,
          Folder = Folder,
          unknownFields = unknownFields
        )
      }

      public override fun encode(writer: ProtoWriter, `value`: TObject) {
        // A null branch writes nothing, so an object with neither branch set encodes as just its
        // unknown bytes.
        TDialog.ADAPTER.encodeWithTag(writer, 1, value.Dialog)
        TFolder.ADAPTER.encodeWithTag(writer, 2, value.Folder)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encodedSize(`value`: TObject): Int {
        var size = value.unknownFields.size
        // Each nested size already includes that branch's key and length prefix as the nested
        // adapter computes them, and a null branch adds 0.
        size += TDialog.ADAPTER.encodedSizeWithTag(1, value.Dialog)
        size += TFolder.ADAPTER.encodedSizeWithTag(2, value.Folder)
        return size
      }

      // Redaction recurses into whichever branch is present, so the nested adapter decides what it
      // strips, and this level's unknown bytes are dropped.
      public override fun redact(`value`: TObject): TObject = value.copy(
        Dialog = value.Dialog?.let(TDialog.ADAPTER::redact),
        Folder = value.Folder?.let(TFolder.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel support is derived from ADAPTER, so a parcel holds the same bytes as the wire form.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TObject> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Runs body on a fresh Builder and then builds it, so setting both branches inside the block
     * keeps only the last one set.
     */
    public inline fun `build`(body: Builder.() -> Unit): TObject {
      return Builder().apply(body).build()
    }
  }
}
