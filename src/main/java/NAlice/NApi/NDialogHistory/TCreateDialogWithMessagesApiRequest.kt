/*
 * Holds a proto3 request with a dialog id, a list of request ids, a title and a subtitle, and
 * converts it to and from the protobuf wire format and Android parcels. The companion ADAPTER does
 * all encoding and decoding, and CREATOR relies on it for parcels. Builder is the mutable route
 * in: newBuilder copies an instance into one, and build() produces a fresh immutable instance.
 * Tags the adapter does not know are kept as unknownFields bytes, so they survive a
 * decode-then-encode round trip.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Immutable value type in which null means a string field is absent and an empty list means no
 * request ids; equality, hashing and encoding all cover unknownFields as well as the four declared
 * fields.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TCreateDialogWithMessagesApiRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "dialog_id",
        schemaIndex = 0,
    )
    @JvmField
    public val DialogId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "request_ids",
        schemaIndex = 1,
    )
    RequestIds: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "title",
        schemaIndex = 2,
    )
    @JvmField
    public val Title: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "subtitle",
        schemaIndex = 3,
    )
    @JvmField
    public val Subtitle: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TCreateDialogWithMessagesApiRequest, TCreateDialogWithMessagesApiRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * The public list is the constructor argument passed through immutableCopyOf, which labels any
     * failure with the name "RequestIds".
     */
    @JvmField
    public val RequestIds: List<String> = immutableCopyOf("RequestIds", RequestIds)

    /**
     * Also carries over unknownFields, so a builder round trip keeps tags this class does not
     * model.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.DialogId = DialogId
        builder.RequestIds = RequestIds
        builder.Title = Title
        builder.Subtitle = Subtitle
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two messages that differ only in unknown bytes compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TCreateDialogWithMessagesApiRequest) return false
        return unknownFields == other.unknownFields
            && DialogId == other.DialogId
            && RequestIds == other.RequestIds
            && Title == other.Title
            && Subtitle == other.Subtitle
    }

    public override fun hashCode(): Int {
        // The result is cached in the base message's hashCode slot, and 0 means not yet computed.
        // A message whose hash really works out to 0 is therefore recomputed on every call, which
        // is harmless.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 and adds the next field's hash, and null
        // adds 0, so field order affects the result.
        result = result * 37 + (DialogId?.hashCode() ?: 0)
        result = result * 37 + RequestIds.hashCode()
        result = result * 37 + (Title?.hashCode() ?: 0)
        result = result * 37 + (Subtitle?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    public override fun toString(): String {
        // Null strings and an empty list are left out, so a message with every field at its
        // default prints as "TCreateDialogWithMessagesApiRequest{}".
        val result = mutableListOf<String>()
        if (DialogId != null) result += """DialogId=${sanitize(DialogId)}"""
        if (RequestIds.isNotEmpty()) result += """RequestIds=${sanitize(RequestIds)}"""
        if (Title != null) result += """Title=${sanitize(Title)}"""
        if (Subtitle != null) result += """Subtitle=${sanitize(Subtitle)}"""
        return result.joinToString(prefix = "TCreateDialogWithMessagesApiRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, so copy(Title = "x") changes only the
     * title.
     */
    public fun copy(
        DialogId: String? = this.DialogId,
        RequestIds: List<String> = this.RequestIds,
        Title: String? = this.Title,
        Subtitle: String? = this.Subtitle,
        unknownFields: ByteString = this.unknownFields,
    ): TCreateDialogWithMessagesApiRequest = TCreateDialogWithMessagesApiRequest(DialogId, RequestIds, Title, Subtitle, unknownFields)

    /**
     * Mutable fields let callers set values directly, but only the RequestIds(...) function checks
     * that the list has no null elements.
     */
    public class Builder : Message.Builder<TCreateDialogWithMessagesApiRequest, Builder>() {
        @JvmField
        public var DialogId: String? = null

        @JvmField
        public var RequestIds: List<String> = listOf()

        @JvmField
        public var Title: String? = null

        @JvmField
        public var Subtitle: String? = null

        public fun DialogId(DialogId: String?): Builder = apply {
            this.DialogId = DialogId
        }

        public fun RequestIds(RequestIds: List<String>): Builder = apply {
            checkElementsNotNull(RequestIds)
            this.RequestIds = RequestIds
        }

        public fun Title(Title: String?): Builder = apply {
            this.Title = Title
        }

        public fun Subtitle(Subtitle: String?): Builder = apply {
            this.Subtitle = Subtitle
        }

        // Takes the unknown fields gathered by addUnknownFields; build() can be called again and
        // each call returns a new message.
        public override fun build(): TCreateDialogWithMessagesApiRequest = TCreateDialogWithMessagesApiRequest(
            DialogId = DialogId,
            RequestIds = RequestIds,
            Title = Title,
            Subtitle = Subtitle,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TCreateDialogWithMessagesApiRequest> = object :
            ProtoAdapter<TCreateDialogWithMessagesApiRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TCreateDialogWithMessagesApiRequest::class, 
            "type.googleapis.com/NAlice.NApi.NDialogHistory.TCreateDialogWithMessagesApiRequest", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/dialog_history/api/create_dialog_with_messages.proto"
        ) {
            // Must agree byte for byte with encode, because the writer trusts this size for the
            // length prefix. Wire counts a null string as 0 bytes, and each list element adds its
            // own tag plus its length-delimited string.
            public override fun encodedSize(`value`: TCreateDialogWithMessagesApiRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.DialogId)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.RequestIds)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Title)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Subtitle)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TCreateDialogWithMessagesApiRequest): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.RequestIds)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Subtitle)
                // Unknown fields go after the known tags, so re-encoding a decoded message can
                // reorder the bytes relative to the input.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written last-first.
            // The output therefore matches the forward encode: tags 1 to 4, then the unknown
            // bytes.
            public override fun encode(writer: ReverseProtoWriter, `value`: TCreateDialogWithMessagesApiRequest): Unit {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Subtitle)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.RequestIds)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
            }

            public override fun decode(reader: ProtoReader): TCreateDialogWithMessagesApiRequest {
                var DialogId: String? = null
                var Title: String? = null
                var Subtitle: String? = null
                val RequestIds = mutableListOf<String>()
                // forEachTag reads until the message ends and returns the bytes of every tag that
                // went to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For a non-repeated tag that appears more than once, the last value wins;
                        // for example, two tag-1 entries "a" and "b" leave DialogId = "b".
                        1 -> DialogId = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 entry appends, so input order is kept and duplicates are
                        // preserved.
                        2 -> RequestIds.add(ProtoAdapter.STRING.decode(reader))
                        3 -> Title = ProtoAdapter.STRING.decode(reader)
                        4 -> Subtitle = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TCreateDialogWithMessagesApiRequest(
                    DialogId = DialogId,
                    RequestIds = RequestIds,
                    Title = Title,
                    Subtitle = Subtitle,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared because no declared field is marked for redaction;
            // the dialog id and titles stay visible.
            public override fun redact(`value`: TCreateDialogWithMessagesApiRequest): TCreateDialogWithMessagesApiRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Parcels carry the protobuf bytes produced by ADAPTER, so parcel and wire encodings of
         * the same message are identical.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TCreateDialogWithMessagesApiRequest> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs the block on a new Builder and then builds, so fields the block leaves unset keep
         * their defaults.
         */
        public inline fun build(body: Builder.() -> Unit): TCreateDialogWithMessagesApiRequest = Builder().apply(body).build()
    }
}
