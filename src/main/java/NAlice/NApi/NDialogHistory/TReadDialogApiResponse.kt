/*
 * Holds one read-dialog response as an immutable Wire protobuf message with four fields: a
 * repeated list of client messages (tag 1), an optional continuation token string (tag 2), a
 * repeated list of nested polling jobs (tag 3) and an optional inflight-messages message (tag 4).
 * Values come from the constructor, from the Builder through build(), or from ADAPTER.decode,
 * which also gathers tags it does not know into unknownFields. ADAPTER then writes those unknown
 * bytes back out after the known fields, so they survive a decode and re-encode. CREATOR hands the
 * same ADAPTER to Android's Parcelable machinery, and each nested TPollingJob follows the same
 * pattern with a single guid field.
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
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.api.dialog_history.common.TClientMessage
import ru.yandex.alice.protos.api.streaming_to_multiple_user_connections.TInflightMessages

/**
 * Response to a read dialog API request.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TReadDialogApiResponse(
    Messages: List<TClientMessage> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "continuation_token",
        schemaIndex = 1,
    )
    @JvmField
    val ContinuationToken: String? = null,
    PollingJobs: List<TPollingJob> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "ru.yandex.alice.protos.api.streaming_to_multiple_user_connections.TInflightMessages#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "inflight_messages",
        schemaIndex = 3,
    )
    @JvmField
    val InflightMessages: TInflightMessages? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TReadDialogApiResponse, TReadDialogApiResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1, repeated: the constructor argument is passed through Wire's immutableCopyOf under the
     * name "Messages", so the stored list is the one that equals, hashCode and the encoders see.
     */
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.dialog_history.common.TClientMessage#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "messages",
        schemaIndex = 0,
    )
    @JvmField
    val Messages: List<TClientMessage> = immutableCopyOf("Messages", Messages)

    /**
     * The ${'$'} template writes a literal dollar sign, giving the nested class's binary name
     * TReadDialogApiResponse$TPollingJob in the adapter reference.
     */
    @field:WireField(
        tag = 3,
        adapter = "NAlice.NApi.NDialogHistory.TReadDialogApiResponse${'$'}TPollingJob#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "polling_jobs",
        schemaIndex = 2,
    )
    @JvmField
    val PollingJobs: List<TPollingJob> = immutableCopyOf("PollingJobs", PollingJobs)

    /**
     * Mutable mirror of the message: each setter returns the same Builder so calls can be chained,
     * and build() freezes the current values into a new message.
     */
    class Builder : Message.Builder<TReadDialogApiResponse, Builder>() {
        @JvmField
        var Messages: List<TClientMessage> = emptyList()

        @JvmField
        var ContinuationToken: String? = null

        @JvmField
        var PollingJobs: List<TPollingJob> = emptyList()

        @JvmField
        var InflightMessages: TInflightMessages? = null

        // checkElementsNotNull rejects a list with a null element here, before it is stored; the
        // list itself is kept as given until build() passes it to the constructor.
        fun Messages(Messages: List<TClientMessage>): Builder {
            checkElementsNotNull(Messages)
            this.Messages = Messages
            return this
        }

        // Null is allowed and means tag 2 is left out entirely when the message is encoded.
        fun ContinuationToken(ContinuationToken: String?): Builder {
            this.ContinuationToken = ContinuationToken
            return this
        }

        fun PollingJobs(PollingJobs: List<TPollingJob>): Builder {
            checkElementsNotNull(PollingJobs)
            this.PollingJobs = PollingJobs
            return this
        }

        fun InflightMessages(InflightMessages: TInflightMessages?): Builder {
            this.InflightMessages = InflightMessages
            return this
        }

        // buildUnknownFields() carries over any bytes added with addUnknownFields, such as those
        // copied in by newBuilder().
        override fun build(): TReadDialogApiResponse = TReadDialogApiResponse(
            Messages = Messages,
            ContinuationToken = ContinuationToken,
            PollingJobs = PollingJobs,
            InflightMessages = InflightMessages,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * A single proto3 string guid; with OMIT_IDENTITY the empty default is never written, so a job
     * with Guid "" and a job whose tag 1 was absent decode to the same value.
     */
    class TPollingJob(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "guid",
            schemaIndex = 0,
        )
        @JvmField
        val Guid: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TPollingJob, TPollingJob.Builder>(ADAPTER, unknownFields) {
        class Builder : Message.Builder<TPollingJob, Builder>() {
            @JvmField
            var Guid: String = ""

            fun Guid(Guid: String): Builder {
                this.Guid = Guid
                return this
            }

            override fun build(): TPollingJob = TPollingJob(
                Guid = Guid,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Unknown bytes are part of equality, so two jobs with the same Guid but different
         * unknownFields are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TPollingJob) return false
            return unknownFields == other.unknownFields
            && Guid == other.Guid
        }

        /**
         * super.hashCode starts at 0 and caches the result after the first call; a computed hash
         * that happens to be 0 is simply recomputed on the next call.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Guid.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Copies both Guid and the unknown bytes, so newBuilder().build() produces a message equal
         * to this one.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Guid = Guid
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * The Guid passes through sanitize before it is placed in the text.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """Guid=${sanitize(Guid)}"""
            return result.joinToString(prefix = "TPollingJob{", separator = ", ", postfix = "}")
        }

        /**
         * Named arguments default to this instance's values, so copy(guid = "x") changes only the
         * guid.
         */
        fun copy(guid: String = Guid, unknownFields: ByteString = this.unknownFields): TPollingJob =
            TPollingJob(guid, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TPollingJob> = object : ProtoAdapter<TPollingJob>(
                FieldEncoding.LENGTH_DELIMITED,
                TPollingJob::class,
                "type.googleapis.com/NAlice.NApi.NDialogHistory.TReadDialogApiResponse.TPollingJob",
                PROTO_3,
                null,
                "alice/protos/api/dialog_history/api/read_dialog.proto"
            ) {
                // Has to agree with encode byte for byte: an empty Guid adds nothing, so a job
                // with Guid "" and no unknown fields has size 0.
                override fun encodedSize(value: TPollingJob): Int {
                    var size = value.unknownFields.size
                    if (value.Guid != "") size += STRING.encodedSizeWithTag(1, value.Guid)
                    return size
                }

                // Forward writer: known field first, then the unknown bytes preserved from
                // decoding.
                override fun encode(writer: ProtoWriter, value: TPollingJob) {
                    if (value.Guid != "") STRING.encodeWithTag(writer, 1, value.Guid)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output back to front, so writing unknown bytes
                // first and Guid second yields the same byte order as the forward encode above.
                override fun encode(writer: ReverseProtoWriter, value: TPollingJob) {
                    writer.writeBytes(value.unknownFields)
                    if (value.Guid != "") STRING.encodeWithTag(writer, 1, value.Guid)
                }

                // Guid starts at "" so a missing tag 1 gives the proto3 default; if tag 1 appears
                // twice the later value replaces the earlier, and any other tag is kept through
                // readUnknownField and returned by forEachTag.
                override fun decode(reader: ProtoReader): TPollingJob {
                    var Guid: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Guid = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TPollingJob(
                        Guid = Guid,
                        unknownFields = unknownFields
                    )
                }

                // Redaction only drops the unknown bytes; the Guid is kept as it is.
                override fun redact(value: TPollingJob): TPollingJob = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Lets TPollingJob be passed through an Android Parcel, using ADAPTER to write and
            // read its bytes.
            @JvmField
            val CREATOR: Parcelable.Creator<TPollingJob> = AndroidMessage.newCreator(ADAPTER)

            // Kotlin-style construction, e.g. TPollingJob.build { Guid = "a" } runs the lambda on
            // a fresh Builder and then calls build().
            fun build(body: Builder.() -> Unit): TPollingJob {
                val builder = Builder()
                builder.body()
                return builder.build()
            }

            private const val serialVersionUID = 0L
        }
    }

    /**
     * List fields compare element by element in order, so the same messages in a different order
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TReadDialogApiResponse) return false
        return unknownFields == other.unknownFields
        && Messages == other.Messages
        && ContinuationToken == other.ContinuationToken
        && PollingJobs == other.PollingJobs
        && InflightMessages == other.InflightMessages
    }

    /**
     * Same caching scheme as TPollingJob; a null ContinuationToken or InflightMessages contributes
     * 0 to the running product.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Messages.hashCode()
            result = result * 37 + (ContinuationToken?.hashCode() ?: 0)
            result = result * 37 + PollingJobs.hashCode()
            result = result * 37 + (InflightMessages?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The builder receives the same list instances, which are immutable; calling a list setter on
     * the builder replaces them rather than changing them in place.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Messages = Messages
        builder.ContinuationToken = ContinuationToken
        builder.PollingJobs = PollingJobs
        builder.InflightMessages = InflightMessages
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Empty lists and null fields are left out, so a default instance prints as
     * TReadDialogApiResponse{}; only the token string is passed through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Messages.isNotEmpty()) result += """Messages=$Messages"""
        if (ContinuationToken != null) result += """ContinuationToken=${sanitize(ContinuationToken)}"""
        if (PollingJobs.isNotEmpty()) result += """PollingJobs=$PollingJobs"""
        if (InflightMessages != null) result += """InflightMessages=$InflightMessages"""
        return result.joinToString(prefix = "TReadDialogApiResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the primary constructor, so list arguments pass through immutableCopyOf again.
     */
    fun copy(
        Messages: List<TClientMessage> = this.Messages,
        ContinuationToken: String? = this.ContinuationToken,
        PollingJobs: List<TPollingJob> = this.PollingJobs,
        InflightMessages: TInflightMessages? = this.InflightMessages,
        unknownFields: ByteString = this.unknownFields,
    ): TReadDialogApiResponse = TReadDialogApiResponse(
        Messages = Messages,
        ContinuationToken = ContinuationToken,
        PollingJobs = PollingJobs,
        InflightMessages = InflightMessages,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TReadDialogApiResponse> = object : ProtoAdapter<TReadDialogApiResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            TReadDialogApiResponse::class,
            "type.googleapis.com/NAlice.NApi.NDialogHistory.TReadDialogApiResponse",
            PROTO_3,
            null,
            "alice/protos/api/dialog_history/api/read_dialog.proto"
        ) {
            // Must agree with both encode overloads: empty lists and null optionals add nothing,
            // and unknown bytes are counted at their raw length.
            override fun encodedSize(value: TReadDialogApiResponse): Int {
                var size = value.unknownFields.size
                size += TClientMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Messages)
                if (value.ContinuationToken != null) size += STRING.encodedSizeWithTag(2, value.ContinuationToken)
                size += TPollingJob.ADAPTER.asRepeated().encodedSizeWithTag(3, value.PollingJobs)
                if (value.InflightMessages != null) size +=
                    TInflightMessages.ADAPTER.encodedSizeWithTag(4, value.InflightMessages)
                return size
            }

            // Known fields go out in ascending tag order, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: TReadDialogApiResponse) {
                TClientMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Messages)
                if (value.ContinuationToken != null) STRING.encodeWithTag(writer, 2, value.ContinuationToken)
                TPollingJob.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.PollingJobs)
                if (value.InflightMessages != null) TInflightMessages.ADAPTER.encodeWithTag(writer, 4,
                        value.InflightMessages)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in descending tag order, with the unknown bytes first, because
            // the reverse writer prepends; the resulting bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TReadDialogApiResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.InflightMessages != null) TInflightMessages.ADAPTER.encodeWithTag(writer, 4,
                        value.InflightMessages)
                TPollingJob.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.PollingJobs)
                if (value.ContinuationToken != null) STRING.encodeWithTag(writer, 2, value.ContinuationToken)
                TClientMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Messages)
            }

            // Repeated tags 1 and 3 append in the order they arrive, while for tags 2 and 4 a
            // later occurrence replaces an earlier one; fields left absent stay empty or null.
            override fun decode(reader: ProtoReader): TReadDialogApiResponse {
                val Messages = mutableListOf<TClientMessage>()
                var ContinuationToken: String? = null
                val PollingJobs = mutableListOf<TPollingJob>()
                var InflightMessages: TInflightMessages? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Messages.add(TClientMessage.ADAPTER.decode(reader))
                        2 -> ContinuationToken = STRING.decode(reader)
                        3 -> PollingJobs.add(TPollingJob.ADAPTER.decode(reader))
                        4 -> InflightMessages = TInflightMessages.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor, which wraps them
                // through immutableCopyOf.
                return TReadDialogApiResponse(
                    Messages = Messages,
                    ContinuationToken = ContinuationToken,
                    PollingJobs = PollingJobs,
                    InflightMessages = InflightMessages,
                    unknownFields = unknownFields
                )
            }

            // Each list element and the inflight message are redacted through their own adapters,
            // and unknown bytes are dropped; ContinuationToken is not listed, so copy keeps it
            // unchanged.
            override fun redact(value: TReadDialogApiResponse): TReadDialogApiResponse =
                value.copy(
                    Messages = value.Messages.redactElements(TClientMessage.ADAPTER),
                    PollingJobs = value.PollingJobs.redactElements(TPollingJob.ADAPTER),
                    InflightMessages = value.InflightMessages?.let(TInflightMessages.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }

        // Android Parcelable support built on ADAPTER, so a parcel carries the same protobuf bytes
        // that encode produces.
        @JvmField
        val CREATOR: Parcelable.Creator<TReadDialogApiResponse> = AndroidMessage.newCreator(ADAPTER)

        // Same DSL shape as TPollingJob.build, e.g. build { ContinuationToken = "t" } yields a
        // message with empty lists and no inflight messages.
        fun build(body: Builder.() -> Unit): TReadDialogApiResponse {
            val builder = Builder()
            builder.body()
            return builder.build()
        }

        // Fixed at 0 so the serialized form has a stable version number.
        private const val serialVersionUID: Long = 0L
    }
}
