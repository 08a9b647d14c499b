/*
 * Defines protobuf messages for a set of uniproxy options, encoded and decoded with the Wire
 * runtime and passed between Android components as Parcelables. The root message holds a URL
 * string, a three-state approval flag and three nested option messages. Each nested message has
 * its own class, Builder and companion ADAPTER, and the root ADAPTER hands each nested field to
 * that class's ADAPTER. Decoding walks the input with reader.forEachTag, sends known tags to field
 * adapters and gathers every other tag into unknownFields. Encoding writes those bytes back after
 * the known fields, so unrecognised data survives a round trip. Instances are immutable: changes
 * go through newBuilder() or copy(), and most classes cache hashCode in the base class field.
 */
package ru.yandex.alice.protos.api.alicekit.common.uniproxy_options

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

import ru.yandex.alice.protos.endpoint.TCapability

/**
 * Root message. A field left null is not written at all, so after decoding a field is null exactly
 * when its tag was absent from the input. Tags 3, 5, 6 and 7 have no field here, so any data under
 * them lands in unknownFields and is written out again unchanged.
 */
class TUniproxyOptions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "megamind_url"
    )
    val MegamindUrl: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.TUniproxyOptions\$TContextLoadOptions#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "owner_context_load_options"
    )
    val OwnerContextLoadOptions: TUniproxyOptions.TContextLoadOptions? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
        jsonName = "wait_client_approval"
    )
    val WaitClientApproval: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.TUniproxyOptions\$TCapabilityUpdatesOptions#ADAPTER",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "capability_updates_options"
    )
    val CapabilityUpdatesOptions: TUniproxyOptions.TCapabilityUpdatesOptions? = null,
    @field:WireField(
        tag = 9,
        adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.TUniproxyOptions\$TBackgroundResponseStreamingOptions#ADAPTER",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "background_response_streaming_options"
    )
    val BackgroundResponseStreamingOptions: TUniproxyOptions.TBackgroundResponseStreamingOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TUniproxyOptions, TUniproxyOptions.Builder>(ADAPTER, unknownFields) {

    // Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
    // untouched builder yields a message equal to this one. The builder holds the same nested
    // message objects rather than copies, which cannot cause trouble because those objects are
    // immutable.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.MegamindUrl = MegamindUrl
        builder.OwnerContextLoadOptions = OwnerContextLoadOptions
        builder.WaitClientApproval = WaitClientApproval
        builder.CapabilityUpdatesOptions = CapabilityUpdatesOptions
        builder.BackgroundResponseStreamingOptions = BackgroundResponseStreamingOptions
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown bytes are compared first, so a message decoded from input that carried an extra tag
    // is not equal to one built with the same known fields. Nested messages are compared through
    // their own equals, which makes the check deep.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TUniproxyOptions) return false
        if (unknownFields != other.unknownFields) return false
        if (MegamindUrl != other.MegamindUrl) return false
        if (OwnerContextLoadOptions != other.OwnerContextLoadOptions) return false
        if (WaitClientApproval != other.WaitClientApproval) return false
        if (CapabilityUpdatesOptions != other.CapabilityUpdatesOptions) return false
        if (BackgroundResponseStreamingOptions != other.BackgroundResponseStreamingOptions) return false
        return true
    }

    // The base class field holds 0 until the first call; after that the value is computed once and
    // stored there. Each null field contributes 0 before the next multiply by 37. If the computed
    // hash is 0 it cannot be told apart from "not yet computed", so it is worked out again on each
    // call, with the same result.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (MegamindUrl?.hashCode() ?: 0)
            result = result * 37 + (OwnerContextLoadOptions?.hashCode() ?: 0)
            result = result * 37 + (WaitClientApproval?.hashCode() ?: 0)
            result = result * 37 + (CapabilityUpdatesOptions?.hashCode() ?: 0)
            result = result * 37 + (BackgroundResponseStreamingOptions?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields. For example, a message with just WaitClientApproval=true prints
    // TUniproxyOptions{WaitClientApproval=true}. The URL goes through sanitize, which escapes
    // commas, brackets and braces inside it so they do not blur the joined list. Unknown bytes are
    // never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (MegamindUrl != null) result += "MegamindUrl=" + sanitize(MegamindUrl)
        if (OwnerContextLoadOptions != null) result += "OwnerContextLoadOptions=$OwnerContextLoadOptions"
        if (WaitClientApproval != null) result += "WaitClientApproval=$WaitClientApproval"
        if (CapabilityUpdatesOptions != null) result += "CapabilityUpdatesOptions=$CapabilityUpdatesOptions"
        if (BackgroundResponseStreamingOptions != null) result += "BackgroundResponseStreamingOptions=$BackgroundResponseStreamingOptions"
        return result.joinToString(prefix = "TUniproxyOptions{", separator = ", ", postfix = "}")
    }

    // Returns a new message in which the named arguments replace fields and every other field
    // comes from this one. For example, copy(WaitClientApproval = false) keeps the URL, the nested
    // options and the unknown bytes. Passing null for a field stops it from being encoded.
    fun copy(
        MegamindUrl: String? = this.MegamindUrl,
        OwnerContextLoadOptions: TUniproxyOptions.TContextLoadOptions? = this.OwnerContextLoadOptions,
        WaitClientApproval: Boolean? = this.WaitClientApproval,
        CapabilityUpdatesOptions: TUniproxyOptions.TCapabilityUpdatesOptions? = this.CapabilityUpdatesOptions,
        BackgroundResponseStreamingOptions: TUniproxyOptions.TBackgroundResponseStreamingOptions? = this.BackgroundResponseStreamingOptions,
        unknownFields: ByteString = this.unknownFields
    ): TUniproxyOptions = TUniproxyOptions(MegamindUrl, OwnerContextLoadOptions, WaitClientApproval, CapabilityUpdatesOptions, BackgroundResponseStreamingOptions, unknownFields)

    // Mutable counterpart used to assemble a root message field by field. Each build() call
    // creates a new immutable message from the builder's current state, so the builder can be
    // reused after building.
    class Builder : Message.Builder<TUniproxyOptions, Builder>() {
        // Public JVM field, so Java callers can assign it directly; null means tag 1 is left out
        // of the encoding.
        @JvmField
        var MegamindUrl: String? = null

        // Options for tag 2. A non-null value is written even when all nine of its flags are
        // false; in that case only the message's presence reaches the wire, as a key byte and a
        // zero length.
        @JvmField
        var OwnerContextLoadOptions: TUniproxyOptions.TContextLoadOptions? = null

        // Tag 4 keeps three states: null (not sent), false and true. Both non-null values are
        // written, unlike the plain flags of TContextLoadOptions, which drop false.
        @JvmField
        var WaitClientApproval: Boolean? = null

        // Options for tag 8, which carry a list of capability entries.
        @JvmField
        var CapabilityUpdatesOptions: TUniproxyOptions.TCapabilityUpdatesOptions? = null

        // Options for tag 9. Their only content is whether an empty inner message is present.
        @JvmField
        var BackgroundResponseStreamingOptions: TUniproxyOptions.TBackgroundResponseStreamingOptions? = null

        // Each setter returns the same Builder so calls can be chained, as in
        // Builder().MegamindUrl(url).WaitClientApproval(true).build(). None of the setters
        // validates its argument.
        fun MegamindUrl(MegamindUrl: String?): Builder = apply {
            this.MegamindUrl = MegamindUrl
        }

        fun OwnerContextLoadOptions(OwnerContextLoadOptions: TUniproxyOptions.TContextLoadOptions?): Builder = apply {
            this.OwnerContextLoadOptions = OwnerContextLoadOptions
        }

        // Passing null here removes tag 4 from the output instead of sending false.
        fun WaitClientApproval(WaitClientApproval: Boolean?): Builder = apply {
            this.WaitClientApproval = WaitClientApproval
        }

        fun CapabilityUpdatesOptions(CapabilityUpdatesOptions: TUniproxyOptions.TCapabilityUpdatesOptions?): Builder = apply {
            this.CapabilityUpdatesOptions = CapabilityUpdatesOptions
        }

        fun BackgroundResponseStreamingOptions(BackgroundResponseStreamingOptions: TUniproxyOptions.TBackgroundResponseStreamingOptions?): Builder = apply {
            this.BackgroundResponseStreamingOptions = BackgroundResponseStreamingOptions
        }

        // The unknown bytes come from buildUnknownFields(), which returns whatever was added to
        // this builder, such as the bytes newBuilder() carried over. A fresh Builder adds none.
        override fun build(): TUniproxyOptions = TUniproxyOptions(
            MegamindUrl = MegamindUrl,
            OwnerContextLoadOptions = OwnerContextLoadOptions,
            WaitClientApproval = WaitClientApproval,
            CapabilityUpdatesOptions = CapabilityUpdatesOptions,
            BackgroundResponseStreamingOptions = BackgroundResponseStreamingOptions,
            unknownFields = buildUnknownFields()
        )
    }

    // Wrapper message sent at tag 9 of the root. The annotation is metadata; nothing in this class
    // reads it.
    @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TBackgroundResponseStreamingOptions(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.TUniproxyOptions\$TBackgroundResponseStreamingOptions\$TRequestWithShownNewDialog#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "request_with_shown_new_dialog"
        )
        val RequestWithShownNewDialog: TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TBackgroundResponseStreamingOptions, TBackgroundResponseStreamingOptions.Builder>(ADAPTER, unknownFields) {

        /**
         * Moves the inner message and the unknown bytes into a new Builder, the same way the root
         * newBuilder does.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.RequestWithShownNewDialog = RequestWithShownNewDialog
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Two wrappers are equal when their unknown bytes and inner messages match. Two different
         * but empty inner instances count as equal, because the inner equals compares only unknown
         * bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TBackgroundResponseStreamingOptions) return false
            if (unknownFields != other.unknownFields) return false
            if (RequestWithShownNewDialog != other.RequestWithShownNewDialog) return false
            return true
        }

        /**
         * Uses the same caching as the root: the hash is computed once and then kept in the base
         * class field. A null inner message contributes 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (RequestWithShownNewDialog?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints TBackgroundResponseStreamingOptions{} when the inner message is null, and adds
         * RequestWithShownNewDialog=TRequestWithShownNewDialog{} inside the braces when it is set.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (RequestWithShownNewDialog != null) result += "RequestWithShownNewDialog=$RequestWithShownNewDialog"
            return result.joinToString(prefix = "TBackgroundResponseStreamingOptions{", separator = ", ", postfix = "}")
        }

        /**
         * copy(RequestWithShownNewDialog = null) drops tag 1 from every later encoding of the new
         * message, while leaving this one as it is.
         */
        fun copy(
            RequestWithShownNewDialog: TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog? = this.RequestWithShownNewDialog,
            unknownFields: ByteString = this.unknownFields
        ): TBackgroundResponseStreamingOptions = TBackgroundResponseStreamingOptions(RequestWithShownNewDialog, unknownFields)

        /**
         * Builder for the wrapper. With nothing set, build() gives a message that encodes to no
         * bytes of its own.
         */
        class Builder : Message.Builder<TBackgroundResponseStreamingOptions, Builder>() {
            @JvmField
            var RequestWithShownNewDialog: TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog? = null

            // Setting any TRequestWithShownNewDialog instance makes tag 1 appear in the output,
            // even though that message has no fields.
            fun RequestWithShownNewDialog(RequestWithShownNewDialog: TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog?): Builder = apply {
                this.RequestWithShownNewDialog = RequestWithShownNewDialog
            }

            override fun build(): TBackgroundResponseStreamingOptions = TBackgroundResponseStreamingOptions(
                RequestWithShownNewDialog = RequestWithShownNewDialog,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Message with no declared fields. Its only observable state is whether it is present in
         * its parent, plus any unknown bytes it was decoded with.
         */
        @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TRequestWithShownNewDialog(
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<TRequestWithShownNewDialog, TRequestWithShownNewDialog.Builder>(ADAPTER, unknownFields) {

            /**
             * Only unknown bytes exist to carry over to the builder.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Equality rests only on unknown bytes, so every instance built without decoded input
             * equals every other.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TRequestWithShownNewDialog) return false
                return unknownFields == other.unknownFields
            }

            /**
             * Unlike the other classes here, this hash is not cached; it is read straight from the
             * unknown bytes on every call.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * The text is constant and never shows unknown bytes, so two unequal instances can
             * print the same.
             */
            override fun toString(): String = "TRequestWithShownNewDialog{}"

            /**
             * Unknown bytes are the only thing copy can replace.
             */
            fun copy(unknownFields: ByteString = this.unknownFields): TRequestWithShownNewDialog = TRequestWithShownNewDialog(unknownFields)

            /**
             * Builder whose only state is the unknown bytes it inherits from Message.Builder.
             */
            class Builder : Message.Builder<TRequestWithShownNewDialog, Builder>() {
                override fun build(): TRequestWithShownNewDialog = TRequestWithShownNewDialog(
                    unknownFields = buildUnknownFields()
                )
            }

            companion object {
                /**
                 * Adapter for the empty message. The type URL is the name used when the message is
                 * packed into a protobuf Any, and the last argument names the .proto source file.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<TRequestWithShownNewDialog> = object : ProtoAdapter<TRequestWithShownNewDialog>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TRequestWithShownNewDialog::class, 
                    "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog", 
                    PROTO_3, 
                    null, 
                    "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
                ) {
                    // Size is just the unknown bytes. A freshly built instance measures 0, so
                    // inside its parent it costs only the tag key and a zero length byte.
                    override fun encodedSize(value: TRequestWithShownNewDialog): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    // Writes back only the retained unknown bytes, in the order they were read.
                    override fun encode(writer: ProtoWriter, value: TRequestWithShownNewDialog) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Variant for the reverse writer; with a single item there is no order to
                    // reverse.
                    override fun encode(writer: ReverseProtoWriter, value: TRequestWithShownNewDialog) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Every tag goes to readUnknownField, so any field in the input is kept
                    // verbatim as unknown bytes instead of being dropped.
                    override fun decode(reader: ProtoReader): TRequestWithShownNewDialog {
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TRequestWithShownNewDialog(
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction clears the unknown bytes, which leaves an empty message.
                    override fun redact(value: TRequestWithShownNewDialog): TRequestWithShownNewDialog = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
                /**
                 * Parcelable creator that rebuilds instances by decoding with ADAPTER, so parcels
                 * carry the same protobuf bytes that encode produces.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<TRequestWithShownNewDialog> = AndroidMessage.newCreator(ADAPTER)

                /**
                 * Constant id used when the message goes through Java serialization.
                 */
                private const val serialVersionUID: Long = 0L

                /**
                 * Kotlin DSL entry point: build { } runs the block on a new Builder and returns
                 * the result of build(). For this class the block has nothing to set except
                 * unknown bytes.
                 */
                inline fun build(body: TRequestWithShownNewDialog.Builder.() -> Unit): TRequestWithShownNewDialog = 
                    TRequestWithShownNewDialog.Builder().apply(body).build()
            }
        }

        companion object {
            /**
             * Adapter for the wrapper. Tag 1 is handed to the inner message's adapter.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TBackgroundResponseStreamingOptions> = object : ProtoAdapter<TBackgroundResponseStreamingOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                TBackgroundResponseStreamingOptions::class, 
                "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TBackgroundResponseStreamingOptions", 
                PROTO_3, 
                null, 
                "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
            ) {
                // Adds the unknown bytes and the inner field; encodedSizeWithTag returns 0 for
                // null. Example: with an empty inner message set and no unknown bytes, the result
                // is 2, one key byte plus one zero length byte.
                override fun encodedSize(value: TBackgroundResponseStreamingOptions): Int {
                    var size = value.unknownFields.size
                    size += TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog.ADAPTER.encodedSizeWithTag(1, value.RequestWithShownNewDialog)
                    return size
                }

                // The forward writer emits the known field first and the unknown bytes last. A
                // null inner message writes nothing.
                override fun encode(writer: ProtoWriter, value: TBackgroundResponseStreamingOptions) {
                    TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog.ADAPTER.encodeWithTag(writer, 1, value.RequestWithShownNewDialog)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so items are issued in the
                // opposite order: unknown bytes first, then tag 1. The final bytes come out in the
                // same order as with the forward writer.
                override fun encode(writer: ReverseProtoWriter, value: TBackgroundResponseStreamingOptions) {
                    writer.writeBytes(value.unknownFields)
                    TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog.ADAPTER.encodeWithTag(writer, 1, value.RequestWithShownNewDialog)
                }

                // Reads tags until this message's bytes end; only tag 1 is recognised.
                override fun decode(reader: ProtoReader): TBackgroundResponseStreamingOptions {
                    var RequestWithShownNewDialog: TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1 occurs more than once, each occurrence replaces the earlier
                            // value instead of merging with it.
                            1 -> RequestWithShownNewDialog = TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown bytes returned by forEachTag hold every tag other than 1.
                    return TBackgroundResponseStreamingOptions(
                        RequestWithShownNewDialog = RequestWithShownNewDialog,
                        unknownFields = unknownFields
                    )
                }

                // Redaction recurses into the inner message and also clears unknown bytes at this
                // level.
                override fun redact(value: TBackgroundResponseStreamingOptions): TBackgroundResponseStreamingOptions = value.copy(
                    RequestWithShownNewDialog = value.RequestWithShownNewDialog?.let(TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
            /**
             * Creator that decodes parcel contents with ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TBackgroundResponseStreamingOptions> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L

            /**
             * DSL entry point, as in TBackgroundResponseStreamingOptions.build {
             * RequestWithShownNewDialog = ... }.
             */
            inline fun build(body: TBackgroundResponseStreamingOptions.Builder.() -> Unit): TBackgroundResponseStreamingOptions = 
                TBackgroundResponseStreamingOptions.Builder().apply(body).build()
        }
    }

    // Holds the list of capability entries sent at tag 8 of the root. The constructor parameter is
    // shadowed by a property of the same name, which stores a checked copy.
    @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TCapabilityUpdatesOptions(
        WaitClientCapabilityUpdates: List<TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TCapabilityUpdatesOptions, TCapabilityUpdatesOptions.Builder>(ADAPTER, unknownFields) {

        /**
         * The REPEATED label marks tag 1 as a list; each element is written as its own tag 1
         * entry, not packed.
         */
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.TUniproxyOptions\$TCapabilityUpdatesOptions\$TCapabilityUpdateInfo#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.REPEATED,
            jsonName = "wait_client_capability_updates"
        )
        /**
         * immutableCopyOf copies the caller's list into an unmodifiable list, so later changes to
         * the passed list do not reach the message. It rejects null elements and names this field
         * in its error.
         */
        val WaitClientCapabilityUpdates: List<TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo> =
            immutableCopyOf("WaitClientCapabilityUpdates", WaitClientCapabilityUpdates)

        /**
         * The builder receives the already immutable list. Its setter replaces the list as a whole
         * rather than appending to it.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.WaitClientCapabilityUpdates = WaitClientCapabilityUpdates
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * List equality is element by element and depends on order, so the same entries in a
         * different order make two messages unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TCapabilityUpdatesOptions) return false
            if (unknownFields != other.unknownFields) return false
            if (WaitClientCapabilityUpdates != other.WaitClientCapabilityUpdates) return false
            return true
        }

        /**
         * The list's hash is combined once and then cached. An empty list still contributes its
         * own list hash.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + WaitClientCapabilityUpdates.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * An empty list prints as TCapabilityUpdatesOptions{}; otherwise the list's own toString
         * shows each entry.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (WaitClientCapabilityUpdates.isNotEmpty()) result += "WaitClientCapabilityUpdates=$WaitClientCapabilityUpdates"
            return result.joinToString(prefix = "TCapabilityUpdatesOptions{", separator = ", ", postfix = "}")
        }

        /**
         * A replacement list goes through the constructor and so through immutableCopyOf again.
         */
        fun copy(
            WaitClientCapabilityUpdates: List<TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo> = this.WaitClientCapabilityUpdates,
            unknownFields: ByteString = this.unknownFields
        ): TCapabilityUpdatesOptions = TCapabilityUpdatesOptions(WaitClientCapabilityUpdates, unknownFields)

        class Builder : Message.Builder<TCapabilityUpdatesOptions, Builder>() {
            // Starts empty, so build() without setting it gives a message whose list encodes to
            // nothing.
            @JvmField
            var WaitClientCapabilityUpdates: List<TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo> = emptyList()

            // Rejects a list that contains null before storing it. Assigning the JvmField directly
            // skips this check, but the constructor's copy rejects nulls later in build().
            fun WaitClientCapabilityUpdates(WaitClientCapabilityUpdates: List<TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo>): Builder = apply {
                checkElementsNotNull(WaitClientCapabilityUpdates)
                this.WaitClientCapabilityUpdates = WaitClientCapabilityUpdates
            }

            override fun build(): TCapabilityUpdatesOptions = TCapabilityUpdatesOptions(
                WaitClientCapabilityUpdates = WaitClientCapabilityUpdates,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * One list entry holding a single enum value. UnknownCapabilityType is the default, and an
         * entry at the default writes no field bytes.
         */
        @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TCapabilityUpdateInfo(
            @field:WireField(
                tag = 1,
                adapter = "ru.yandex.alice.protos.endpoint.TCapability\$ECapabilityType#ADAPTER",
                schemaIndex = 0,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "capability_type"
            )
            val CapabilityType: ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType = ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.UnknownCapabilityType,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<TCapabilityUpdateInfo, TCapabilityUpdateInfo.Builder>(ADAPTER, unknownFields) {

            /**
             * Carries the enum and the unknown bytes over to a new Builder.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.CapabilityType = CapabilityType
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Enum constants are compared by identity after the unknown bytes.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TCapabilityUpdateInfo) return false
                if (unknownFields != other.unknownFields) return false
                if (CapabilityType != other.CapabilityType) return false
                return true
            }

            /**
             * Cached like the other messages; the enum constant's own hash is folded in after the
             * unknown bytes.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + CapabilityType.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * CapabilityType is always printed, even at its default, because the field can never
             * be null.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += "CapabilityType=$CapabilityType"
                return result.joinToString(prefix = "TCapabilityUpdateInfo{", separator = ", ", postfix = "}")
            }

            /**
             * Replaces the enum or the unknown bytes and leaves the rest as they are.
             */
            fun copy(
                CapabilityType: ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType = this.CapabilityType,
                unknownFields: ByteString = this.unknownFields
            ): TCapabilityUpdateInfo = TCapabilityUpdateInfo(CapabilityType, unknownFields)

            class Builder : Message.Builder<TCapabilityUpdateInfo, Builder>() {
                // Defaults to UnknownCapabilityType, so an untouched builder builds an entry that
                // encodes to no field bytes.
                @JvmField
                var CapabilityType: ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType = ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.UnknownCapabilityType

                // Accepts only a non-null constant; to clear the value, set it back to
                // UnknownCapabilityType.
                fun CapabilityType(CapabilityType: ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType): Builder = apply {
                    this.CapabilityType = CapabilityType
                }

                override fun build(): TCapabilityUpdateInfo = TCapabilityUpdateInfo(
                    CapabilityType = CapabilityType,
                    unknownFields = buildUnknownFields()
                )
            }

            companion object {
                /**
                 * Adapter for one entry; the enum is handled by ECapabilityType's adapter.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<TCapabilityUpdateInfo> = object : ProtoAdapter<TCapabilityUpdateInfo>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TCapabilityUpdateInfo::class, 
                    "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo", 
                    PROTO_3, 
                    null, 
                    "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
                ) {
                    // Skips the default constant. Any other constant costs one key byte for tag 1
                    // plus the varint of its number.
                    override fun encodedSize(value: TCapabilityUpdateInfo): Int {
                        var size = value.unknownFields.size
                        if (value.CapabilityType != ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.UnknownCapabilityType) size += ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.ADAPTER.encodedSizeWithTag(1, value.CapabilityType)
                        return size
                    }

                    // Forward writer: the enum, unless it is at its default, then the unknown
                    // bytes.
                    override fun encode(writer: ProtoWriter, value: TCapabilityUpdateInfo) {
                        if (value.CapabilityType != ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.UnknownCapabilityType) ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.ADAPTER.encodeWithTag(writer, 1, value.CapabilityType)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse writer: unknown bytes are issued first so that they end up after the
                    // enum in the final bytes.
                    override fun encode(writer: ReverseProtoWriter, value: TCapabilityUpdateInfo) {
                        writer.writeBytes(value.unknownFields)
                        if (value.CapabilityType != ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.UnknownCapabilityType) ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.ADAPTER.encodeWithTag(writer, 1, value.CapabilityType)
                    }

                    override fun decode(reader: ProtoReader): TCapabilityUpdateInfo {
                        // Starts at the default, so an input without tag 1 decodes to
                        // UnknownCapabilityType.
                        var CapabilityType: ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType = ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.UnknownCapabilityType
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // When the number has no matching constant, CapabilityType keeps
                                // its earlier value: the default, unless an earlier tag 1 in the
                                // same input set one. The number stored in unknown fields is
                                // written back on the next encode, so it is not lost.
                                1 -> try {
                                    CapabilityType = ru.yandex.alice.protos.endpoint.TCapability.ECapabilityType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Unrecognized enum values are kept as unknown fields
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Unknown bytes here can include enum numbers that could not be matched to
                        // a constant.
                        return TCapabilityUpdateInfo(
                            CapabilityType = CapabilityType,
                            unknownFields = unknownFields
                        )
                    }

                    // Only unknown bytes are cleared, and with them any unmatched enum number kept
                    // there; the enum field is left as it is.
                    override fun redact(value: TCapabilityUpdateInfo): TCapabilityUpdateInfo = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
                /**
                 * Creator that decodes parcel contents with ADAPTER.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<TCapabilityUpdateInfo> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L

                /**
                 * DSL entry point, as in TCapabilityUpdateInfo.build { CapabilityType = ... }.
                 */
                inline fun build(body: TCapabilityUpdateInfo.Builder.() -> Unit): TCapabilityUpdateInfo = 
                    TCapabilityUpdateInfo.Builder().apply(body).build()
            }
        }

        companion object {
            /**
             * Adapter for the list message; asRepeated() wraps the entry adapter so a whole list
             * is handled in one call.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TCapabilityUpdatesOptions> = object : ProtoAdapter<TCapabilityUpdatesOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                TCapabilityUpdatesOptions::class, 
                "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TCapabilityUpdatesOptions", 
                PROTO_3, 
                null, 
                "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
            ) {
                // Each element is sized with its own key and length. Example: two entries whose
                // enum numbers each fit in one varint byte take 4 bytes apiece (key, length, inner
                // key, value), 8 in all. An entry at the default still takes 2 bytes, so the list
                // length is kept on the wire.
                override fun encodedSize(value: TCapabilityUpdatesOptions): Int {
                    var size = value.unknownFields.size
                    size += TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.WaitClientCapabilityUpdates)
                    return size
                }

                // Forward writer: all list entries, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TCapabilityUpdatesOptions) {
                    TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.WaitClientCapabilityUpdates)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse writer: unknown bytes are issued first so they follow the list entries
                // in the final bytes.
                override fun encode(writer: ReverseProtoWriter, value: TCapabilityUpdatesOptions) {
                    writer.writeBytes(value.unknownFields)
                    TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.WaitClientCapabilityUpdates)
                }

                override fun decode(reader: ProtoReader): TCapabilityUpdatesOptions {
                    // Collects entries in the order they arrive. Tag 1 entries need not be next to
                    // each other; entries that are split by other tags are still appended in
                    // sequence.
                    val WaitClientCapabilityUpdates = mutableListOf<TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each occurrence of tag 1 decodes one entry and appends it; an empty
                            // occurrence yields an element at the default value.
                            1 -> WaitClientCapabilityUpdates.add(TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable list is handed to the constructor, which stores its own
                    // immutable copy.
                    return TCapabilityUpdatesOptions(
                        WaitClientCapabilityUpdates = WaitClientCapabilityUpdates,
                        unknownFields = unknownFields
                    )
                }

                // redactElements runs the entry adapter's redact on each element, which clears
                // their unknown bytes as well as this message's.
                override fun redact(value: TCapabilityUpdatesOptions): TCapabilityUpdatesOptions = value.copy(
                    WaitClientCapabilityUpdates = value.WaitClientCapabilityUpdates.redactElements(TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
            /**
             * Creator that decodes parcel contents with ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TCapabilityUpdatesOptions> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L

            /**
             * DSL entry point, as in TCapabilityUpdatesOptions.build { WaitClientCapabilityUpdates
             * = listOf(...) }.
             */
            inline fun build(body: TCapabilityUpdatesOptions.Builder.() -> Unit): TCapabilityUpdatesOptions = 
                TCapabilityUpdatesOptions.Builder().apply(body).build()
        }
    }

    // Nine independent flags, each a plain Boolean that defaults to false. Because false is never
    // written, a decoded message cannot tell an absent flag from one sent as false.
    class TContextLoadOptions(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_blackbox"
        )
        val UseBlackbox: Boolean = false,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_cachalot_mm_session"
        )
        val UseCachalotMMSession: Boolean = false,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 2,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_contacts"
        )
        val UseContacts: Boolean = false,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 3,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_datasync"
        )
        val UseDatasync: Boolean = false,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 4,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_flags_json"
        )
        val UseFlagsJson: Boolean = false,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 5,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_iot_user_info"
        )
        val UseIotUserInfo: Boolean = false,
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 6,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_laas"
        )
        val UseLaas: Boolean = false,
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 7,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_memento"
        )
        val UseMemento: Boolean = false,
        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 8,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_notifications"
        )
        val UseNotifications: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TContextLoadOptions, TContextLoadOptions.Builder>(ADAPTER, unknownFields) {

        // Copies all nine flags and the unknown bytes into a new Builder.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.UseBlackbox = UseBlackbox
            builder.UseCachalotMMSession = UseCachalotMMSession
            builder.UseContacts = UseContacts
            builder.UseDatasync = UseDatasync
            builder.UseFlagsJson = UseFlagsJson
            builder.UseIotUserInfo = UseIotUserInfo
            builder.UseLaas = UseLaas
            builder.UseMemento = UseMemento
            builder.UseNotifications = UseNotifications
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Every flag must match, along with the unknown bytes.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TContextLoadOptions) return false
            if (unknownFields != other.unknownFields) return false
            if (UseBlackbox != other.UseBlackbox) return false
            if (UseCachalotMMSession != other.UseCachalotMMSession) return false
            if (UseContacts != other.UseContacts) return false
            if (UseDatasync != other.UseDatasync) return false
            if (UseFlagsJson != other.UseFlagsJson) return false
            if (UseIotUserInfo != other.UseIotUserInfo) return false
            if (UseLaas != other.UseLaas) return false
            if (UseMemento != other.UseMemento) return false
            if (UseNotifications != other.UseNotifications) return false
            return true
        }

        // Folds the unknown bytes and then the nine flags in a fixed order, caching the result as
        // the other messages do.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + UseBlackbox.hashCode()
                result = result * 37 + UseCachalotMMSession.hashCode()
                result = result * 37 + UseContacts.hashCode()
                result = result * 37 + UseDatasync.hashCode()
                result = result * 37 + UseFlagsJson.hashCode()
                result = result * 37 + UseIotUserInfo.hashCode()
                result = result * 37 + UseLaas.hashCode()
                result = result * 37 + UseMemento.hashCode()
                result = result * 37 + UseNotifications.hashCode()
                super.hashCode = result
            }
            return result
        }

        // All nine flags are printed, true or false, since none can be null; unknown bytes are
        // not.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "UseBlackbox=$UseBlackbox"
            result += "UseCachalotMMSession=$UseCachalotMMSession"
            result += "UseContacts=$UseContacts"
            result += "UseDatasync=$UseDatasync"
            result += "UseFlagsJson=$UseFlagsJson"
            result += "UseIotUserInfo=$UseIotUserInfo"
            result += "UseLaas=$UseLaas"
            result += "UseMemento=$UseMemento"
            result += "UseNotifications=$UseNotifications"
            return result.joinToString(prefix = "TContextLoadOptions{", separator = ", ", postfix = "}")
        }

        // Example: copy(UseLaas = true) returns options that differ only in that flag, with the
        // same unknown bytes.
        fun copy(
            UseBlackbox: Boolean = this.UseBlackbox,
            UseCachalotMMSession: Boolean = this.UseCachalotMMSession,
            UseContacts: Boolean = this.UseContacts,
            UseDatasync: Boolean = this.UseDatasync,
            UseFlagsJson: Boolean = this.UseFlagsJson,
            UseIotUserInfo: Boolean = this.UseIotUserInfo,
            UseLaas: Boolean = this.UseLaas,
            UseMemento: Boolean = this.UseMemento,
            UseNotifications: Boolean = this.UseNotifications,
            unknownFields: ByteString = this.unknownFields
        ): TContextLoadOptions = TContextLoadOptions(UseBlackbox, UseCachalotMMSession, UseContacts, UseDatasync, UseFlagsJson, UseIotUserInfo, UseLaas, UseMemento, UseNotifications, unknownFields)

        // Builder whose flags start false, matching the constructor defaults, so build() on a
        // fresh Builder equals TContextLoadOptions().
        class Builder : Message.Builder<TContextLoadOptions, Builder>() {
            @JvmField
            var UseBlackbox: Boolean = false

            @JvmField
            var UseCachalotMMSession: Boolean = false

            @JvmField
            var UseContacts: Boolean = false

            @JvmField
            var UseDatasync: Boolean = false

            @JvmField
            var UseFlagsJson: Boolean = false

            @JvmField
            var UseIotUserInfo: Boolean = false

            @JvmField
            var UseLaas: Boolean = false

            @JvmField
            var UseMemento: Boolean = false

            @JvmField
            var UseNotifications: Boolean = false

            // Flag setters return the same Builder so calls can be chained, as in
            // Builder().UseBlackbox(true).UseMemento(true).build().
            fun UseBlackbox(UseBlackbox: Boolean): Builder = apply {
                this.UseBlackbox = UseBlackbox
            }

            fun UseCachalotMMSession(UseCachalotMMSession: Boolean): Builder = apply {
                this.UseCachalotMMSession = UseCachalotMMSession
            }

            fun UseContacts(UseContacts: Boolean): Builder = apply {
                this.UseContacts = UseContacts
            }

            fun UseDatasync(UseDatasync: Boolean): Builder = apply {
                this.UseDatasync = UseDatasync
            }

            fun UseFlagsJson(UseFlagsJson: Boolean): Builder = apply {
                this.UseFlagsJson = UseFlagsJson
            }

            fun UseIotUserInfo(UseIotUserInfo: Boolean): Builder = apply {
                this.UseIotUserInfo = UseIotUserInfo
            }

            fun UseLaas(UseLaas: Boolean): Builder = apply {
                this.UseLaas = UseLaas
            }

            fun UseMemento(UseMemento: Boolean): Builder = apply {
                this.UseMemento = UseMemento
            }

            fun UseNotifications(UseNotifications: Boolean): Builder = apply {
                this.UseNotifications = UseNotifications
            }

            // Passes all nine flags and the builder's unknown bytes to the constructor.
            override fun build(): TContextLoadOptions = TContextLoadOptions(
                UseBlackbox = UseBlackbox,
                UseCachalotMMSession = UseCachalotMMSession,
                UseContacts = UseContacts,
                UseDatasync = UseDatasync,
                UseFlagsJson = UseFlagsJson,
                UseIotUserInfo = UseIotUserInfo,
                UseLaas = UseLaas,
                UseMemento = UseMemento,
                UseNotifications = UseNotifications,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * Adapter for the flag set; every field goes through ProtoAdapter.BOOL.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TContextLoadOptions> = object : ProtoAdapter<TContextLoadOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                TContextLoadOptions::class, 
                "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TContextLoadOptions", 
                PROTO_3, 
                null, 
                "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
            ) {
                // Only true flags are counted. Each of tags 1 to 9 fits in a one-byte key and true
                // is one varint byte, so each set flag adds 2 bytes. Example: UseBlackbox and
                // UseLaas true with no unknown bytes gives 4.
                override fun encodedSize(value: TContextLoadOptions): Int {
                    var size = value.unknownFields.size
                    if (value.UseBlackbox) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.UseBlackbox)
                    if (value.UseCachalotMMSession) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.UseCachalotMMSession)
                    if (value.UseContacts) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.UseContacts)
                    if (value.UseDatasync) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.UseDatasync)
                    if (value.UseFlagsJson) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.UseFlagsJson)
                    if (value.UseIotUserInfo) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.UseIotUserInfo)
                    if (value.UseLaas) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.UseLaas)
                    if (value.UseMemento) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.UseMemento)
                    if (value.UseNotifications) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.UseNotifications)
                    return size
                }

                // Forward writer: true flags in ascending tag order from 1 to 9, then the unknown
                // bytes.
                override fun encode(writer: ProtoWriter, value: TContextLoadOptions) {
                    if (value.UseBlackbox) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.UseBlackbox)
                    if (value.UseCachalotMMSession) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.UseCachalotMMSession)
                    if (value.UseContacts) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.UseContacts)
                    if (value.UseDatasync) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.UseDatasync)
                    if (value.UseFlagsJson) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.UseFlagsJson)
                    if (value.UseIotUserInfo) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.UseIotUserInfo)
                    if (value.UseLaas) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.UseLaas)
                    if (value.UseMemento) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.UseMemento)
                    if (value.UseNotifications) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.UseNotifications)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer issues everything backwards, unknown bytes first and then
                // tags 9 down to 1, so the final bytes match the forward writer's.
                override fun encode(writer: ReverseProtoWriter, value: TContextLoadOptions) {
                    writer.writeBytes(value.unknownFields)
                    if (value.UseNotifications) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.UseNotifications)
                    if (value.UseMemento) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.UseMemento)
                    if (value.UseLaas) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.UseLaas)
                    if (value.UseIotUserInfo) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.UseIotUserInfo)
                    if (value.UseFlagsJson) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.UseFlagsJson)
                    if (value.UseDatasync) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.UseDatasync)
                    if (value.UseContacts) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.UseContacts)
                    if (value.UseCachalotMMSession) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.UseCachalotMMSession)
                    if (value.UseBlackbox) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.UseBlackbox)
                }

                override fun decode(reader: ProtoReader): TContextLoadOptions {
                    // Locals start false, so tags missing from the input keep their default.
                    var UseBlackbox = false
                    var UseCachalotMMSession = false
                    var UseContacts = false
                    var UseDatasync = false
                    var UseFlagsJson = false
                    var UseIotUserInfo = false
                    var UseLaas = false
                    var UseMemento = false
                    var UseNotifications = false
                    // forEachTag returns the bytes that readUnknownField gathered for every tag
                    // outside 1 to 9.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag overwrites the earlier value, so a later false can
                            // clear an earlier true.
                            1 -> UseBlackbox = ProtoAdapter.BOOL.decode(reader)
                            2 -> UseCachalotMMSession = ProtoAdapter.BOOL.decode(reader)
                            3 -> UseContacts = ProtoAdapter.BOOL.decode(reader)
                            4 -> UseDatasync = ProtoAdapter.BOOL.decode(reader)
                            5 -> UseFlagsJson = ProtoAdapter.BOOL.decode(reader)
                            6 -> UseIotUserInfo = ProtoAdapter.BOOL.decode(reader)
                            7 -> UseLaas = ProtoAdapter.BOOL.decode(reader)
                            8 -> UseMemento = ProtoAdapter.BOOL.decode(reader)
                            9 -> UseNotifications = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds the result from the decoded flags and the gathered unknown bytes.
                    return TContextLoadOptions(
                        UseBlackbox = UseBlackbox,
                        UseCachalotMMSession = UseCachalotMMSession,
                        UseContacts = UseContacts,
                        UseDatasync = UseDatasync,
                        UseFlagsJson = UseFlagsJson,
                        UseIotUserInfo = UseIotUserInfo,
                        UseLaas = UseLaas,
                        UseMemento = UseMemento,
                        UseNotifications = UseNotifications,
                        unknownFields = unknownFields
                    )
                }

                // Flags are kept as they are; only the unknown bytes are cleared.
                override fun redact(value: TContextLoadOptions): TContextLoadOptions = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
            /**
             * Creator that decodes parcel contents with ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TContextLoadOptions> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L

            /**
             * DSL entry point, as in TContextLoadOptions.build { UseContacts = true }.
             */
            inline fun build(body: TContextLoadOptions.Builder.() -> Unit): TContextLoadOptions = 
                TContextLoadOptions.Builder().apply(body).build()
        }
    }

    companion object {
        /**
         * Root adapter. Nested fields are handed to each nested class's ADAPTER, and scalar fields
         * to Wire's STRING and BOOL adapters.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TUniproxyOptions> = object : ProtoAdapter<TUniproxyOptions>(
            FieldEncoding.LENGTH_DELIMITED, 
            TUniproxyOptions::class, 
            "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions", 
            PROTO_3, 
            null, 
            "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
        ) {
            // Null fields add 0. Example: a MegamindUrl of 10 ASCII characters and
            // WaitClientApproval=false, with no nested options and no unknown bytes, gives 1 key +
            // 1 length + 10 bytes for tag 1, plus 2 bytes for tag 4, 14 in total.
            override fun encodedSize(value: TUniproxyOptions): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.MegamindUrl)
                size += TUniproxyOptions.TContextLoadOptions.ADAPTER.encodedSizeWithTag(2, value.OwnerContextLoadOptions)
                // Unlike TContextLoadOptions there is no check for false here, so the flag is
                // counted whenever it is non-null.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.WaitClientApproval)
                size += TUniproxyOptions.TCapabilityUpdatesOptions.ADAPTER.encodedSizeWithTag(8, value.CapabilityUpdatesOptions)
                size += TUniproxyOptions.TBackgroundResponseStreamingOptions.ADAPTER.encodedSizeWithTag(9, value.BackgroundResponseStreamingOptions)
                return size
            }

            // Forward writer: fields in ascending tag order, each skipped when null, then the
            // unknown bytes.
            override fun encode(writer: ProtoWriter, value: TUniproxyOptions) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.MegamindUrl)
                TUniproxyOptions.TContextLoadOptions.ADAPTER.encodeWithTag(writer, 2, value.OwnerContextLoadOptions)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.WaitClientApproval)
                TUniproxyOptions.TCapabilityUpdatesOptions.ADAPTER.encodeWithTag(writer, 8, value.CapabilityUpdatesOptions)
                TUniproxyOptions.TBackgroundResponseStreamingOptions.ADAPTER.encodeWithTag(writer, 9, value.BackgroundResponseStreamingOptions)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TUniproxyOptions) {
                // The reverse writer issues unknown bytes first and then tags 9 down to 1, so its
                // final bytes match the forward writer's order.
                writer.writeBytes(value.unknownFields)
                TUniproxyOptions.TBackgroundResponseStreamingOptions.ADAPTER.encodeWithTag(writer, 9, value.BackgroundResponseStreamingOptions)
                TUniproxyOptions.TCapabilityUpdatesOptions.ADAPTER.encodeWithTag(writer, 8, value.CapabilityUpdatesOptions)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.WaitClientApproval)
                TUniproxyOptions.TContextLoadOptions.ADAPTER.encodeWithTag(writer, 2, value.OwnerContextLoadOptions)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.MegamindUrl)
            }

            override fun decode(reader: ProtoReader): TUniproxyOptions {
                // Every local starts null, so a tag missing from the input stays null in the
                // result.
                var MegamindUrl: String? = null
                var OwnerContextLoadOptions: TUniproxyOptions.TContextLoadOptions? = null
                var WaitClientApproval: Boolean? = null
                var CapabilityUpdatesOptions: TUniproxyOptions.TCapabilityUpdatesOptions? = null
                var BackgroundResponseStreamingOptions: TUniproxyOptions.TBackgroundResponseStreamingOptions? = null
                // forEachTag reads to the end of this message's bytes and returns what
                // readUnknownField gathered, including any data under tags 3, 5, 6 and 7.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> MegamindUrl = ProtoAdapter.STRING.decode(reader)
                        // A second occurrence of tag 2 replaces the first decoded options instead
                        // of merging their flags; the same holds for tags 8 and 9.
                        2 -> OwnerContextLoadOptions = TUniproxyOptions.TContextLoadOptions.ADAPTER.decode(reader)
                        4 -> WaitClientApproval = ProtoAdapter.BOOL.decode(reader)
                        8 -> CapabilityUpdatesOptions = TUniproxyOptions.TCapabilityUpdatesOptions.ADAPTER.decode(reader)
                        9 -> BackgroundResponseStreamingOptions = TUniproxyOptions.TBackgroundResponseStreamingOptions.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The nested messages are built by their own adapters before this constructor
                // runs.
                return TUniproxyOptions(
                    MegamindUrl = MegamindUrl,
                    OwnerContextLoadOptions = OwnerContextLoadOptions,
                    WaitClientApproval = WaitClientApproval,
                    CapabilityUpdatesOptions = CapabilityUpdatesOptions,
                    BackgroundResponseStreamingOptions = BackgroundResponseStreamingOptions,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into each non-null nested message and clears unknown bytes at
            // every level. MegamindUrl and WaitClientApproval pass through unchanged.
            override fun redact(value: TUniproxyOptions): TUniproxyOptions = value.copy(
                OwnerContextLoadOptions = value.OwnerContextLoadOptions?.let(TUniproxyOptions.TContextLoadOptions.ADAPTER::redact),
                CapabilityUpdatesOptions = value.CapabilityUpdatesOptions?.let(TUniproxyOptions.TCapabilityUpdatesOptions.ADAPTER::redact),
                BackgroundResponseStreamingOptions = value.BackgroundResponseStreamingOptions?.let(TUniproxyOptions.TBackgroundResponseStreamingOptions.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Parcelable creator for the root; parcels carry the bytes that ADAPTER encodes, so nested
         * options and unknown bytes survive the transfer.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TUniproxyOptions> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Constant id used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * DSL entry point, as in TUniproxyOptions.build { WaitClientApproval = true; MegamindUrl =
         * url }, which runs the block on a new Builder and then calls build().
         */
        inline fun build(body: TUniproxyOptions.Builder.() -> Unit): TUniproxyOptions = TUniproxyOptions.Builder().apply(body).build()
    }
}
