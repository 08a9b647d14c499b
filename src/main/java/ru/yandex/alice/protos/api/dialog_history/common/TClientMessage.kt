/*
 * Defines an immutable protobuf message on the Wire runtime for Android that records one
 * dialog-history entry. The entry holds ids, a UINT64 TsMs value, a mark enum, settings, and a
 * Content oneof carrying either a request (text, image input or file input, plus attached file
 * descriptions) or a response (text and cards). Each message class pairs with a mutable Builder,
 * reached through newBuilder() and finished by build(), and with a companion ADAPTER that sizes,
 * encodes, decodes and redacts it. Nested types delegate to their own ADAPTERs, so decoding walks
 * TClientMessage → TContent → TRequest/TResponse → TImageInput/TFileInput/TFileDescription. Direct
 * construction, copy, build and decode all pass through the primary constructor, where oneof
 * groups are checked and repeated fields go through immutableCopyOf. Fields the decoder does not
 * recognize are kept as unknownFields bytes, written back on encode, and dropped by redaction at
 * each level defined here.
 */
package ru.yandex.alice.protos.api.dialog_history.common

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.FieldEncoding.LENGTH_DELIMITED
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation
import ru.yandex.alice.protos.api.alicekit.cards.TCard
import ru.yandex.alice.protos.api.dialog_history.common.EMessageMark.NOT_SET

/**
 * Top-level entry. DialogId and EffectiveSettings have explicit presence: null means absent and is
 * never written. TsMs, HistoryMessageId, RequestId and MessageMark use proto3 identity defaults
 * (0, empty, NOT_SET), which the adapter skips on the wire. Content is a nullable nested message.
 * unknownFields carries the bytes of any field the decoder did not recognize, including
 * MessageMark numbers with no matching enum constant.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TClientMessage(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, jsonName = "dialog_id")
    @JvmField
    val DialogId: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT64", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY, jsonName = "ts_ms")
    @JvmField
    val TsMs: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY, jsonName = "history_message_id")
    @JvmField
    val HistoryMessageId: String = "",
    @field:WireField(tag = 4, adapter = "ru.yandex.alice.protos.api.dialog_history.common.TClientMessage\$TContent#ADAPTER", schemaIndex = 3, label = WireField.Label.OMIT_IDENTITY, jsonName = "content")
    @JvmField
    val Content: TContent? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4, label = WireField.Label.OMIT_IDENTITY, jsonName = "request_id")
    @JvmField
    val RequestId: String = "",
    @field:WireField(tag = 6, adapter = "ru.yandex.alice.protos.api.dialog_history.common.EMessageMark#ADAPTER", schemaIndex = 5, label = WireField.Label.OMIT_IDENTITY, jsonName = "message_mark")
    @JvmField
    val MessageMark: EMessageMark = NOT_SET,
    @field:WireField(tag = 7, adapter = "ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo#ADAPTER", schemaIndex = 6, label = WireField.Label.OMIT_IDENTITY, jsonName = "effective_settings")
    @JvmField
    val EffectiveSettings: TAlice2ModeInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TClientMessage, TClientMessage.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the unknown bytes into a fresh Builder. Edits made on the builder
    // cannot reach this instance, whose fields are all vals; build() makes a new message instead.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.DialogId = DialogId
        builder.TsMs = TsMs
        builder.HistoryMessageId = HistoryMessageId
        builder.Content = Content
        builder.RequestId = RequestId
        builder.MessageMark = MessageMark
        builder.EffectiveSettings = EffectiveSettings
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first, then each field in declaration order. Two messages that differ
    // only in unrecognized wire bytes are therefore unequal. Content and EffectiveSettings are
    // compared by their own equals, which recurses into nested fields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TClientMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (DialogId != other.DialogId) return false
        if (TsMs != other.TsMs) return false
        if (HistoryMessageId != other.HistoryMessageId) return false
        if (Content != other.Content) return false
        if (RequestId != other.RequestId) return false
        if (MessageMark != other.MessageMark) return false
        if (EffectiveSettings != other.EffectiveSettings) return false
        return true
    }

    // Caches the hash in the base class's hashCode slot, where 0 means "not computed yet"; a
    // message whose hash really comes out 0 is recomputed on every call. Each field folds in as
    // result * 37 + fieldHash, with null counting as 0. For example, if result is r just before
    // the TsMs step and TsMs = 5, the step gives r * 37 + 5, because Long.hashCode of 5 is 5. Int
    // overflow simply wraps. A field added to equals must be added here too.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (DialogId?.hashCode() ?: 0)
            result = result * 37 + TsMs.hashCode()
            result = result * 37 + HistoryMessageId.hashCode()
            result = result * 37 + (Content?.hashCode() ?: 0)
            result = result * 37 + RequestId.hashCode()
            result = result * 37 + MessageMark.hashCode()
            result = result * 37 + (EffectiveSettings?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Always prints the four proto3 scalar fields, even at their defaults. DialogId, Content and
    // EffectiveSettings appear only when non-null. String values pass through sanitize before the
    // parts are joined with ", " inside TClientMessage{...}. unknownFields is never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (DialogId != null) result += "DialogId=" + sanitize(DialogId)
        result += "TsMs=$TsMs"
        result += "HistoryMessageId=" + sanitize(HistoryMessageId)
        if (Content != null) result += "Content=$Content"
        result += "RequestId=" + sanitize(RequestId)
        result += "MessageMark=$MessageMark"
        if (EffectiveSettings != null) result += "EffectiveSettings=$EffectiveSettings"
        return result.joinToString(prefix = "TClientMessage{", separator = ", ", postfix = "}")
    }

    // Builds a new instance through the primary constructor with the named fields replaced.
    // Arguments left out keep this instance's values, unknownFields included, so copy() with no
    // arguments gives an equal message.
    fun copy(
        DialogId: String? = this.DialogId,
        TsMs: Long = this.TsMs,
        HistoryMessageId: String = this.HistoryMessageId,
        Content: TContent? = this.Content,
        RequestId: String = this.RequestId,
        MessageMark: EMessageMark = this.MessageMark,
        EffectiveSettings: TAlice2ModeInfo? = this.EffectiveSettings,
        unknownFields: ByteString = this.unknownFields,
    ) = TClientMessage(DialogId, TsMs, HistoryMessageId, Content, RequestId, MessageMark, EffectiveSettings, unknownFields)

    // Mutable counterpart used by newBuilder() and the companion build DSL. Its fields start at
    // the same defaults as the constructor parameters. Unknown bytes added through
    // addUnknownFields are folded into the result by buildUnknownFields() inside build().
    public class Builder : Message.Builder<TClientMessage, Builder>() {
        // Null leaves tag 1 absent on the wire. Because this field has no OMIT_IDENTITY label, an
        // empty string is still written as a zero-length value.
        @JvmField
        public var DialogId: String? = null

        // Holds the UINT64 bits in a signed Long, so values above Long.MAX_VALUE appear negative.
        // Zero is the identity value the adapter skips, so after a round trip 0 cannot be told
        // apart from never set.
        @JvmField
        public var TsMs: Long = 0L

        // Empty means unset; the adapter writes tag 3 only when this is non-empty.
        @JvmField
        public var HistoryMessageId: String = ""

        // Null omits tag 4 entirely. A non-null TContent with neither member set is still written,
        // as a zero-length embedded message.
        @JvmField
        public var Content: TContent? = null

        // Like HistoryMessageId, this is written only when non-empty.
        @JvmField
        public var RequestId: String = ""

        // NOT_SET is the identity value and is never written. Decoding a number with no matching
        // constant leaves this at its earlier value.
        @JvmField
        public var MessageMark: EMessageMark = NOT_SET

        // Null omits tag 7. When redacting, a non-null value is passed through its own adapter's
        // redact.
        @JvmField
        public var EffectiveSettings: TAlice2ModeInfo? = null

        // Each setter assigns one field and returns this same Builder so calls chain. This message
        // has no oneof or list rules, so any combination of values builds without error.
        public fun DialogId(DialogId: String?): Builder = apply { this.DialogId = DialogId }

        public fun TsMs(TsMs: Long): Builder = apply { this.TsMs = TsMs }

        public fun HistoryMessageId(HistoryMessageId: String): Builder = apply { this.HistoryMessageId = HistoryMessageId }

        public fun Content(Content: TContent?): Builder = apply { this.Content = Content }

        public fun RequestId(RequestId: String): Builder = apply { this.RequestId = RequestId }

        public fun MessageMark(MessageMark: EMessageMark): Builder = apply { this.MessageMark = MessageMark }

        public fun EffectiveSettings(EffectiveSettings: TAlice2ModeInfo?): Builder = apply { this.EffectiveSettings = EffectiveSettings }

        // Hands the current fields and the accumulated unknown bytes to the primary constructor.
        override public fun build(): TClientMessage = TClientMessage(DialogId, TsMs, HistoryMessageId, Content, RequestId, MessageMark, EffectiveSettings, buildUnknownFields())
    }

    // Holds the oneof named Content: at most one of Request (tag 1) and Response (tag 2) is set,
    // and having both null is allowed. The init block enforces this rule on every construction
    // path, decode included.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TContent(
        @field:WireField(tag = 1, adapter = "ru.yandex.alice.protos.api.dialog_history.common.TClientMessage\$TRequest#ADAPTER", schemaIndex = 0, jsonName = "request", oneofName = "Content")
        @JvmField
        public val Request: TRequest? = null,
        @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.api.dialog_history.common.TClientMessage\$TResponse#ADAPTER", schemaIndex = 1, jsonName = "response", oneofName = "Content")
        @JvmField
        val Response: TResponse? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TContent, TContent.Builder>(ADAPTER, unknownFields) {
        /**
         * countNonNull counts the non-null arguments. With Request and Response both set it
         * returns 2, and require throws IllegalArgumentException with the message below. Decoding
         * bytes that carry both tag 1 and tag 2 reaches this check and fails the same way.
         */
        init {
            require(countNonNull(Request, Response) <= 1) {
                "At most one of Request, Response may be non-null"
            }
        }

        /**
         * Copies both slots directly rather than through the oneof setters, which would clear the
         * other slot. Because at most one of them is non-null, the result is the same.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Request = Request
            builder.Response = Response
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Checks unknownFields, then Request, then Response, so both sides must agree on which
         * oneof member is set.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TContent) return false
            if (unknownFields != other.unknownFields) return false
            if (Request != other.Request) return false
            if (Response != other.Response) return false
            return true
        }

        /**
         * Uses the same cached 37-multiplier scheme as TClientMessage.hashCode; an unset member
         * contributes 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Request?.hashCode() ?: 0)
                result = result * 37 + (Response?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints only the member that is set, so an instance with neither member prints as
         * TContent{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Request != null) result += "Request=$Request"
            if (Response != null) result += "Response=$Response"
            return result.joinToString(prefix = "TContent{", separator = ", ", postfix = "}")
        }

        /**
         * Goes through the constructor, so calling copy(Request = r) on an instance that holds a
         * Response throws from the init check. To switch members, pass Response = null in the same
         * call.
         */
        fun copy(
            Request: TRequest? = this.Request,
            Response: TResponse? = this.Response,
            unknownFields: ByteString = this.unknownFields,
        ) = TContent(Request, Response, unknownFields)

        /**
         * Request and Response are public fields. Assigning them directly skips the clearing that
         * the setters below do, and build() then throws if both end up non-null.
         */
        public class Builder : Message.Builder<TContent, Builder>() {
            @JvmField
            public var Request: TRequest? = null

            @JvmField
            var Response: TResponse? = null

            // Setting Request clears Response, so the member chosen last wins. Request(null) also
            // clears Response, which leaves neither member set.
            fun Request(Request: TRequest?): Builder = apply {
                this.Request = Request
                this.Response = null
            }

            // Mirror of the Request setter: it stores Response and nulls Request.
            fun Response(Response: TResponse?): Builder = apply {
                this.Response = Response
                this.Request = null
            }

            // The init check runs here. It only fails when both fields were assigned directly
            // instead of through the setters.
            override fun build(): TContent = TContent(Request, Response, buildUnknownFields())
        }

        public companion object {
            /**
             * Wire adapter for TContent. It uses LENGTH_DELIMITED because the message is always
             * written as an embedded message, and PROTO_3 syntax; the type URL and the proto path
             * name its schema. Size, encoding, decoding and redaction for this type are all
             * defined in this object.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<TContent> = object : ProtoAdapter<TContent>(
                LENGTH_DELIMITED,
                TContent::class,
                "type.googleapis.com/NAlice.NApi.NDialogHistory.TClientMessage.TContent",
                PROTO_3,
                null,
                "alice/protos/api/dialog_history/common/common.proto"
            ) {
                // Must add up to exactly the bytes encode writes, because that total becomes the
                // length prefix when this message is embedded. A null member contributes 0, since
                // encodedSizeWithTag skips null values.
                public override fun encodedSize(value: TContent): Int = value.unknownFields.size + TRequest.ADAPTER.encodedSizeWithTag(1, value.Request) + TResponse.ADAPTER.encodedSizeWithTag(2, value.Response)

                // Writes whichever member is set, because encodeWithTag skips null, and writes the
                // preserved unknown bytes last.
                public override fun encode(writer: ProtoWriter, value: TContent) {
                    TRequest.ADAPTER.encodeWithTag(writer, 1, value.Request)
                    TResponse.ADAPTER.encodeWithTag(writer, 2, value.Response)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the steps run in the
                // opposite order. The resulting bytes match the forward encoder: tag 1, then tag
                // 2, then the unknown bytes.
                public override fun encode(writer: ReverseProtoWriter, value: TContent) {
                    writer.writeBytes(value.unknownFields)
                    TResponse.ADAPTER.encodeWithTag(writer, 2, value.Response)
                    TRequest.ADAPTER.encodeWithTag(writer, 1, value.Request)
                }

                // beginMessage returns a token that must be passed to
                // endMessageAndGetUnknownFields after the loop. That call also returns the bytes
                // of every tag that was handed to readUnknownField.
                public override fun decode(reader: ProtoReader): TContent {
                    var request: TRequest? = null
                    var response: TResponse? = null
                    val token = reader.beginMessage()
                    // nextTag returns -1 at the end of this message's bytes. A tag that appears
                    // twice overwrites the earlier decoded value instead of merging with it.
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> request = TRequest.ADAPTER.decode(reader)
                            2 -> response = TResponse.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // If both tag 1 and tag 2 were present in the input, this constructor call
                    // throws IllegalArgumentException from the init check.
                    return TContent(request, response, reader.endMessageAndGetUnknownFields(token))
                }

                // Redacts the member that is set through its own adapter and drops unknownFields.
                // The result still passes the oneof check, because a null member stays null.
                public override fun redact(value: TContent): TContent = value.copy(
                    Request = value.Request?.let(TRequest.ADAPTER::redact),
                    Response = value.Response?.let(TResponse.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }
            /**
             * Lets Android rebuild a TContent from a Parcel by way of ADAPTER.
             */
            @JvmField
            public val CREATOR: Parcelable.Creator<TContent> = AndroidMessage.newCreator(ADAPTER)
            /**
             * Version marker for Java serialization of the message.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * Kotlin DSL entry point. TContent.build { Request(r) } creates a Builder, runs the
             * block on it, then calls build(), so the oneof check still applies.
             */
            public inline fun build(body: Builder.() -> kotlin.Unit): TContent = Builder().apply(body).build()
        }
    }

    // Request payload. The PayloadType oneof allows at most one of RequestText (tag 1), ImageInput
    // (tag 2) and FileInput (tag 3). AttachedFiles (tag 4, repeated) and RequestAnnotation (tag 5)
    // can sit alongside any of them. AttachedFiles arrives as a plain constructor parameter and is
    // stored by the property declared in the class body.
    public class TRequest(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, jsonName = "request_text", oneofName = "PayloadType")
        @JvmField
        public val RequestText: String? = null,
        @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.api.dialog_history.common.TClientMessage\$TRequest\$TImageInput#ADAPTER", schemaIndex = 1, jsonName = "image_input", oneofName = "PayloadType")
        @JvmField
        public val ImageInput: TImageInput? = null,
        @field:WireField(tag = 3, adapter = "ru.yandex.alice.protos.api.dialog_history.common.TClientMessage\$TRequest\$TFileInput#ADAPTER", schemaIndex = 2, jsonName = "file_input", oneofName = "PayloadType")
        @JvmField
        public val FileInput: TFileInput? = null,
        AttachedFiles: List<TFileDescription> = emptyList(),
        @field:WireField(tag = 5, adapter = "ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation#ADAPTER", schemaIndex = 4, label = WireField.Label.OMIT_IDENTITY, jsonName = "request_annotation")
        @JvmField
        public val RequestAnnotation: TRequestAnnotation? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TRequest, TRequest.Builder>(ADAPTER, unknownFields) {
        /**
         * Passes the constructor argument through immutableCopyOf, naming the field for any error
         * it raises, before storing it. equals, hashCode and the encoder all read this stored
         * list.
         */
        @field:WireField(tag = 4, adapter = "ru.yandex.alice.protos.api.dialog_history.common.TClientMessage\$TRequest\$TFileDescription#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 3, jsonName = "attached_files")
        @JvmField
        public val AttachedFiles: List<TFileDescription> = immutableCopyOf("AttachedFiles", AttachedFiles)

        /**
         * If RequestText and FileInput are both non-null, countNonNull returns 2 and construction
         * fails. An empty RequestText string still counts as set, because only null is treated as
         * absent here.
         */
        init {
            require(countNonNull(RequestText, ImageInput, FileInput) <= 1) {
                "At most one of RequestText, ImageInput, FileInput may be non-null"
            }
        }

        /**
         * Copies all three oneof slots directly. AttachedFiles is handed over as the same list
         * object, which build() later passes back through immutableCopyOf.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.RequestText = RequestText
            builder.ImageInput = ImageInput
            builder.FileInput = FileInput
            builder.AttachedFiles = AttachedFiles
            builder.RequestAnnotation = RequestAnnotation
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * List equality for AttachedFiles goes element by element, so the same files in a
         * different order make the messages unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TRequest) return false
            if (unknownFields != other.unknownFields) return false
            if (RequestText != other.RequestText) return false
            if (ImageInput != other.ImageInput) return false
            if (FileInput != other.FileInput) return false
            if (AttachedFiles != other.AttachedFiles) return false
            if (RequestAnnotation != other.RequestAnnotation) return false
            return true
        }

        /**
         * Cached like the other messages. AttachedFiles contributes List.hashCode, which depends
         * on element order.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (RequestText?.hashCode() ?: 0)
                result = result * 37 + (ImageInput?.hashCode() ?: 0)
                result = result * 37 + (FileInput?.hashCode() ?: 0)
                result = result * 37 + AttachedFiles.hashCode()
                result = result * 37 + (RequestAnnotation?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Omits null members and an empty AttachedFiles. RequestText is sanitized, while nested
         * messages print through their own toString.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (RequestText != null) result += "RequestText=" + sanitize(RequestText)
            if (ImageInput != null) result += "ImageInput=$ImageInput"
            if (FileInput != null) result += "FileInput=$FileInput"
            if (AttachedFiles.isNotEmpty()) result += "AttachedFiles=$AttachedFiles"
            if (RequestAnnotation != null) result += "RequestAnnotation=$RequestAnnotation"
            return result.joinToString(prefix = "TRequest{", separator = ", ", postfix = "}")
        }

        /**
         * Every argument combination is checked again by init and immutableCopyOf. For example,
         * copy(ImageInput = x) on a text request throws unless RequestText = null is passed as
         * well.
         */
        fun copy(
            RequestText: String? = this.RequestText,
            ImageInput: TImageInput? = this.ImageInput,
            FileInput: TFileInput? = this.FileInput,
            AttachedFiles: List<TFileDescription> = this.AttachedFiles,
            RequestAnnotation: TRequestAnnotation? = this.RequestAnnotation,
            unknownFields: ByteString = this.unknownFields,
        ) = TRequest(RequestText, ImageInput, FileInput, AttachedFiles, RequestAnnotation, unknownFields)

        /**
         * Oneof members are public fields. The setters keep at most one of them set, but direct
         * assignment does not, and build() then throws.
         */
        public class Builder : Message.Builder<TRequest, Builder>() {
            @JvmField
            public var RequestText: String? = null

            @JvmField
            public var ImageInput: TImageInput? = null

            @JvmField
            public var FileInput: TFileInput? = null

            // Assigning this field directly skips the null-element check that the AttachedFiles
            // setter performs.
            @JvmField
            public var AttachedFiles: List<TFileDescription> = emptyList()

            @JvmField
            public var RequestAnnotation: TRequestAnnotation? = null

            // Each oneof setter stores its value and nulls the other two members, so the last call
            // wins. For example, RequestText("a") followed by ImageInput(img) leaves only
            // ImageInput set.
            public fun RequestText(RequestText: String?): Builder = apply {
                this.RequestText = RequestText
                this.ImageInput = null
                this.FileInput = null
            }

            // Same rule as RequestText: passing null here clears all three oneof members.
            public fun ImageInput(ImageInput: TImageInput?): Builder = apply {
                this.ImageInput = ImageInput
                this.RequestText = null
                this.FileInput = null
            }

            // Choosing FileInput discards any RequestText or ImageInput set earlier on this
            // builder.
            public fun FileInput(FileInput: TFileInput?): Builder = apply {
                this.FileInput = FileInput
                this.RequestText = null
                this.ImageInput = null
            }

            // checkElementsNotNull rejects a list holding a null element before it is stored. The
            // list is otherwise kept as given until build().
            public fun AttachedFiles(AttachedFiles: List<TFileDescription>): Builder = apply {
                checkElementsNotNull(AttachedFiles)
                this.AttachedFiles = AttachedFiles
            }

            // Not part of the oneof, so setting it leaves the payload members untouched.
            public fun RequestAnnotation(RequestAnnotation: TRequestAnnotation?): Builder = apply { this.RequestAnnotation = RequestAnnotation }

            // Runs the init check and immutableCopyOf. A Builder with two oneof fields set by
            // direct assignment fails here.
            override fun build(): TRequest = TRequest(RequestText, ImageInput, FileInput, AttachedFiles, RequestAnnotation, buildUnknownFields())
        }

        /**
         * Metadata for one file. It serves both as an element of TRequest.AttachedFiles and of
         * TFileInput.Files. Only Guid has explicit presence (null is omitted, empty is written);
         * every other field is a proto3 scalar skipped at its default. The tags used are 1 and 3
         * to 9, so a tag 2 arriving on the wire goes to readUnknownField and ends up in
         * unknownFields.
         */
        public class TFileDescription(
            @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "title")
            @JvmField
            public val Title: String = "",
            @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, jsonName = "guid")
            @JvmField
            public val Guid: String? = null,
            @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY, jsonName = "preview_url")
            @JvmField
            public val PreviewUrl: String = "",
            @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT64", schemaIndex = 3, label = WireField.Label.OMIT_IDENTITY, jsonName = "size_bytes")
            @JvmField
            public val SizeBytes: Long = 0L,
            @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 4, label = WireField.Label.OMIT_IDENTITY, jsonName = "is_deleted")
            @JvmField
            public val IsDeleted: Boolean = false,
            @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5, label = WireField.Label.OMIT_IDENTITY, jsonName = "mime_type")
            @JvmField
            public val MimeType: String = "",
            @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 6, label = WireField.Label.OMIT_IDENTITY, jsonName = "file_extension")
            @JvmField
            public val FileExtension: String = "",
            @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 7, label = WireField.Label.OMIT_IDENTITY, jsonName = "source_external_url")
            @JvmField
            val SourceExternalUrl: String = "",
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TFileDescription, TFileDescription.Builder>(ADAPTER, unknownFields) {
            // Copies all the fields and the unknown bytes into a new Builder.
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.Title = Title
                builder.Guid = Guid
                builder.PreviewUrl = PreviewUrl
                builder.SizeBytes = SizeBytes
                builder.IsDeleted = IsDeleted
                builder.MimeType = MimeType
                builder.FileExtension = FileExtension
                builder.SourceExternalUrl = SourceExternalUrl
                builder.addUnknownFields(unknownFields)
                return builder
            }

            // Every field plus unknownFields must match. Two descriptions that differ only in
            // IsDeleted are unequal.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TFileDescription) return false
                if (unknownFields != other.unknownFields) return false
                if (Title != other.Title) return false
                if (Guid != other.Guid) return false
                if (PreviewUrl != other.PreviewUrl) return false
                if (SizeBytes != other.SizeBytes) return false
                if (IsDeleted != other.IsDeleted) return false
                if (MimeType != other.MimeType) return false
                if (FileExtension != other.FileExtension) return false
                if (SourceExternalUrl != other.SourceExternalUrl) return false
                return true
            }

            // IsDeleted contributes Boolean.hashCode, which is 1231 for true and 1237 for false,
            // so flipping it changes the hash. SizeBytes contributes Long.hashCode, which folds
            // the high 32 bits into the low 32 bits.
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + Title.hashCode()
                    result = result * 37 + (Guid?.hashCode() ?: 0)
                    result = result * 37 + PreviewUrl.hashCode()
                    result = result * 37 + SizeBytes.hashCode()
                    result = result * 37 + IsDeleted.hashCode()
                    result = result * 37 + MimeType.hashCode()
                    result = result * 37 + FileExtension.hashCode()
                    result = result * 37 + SourceExternalUrl.hashCode()
                    super.hashCode = result
                }
                return result
            }

            // Prints every field except a null Guid. URLs and the other strings pass through
            // sanitize.
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += "Title=" + sanitize(Title)
                if (Guid != null) result += "Guid=" + sanitize(Guid)
                result += "PreviewUrl=" + sanitize(PreviewUrl)
                result += "SizeBytes=$SizeBytes"
                result += "IsDeleted=$IsDeleted"
                result += "MimeType=" + sanitize(MimeType)
                result += "FileExtension=" + sanitize(FileExtension)
                result += "SourceExternalUrl=" + sanitize(SourceExternalUrl)
                return result.joinToString(prefix = "TFileDescription{", separator = ", ", postfix = "}")
            }

            // There is no oneof or list here, so any combination of arguments is accepted.
            fun copy(
                Title: String = this.Title,
                Guid: String? = this.Guid,
                PreviewUrl: String = this.PreviewUrl,
                SizeBytes: Long = this.SizeBytes,
                IsDeleted: Boolean = this.IsDeleted,
                MimeType: String = this.MimeType,
                FileExtension: String = this.FileExtension,
                SourceExternalUrl: String = this.SourceExternalUrl,
                unknownFields: ByteString = this.unknownFields,
            ) = TFileDescription(Title, Guid, PreviewUrl, SizeBytes, IsDeleted, MimeType, FileExtension, SourceExternalUrl, unknownFields)

            // Plain setters with no validation; because the constructor has no checks, build()
            // never throws for this type.
            public class Builder : Message.Builder<TFileDescription, Builder>() {
                @JvmField
                public var Title: String = ""

                // Null means absent on the wire, unlike the other string fields, where an empty
                // value means absent.
                @JvmField
                public var Guid: String? = null

                @JvmField
                public var PreviewUrl: String = ""

                // UINT64 stored in a signed Long. A size with the top bit set reads back as
                // negative; for example, 2^64 − 1 decodes to -1.
                @JvmField
                public var SizeBytes: Long = 0L

                // Only true is written to the wire; false is the default and is skipped.
                @JvmField
                public var IsDeleted: Boolean = false

                @JvmField
                public var MimeType: String = ""

                @JvmField
                public var FileExtension: String = ""

                @JvmField
                public var SourceExternalUrl: String = ""

                // Each setter assigns and returns this Builder for chaining.
                public fun Title(Title: String): Builder = apply { this.Title = Title }

                public fun Guid(Guid: String?): Builder = apply { this.Guid = Guid }

                public fun PreviewUrl(PreviewUrl: String): Builder = apply { this.PreviewUrl = PreviewUrl }

                public fun SizeBytes(SizeBytes: Long): Builder = apply { this.SizeBytes = SizeBytes }

                public fun IsDeleted(IsDeleted: Boolean): Builder = apply { this.IsDeleted = IsDeleted }

                public fun MimeType(MimeType: String): Builder = apply { this.MimeType = MimeType }

                public fun FileExtension(FileExtension: String): Builder = apply { this.FileExtension = FileExtension }

                public fun SourceExternalUrl(SourceExternalUrl: String): Builder = apply { this.SourceExternalUrl = SourceExternalUrl }

                // Passes every field and the accumulated unknown bytes to the constructor.
                override fun build(): TFileDescription = TFileDescription(Title, Guid, PreviewUrl, SizeBytes, IsDeleted, MimeType, FileExtension, SourceExternalUrl, buildUnknownFields())
            }

            public companion object {
                /**
                 * Adapter for TFileDescription. TRequest and TFileInput reuse it through
                 * asRepeated() for their list fields.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<TFileDescription> = object : ProtoAdapter<TFileDescription>(
                    LENGTH_DELIMITED,
                    TFileDescription::class,
                    "type.googleapis.com/NAlice.NApi.NDialogHistory.TClientMessage.TRequest.TFileDescription",
                    PROTO_3,
                    null,
                    "alice/protos/api/dialog_history/common/common.proto"
                ) {
                    // Mirrors encode's skip rules term by term. Each OMIT_IDENTITY field adds
                    // bytes only when it is non-default, and Guid adds bytes only when non-null.
                    // If a condition changes in encode it must change here too, or the length
                    // prefix written for this message will not match its body.
                    public override fun encodedSize(value: TFileDescription): Int = value.unknownFields.size + (if (value.Title != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.Title) else 0) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.Guid) + (if (value.PreviewUrl != "") ProtoAdapter.STRING.encodedSizeWithTag(4, value.PreviewUrl) else 0) + (if (value.SizeBytes != 0L) ProtoAdapter.UINT64.encodedSizeWithTag(5, value.SizeBytes) else 0) + (if (value.IsDeleted) ProtoAdapter.BOOL.encodedSizeWithTag(6, value.IsDeleted) else 0) + (if (value.MimeType != "") ProtoAdapter.STRING.encodedSizeWithTag(7, value.MimeType) else 0) + (if (value.FileExtension != "") ProtoAdapter.STRING.encodedSizeWithTag(8, value.FileExtension) else 0) + if (value.SourceExternalUrl != "") ProtoAdapter.STRING.encodedSizeWithTag(9, value.SourceExternalUrl) else 0

                    // Writes fields in tag order, with the unknown bytes last. Guid is written
                    // even when empty, because only null skips it.
                    public override fun encode(writer: ProtoWriter, value: TFileDescription) {
                        if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Title)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Guid)
                        if (value.PreviewUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.PreviewUrl)
                        if (value.SizeBytes != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.SizeBytes)
                        if (value.IsDeleted) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.IsDeleted)
                        if (value.MimeType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.MimeType)
                        if (value.FileExtension != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.FileExtension)
                        if (value.SourceExternalUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.SourceExternalUrl)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Writes the same fields in reverse tag order, with the unknown bytes first,
                    // so the final byte layout equals the forward encoder's.
                    public override fun encode(writer: ReverseProtoWriter, value: TFileDescription) {
                        writer.writeBytes(value.unknownFields)
                        if (value.SourceExternalUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.SourceExternalUrl)
                        if (value.FileExtension != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.FileExtension)
                        if (value.MimeType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.MimeType)
                        if (value.IsDeleted) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.IsDeleted)
                        if (value.SizeBytes != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.SizeBytes)
                        if (value.PreviewUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.PreviewUrl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Guid)
                        if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Title)
                    }

                    // Each local starts at its field default, so a tag that is absent from the
                    // input leaves the default in place. When a tag repeats, its last occurrence
                    // wins.
                    public override fun decode(reader: ProtoReader): TFileDescription {
                        var Title = ""
                        var Guid: String? = null
                        var PreviewUrl = ""
                        var SizeBytes = 0L
                        var IsDeleted = false
                        var MimeType = ""
                        var FileExtension = ""
                        var SourceExternalUrl = ""
                        // The token ties this loop to the unknown bytes returned when the message
                        // ends.
                        val token = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                1 -> Title = ProtoAdapter.STRING.decode(reader)
                                3 -> Guid = ProtoAdapter.STRING.decode(reader)
                                4 -> PreviewUrl = ProtoAdapter.STRING.decode(reader)
                                5 -> SizeBytes = ProtoAdapter.UINT64.decode(reader)
                                6 -> IsDeleted = ProtoAdapter.BOOL.decode(reader)
                                7 -> MimeType = ProtoAdapter.STRING.decode(reader)
                                8 -> FileExtension = ProtoAdapter.STRING.decode(reader)
                                9 -> SourceExternalUrl = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Named arguments tie each local to its parameter; with several String
                        // parameters in a row, a positional mix-up would still compile.
                        return TFileDescription(
                            Title = Title,
                            Guid = Guid,
                            PreviewUrl = PreviewUrl,
                            SizeBytes = SizeBytes,
                            IsDeleted = IsDeleted,
                            MimeType = MimeType,
                            FileExtension = FileExtension,
                            SourceExternalUrl = SourceExternalUrl,
                            unknownFields = reader.endMessageAndGetUnknownFields(token),
                        )
                    }

                    // Only drops unknownFields; every scalar field, URLs included, is kept as it
                    // is.
                    public override fun redact(value: TFileDescription): TFileDescription = value.copy(unknownFields = ByteString.EMPTY)
                }
                /**
                 * Lets Android rebuild a TFileDescription from a Parcel by way of ADAPTER.
                 */
                @JvmField
                public val CREATOR: Parcelable.Creator<TFileDescription> = AndroidMessage.newCreator(ADAPTER)
                private const val serialVersionUID: Long = 0L

                /**
                 * DSL entry point: a fresh Builder, the caller's block, then build().
                 */
                public inline fun build(body: Builder.() -> kotlin.Unit): TFileDescription = Builder().apply(body).build()
            }
        }

        /**
         * Wraps a repeated list of TFileDescription under tag 1. It is the FileInput member of
         * TRequest's oneof.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TFileInput(
            Files: List<TFileDescription> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TFileInput, TFileInput.Builder>(ADAPTER, unknownFields) {
            /**
             * Handled with immutableCopyOf, the same way as TRequest.AttachedFiles. The empty list
             * is the default, and nothing is written for it.
             */
            @field:WireField(tag = 1, adapter = "ru.yandex.alice.protos.api.dialog_history.common.TClientMessage\$TRequest\$TFileDescription#ADAPTER", schemaIndex = 0, label = WireField.Label.REPEATED, jsonName = "files")
            @JvmField
            val Files: List<TFileDescription> = immutableCopyOf("Files", Files)

            /**
             * Hands the stored list itself to the Builder; build() passes it through
             * immutableCopyOf again.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.Files = Files
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Files must match element by element and in the same order.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TFileInput) return false
                if (unknownFields != other.unknownFields) return false
                if (Files != other.Files) return false
                return true
            }

            /**
             * Files contributes its order-dependent List.hashCode to the cached value.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + Files.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * An empty file list prints as TFileInput{}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (Files.isNotEmpty()) result += "Files=$Files"
                return result.joinToString(prefix = "TFileInput{", separator = ", ", postfix = "}")
            }

            /**
             * Goes through the constructor, so the new list is run through immutableCopyOf as
             * well.
             */
            fun copy(
                Files: List<TFileDescription> = this.Files,
                unknownFields: ByteString = this.unknownFields,
            ) = TFileInput(Files, unknownFields)

            /**
             * Files is public, and assigning it directly skips checkElementsNotNull.
             */
            public class Builder : Message.Builder<TFileInput, Builder>() {
                @JvmField
                var Files: List<TFileDescription> = emptyList()

                // Rejects a list containing null before storing it.
                public fun Files(list: List<TFileDescription>): Builder = apply {
                    checkElementsNotNull(list)
                    Files = list
                }

                // The constructor called here never throws for this type apart from what
                // immutableCopyOf itself raises.
                override fun build(): TFileInput = TFileInput(Files, buildUnknownFields())
            }

            public companion object {
                /**
                 * Adapter for TFileInput; the list elements are delegated to
                 * TFileDescription.ADAPTER.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<TFileInput> = object : ProtoAdapter<TFileInput>(
                    LENGTH_DELIMITED,
                    TFileInput::class,
                    "type.googleapis.com/NAlice.NApi.NDialogHistory.TClientMessage.TRequest.TFileInput",
                    PROTO_3,
                    null,
                    "alice/protos/api/dialog_history/common/common.proto"
                ) {
                    // asRepeated() sizes each element as its own tag-1 length-delimited record, so
                    // three files cost three key-and-length headers plus their bodies. An empty
                    // list costs 0.
                    public override fun encodedSize(value: TFileInput): Int = value.unknownFields.size + TFileDescription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Files)

                    // Each element is written as a separate tag-1 record in list order, followed
                    // by the unknown bytes.
                    public override fun encode(writer: ProtoWriter, value: TFileInput) {
                        TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Files)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Unknown bytes come first here; the repeated adapter emits the list so that
                    // element order in the output matches the forward encoder.
                    public override fun encode(writer: ReverseProtoWriter, value: TFileInput) {
                        writer.writeBytes(value.unknownFields)
                        TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Files)
                    }

                    // Every tag-1 record appends one element, so files keep their wire order. The
                    // mutable list is then passed to the constructor, where immutableCopyOf
                    // processes it.
                    public override fun decode(reader: ProtoReader): TFileInput {
                        val Files = mutableListOf<TFileDescription>()
                        val token = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                1 -> Files.add(TFileDescription.ADAPTER.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TFileInput(Files, reader.endMessageAndGetUnknownFields(token))
                    }

                    // redactElements runs each file through TFileDescription.ADAPTER, which only
                    // drops that file's unknown bytes.
                    public override fun redact(value: TFileInput): TFileInput = value.copy(
                        Files = value.Files.redactElements(TFileDescription.ADAPTER),
                        unknownFields = ByteString.EMPTY,
                    )
                }
                @JvmField
                public val CREATOR: Parcelable.Creator<TFileInput> = AndroidMessage.newCreator(ADAPTER)
                private const val serialVersionUID: Long = 0L

                public inline fun build(body: Builder.() -> kotlin.Unit): TFileInput = Builder().apply(body).build()
            }
        }

        /**
         * Image payload. ImageUrl is a proto3 string that is skipped when empty. RequestText here
         * has explicit presence and is separate from TRequest.RequestText, which sits in the oneof
         * beside ImageInput, so text can travel with an image only through this field.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TImageInput(
            @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "image_url")
            @JvmField
            val ImageUrl: String = "",
            @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, jsonName = "request_text")
            @JvmField
            val RequestText: String? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TImageInput, TImageInput.Builder>(ADAPTER, unknownFields) {
            /**
             * Copies both fields and the unknown bytes into a new Builder.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.ImageUrl = ImageUrl
                builder.RequestText = RequestText
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * ImageUrl and RequestText must both match, with null and empty RequestText treated as
             * different values.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TImageInput) return false
                if (unknownFields != other.unknownFields) return false
                if (ImageUrl != other.ImageUrl) return false
                if (RequestText != other.RequestText) return false
                return true
            }

            /**
             * Cached in the same way as the other types; a null RequestText contributes 0.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + ImageUrl.hashCode()
                    result = result * 37 + (RequestText?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * ImageUrl is always printed; RequestText is printed only when non-null.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += "ImageUrl=" + sanitize(ImageUrl)
                if (RequestText != null) result += "RequestText=" + sanitize(RequestText)
                return result.joinToString(prefix = "TImageInput{", separator = ", ", postfix = "}")
            }

            /**
             * No checks run in the constructor, so any combination is accepted.
             */
            fun copy(
                ImageUrl: String = this.ImageUrl,
                RequestText: String? = this.RequestText,
                unknownFields: ByteString = this.unknownFields,
            ) = TImageInput(ImageUrl, RequestText, unknownFields)

            /**
             * Plain setters; build() never throws for this type.
             */
            public class Builder : Message.Builder<TImageInput, Builder>() {
                @JvmField
                public var ImageUrl: String = ""

                @JvmField
                public var RequestText: String? = null

                // An empty ImageUrl means unset and is not written.
                public fun ImageUrl(ImageUrl: String): Builder = apply { this.ImageUrl = ImageUrl }

                public fun RequestText(RequestText: String?): Builder = apply { this.RequestText = RequestText }

                // Passes both fields and the accumulated unknown bytes to the constructor.
                override fun build(): TImageInput = TImageInput(ImageUrl, RequestText, buildUnknownFields())
            }

            public companion object {
                /**
                 * Adapter for TImageInput, used by TRequest.ADAPTER for tag 2.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<TImageInput> = object : ProtoAdapter<TImageInput>(
                    LENGTH_DELIMITED,
                    TImageInput::class,
                    "type.googleapis.com/NAlice.NApi.NDialogHistory.TClientMessage.TRequest.TImageInput",
                    PROTO_3,
                    null,
                    "alice/protos/api/dialog_history/common/common.proto"
                ) {
                    // Tag 1 counts only when ImageUrl is non-empty; tag 2 counts whenever
                    // RequestText is non-null, even if it is empty.
                    public override fun encodedSize(value: TImageInput): Int = value.unknownFields.size + (if (value.ImageUrl != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.ImageUrl) else 0) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.RequestText)

                    // Follows the same conditions as encodedSize, with the unknown bytes written
                    // last.
                    public override fun encode(writer: ProtoWriter, value: TImageInput) {
                        if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.RequestText)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse order of the forward encoder, so the output again reads tag 1, tag
                    // 2, then the unknown bytes.
                    public override fun encode(writer: ReverseProtoWriter, value: TImageInput) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.RequestText)
                        if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
                    }

                    // Both locals start at their defaults; a repeated tag overwrites the earlier
                    // value.
                    public override fun decode(reader: ProtoReader): TImageInput {
                        var ImageUrl = ""
                        var RequestText: String? = null
                        val token = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                1 -> ImageUrl = ProtoAdapter.STRING.decode(reader)
                                2 -> RequestText = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Named arguments keep the two String values from being swapped.
                        return TImageInput(
                            ImageUrl = ImageUrl,
                            RequestText = RequestText,
                            unknownFields = reader.endMessageAndGetUnknownFields(token),
                        )
                    }

                    // Drops only unknownFields; the URL and the text are kept.
                    public override fun redact(value: TImageInput): TImageInput = value.copy(unknownFields = ByteString.EMPTY)
                }
                @JvmField
                public val CREATOR: Parcelable.Creator<TImageInput> = AndroidMessage.newCreator(ADAPTER)
                /**
                 * Version marker for Java serialization of the message.
                 */
                private const val serialVersionUID: Long = 0L

                public inline fun build(body: Builder.() -> kotlin.Unit): TImageInput = Builder().apply(body).build()
            }
        }

        public companion object {
            /**
             * Adapter for TRequest, used by TContent.ADAPTER for tag 1.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<TRequest> = object : ProtoAdapter<TRequest>(
                LENGTH_DELIMITED,
                TRequest::class,
                "type.googleapis.com/NAlice.NApi.NDialogHistory.TClientMessage.TRequest",
                PROTO_3,
                null,
                "alice/protos/api/dialog_history/common/common.proto"
            ) {
                // Sums all five fields; members left null add 0. The total does not depend on the
                // order in which encode writes them.
                public override fun encodedSize(value: TRequest): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.RequestText) + TImageInput.ADAPTER.encodedSizeWithTag(2, value.ImageInput) + TFileInput.ADAPTER.encodedSizeWithTag(3, value.FileInput) + TFileDescription.ADAPTER.asRepeated().encodedSizeWithTag(4, value.AttachedFiles) + TRequestAnnotation.ADAPTER.encodedSizeWithTag(5, value.RequestAnnotation)

                // The oneof fields (1-3) are written after the plain fields.
                public override fun encode(writer: ProtoWriter, value: TRequest) {
                    // AttachedFiles goes first, then RequestAnnotation, then whichever oneof
                    // member is set. Readers match fields by tag, so decode accepts this order or
                    // any other.
                    TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.AttachedFiles)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 5, value.RequestAnnotation)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestText)
                    TImageInput.ADAPTER.encodeWithTag(writer, 2, value.ImageInput)
                    TFileInput.ADAPTER.encodeWithTag(writer, 3, value.FileInput)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse of the forward encoder, so the output also reads tag 4, tag 5, then tags
                // 1 to 3, and finally the unknown bytes.
                public override fun encode(writer: ReverseProtoWriter, value: TRequest) {
                    writer.writeBytes(value.unknownFields)
                    TFileInput.ADAPTER.encodeWithTag(writer, 3, value.FileInput)
                    TImageInput.ADAPTER.encodeWithTag(writer, 2, value.ImageInput)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestText)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 5, value.RequestAnnotation)
                    TFileDescription.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.AttachedFiles)
                }

                // If more than one of tags 1 to 3 appears, more than one oneof local is set and
                // the constructor below throws; the same tag appearing twice just overwrites.
                // Repeated tag-4 records append to AttachedFiles in wire order.
                public override fun decode(reader: ProtoReader): TRequest {
                    var RequestText: String? = null
                    var ImageInput: TImageInput? = null
                    var FileInput: TFileInput? = null
                    val AttachedFiles = mutableListOf<TFileDescription>()
                    var RequestAnnotation: TRequestAnnotation? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> RequestText = ProtoAdapter.STRING.decode(reader)
                            2 -> ImageInput = TImageInput.ADAPTER.decode(reader)
                            3 -> FileInput = TFileInput.ADAPTER.decode(reader)
                            4 -> AttachedFiles.add(TFileDescription.ADAPTER.decode(reader))
                            5 -> RequestAnnotation = TRequestAnnotation.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The init check and immutableCopyOf run here on the decoded values.
                    return TRequest(
                        RequestText = RequestText,
                        ImageInput = ImageInput,
                        FileInput = FileInput,
                        AttachedFiles = AttachedFiles,
                        RequestAnnotation = RequestAnnotation,
                        unknownFields = reader.endMessageAndGetUnknownFields(token),
                    )
                }

                // RequestText is kept as it is. The nested members and each attached file are
                // redacted by their own adapters, and unknownFields is dropped. The oneof stays
                // valid, because only the member already set is replaced.
                public override fun redact(value: TRequest): TRequest = value.copy(
                    ImageInput = value.ImageInput?.let(TImageInput.ADAPTER::redact),
                    FileInput = value.FileInput?.let(TFileInput.ADAPTER::redact),
                    AttachedFiles = value.AttachedFiles.redactElements(TFileDescription.ADAPTER),
                    RequestAnnotation = value.RequestAnnotation?.let(TRequestAnnotation.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }
            /**
             * Lets Android rebuild a TRequest from a Parcel by way of ADAPTER.
             */
            @JvmField
            public val CREATOR: Parcelable.Creator<TRequest> = AndroidMessage.newCreator(ADAPTER)
            private const val serialVersionUID: Long = 0L

            /**
             * DSL entry point. For example, TRequest.build { RequestText("hi") } yields a request
             * holding only text.
             */
            public inline fun build(body: Builder.() -> kotlin.Unit): TRequest = Builder().apply(body).build()
        }
    }

    // Response payload: PlainResponseText (a proto3 string), a repeated Cards list handled the
    // same way as AttachedFiles, and a deprecated RequestAnnotation. The deprecated field is still
    // sized, encoded, decoded and redacted like any other. There is no oneof, so the constructor
    // has no init check.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TResponse(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "plain_response_text")
        @JvmField
        val PlainResponseText: String = "",
        Cards: List<TCard> = emptyList(),
        @field:WireField(tag = 3, adapter = "ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation#ADAPTER", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY, jsonName = "request_annotation")
        @JvmField
        @kotlin.Deprecated(message = "")
        val RequestAnnotation: TRequestAnnotation? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TResponse, TResponse.Builder>(ADAPTER, unknownFields) {
        /**
         * Passed through immutableCopyOf under the field name before being stored.
         */
        @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.api.alicekit.cards.TCard#ADAPTER", schemaIndex = 1, label = WireField.Label.REPEATED, jsonName = "cards")
        @JvmField
        val Cards: List<TCard> = immutableCopyOf("Cards", Cards)

        /**
         * Hands over the same Cards list object; build() passes it through immutableCopyOf again.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.PlainResponseText = PlainResponseText
            builder.Cards = Cards
            builder.RequestAnnotation = RequestAnnotation
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Cards must match element by element and in order.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TResponse) return false
            if (unknownFields != other.unknownFields) return false
            if (PlainResponseText != other.PlainResponseText) return false
            if (Cards != other.Cards) return false
            if (RequestAnnotation != other.RequestAnnotation) return false
            return true
        }

        /**
         * Cached like the other types; Cards contributes its order-dependent List.hashCode.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + PlainResponseText.hashCode()
                result = result * 37 + Cards.hashCode()
                result = result * 37 + (RequestAnnotation?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * PlainResponseText is always printed; Cards only when non-empty, and RequestAnnotation
         * only when non-null.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "PlainResponseText=" + sanitize(PlainResponseText)
            if (Cards.isNotEmpty()) result += "Cards=$Cards"
            if (RequestAnnotation != null) result += "RequestAnnotation=$RequestAnnotation"
            return result.joinToString(prefix = "TResponse{", separator = ", ", postfix = "}")
        }

        /**
         * Goes through the constructor, so Cards is run through immutableCopyOf again.
         */
        fun copy(
            PlainResponseText: String = this.PlainResponseText,
            Cards: List<TCard> = this.Cards,
            RequestAnnotation: TRequestAnnotation? = this.RequestAnnotation,
            unknownFields: ByteString = this.unknownFields,
        ) = TResponse(PlainResponseText, Cards, RequestAnnotation, unknownFields)

        /**
         * No oneof here, so build() only fails on what immutableCopyOf rejects.
         */
        public class Builder : Message.Builder<TResponse, Builder>() {
            @JvmField
            public var PlainResponseText: String = ""

            @JvmField
            public var Cards: List<TCard> = emptyList()

            // This public field has no @Deprecated marker, unlike its setter, so assigning it
            // directly raises no deprecation warning.
            @JvmField
            var RequestAnnotation: TRequestAnnotation? = null

            public fun PlainResponseText(PlainResponseText: String): Builder = apply { this.PlainResponseText = PlainResponseText }

            // checkElementsNotNull rejects a list holding null before it is stored.
            public fun Cards(Cards: List<TCard>): Builder = apply {
                checkElementsNotNull(Cards)
                this.Cards = Cards
            }

            // Still sets the field; @Deprecated only makes the compiler warn at call sites.
            @kotlin.Deprecated(message = "")
            public fun RequestAnnotation(RequestAnnotation: TRequestAnnotation?): Builder = apply { this.RequestAnnotation = RequestAnnotation }

            // Passes the fields and accumulated unknown bytes to the constructor.
            override fun build(): TResponse = TResponse(PlainResponseText, Cards, RequestAnnotation, buildUnknownFields())
        }

        public companion object {
            /**
             * Adapter for TResponse, used by TContent.ADAPTER for tag 2.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<TResponse> = object : ProtoAdapter<TResponse>(
                LENGTH_DELIMITED,
                TResponse::class,
                "type.googleapis.com/NAlice.NApi.NDialogHistory.TClientMessage.TResponse",
                PROTO_3,
                null,
                "alice/protos/api/dialog_history/common/common.proto"
            ) {
                // PlainResponseText counts only when non-empty. Each card adds its own tag-2
                // record, and RequestAnnotation counts only when non-null.
                public override fun encodedSize(value: TResponse): Int = value.unknownFields.size + (if (value.PlainResponseText != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.PlainResponseText) else 0) + TCard.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Cards) + TRequestAnnotation.ADAPTER.encodedSizeWithTag(3, value.RequestAnnotation)

                // Writes in tag order, with the unknown bytes last, using the same skip rules as
                // encodedSize.
                public override fun encode(writer: ProtoWriter, value: TResponse) {
                    if (value.PlainResponseText != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.PlainResponseText)
                    TCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Cards)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 3, value.RequestAnnotation)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order, so the bytes come out the same as from the forward encoder.
                public override fun encode(writer: ReverseProtoWriter, value: TResponse) {
                    writer.writeBytes(value.unknownFields)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 3, value.RequestAnnotation)
                    TCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Cards)
                    if (value.PlainResponseText != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.PlainResponseText)
                }

                // Cards collects every tag-2 record in order; the other tags overwrite their local
                // on repeat.
                public override fun decode(reader: ProtoReader): TResponse {
                    var PlainResponseText = ""
                    val Cards = mutableListOf<TCard>()
                    var RequestAnnotation: TRequestAnnotation? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> PlainResponseText = ProtoAdapter.STRING.decode(reader)
                            // One card is appended per tag-2 record.
                            2 -> Cards.add(TCard.ADAPTER.decode(reader))
                            3 -> RequestAnnotation = TRequestAnnotation.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The constructor runs immutableCopyOf on the decoded card list.
                    return TResponse(
                        PlainResponseText = PlainResponseText,
                        Cards = Cards,
                        RequestAnnotation = RequestAnnotation,
                        unknownFields = reader.endMessageAndGetUnknownFields(token),
                    )
                }

                // Keeps the text, redacts each card and the annotation through their adapters, and
                // drops unknownFields.
                public override fun redact(value: TResponse): TResponse = value.copy(
                    Cards = value.Cards.redactElements(TCard.ADAPTER),
                    RequestAnnotation = value.RequestAnnotation?.let(TRequestAnnotation.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }
            /**
             * Lets Android rebuild a TResponse from a Parcel by way of ADAPTER.
             */
            @JvmField
            public val CREATOR: Parcelable.Creator<TResponse> = AndroidMessage.newCreator(ADAPTER)
            private const val serialVersionUID: Long = 0L

            public inline fun build(body: Builder.() -> kotlin.Unit): TResponse = Builder().apply(body).build()
        }
    }

    public companion object {
        /**
         * Entry point for reading and writing whole TClientMessage values. The base ProtoAdapter
         * methods for bytes and streams call the overrides below, which recurse into nested
         * adapters.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TClientMessage> = object : ProtoAdapter<TClientMessage>(
            LENGTH_DELIMITED,
            TClientMessage::class,
            "type.googleapis.com/NAlice.NApi.NDialogHistory.TClientMessage",
            PROTO_3,
            null,
            "alice/protos/api/dialog_history/common/common.proto"
        ) {
            // Each proto3 scalar counts only when non-default, and DialogId, Content and
            // EffectiveSettings count only when non-null. For example, a message with only TsMs =
            // 5 sizes to 2 bytes plus any unknown bytes: one key byte for tag 2 as a varint, and
            // one byte for the value 5.
            public override fun encodedSize(value: TClientMessage): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.DialogId) + (if (value.TsMs != 0L) ProtoAdapter.UINT64.encodedSizeWithTag(2, value.TsMs) else 0) + (if (value.HistoryMessageId != "") ProtoAdapter.STRING.encodedSizeWithTag(3, value.HistoryMessageId) else 0) + TContent.ADAPTER.encodedSizeWithTag(4, value.Content) + (if (value.RequestId != "") ProtoAdapter.STRING.encodedSizeWithTag(5, value.RequestId) else 0) + (if (value.MessageMark != NOT_SET) EMessageMark.ADAPTER.encodedSizeWithTag(6, value.MessageMark) else 0) + TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(7, value.EffectiveSettings)

            // Writes tags 1 to 7 in order, then the unknown bytes. Tags 4 and 7 hold nested
            // messages, which write their own fields recursively.
            public override fun encode(writer: ProtoWriter, value: TClientMessage) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
                if (value.TsMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TsMs)
                if (value.HistoryMessageId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.HistoryMessageId)
                TContent.ADAPTER.encodeWithTag(writer, 4, value.Content)
                if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.RequestId)
                if (value.MessageMark != NOT_SET) EMessageMark.ADAPTER.encodeWithTag(writer, 6, value.MessageMark)
                TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.EffectiveSettings)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse of the forward encoder: unknown bytes first, then tag 7 down to tag 1. The
            // final byte layout is the same.
            public override fun encode(writer: ReverseProtoWriter, value: TClientMessage) {
                writer.writeBytes(value.unknownFields)
                TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.EffectiveSettings)
                if (value.MessageMark != NOT_SET) EMessageMark.ADAPTER.encodeWithTag(writer, 6, value.MessageMark)
                if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.RequestId)
                TContent.ADAPTER.encodeWithTag(writer, 4, value.Content)
                if (value.HistoryMessageId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.HistoryMessageId)
                if (value.TsMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TsMs)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DialogId)
            }

            // Every local starts at its field default, so anything absent from the input keeps
            // that default.
            public override fun decode(reader: ProtoReader): TClientMessage {
                var DialogId: String? = null
                var TsMs = 0L
                var HistoryMessageId = ""
                var Content: TContent? = null
                var RequestId = ""
                var MessageMark: EMessageMark = NOT_SET
                var EffectiveSettings: TAlice2ModeInfo? = null
                // The token must be passed to endMessageAndGetUnknownFields, which returns the
                // bytes collected for unrecognized tags.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> DialogId = ProtoAdapter.STRING.decode(reader)
                        2 -> TsMs = ProtoAdapter.UINT64.decode(reader)
                        3 -> HistoryMessageId = ProtoAdapter.STRING.decode(reader)
                        4 -> Content = TContent.ADAPTER.decode(reader)
                        5 -> RequestId = ProtoAdapter.STRING.decode(reader)
                        // An enum number that EMessageMark does not define raises
                        // EnumConstantNotFoundException. Instead of failing, the number is
                        // re-added as a VARINT unknown field under tag 6, and MessageMark keeps
                        // its earlier value. For example, an undefined value 99 leaves MessageMark
                        // at NOT_SET, and re-encoding writes tag 6 = 99 again from unknownFields,
                        // at the end of the message.
                        6 -> try {
                            MessageMark = EMessageMark.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> EffectiveSettings = TAlice2ModeInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments match each decoded local to its constructor parameter.
                return TClientMessage(
                    DialogId = DialogId,
                    TsMs = TsMs,
                    HistoryMessageId = HistoryMessageId,
                    Content = Content,
                    RequestId = RequestId,
                    MessageMark = MessageMark,
                    EffectiveSettings = EffectiveSettings,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Keeps DialogId, TsMs, the id strings and MessageMark. Content is redacted through
            // TContent.ADAPTER, which recurses into the request or response, and EffectiveSettings
            // through its own adapter; unknownFields is dropped.
            public override fun redact(value: TClientMessage): TClientMessage = value.copy(
                Content = value.Content?.let(TContent.ADAPTER::redact),
                EffectiveSettings = value.EffectiveSettings?.let(TAlice2ModeInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }
        /**
         * Lets Android rebuild a TClientMessage from a Parcel by way of ADAPTER.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TClientMessage> = AndroidMessage.newCreator(ADAPTER)
        /**
         * Version marker for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * DSL entry point. For example, TClientMessage.build { TsMs = 5L; Content(c) } sets the
         * fields on a fresh Builder and returns the built message.
         */
        public inline fun build(body: Builder.() -> kotlin.Unit): TClientMessage = Builder().apply(body).build()
    }
}
