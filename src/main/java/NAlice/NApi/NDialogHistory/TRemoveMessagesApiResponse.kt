/*
 * Defines a proto3 response message with no declared fields, so everything it carries is kept as
 * unknown fields. ADAPTER decodes every tag into that unknown-field buffer, and encode writes the
 * buffer back unchanged, so any fields in the input survive a decode and re-encode. Equality,
 * hashing, sizing and Parcelable transport through CREATOR all depend on those bytes alone.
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

import okio.ByteString

@DefaultFieldFlagsOption(value = NYT.EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TRemoveMessagesApiResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TRemoveMessagesApiResponse, TRemoveMessagesApiResponse.Builder>(ADAPTER, unknownFields) {
    fun copy(unknownFields: ByteString = this.unknownFields): TRemoveMessagesApiResponse =
        TRemoveMessagesApiResponse(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TRemoveMessagesApiResponse) return false
        // With no declared fields, two responses are equal exactly when their retained unknown
        // bytes are equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is computed from the unknown bytes on every call rather than cached.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun newBuilder(): Builder = Builder().also {
        it.addUnknownFields(unknownFields)
    }

    /**
     * Nothing is ever added to the list, so the result is always TRemoveMessagesApiResponse{},
     * whatever unknown bytes the message holds.
     */
    override fun toString(): String = ArrayList<String>().apply {
    }.joinToString(separator = ", ", prefix = "TRemoveMessagesApiResponse{", postfix = "}")

    class Builder : Message.Builder<TRemoveMessagesApiResponse, Builder>() {
        override fun build(): TRemoveMessagesApiResponse = TRemoveMessagesApiResponse(
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TRemoveMessagesApiResponse> = object : ProtoAdapter<TRemoveMessagesApiResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            TRemoveMessagesApiResponse::class,
            "type.googleapis.com/NAlice.NApi.NDialogHistory.TRemoveMessagesApiResponse",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/dialog_history/api/remove_messages.proto"
        ) {
            // The size is only the length of the retained unknown bytes, because no known field
            // exists to add.
            override fun encodedSize(value: TRemoveMessagesApiResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: TRemoveMessagesApiResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // There is only one write, so reverse and forward encoding produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: TRemoveMessagesApiResponse) {
                writer.writeBytes(value.unknownFields)
            }

            @Suppress("UNCHECKED_CAST")
            override fun decode(reader: ProtoReader): TRemoveMessagesApiResponse {
                // Every tag falls through to readUnknownField, so all of the input is kept and
                // returned as the unknown-field buffer.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TRemoveMessagesApiResponse(
                    unknownFields = unknownFields
                )
            }

            // Dropping the unknown fields removes the only content, so the result equals a freshly
            // built response.
            override fun redact(value: TRemoveMessagesApiResponse): TRemoveMessagesApiResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TRemoveMessagesApiResponse> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Builder has no declared fields, so the body lambda can only add unknown fields before
         * build runs.
         */
        fun build(body: Builder.() -> Unit): TRemoveMessagesApiResponse = Builder().apply(body).build()
    }
}
