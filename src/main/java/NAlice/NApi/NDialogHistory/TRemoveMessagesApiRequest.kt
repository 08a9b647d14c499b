/*
 * Defines an immutable proto3 request message that carries a dialog id, a list of request ids and
 * a remove-all flag, plus any bytes it does not recognise, which it keeps as unknown fields.
 * Instances come from the constructor, from the Builder (through newBuilder, build or the
 * companion build lambda), or from ADAPTER.decode. ADAPTER also handles sizing, encoding and
 * redaction, and CREATOR reuses it for Parcelable transport. Unknown fields count in equality and
 * hashing and are written after the known fields, so a decode followed by an encode keeps tags
 * this class does not declare.
 */
package NAlice.NApi.NDialogHistory

import NYT.DefaultFieldFlagsOption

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

import kotlin.collections.emptyList

import okio.ByteString

/**
 * The RequestIds constructor parameter is not stored directly: it is copied into the RequestIds
 * property declared in the body, while the other parameters are stored as given.
 */
@DefaultFieldFlagsOption(value = NYT.EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TRemoveMessagesApiRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "dialog_id",
        schemaIndex = 0
    )
    @JvmField
    val DialogId: String? = null,
    RequestIds: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "do_remove_all",
        schemaIndex = 2
    )
    @JvmField
    val DoRemoveAll: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TRemoveMessagesApiRequest, TRemoveMessagesApiRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is repeated, so decode appends one element per occurrence and encode writes each
     * element as its own tag-2 field, keeping the list order.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "request_ids",
        schemaIndex = 1
    )
    /**
     * immutableCopyOf copies the list, so later changes to the caller's list (such as the mutable
     * list that decode builds) do not reach this message.
     */
    @JvmField
    val RequestIds: List<String> = immutableCopyOf("RequestIds", RequestIds)

    /**
     * Any argument left out keeps this instance's value, and the result goes through the
     * constructor, so RequestIds is copied again.
     */
    fun copy(
        DialogId: String? = this.DialogId,
        RequestIds: List<String> = this.RequestIds,
        DoRemoveAll: Boolean = this.DoRemoveAll,
        unknownFields: ByteString = this.unknownFields
    ): TRemoveMessagesApiRequest = TRemoveMessagesApiRequest(DialogId, RequestIds, DoRemoveAll, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TRemoveMessagesApiRequest) return false
        // Unknown bytes are compared too, so two requests whose known fields match but whose
        // retained unknown fields differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (DialogId != other.DialogId) return false
        if (RequestIds != other.RequestIds) return false
        if (DoRemoveAll != other.DoRemoveAll) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * combination that really comes to 0 is recomputed on every call. Each step multiplies by 37
     * before adding the next field's hash: for example, a running result of 2 and a field hash of
     * 5 give 2*37+5 = 79.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + DialogId.hashCode()
            result = result * 37 + RequestIds.hashCode()
            result = result * 37 + DoRemoveAll.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The Builder receives the same already-immutable RequestIds list, and Builder setters replace
     * that list rather than change it.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.DialogId = this.DialogId
        it.RequestIds = this.RequestIds
        it.DoRemoveAll = this.DoRemoveAll
        it.addUnknownFields(unknownFields)
    }

    /**
     * A null DialogId and an empty RequestIds are left out, but DoRemoveAll is always printed:
     * DialogId "d", no ids and false give TRemoveMessagesApiRequest{DialogId=d,
     * DoRemoveAll=false}.
     */
    override fun toString(): String = ArrayList<String>().apply {
        DialogId?.let { add("DialogId=$it") }
        if (RequestIds.isNotEmpty()) add("RequestIds=$RequestIds")
        add("DoRemoveAll=$DoRemoveAll")
    }.joinToString(separator = ", ", prefix = "TRemoveMessagesApiRequest{", postfix = "}")

    /**
     * Fields start at the proto3 defaults, and build() passes them, along with any accumulated
     * unknown fields, to the constructor.
     */
    class Builder : Message.Builder<TRemoveMessagesApiRequest, Builder>() {
        @JvmField
        var DialogId: String? = null

        @JvmField
        var RequestIds: List<String> = emptyList()

        @JvmField
        var DoRemoveAll: Boolean = false

        fun DialogId(DialogId: String?): Builder = apply {
            this.DialogId = DialogId
        }

        fun RequestIds(RequestIds: List<String>): Builder = apply {
            // A list that contains a null element is rejected before it is stored.
            checkElementsNotNull(RequestIds)
            this.RequestIds = RequestIds
        }

        fun DoRemoveAll(DoRemoveAll: Boolean): Builder = apply {
            this.DoRemoveAll = DoRemoveAll
        }

        override fun build(): TRemoveMessagesApiRequest = TRemoveMessagesApiRequest(
            DialogId = DialogId,
            RequestIds = RequestIds,
            DoRemoveAll = DoRemoveAll,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TRemoveMessagesApiRequest> = object : ProtoAdapter<TRemoveMessagesApiRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            TRemoveMessagesApiRequest::class,
            "type.googleapis.com/NAlice.NApi.NDialogHistory.TRemoveMessagesApiRequest",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/dialog_history/api/remove_messages.proto"
        ) {
            // Sums exactly what encode writes. A null DialogId and an empty RequestIds add 0, and
            // DoRemoveAll counts only when true: tag 3 as a varint takes one byte and the value
            // one more, so true adds 2.
            override fun encodedSize(value: TRemoveMessagesApiRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.DialogId)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.RequestIds)
                if (value.DoRemoveAll != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.DoRemoveAll)
                return size
            }

            // Writes tags 1, 2 and 3 in that order and then the unknown bytes. A false DoRemoveAll
            // is skipped because it is the proto3 default.
            override fun encode(writer: ProtoWriter, value: TRemoveMessagesApiRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.RequestIds)
                if (value.DoRemoveAll != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.DoRemoveAll)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the reverse of
            // the forward encode to give the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: TRemoveMessagesApiRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.DoRemoveAll != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.DoRemoveAll)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.RequestIds)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
            }

            @Suppress("UNCHECKED_CAST")
            override fun decode(reader: ProtoReader): TRemoveMessagesApiRequest {
                // Absent tags leave these defaults: a null DialogId, an empty RequestIds and a
                // false DoRemoveAll.
                var DialogId: String? = null
                val RequestIds = mutableListOf<String>()
                var DoRemoveAll: Boolean = false
                // forEachTag returns the bytes of every tag that was handed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 or tag 3 appears more than once, the last value read wins,
                        // while tag 2 keeps adding to the list.
                        1 -> DialogId = ProtoAdapter.STRING.decode(reader)
                        2 -> RequestIds.add(ProtoAdapter.STRING.decode(reader))
                        3 -> DoRemoveAll = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TRemoveMessagesApiRequest(
                    DialogId = DialogId,
                    RequestIds = RequestIds,
                    DoRemoveAll = DoRemoveAll,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked as redacted, so redaction only drops the unknown fields and
            // keeps all three known fields.
            override fun redact(value: TRemoveMessagesApiRequest): TRemoveMessagesApiRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels by encoding with ADAPTER and rebuilds the message by decoding with it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TRemoveMessagesApiRequest> = AndroidMessage.newCreator(ADAPTER)

        /**
         * For example, build { DialogId = "d"; DoRemoveAll = true } sets those fields on a fresh
         * Builder and returns the built message.
         */
        fun build(body: Builder.() -> Unit): TRemoveMessagesApiRequest = Builder().apply(body).build()
    }
}
