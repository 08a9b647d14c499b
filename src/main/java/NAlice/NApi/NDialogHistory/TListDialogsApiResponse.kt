/*
 * Models a proto3 response that carries a list of TDialog entries plus two unsigned counters, with
 * Wire's usual immutable message, builder and ADAPTER. Decoding goes through ADAPTER.decode, which
 * gathers fields into locals and then calls the constructor. Changes go through copy or newBuilder
 * followed by build, because every field is read-only. Counters equal to zero are left out of the
 * encoded form. Any unrecognised tags are kept in unknownFields, so they survive a decode and
 * re-encode.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import ru.yandex.alice.protos.api.dialog_history.common.TDialog

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TListDialogsApiResponse(
    Dialogs: List<TDialog> = emptyList(),
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "dialogs_total",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    @JvmField
    val DialogsTotal: Int = 0,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "dialogs_limit",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3
    )
    @JvmField
    val DialogsLimit: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TListDialogsApiResponse, TListDialogsApiResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter of the same name is shadowed here by an immutable copy, so later
     * changes to the caller's list, such as the mutable list built in decode, do not reach the
     * message.
     */
    @field:WireField(
        adapter = "ru.yandex.alice.protos.api.dialog_history.common.TDialog#ADAPTER",
        jsonName = "dialogs",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        tag = 1
    )
    @JvmField
    val Dialogs: List<TDialog> = immutableCopyOf("Dialogs", Dialogs)

    /**
     * Each parameter defaults to the current value, so only the named arguments change. The result
     * goes through the constructor again, so Dialogs is copied once more.
     */
    fun copy(
        Dialogs: List<TDialog> = this.Dialogs,
        DialogsTotal: Int = this.DialogsTotal,
        DialogsLimit: Int = this.DialogsLimit,
        unknownFields: ByteString = this.unknownFields
    ): TListDialogsApiResponse = TListDialogsApiResponse(Dialogs, DialogsTotal, DialogsLimit, unknownFields)

    /**
     * Unknown fields take part in equality. Two messages with identical dialogs and counters but
     * different unknown bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TListDialogsApiResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (Dialogs != other.Dialogs) return false
        if (DialogsTotal != other.DialogsTotal) return false
        if (DialogsLimit != other.DialogsLimit) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means not yet computed. A
     * message whose real hash is 0 is recomputed on every call. Each field is folded in as result
     * * 37 + fieldHash, starting from the unknown fields' hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Dialogs.hashCode()
            result = result * 37 + DialogsTotal.hashCode()
            result = result * 37 + DialogsLimit.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The builder receives the same immutable list reference. The builder's setter replaces that
     * list rather than changing it, so the message is unaffected.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Dialogs = Dialogs
        builder.DialogsTotal = DialogsTotal
        builder.DialogsLimit = DialogsLimit
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Dialogs is printed only when non-empty, while both counters are always printed, even when
     * they are 0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Dialogs.isNotEmpty()) result += """Dialogs=$Dialogs"""
        result += """DialogsTotal=$DialogsTotal"""
        result += """DialogsLimit=$DialogsLimit"""
        return result.joinToString(prefix = "TListDialogsApiResponse{", separator = ", ", postfix = "}")
    }

    /**
     * This is a mutable staging area for a new message. Assigning the public fields directly skips
     * the null-element check done by the Dialogs setter.
     */
    class Builder : Message.Builder<TListDialogsApiResponse, Builder>() {
        @JvmField
        var Dialogs: List<TDialog> = emptyList()

        @JvmField
        var DialogsTotal: Int = 0

        @JvmField
        var DialogsLimit: Int = 0

        fun Dialogs(Dialogs: List<TDialog>): Builder {
            checkElementsNotNull(Dialogs)
            this.Dialogs = Dialogs
            return this
        }

        fun DialogsTotal(DialogsTotal: Int): Builder {
            this.DialogsTotal = DialogsTotal
            return this
        }

        fun DialogsLimit(DialogsLimit: Int): Builder {
            this.DialogsLimit = DialogsLimit
            return this
        }

        /**
         * Unknown fields added through newBuilder are carried into the new message by
         * buildUnknownFields.
         */
        override fun build(): TListDialogsApiResponse =
            TListDialogsApiResponse(Dialogs, DialogsTotal, DialogsLimit, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TListDialogsApiResponse> = object : ProtoAdapter<TListDialogsApiResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            TListDialogsApiResponse::class,
            "type.googleapis.com/NAlice.NApi.NDialogHistory.TListDialogsApiResponse",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/dialog_history/api/list_dialogs.proto"
        ) {
            // The byte count here must equal what encode writes, so the zero checks mirror
            // encode's checks. An empty Dialogs list adds 0. For example, DialogsTotal = 5 adds
            // one tag byte and one varint byte, which is 2 bytes.
            override fun encodedSize(value: TListDialogsApiResponse): Int {
                var size = value.unknownFields.size
                size += TDialog.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Dialogs)
                if (value.DialogsTotal != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.DialogsTotal)
                if (value.DialogsLimit != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.DialogsLimit)
                return size
            }

            // Writes tags 1, 2 and 3 in ascending order, then the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: TListDialogsApiResponse) {
                TDialog.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Dialogs)
                if (value.DialogsTotal != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.DialogsTotal)
                if (value.DialogsLimit != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.DialogsLimit)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its output from the end backwards, so fields are written in
            // the opposite order. The finished bytes then match the forward encoder's layout.
            override fun encode(writer: ReverseProtoWriter, value: TListDialogsApiResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.DialogsLimit != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.DialogsLimit)
                if (value.DialogsTotal != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.DialogsTotal)
                TDialog.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Dialogs)
            }

            // Fields that are absent keep their defaults of 0 or an empty list. A repeated tag 2
            // or 3 keeps the last value read, while each tag 1 appends one more dialog.
            override fun decode(reader: ProtoReader): TListDialogsApiResponse {
                var DialogsTotal: Int = 0
                var DialogsLimit: Int = 0
                val Dialogs = mutableListOf<TDialog>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Dialogs.add(TDialog.ADAPTER.decode(reader))
                        2 -> DialogsTotal = ProtoAdapter.UINT32.decode(reader)
                        3 -> DialogsLimit = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TListDialogsApiResponse(Dialogs, DialogsTotal, DialogsLimit, unknownFields)
            }

            // Drops all unknown bytes and redacts each dialog through TDialog's adapter. Both
            // counters are kept unchanged.
            override fun redact(value: TListDialogsApiResponse): TListDialogsApiResponse = value.copy(
                Dialogs = value.Dialogs.redactElements(TDialog.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcel support serialises the message through ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TListDialogsApiResponse> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the block on a fresh Builder and builds it, for example build { DialogsLimit = 20
         * }.
         */
        inline fun build(block: Builder.() -> Unit): TListDialogsApiResponse =
            Builder().apply(block).build()
    }
}
