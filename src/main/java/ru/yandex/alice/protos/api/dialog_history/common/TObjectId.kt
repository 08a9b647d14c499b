/*
 * Holds a protobuf object identifier that carries either a dialog id or a folder id, never both.
 * The constructor rejects two set values, and the Builder setters keep the pair exclusive by
 * clearing the other field. The companion ADAPTER sizes, encodes, decodes and redacts values, and
 * CREATOR reuses it for Parcelable. Unknown fields read while decoding are kept and written back
 * out on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TObjectId(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "dialog_id",
        oneofName = "ObjectId",
        schemaIndex = 0
    ) @JvmField val DialogId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "folder_id",
        oneofName = "ObjectId",
        schemaIndex = 1
    ) @JvmField val FolderId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TObjectId, TObjectId.Builder>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments, so DialogId="a" with FolderId="b" gives 2
        // and throws, while both null is an allowed empty oneof.
        if (countNonNull(DialogId, FolderId) > 1) {
            throw IllegalArgumentException("At most one of DialogId, FolderId may be non-null")
        }
    }

    fun copy(
        DialogId: String? = this.DialogId, FolderId: String? = this.FolderId, unknownFields: ByteString = this.unknownFields
    ): TObjectId = TObjectId(DialogId, FolderId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TObjectId) return false
        // Retained unknown bytes take part in equality, so two ids with the same fields but
        // different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (DialogId != other.DialogId) return false
        if (FolderId != other.FolderId) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a value
        // whose hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0.
            result = result * 37 + (DialogId?.hashCode() ?: 0)
            result = result * 37 + (FolderId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.DialogId = DialogId
        builder.FolderId = FolderId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set fields are listed, so an id with both fields null prints as TObjectId{}.
        if (DialogId != null) result += """DialogId=${sanitize(DialogId)}"""
        if (FolderId != null) result += """FolderId=${sanitize(FolderId)}"""
        return result.joinToString(prefix = "TObjectId{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TObjectId, Builder>() {
        @JvmField
        var DialogId: String? = null

        @JvmField
        var FolderId: String? = null

        // Setting one member of the oneof clears the other.
        fun DialogId(DialogId: String?): Builder = apply {
            this.DialogId = DialogId
            this.FolderId = null
        }

        fun FolderId(FolderId: String?): Builder = apply {
            this.FolderId = FolderId
            this.DialogId = null
        }

        override fun build() = TObjectId(DialogId, FolderId, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TObjectId> = object : ProtoAdapter<TObjectId>(
            FieldEncoding.LENGTH_DELIMITED, TObjectId::class, "type.googleapis.com/NAlice.NApi.NDialogHistory.TObjectId", Syntax.PROTO_3, null, "alice/protos/api/dialog_history/common/common.proto"
        ) {
            // A null field adds no bytes because encodedSizeWithTag skips null values.
            override fun encodedSize(`value`: TObjectId): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.DialogId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.FolderId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TObjectId) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.FolderId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknown bytes first and
            // tag 1 last gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TObjectId) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.FolderId)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
            }

            override fun decode(reader: ProtoReader): TObjectId {
                var DialogId: String? = null
                var FolderId: String? = null
                // A repeated tag overwrites the earlier value, so the last one wins. If both tags
                // appear, both variables are set and the constructor throws
                // IllegalArgumentException.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                  1 -> DialogId = ProtoAdapter.STRING.decode(reader)
                  2 -> FolderId = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                } }
                return TObjectId(DialogId, FolderId, unknownFields)
            }

            // Only the unknown fields are dropped, and both ids are kept.
            override fun redact(`value`: TObjectId) = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<TObjectId> = AndroidMessage.newCreator(ADAPTER)

        /**
         * The block configures a fresh Builder and build() then runs the same oneof check as the
         * constructor.
         */
        fun build(block: Builder.() -> Unit) = with (Builder()) { block(); build() }
    }
}
