/*
 * Defines an immutable protocol-buffer message for a dialog-history folder, built on Wire's
 * AndroidMessage, with two nested messages: TText, which itself holds TEmptyFolder, and
 * TTypedCallbacks. Each class is read from bytes by its companion ADAPTER.decode, written by
 * encode or by the reverse-writer encode, and measured by encodedSize. The outer adapter hands
 * each nested field to the inner class's adapter. Instances change only by making new ones:
 * through copy, through newBuilder followed by Builder.build, or through the companion build DSL.
 * Each of these paths carries unknownFields along, so bytes from unrecognised tags survive a
 * decode/encode round trip unless redact drops them. Android parcels go through CREATOR, which
 * reuses the same adapter.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.data.dialog_type.EDialogType

/**
 * The fields follow two presence rules. OMIT_IDENTITY non-null fields (FolderId, Title,
 * LastUpdateTsMs, CanBeDeleted) are written only when they differ from "", 0 or false. The
 * nullable scalars (Subtitle, LastPinTsMs, DefaultDialogType, LogoUrl, CreateChatButtonText) are
 * written whenever they are non-null. So Title = "" and an absent Title decode identically, while
 * Subtitle = "" is sent and comes back as "" rather than null.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TFolder(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "folder_id"
    )
    @JvmField
    val FolderId: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "title"
    )
    @JvmField
    val Title: String = "",

    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        jsonName = "subtitle"
    )
    val Subtitle: String? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "last_update_ts_ms"
    )
    @JvmField
    val LastUpdateTsMs: Long = 0L,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        schemaIndex = 4,
        jsonName = "last_pin_ts_ms"
    )
    @JvmField
    val LastPinTsMs: Long? = null,

    @field:WireField(
        tag = 7,
        adapter = "ru.yandex.alice.protos.data.dialog_type.EDialogType#ADAPTER",
        schemaIndex = 5,
        jsonName = "default_dialog_type"
    )
    @JvmField
    val DefaultDialogType: EDialogType? = null,

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
        jsonName = "logo_url"
    )
    @JvmField
    val LogoUrl: String? = null,

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 7,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "can_be_deleted"
    )
    @JvmField
    val CanBeDeleted: Boolean = false,

    @Deprecated("")
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8,
        jsonName = "create_chat_button_text"
    )
    @JvmField
    val CreateChatButtonText: String? = null,

    @field:WireField(
        tag = 13,
        adapter = "ru.yandex.alice.protos.api.dialog_history.common.TFolder${'$'}TText#ADAPTER",
        schemaIndex = 9,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "text"
    )
    @JvmField
    val Text: TText? = null,

    @field:WireField(
        tag = 11,
        adapter = "ru.yandex.alice.protos.api.dialog_history.common.TFolder${'$'}TTypedCallbacks#ADAPTER",
        schemaIndex = 10,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "typed_callbacks"
    )
    @JvmField
    val TypedCallbacks: TTypedCallbacks? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TFolder, TFolder.Builder>(ADAPTER, unknownFields) {
    // Copies every declared field into a fresh Builder, so editing that builder never touches this
    // instance. Calling build() without changes yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.FolderId = FolderId
        builder.Title = Title
        builder.Subtitle = Subtitle
        builder.LastUpdateTsMs = LastUpdateTsMs
        builder.LastPinTsMs = LastPinTsMs
        builder.DefaultDialogType = DefaultDialogType
        builder.LogoUrl = LogoUrl
        builder.CanBeDeleted = CanBeDeleted
        builder.CreateChatButtonText = CreateChatButtonText
        builder.Text = Text
        builder.TypedCallbacks = TypedCallbacks
        // Without this step, a builder made from a decoded message would drop the bytes of tags
        // this class does not declare, and re-encoding it would lose them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first, then each declared field with ==. Nested TText and
    // TTypedCallbacks are therefore compared by their own equals, and two folders differing only
    // in unrecognised bytes are unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TFolder) return false
        return unknownFields == other.unknownFields
            && FolderId == other.FolderId
            && Title == other.Title
            && Subtitle == other.Subtitle
            && LastUpdateTsMs == other.LastUpdateTsMs
            && LastPinTsMs == other.LastPinTsMs
            && DefaultDialogType == other.DefaultDialogType
            && LogoUrl == other.LogoUrl
            && CanBeDeleted == other.CanBeDeleted
            && CreateChatButtonText == other.CreateChatButtonText
            && Text == other.Text
            && TypedCallbacks == other.TypedCallbacks
    }

    // Caches the result in the inherited hashCode field, where 0 means not yet computed. A message
    // whose hash truly comes out as 0 is recomputed on every call and gets the same 0 each time,
    // because no field can change.
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next field's hash. With unknown-bytes hash u and
        // field hashes a and b, the result is (u*37 + a)*37 + b, and Int overflow simply wraps.
        result = result * 37 + FolderId.hashCode()
        result = result * 37 + Title.hashCode()
        // A null nullable field adds 0. Since "".hashCode() is 0, Subtitle = null and Subtitle =
        // "" give the same hash, but equals still tells them apart.
        result = result * 37 + (Subtitle?.hashCode() ?: 0)
        result = result * 37 + LastUpdateTsMs.hashCode()
        result = result * 37 + (LastPinTsMs?.hashCode() ?: 0)
        result = result * 37 + (DefaultDialogType?.hashCode() ?: 0)
        result = result * 37 + (LogoUrl?.hashCode() ?: 0)
        result = result * 37 + CanBeDeleted.hashCode()
        result = result * 37 + (CreateChatButtonText?.hashCode() ?: 0)
        result = result * 37 + (Text?.hashCode() ?: 0)
        result = result * 37 + (TypedCallbacks?.hashCode() ?: 0)
        // Concurrent first calls may each compute and store the value; they all store the same
        // number.
        hashCode = result
        return result
    }

    // Non-null fields are always listed; nullable ones only when set. Strings pass through Wire's
    // sanitize. For example, FolderId "f", Title "t" and all else default prints
    // TFolder{FolderId=f, Title=t, LastUpdateTsMs=0, CanBeDeleted=false}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "FolderId=${sanitize(FolderId)}"
        result += "Title=${sanitize(Title)}"
        Subtitle?.also { result += "Subtitle=${sanitize(it)}" }
        result += "LastUpdateTsMs=$LastUpdateTsMs"
        LastPinTsMs?.also { result += "LastPinTsMs=$it" }
        DefaultDialogType?.also { result += "DefaultDialogType=$it" }
        LogoUrl?.also { result += "LogoUrl=${sanitize(it)}" }
        result += "CanBeDeleted=$CanBeDeleted"
        CreateChatButtonText?.also { result += "CreateChatButtonText=${sanitize(it)}" }
        Text?.also { result += "Text=$it" }
        TypedCallbacks?.also { result += "TypedCallbacks=$it" }
        return result.joinToString(prefix = "TFolder{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(Title = "x") changes only the title
    // and keeps the unknown bytes. The adapter's redact relies on this to replace just
    // unknownFields and the nested messages.
    fun copy(
        FolderId: String = this.FolderId,
        Title: String = this.Title,
        Subtitle: String? = this.Subtitle,
        LastUpdateTsMs: Long = this.LastUpdateTsMs,
        LastPinTsMs: Long? = this.LastPinTsMs,
        DefaultDialogType: EDialogType? = this.DefaultDialogType,
        LogoUrl: String? = this.LogoUrl,
        CanBeDeleted: Boolean = this.CanBeDeleted,
        CreateChatButtonText: String? = this.CreateChatButtonText,
        Text: TText? = this.Text,
        TypedCallbacks: TTypedCallbacks? = this.TypedCallbacks,
        unknownFields: ByteString = this.unknownFields,
    ): TFolder = TFolder(
        FolderId, Title, Subtitle, LastUpdateTsMs, LastPinTsMs, DefaultDialogType,
        LogoUrl, CanBeDeleted, CreateChatButtonText, Text, TypedCallbacks, unknownFields
    )

    // Mutable counterpart filled by newBuilder and by the companion build DSL. Its public fields
    // start at the same defaults as the constructor, and each setter returns the builder for
    // chaining.
    class Builder : Message.Builder<TFolder, Builder>() {
        @JvmField
        var FolderId: String = ""

        @JvmField
        var Title: String = ""

        @JvmField
        var Subtitle: String? = null

        @JvmField
        var LastUpdateTsMs: Long = 0L

        // Null here means "absent": encode skips it. Assigning 0 instead sends an explicit zero
        // that decodes back as 0, not null.
        @JvmField
        var LastPinTsMs: Long? = null

        @JvmField
        var DefaultDialogType: EDialogType? = null

        @JvmField
        var LogoUrl: String? = null

        @JvmField
        var CanBeDeleted: Boolean = false

        @JvmField
        var CreateChatButtonText: String? = null

        @JvmField
        var Text: TText? = null

        @JvmField
        var TypedCallbacks: TTypedCallbacks? = null

        // Setters only assign the field. Nothing is validated until build(), and build() does not
        // validate either.
        fun FolderId(FolderId: String): Builder = apply { this.FolderId = FolderId }

        fun Title(Title: String): Builder = apply { this.Title = Title }

        fun Subtitle(Subtitle: String?): Builder = apply { this.Subtitle = Subtitle }

        fun LastUpdateTsMs(LastUpdateTsMs: Long): Builder = apply { this.LastUpdateTsMs = LastUpdateTsMs }

        fun LastPinTsMs(LastPinTsMs: Long?): Builder = apply { this.LastPinTsMs = LastPinTsMs }

        fun DefaultDialogType(DefaultDialogType: EDialogType?): Builder = apply { this.DefaultDialogType = DefaultDialogType }

        fun LogoUrl(LogoUrl: String?): Builder = apply { this.LogoUrl = LogoUrl }

        fun CanBeDeleted(CanBeDeleted: Boolean): Builder = apply { this.CanBeDeleted = CanBeDeleted }

        // The value is still stored, encoded as tag 10 and decoded like any other field. The
        // annotation only raises compiler warnings at call sites.
        @Deprecated("")
        fun CreateChatButtonText(CreateChatButtonText: String?): Builder = apply { this.CreateChatButtonText = CreateChatButtonText }

        fun Text(Text: TText?): Builder = apply { this.Text = Text }

        fun TypedCallbacks(TypedCallbacks: TTypedCallbacks?): Builder = apply { this.TypedCallbacks = TypedCallbacks }

        // Bytes added through addUnknownFields, for example by newBuilder, come back from
        // buildUnknownFields and are attached to the new message.
        override fun build(): TFolder = TFolder(
            FolderId, Title, Subtitle, LastUpdateTsMs, LastPinTsMs, DefaultDialogType,
            LogoUrl, CanBeDeleted, CreateChatButtonText, Text, TypedCallbacks, buildUnknownFields()
        )
    }

    // Message held in TFolder.Text. Both fields have explicit presence, so null means absent and a
    // non-null value is always written, even CreateChatButton = "".
    class TText(
        @JvmField
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            jsonName = "create_chat_button"
        )
        val CreateChatButton: String? = null,

        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.api.dialog_history.common.TFolder${'$'}TText${'$'}TEmptyFolder#ADAPTER",
            schemaIndex = 1,
            jsonName = "empty_folder"
        )
        @JvmField
        val EmptyFolder: TEmptyFolder? = null,

        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TText, TText.Builder>(ADAPTER, unknownFields) {
        /**
         * Mirrors TFolder.newBuilder. The nested EmptyFolder instance is shared rather than
         * rebuilt, which is harmless because it is immutable.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.CreateChatButton = CreateChatButton
            builder.EmptyFolder = EmptyFolder
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * EmptyFolder is compared by TEmptyFolder.equals, so the nested unknown bytes take part in
         * the comparison as well.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TText) return false
            return unknownFields == other.unknownFields
                && CreateChatButton == other.CreateChatButton
                && EmptyFolder == other.EmptyFolder
        }

        /**
         * Uses the same caching scheme as TFolder.hashCode. For both fields null and unknown-bytes
         * hash u, the result is u*37*37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (CreateChatButton?.hashCode() ?: 0)
            result = result * 37 + (EmptyFolder?.hashCode() ?: 0)
            hashCode = result
            return result
        }

        /**
         * Only non-null fields are listed, so an instance with both fields null prints TText{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            CreateChatButton?.also { result += "CreateChatButton=${sanitize(it)}" }
            EmptyFolder?.also { result += "EmptyFolder=$it" }
            return result.joinToString(prefix = "TText{", separator = ", ", postfix = "}")
        }

        /**
         * Passing EmptyFolder = null removes the nested message, so it will no longer be encoded.
         */
        fun copy(
            CreateChatButton: String? = this.CreateChatButton,
            EmptyFolder: TEmptyFolder? = this.EmptyFolder,
            unknownFields: ByteString = this.unknownFields,
        ): TText = TText(CreateChatButton, EmptyFolder, unknownFields)

        /**
         * Builder for TText with the same defaults as the constructor, both fields starting as
         * null.
         */
        class Builder : Message.Builder<TText, Builder>() {
            @JvmField
            var CreateChatButton: String? = null

            @JvmField
            var EmptyFolder: TEmptyFolder? = null

            fun CreateChatButton(CreateChatButton: String?): Builder = apply { this.CreateChatButton = CreateChatButton }

            fun EmptyFolder(EmptyFolder: TEmptyFolder?): Builder = apply { this.EmptyFolder = EmptyFolder }

            override fun build(): TText = TText(CreateChatButton, EmptyFolder, buildUnknownFields())
        }

        /**
         * Innermost message, reached through TText.EmptyFolder. Both strings use OMIT_IDENTITY, so
         * "" is never written and an absent tag decodes to "". An all-default instance therefore
         * encodes to its unknown bytes only.
         */
        class TEmptyFolder(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 0,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "message"
            )
            @JvmField
            val Message: String = "",

            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 1,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "details"
            )
            @JvmField
            val Details: String = "",

            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TEmptyFolder, TEmptyFolder.Builder>(ADAPTER, unknownFields) {
            /**
             * Copies both strings and the unknown bytes, so an unchanged build() equals this
             * instance.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.Message = Message
                builder.Details = Details
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Both fields are non-null strings, so plain == comparison needs no null handling.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TEmptyFolder) return false
                return unknownFields == other.unknownFields
                    && Message == other.Message
                    && Details == other.Details
            }

            /**
             * No null handling is needed here. For Message = "" and Details = "", the result is
             * u*37*37 = u*1369, where u is the unknown-bytes hash, because "".hashCode() is 0.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result != 0) return result
                result = unknownFields.hashCode()
                result = result * 37 + Message.hashCode()
                result = result * 37 + Details.hashCode()
                hashCode = result
                return result
            }

            /**
             * Both fields are non-null, so they are always printed, even when empty:
             * TEmptyFolder{Message=, Details=}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += "Message=${sanitize(Message)}"
                result += "Details=${sanitize(Details)}"
                return result.joinToString(prefix = "TEmptyFolder{", separator = ", ", postfix = "}")
            }

            /**
             * Both strings default to the current values; only the arguments actually passed
             * change.
             */
            fun copy(
                Message: String = this.Message,
                Details: String = this.Details,
                unknownFields: ByteString = this.unknownFields,
            ): TEmptyFolder = TEmptyFolder(Message, Details, unknownFields)

            /**
             * Builder starting from "" for both fields, so a build() with no setters gives the
             * all-default message.
             */
            class Builder : Message.Builder<TEmptyFolder, Builder>() {
                @JvmField
                var Message: String = ""

                @JvmField
                var Details: String = ""

                fun Message(Message: String): Builder = apply { this.Message = Message }

                fun Details(Details: String): Builder = apply { this.Details = Details }

                override fun build(): TEmptyFolder = TEmptyFolder(Message, Details, buildUnknownFields())
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                /**
                 * Adapter for TEmptyFolder, declared as a length-delimited proto3 message. TText's
                 * adapter calls it for tag 2; the constructor and CREATOR also use it.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<TEmptyFolder> = object : ProtoAdapter<TEmptyFolder>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TEmptyFolder::class,
                    "type.googleapis.com/NAlice.NApi.NDialogHistory.TFolder.TText.TEmptyFolder",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/api/dialog_history/common/common.proto"
                ) {
                    // Must count exactly the bytes encode writes, because a writer uses this size
                    // as the length prefix when the message sits inside TText. That is why it
                    // repeats encode's != "" checks.
                    override fun encodedSize(`value`: TEmptyFolder): Int {
                        var size = value.unknownFields.size
                        if (value.Message != "") size += STRING.encodedSizeWithTag(1, value.Message)
                        if (value.Details != "") size += STRING.encodedSizeWithTag(2, value.Details)
                        return size
                    }

                    // Writes tags in ascending order, then appends the unknown bytes verbatim
                    // after the known fields.
                    override fun encode(writer: ProtoWriter, `value`: TEmptyFolder) {
                        if (value.Message != "") STRING.encodeWithTag(writer, 1, value.Message)
                        if (value.Details != "") STRING.encodeWithTag(writer, 2, value.Details)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills its buffer from the end. Writing unknown bytes
                    // first and then tags 2 and 1 produces the same byte order as the forward
                    // encode.
                    override fun encode(writer: ReverseProtoWriter, `value`: TEmptyFolder) {
                        writer.writeBytes(value.unknownFields)
                        if (value.Details != "") STRING.encodeWithTag(writer, 2, value.Details)
                        if (value.Message != "") STRING.encodeWithTag(writer, 1, value.Message)
                    }

                    // Starts from the proto3 defaults and overwrites the variable for each tag
                    // seen. A repeated tag keeps its last value, a missing one stays "", and any
                    // other tag's bytes are gathered by forEachTag into unknownFields.
                    override fun decode(reader: ProtoReader): TEmptyFolder {
                        var Message: String = ""
                        var Details: String = ""
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> Message = STRING.decode(reader)
                                2 -> Details = STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TEmptyFolder(Message, Details, unknownFields)
                    }

                    // No field is marked redacted, so redaction keeps Message and Details and only
                    // empties the unknown bytes.
                    override fun redact(`value`: TEmptyFolder): TEmptyFolder = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Parcelable creator that rebuilds instances by decoding parcel bytes with
                 * ADAPTER.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<TEmptyFolder> = AndroidMessage.newCreator(ADAPTER)

                /**
                 * Runs body against a fresh Builder and builds. For example, build { Message = "m"
                 * } gives Message "m" and Details "".
                 */
                fun build(body: Builder.() -> Unit): TEmptyFolder = Builder().apply(body).build()
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Adapter for TText. TFolder's adapter calls it for tag 13.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TText> = object : ProtoAdapter<TText>(
                FieldEncoding.LENGTH_DELIMITED,
                TText::class,
                "type.googleapis.com/NAlice.NApi.NDialogHistory.TFolder.TText",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/dialog_history/common/common.proto"
            ) {
                // Only null is skipped here. A non-null EmptyFolder adds a tag byte and a length
                // prefix even when its own encodedSize is 0, so an empty nested message still
                // costs 2 bytes.
                override fun encodedSize(`value`: TText): Int {
                    var size = value.unknownFields.size
                    if (value.CreateChatButton != null) size += STRING.encodedSizeWithTag(1, value.CreateChatButton)
                    if (value.EmptyFolder != null) size += TEmptyFolder.ADAPTER.encodedSizeWithTag(2, value.EmptyFolder)
                    return size
                }

                // Delegates the nested field to TEmptyFolder.ADAPTER, which writes its length and
                // content, then appends this message's unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: TText) {
                    if (value.CreateChatButton != null) STRING.encodeWithTag(writer, 1, value.CreateChatButton)
                    if (value.EmptyFolder != null) TEmptyFolder.ADAPTER.encodeWithTag(writer, 2, value.EmptyFolder)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order of the forward encode: unknown bytes, then tag 2, then tag 1. The
                // finished bytes therefore match.
                override fun encode(writer: ReverseProtoWriter, `value`: TText) {
                    writer.writeBytes(value.unknownFields)
                    if (value.EmptyFolder != null) TEmptyFolder.ADAPTER.encodeWithTag(writer, 2, value.EmptyFolder)
                    if (value.CreateChatButton != null) STRING.encodeWithTag(writer, 1, value.CreateChatButton)
                }

                // A second tag 2 replaces the earlier EmptyFolder rather than merging into it.
                override fun decode(reader: ProtoReader): TText {
                    var CreateChatButton: String? = null
                    var EmptyFolder: TEmptyFolder? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> CreateChatButton = STRING.decode(reader)
                            2 -> EmptyFolder = TEmptyFolder.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TText(CreateChatButton, EmptyFolder, unknownFields)
                }

                // Recurses into EmptyFolder so the nested unknown bytes are cleared too.
                // CreateChatButton is kept unchanged.
                override fun redact(`value`: TText): TText = value.copy(
                    EmptyFolder = value.EmptyFolder?.let(TEmptyFolder.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcelable creator backed by ADAPTER, as for the other messages here.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TText> = AndroidMessage.newCreator(ADAPTER)

            fun build(body: Builder.() -> Unit): TText = Builder().apply(body).build()
        }
    }

    // Message held in TFolder.TypedCallbacks, carrying one optional string with explicit presence.
    class TTypedCallbacks(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            jsonName = "onboarding_typed_callback"
        )
        @JvmField
        val OnboardingTypedCallback: String? = null,

        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TTypedCallbacks, TTypedCallbacks.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the single field and the unknown bytes into a new Builder.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.OnboardingTypedCallback = OnboardingTypedCallback
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Equal only when the unknown bytes and OnboardingTypedCallback both match; a null and a
         * "" callback are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TTypedCallbacks) return false
            return unknownFields == other.unknownFields
                && OnboardingTypedCallback == other.OnboardingTypedCallback
        }

        /**
         * With OnboardingTypedCallback null and unknown-bytes hash u, the result is u*37. The same
         * value comes out for "", since "".hashCode() is 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (OnboardingTypedCallback?.hashCode() ?: 0)
            hashCode = result
            return result
        }

        /**
         * Prints TTypedCallbacks{} when the callback is null; otherwise the sanitized string.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            OnboardingTypedCallback?.also { result += "OnboardingTypedCallback=${sanitize(it)}" }
            return result.joinToString(prefix = "TTypedCallbacks{", separator = ", ", postfix = "}")
        }

        /**
         * copy(OnboardingTypedCallback = null) removes the value, so it will not be encoded.
         */
        fun copy(
            OnboardingTypedCallback: String? = this.OnboardingTypedCallback,
            unknownFields: ByteString = this.unknownFields,
        ): TTypedCallbacks = TTypedCallbacks(OnboardingTypedCallback, unknownFields)

        /**
         * Builder whose single field starts as null.
         */
        class Builder : Message.Builder<TTypedCallbacks, Builder>() {
            @JvmField
            var OnboardingTypedCallback: String? = null

            fun OnboardingTypedCallback(OnboardingTypedCallback: String?): Builder = apply { this.OnboardingTypedCallback = OnboardingTypedCallback }

            override fun build(): TTypedCallbacks = TTypedCallbacks(OnboardingTypedCallback, buildUnknownFields())
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Adapter for TTypedCallbacks. TFolder's adapter calls it for tag 11.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TTypedCallbacks> = object : ProtoAdapter<TTypedCallbacks>(
                FieldEncoding.LENGTH_DELIMITED,
                TTypedCallbacks::class,
                "type.googleapis.com/NAlice.NApi.NDialogHistory.TFolder.TTypedCallbacks",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/dialog_history/common/common.proto"
            ) {
                // A non-null value, even "", adds tag, length and content bytes. Only null adds
                // nothing.
                override fun encodedSize(`value`: TTypedCallbacks): Int {
                    var size = value.unknownFields.size
                    if (value.OnboardingTypedCallback != null) size += STRING.encodedSizeWithTag(1, value.OnboardingTypedCallback)
                    return size
                }

                // Writes tag 1 when present, then appends the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: TTypedCallbacks) {
                    if (value.OnboardingTypedCallback != null) STRING.encodeWithTag(writer, 1, value.OnboardingTypedCallback)
                    writer.writeBytes(value.unknownFields)
                }

                // With a single field, the reverse writer only needs the unknown bytes placed
                // first to match the forward byte order.
                override fun encode(writer: ReverseProtoWriter, `value`: TTypedCallbacks) {
                    writer.writeBytes(value.unknownFields)
                    if (value.OnboardingTypedCallback != null) STRING.encodeWithTag(writer, 1, value.OnboardingTypedCallback)
                }

                // A repeated tag 1 keeps the last string read; any other tag ends up in
                // unknownFields.
                override fun decode(reader: ProtoReader): TTypedCallbacks {
                    var OnboardingTypedCallback: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> OnboardingTypedCallback = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TTypedCallbacks(OnboardingTypedCallback, unknownFields)
                }

                // Keeps the callback string and drops only the unknown bytes.
                override fun redact(`value`: TTypedCallbacks): TTypedCallbacks = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TTypedCallbacks> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Builds from a configured Builder. For example, build { } gives a message with a null
             * callback.
             */
            fun build(body: Builder.() -> Unit): TTypedCallbacks = Builder().apply(body).build()
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Adapter passed to TFolder's constructor and used by CREATOR. It hands nested fields to
         * the TText and TTypedCallbacks adapters and the enum field to EDialogType.ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TFolder> = object : ProtoAdapter<TFolder>(
            FieldEncoding.LENGTH_DELIMITED,
            TFolder::class,
            "type.googleapis.com/NAlice.NApi.NDialogHistory.TFolder",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/dialog_history/common/common.proto"
        ) {
            // OMIT_IDENTITY fields are added only when non-default. Nullable ones are passed
            // straight in, since Wire's encodedSizeWithTag returns 0 for null. For example,
            // FolderId = "ab" with all else default gives 1 key byte + 1 length byte + 2 = 4
            // bytes, plus unknownFields.size.
            override fun encodedSize(`value`: TFolder): Int {
                var size = value.unknownFields.size
                if (value.FolderId != "") size += STRING.encodedSizeWithTag(1, value.FolderId)
                if (value.Title != "") size += STRING.encodedSizeWithTag(2, value.Title)
                // Subtitle = "" still costs 2 bytes (key and zero length), while Title = "" costs
                // nothing.
                size += STRING.encodedSizeWithTag(3, value.Subtitle)
                if (value.LastUpdateTsMs != 0L) size += UINT64.encodedSizeWithTag(4, value.LastUpdateTsMs)
                size += UINT64.encodedSizeWithTag(5, value.LastPinTsMs)
                size += EDialogType.ADAPTER.encodedSizeWithTag(7, value.DefaultDialogType)
                size += STRING.encodedSizeWithTag(8, value.LogoUrl)
                if (value.CanBeDeleted != false) size += BOOL.encodedSizeWithTag(9, value.CanBeDeleted)
                size += STRING.encodedSizeWithTag(10, value.CreateChatButtonText)
                // Text (tag 13) is counted before TypedCallbacks (tag 11), matching encode's
                // order. The output is therefore not sorted by tag, which protobuf parsers accept.
                if (value.Text != null) size += TText.ADAPTER.encodedSizeWithTag(13, value.Text)
                if (value.TypedCallbacks != null) size += TTypedCallbacks.ADAPTER.encodedSizeWithTag(11, value.TypedCallbacks)
                return size
            }

            // Writes the same fields under the same conditions and in the same order as
            // encodedSize, then appends unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: TFolder) {
                if (value.FolderId != "") STRING.encodeWithTag(writer, 1, value.FolderId)
                if (value.Title != "") STRING.encodeWithTag(writer, 2, value.Title)
                STRING.encodeWithTag(writer, 3, value.Subtitle)
                if (value.LastUpdateTsMs != 0L) UINT64.encodeWithTag(writer, 4, value.LastUpdateTsMs)
                // encodeWithTag skips a null LastPinTsMs but writes 0, so after decoding, 0 stays
                // distinct from absent.
                UINT64.encodeWithTag(writer, 5, value.LastPinTsMs)
                EDialogType.ADAPTER.encodeWithTag(writer, 7, value.DefaultDialogType)
                STRING.encodeWithTag(writer, 8, value.LogoUrl)
                if (value.CanBeDeleted != false) BOOL.encodeWithTag(writer, 9, value.CanBeDeleted)
                STRING.encodeWithTag(writer, 10, value.CreateChatButtonText)
                if (value.Text != null) TText.ADAPTER.encodeWithTag(writer, 13, value.Text)
                if (value.TypedCallbacks != null) TTypedCallbacks.ADAPTER.encodeWithTag(writer, 11, value.TypedCallbacks)
                writer.writeBytes(value.unknownFields)
            }

            // Calls run in exact reverse of the forward encode, including TypedCallbacks before
            // Text, so both writers emit the same bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: TFolder) {
                writer.writeBytes(value.unknownFields)
                if (value.TypedCallbacks != null) TTypedCallbacks.ADAPTER.encodeWithTag(writer, 11, value.TypedCallbacks)
                if (value.Text != null) TText.ADAPTER.encodeWithTag(writer, 13, value.Text)
                STRING.encodeWithTag(writer, 10, value.CreateChatButtonText)
                if (value.CanBeDeleted != false) BOOL.encodeWithTag(writer, 9, value.CanBeDeleted)
                STRING.encodeWithTag(writer, 8, value.LogoUrl)
                EDialogType.ADAPTER.encodeWithTag(writer, 7, value.DefaultDialogType)
                UINT64.encodeWithTag(writer, 5, value.LastPinTsMs)
                if (value.LastUpdateTsMs != 0L) UINT64.encodeWithTag(writer, 4, value.LastUpdateTsMs)
                STRING.encodeWithTag(writer, 3, value.Subtitle)
                if (value.Title != "") STRING.encodeWithTag(writer, 2, value.Title)
                if (value.FolderId != "") STRING.encodeWithTag(writer, 1, value.FolderId)
            }

            // Every variable starts at the constructor's default. A field whose tag never appears
            // keeps that default.
            override fun decode(reader: ProtoReader): TFolder {
                var FolderId: String = ""
                var Title: String = ""
                var Subtitle: String? = null
                var LastUpdateTsMs: Long = 0L
                var LastPinTsMs: Long? = null
                var DefaultDialogType: EDialogType? = null
                var LogoUrl: String? = null
                var CanBeDeleted: Boolean = false
                var CreateChatButtonText: String? = null
                var Text: TText? = null
                var TypedCallbacks: TTypedCallbacks? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> FolderId = STRING.decode(reader)
                        2 -> Title = STRING.decode(reader)
                        3 -> Subtitle = STRING.decode(reader)
                        // UINT64 is read into a signed Long, so values at or above 2^63 appear
                        // negative. Encoding writes the same 64 bits back.
                        4 -> LastUpdateTsMs = UINT64.decode(reader)
                        5 -> LastPinTsMs = UINT64.decode(reader)
                        // An enum number that EDialogType does not define raises no error. The
                        // number is stored as a varint unknown field under tag 7,
                        // DefaultDialogType keeps its earlier value (null if none), and encode
                        // re-emits the number with unknownFields.
                        7 -> try {
                            DefaultDialogType = EDialogType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> LogoUrl = STRING.decode(reader)
                        9 -> CanBeDeleted = BOOL.decode(reader)
                        10 -> CreateChatButtonText = STRING.decode(reader)
                        // A repeated tag 13 or 11 replaces the nested message read earlier instead
                        // of merging with it.
                        13 -> Text = TText.ADAPTER.decode(reader)
                        11 -> TypedCallbacks = TTypedCallbacks.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag not handled above, for example 6 or 12, survives only inside
                // unknownFields.
                return TFolder(
                    FolderId, Title, Subtitle, LastUpdateTsMs, LastPinTsMs, DefaultDialogType,
                    LogoUrl, CanBeDeleted, CreateChatButtonText, Text, TypedCallbacks, unknownFields
                )
            }

            // Keeps every declared field and clears unknown bytes here and inside Text and
            // TypedCallbacks. For example, an unknown DefaultDialogType number saved during decode
            // is gone after redaction.
            override fun redact(`value`: TFolder): TFolder = value.copy(
                Text = value.Text?.let(TText.ADAPTER::redact),
                TypedCallbacks = value.TypedCallbacks?.let(TTypedCallbacks.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcelable creator that writes and reads TFolder through ADAPTER's encoded bytes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TFolder> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs body on a fresh Builder and builds. For example, build { Title = "t" } leaves every
         * other field at its default.
         */
        fun build(body: Builder.() -> Unit): TFolder = Builder().apply(body).build()
    }
}
