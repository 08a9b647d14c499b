/*
 * Defines an immutable proto3 message with five optional fields, and keeps any bytes it does not
 * recognise so they survive a decode and re-encode. The companion ADAPTER converts between the
 * message and its wire form, and encodedSize and both encode overloads must agree on which fields
 * get written. Builder collects values field by field and hands them to the constructor, while
 * copy and newBuilder go the other way, starting from an existing instance. CREATOR reuses
 * ADAPTER, so parcelling an instance writes the same bytes as network encoding.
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

@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TReadDialogApiRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, jsonName = "dialog_id")
    @JvmField
    val DialogId: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT64", schemaIndex = 1, jsonName = "ts_max_ms", label = WireField.Label.OMIT_IDENTITY)
    @JvmField
    val TsMaxMs: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, jsonName = "last_history_message_id")
    @JvmField
    val LastHistoryMessageId: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32", schemaIndex = 3, jsonName = "limit")
    @JvmField
    val Limit: Int? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4, jsonName = "continuation_token")
    @JvmField
    val ContinuationToken: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TReadDialogApiRequest, TReadDialogApiRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * Produces a changed copy, and unknownFields comes along by default. Pass ByteString.EMPTY to
     * drop them, which is exactly what redact does.
     */
    fun copy(
        DialogId: String? = this.DialogId,
        TsMaxMs: Long = this.TsMaxMs,
        LastHistoryMessageId: String? = this.LastHistoryMessageId,
        Limit: Int? = this.Limit,
        ContinuationToken: String? = this.ContinuationToken,
        unknownFields: ByteString = this.unknownFields,
    ): TReadDialogApiRequest = TReadDialogApiRequest(DialogId, TsMaxMs, LastHistoryMessageId, Limit, ContinuationToken, unknownFields)

    /**
     * Unknown bytes take part in equality. Two messages with the same five fields but different
     * unrecognised data are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TReadDialogApiRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (DialogId != other.DialogId) return false
        if (TsMaxMs != other.TsMaxMs) return false
        if (LastHistoryMessageId != other.LastHistoryMessageId) return false
        if (Limit != other.Limit) return false
        if (ContinuationToken != other.ContinuationToken) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode slot, where 0 means not yet computed. If the
     * combined value happens to be 0, nothing is cached and the hash is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // An absent string field adds 0, so DialogId null and the other fields unchanged gives
            // result = unknownFields.hashCode() * 37 + 0 before the next step.
            result = result * 37 + (DialogId?.hashCode() ?: 0)
            result = result * 37 + TsMaxMs.hashCode()
            result = result * 37 + (LastHistoryMessageId?.hashCode() ?: 0)
            result = result * 37 + (Limit?.hashCode() ?: 0)
            result = result * 37 + (ContinuationToken?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Copies unknownFields into the builder as well, so newBuilder().build() yields a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.DialogId = DialogId
        builder.TsMaxMs = TsMaxMs
        builder.LastHistoryMessageId = LastHistoryMessageId
        builder.Limit = Limit
        builder.ContinuationToken = ContinuationToken
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Null fields are left out of the text. TsMaxMs always appears, even at 0, because it cannot
     * be null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings pass through sanitize before they are embedded in the braces-and-commas output.
        if (DialogId != null) result += """DialogId=${sanitize(DialogId)}"""
        result += """TsMaxMs=$TsMaxMs"""
        if (LastHistoryMessageId != null) result += """LastHistoryMessageId=${sanitize(LastHistoryMessageId)}"""
        if (Limit != null) result += """Limit=$Limit"""
        if (ContinuationToken != null) result += """ContinuationToken=${sanitize(ContinuationToken)}"""
        return result.joinToString(prefix = "TReadDialogApiRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Every field starts at the same default as the constructor. Calling build() on an untouched
     * Builder therefore matches TReadDialogApiRequest().
     */
    class Builder : Message.Builder<TReadDialogApiRequest, Builder>() {
        @JvmField
        var DialogId: String? = null

        @JvmField
        var TsMaxMs: Long = 0L

        @JvmField
        var LastHistoryMessageId: String? = null

        @JvmField
        var Limit: Int? = null

        @JvmField
        var ContinuationToken: String? = null

        fun DialogId(DialogId: String?): Builder {
            this.DialogId = DialogId
            return this
        }

        fun TsMaxMs(TsMaxMs: Long): Builder {
            this.TsMaxMs = TsMaxMs
            return this
        }

        fun LastHistoryMessageId(LastHistoryMessageId: String?): Builder {
            this.LastHistoryMessageId = LastHistoryMessageId
            return this
        }

        fun Limit(Limit: Int?): Builder {
            this.Limit = Limit
            return this
        }

        fun ContinuationToken(ContinuationToken: String?): Builder {
            this.ContinuationToken = ContinuationToken
            return this
        }

        /**
         * Reads the builder's current values at call time, so later setter calls do not affect a
         * message that has already been built.
         */
        public override fun build(): TReadDialogApiRequest = TReadDialogApiRequest(
        DialogId,
        TsMaxMs,
        LastHistoryMessageId,
        Limit,
        ContinuationToken,
        buildUnknownFields()
    )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<TReadDialogApiRequest> = object : ProtoAdapter<TReadDialogApiRequest>(
        FieldEncoding.LENGTH_DELIMITED,
        TReadDialogApiRequest::class,
        "type.googleapis.com/NAlice.NApi.NDialogHistory.TReadDialogApiRequest",
        Syntax.PROTO_3,
        null,
        "alice/protos/api/dialog_history/api/read_dialog.proto"
    ) {
        // Must count exactly the bytes that encode writes. The TsMaxMs check mirrors encode, and
        // the nullable fields contribute 0 when null.
        public override fun encodedSize(value: TReadDialogApiRequest): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.DialogId)
          // OMIT_IDENTITY means 0 is never written. On decode a missing tag 2 leaves TsMaxMs at 0,
          // so "zero" and "absent" cannot be told apart.
          if (value.TsMaxMs != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.TsMaxMs)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.LastHistoryMessageId)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.Limit)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ContinuationToken)
          return size
        }

        // Writes fields in ascending tag order and appends the preserved unknown bytes last. Null
        // fields are skipped by encodeWithTag.
        public override fun encode(writer: ProtoWriter, value: TReadDialogApiRequest) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
          if (value.TsMaxMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TsMaxMs)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.LastHistoryMessageId)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.Limit)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ContinuationToken)
          writer.writeBytes(value.unknownFields)
        }

        // A reverse writer fills its buffer from the end, so fields are emitted from last to
        // first. The finished bytes then match the forward encode: tags 1 to 5, followed by the
        // unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, value: TReadDialogApiRequest) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ContinuationToken)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.Limit)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.LastHistoryMessageId)
          if (value.TsMaxMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TsMaxMs)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
        }

        // Locals start at the constructor defaults, so any tag missing from the input keeps its
        // default value.
        public override fun decode(reader: ProtoReader): TReadDialogApiRequest {
          var DialogId: String? = null
          var TsMaxMs: Long = 0L
          var LastHistoryMessageId: String? = null
          var Limit: Int? = null
          var ContinuationToken: String? = null
          // forEachTag returns the unknown-field bytes gathered by readUnknownField. If a tag
          // repeats, the later value overwrites the earlier one.
          val unknownFields = reader.forEachTag {
            when (it) {
              1 -> DialogId = ProtoAdapter.STRING.decode(reader)
              2 -> TsMaxMs = ProtoAdapter.UINT64.decode(reader)
              3 -> LastHistoryMessageId = ProtoAdapter.STRING.decode(reader)
              // Limit is read with the UINT32 adapter into an Int.
              4 -> Limit = ProtoAdapter.UINT32.decode(reader)
              5 -> ContinuationToken = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(it)
            }
          }
          return TReadDialogApiRequest(
        DialogId = DialogId,
        TsMaxMs = TsMaxMs,
        LastHistoryMessageId = LastHistoryMessageId,
        Limit = Limit,
        ContinuationToken = ContinuationToken,
        unknownFields = unknownFields
        )
        }

        // Only the unknown bytes are cleared. No field is marked for redaction, so all five values
        // remain in the result.
        public override fun redact(value: TReadDialogApiRequest): TReadDialogApiRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
      }

        /**
         * Parcels are written and read through ADAPTER, so an instance crosses process boundaries
         * in its protobuf form.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TReadDialogApiRequest> = AndroidMessage.newCreator<TReadDialogApiRequest>(ADAPTER)

        /**
         * Builder-lambda shortcut. For example, build { Limit = 20 } gives a message with Limit 20
         * and every other field at its default.
         */
        public inline fun build(block: Builder.() -> Unit): TReadDialogApiRequest = Builder().apply(block).build()
    }
}
