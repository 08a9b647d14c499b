/*
 * Defines six immutable protobuf message classes for a set of options, each with a Wire
 * ProtoAdapter in its companion object. TUniproxyOptions is the outer message; it nests
 * TContextLoadOptions, TCapabilityUpdatesOptions (holding a list of TCapabilityUpdateInfo) and
 * TBackgroundResponseStreamingOptions (holding an empty TRequestWithShownNewDialog). On encode,
 * the outer adapter sizes and writes each present field under its tag and hands nested messages to
 * their own ADAPTER. On decode, it walks tags until the reader reports the end, sends known tags
 * to the same adapters and keeps every other tag as raw unknownFields bytes. Instances are never
 * mutated: newBuilder always throws, so changed values come from copy, and all classes except
 * TRequestWithShownNewDialog cache their hash in the inherited hashCode field.
 */
package ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

import ru.yandex.alice.protos.endpoint.platform.utils.TCapability

/**
 * Outer options message with five fields under tags 1, 2, 4, 8 and 9; tags 3 and 5 to 7 have no
 * field here, so the decoder keeps them as unknown bytes. MegamindUrl and WaitClientApproval are
 * nullable scalars: null means absent, while a non-null value, even an empty string or false, is
 * written. The three message fields use OMIT_IDENTITY, so null is their only absent state.
 */
class TUniproxyOptions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "megamind_url",
        schemaIndex = 0
    )
    val MegamindUrl: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.platform.utils.TUniproxyOptions${'$'}TContextLoadOptions#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "owner_context_load_options",
        schemaIndex = 1
    )
    val OwnerContextLoadOptions: TContextLoadOptions? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "wait_client_approval",
        schemaIndex = 2
    )
    val WaitClientApproval: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.platform.utils.TUniproxyOptions${'$'}TCapabilityUpdatesOptions#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "capability_updates_options",
        schemaIndex = 3
    )
    val CapabilityUpdatesOptions: TCapabilityUpdatesOptions? = null,
    @field:WireField(
        tag = 9,
        adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.platform.utils.TUniproxyOptions${'$'}TBackgroundResponseStreamingOptions#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "background_response_streaming_options",
        schemaIndex = 4
    )
    val BackgroundResponseStreamingOptions: TBackgroundResponseStreamingOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TUniproxyOptions, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError; build changed instances with copy instead.
    @Deprecated(message = "Builders are not generated for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two instances are equal only when every field and the raw unknownFields bytes match, so
    // messages that differ only in fields this class doesn't know about compare unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TUniproxyOptions) return false
        // Nested messages are compared with their own equals, so the check recurses down the whole
        // tree.
        return unknownFields == other.unknownFields
                && MegamindUrl == other.MegamindUrl
                && OwnerContextLoadOptions == other.OwnerContextLoadOptions
                && WaitClientApproval == other.WaitClientApproval
                && CapabilityUpdatesOptions == other.CapabilityUpdatesOptions
                && BackgroundResponseStreamingOptions == other.BackgroundResponseStreamingOptions
    }

    // Folds unknownFields and each field into the result with the usual multiply-by-37 step, using
    // 0 for a null field, and stores the result in the inherited hashCode field.
    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed; if the real hash happens to be 0, it is
        // recomputed on every call, and the result stays correct.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (MegamindUrl?.hashCode() ?: 0)
            result = result * 37 + (OwnerContextLoadOptions?.hashCode() ?: 0)
            result = result * 37 + (WaitClientApproval?.hashCode() ?: 0)
            result = result * 37 + (CapabilityUpdatesOptions?.hashCode() ?: 0)
            result = result * 37 + (BackgroundResponseStreamingOptions?.hashCode() ?: 0)
            // Caching is sound only because every field is a val and nested messages are immutable
            // too.
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, e.g. TUniproxyOptions(MegamindUrl = "u", WaitClientApproval =
    // false) gives "TUniproxyOptions{MegamindUrl=u, WaitClientApproval=false}", and an all-null
    // instance gives "TUniproxyOptions{}". Unknown fields are never shown.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (MegamindUrl != null) result += """MegamindUrl=$MegamindUrl"""
        if (OwnerContextLoadOptions != null) result += """OwnerContextLoadOptions=$OwnerContextLoadOptions"""
        if (WaitClientApproval != null) result += """WaitClientApproval=$WaitClientApproval"""
        if (CapabilityUpdatesOptions != null) result += """CapabilityUpdatesOptions=$CapabilityUpdatesOptions"""
        if (BackgroundResponseStreamingOptions != null) result += """BackgroundResponseStreamingOptions=$BackgroundResponseStreamingOptions"""
        return result.joinToString(prefix = "TUniproxyOptions{", separator = ", ", postfix = "}")
    }

    // Returns a new instance with the given fields replaced and all others, including
    // unknownFields, carried over; this is the only way to derive a changed message.
    public fun copy(
        MegamindUrl: String? = this.MegamindUrl,
        OwnerContextLoadOptions: TContextLoadOptions? = this.OwnerContextLoadOptions,
        WaitClientApproval: Boolean? = this.WaitClientApproval,
        CapabilityUpdatesOptions: TCapabilityUpdatesOptions? = this.CapabilityUpdatesOptions,
        BackgroundResponseStreamingOptions: TBackgroundResponseStreamingOptions? = this.BackgroundResponseStreamingOptions,
        unknownFields: ByteString = this.unknownFields
    ): TUniproxyOptions = TUniproxyOptions(
        MegamindUrl,
        OwnerContextLoadOptions,
        WaitClientApproval,
        CapabilityUpdatesOptions,
        BackgroundResponseStreamingOptions,
        unknownFields
    )

    // Wrapper whose only field is a nested empty message, so what matters on the wire is only
    // whether tag 1 is present.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TBackgroundResponseStreamingOptions(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.platform.utils.TUniproxyOptions${'$'}TBackgroundResponseStreamingOptions${'$'}TRequestWithShownNewDialog#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "request_with_shown_new_dialog",
            schemaIndex = 0
        )
        val RequestWithShownNewDialog: TRequestWithShownNewDialog? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TBackgroundResponseStreamingOptions, Nothing>(ADAPTER, unknownFields) {
        // Always throws, as in the outer class; use copy.
        @Deprecated(message = "Builders are not generated for this message")
        public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Equality depends on unknownFields and on whether RequestWithShownNewDialog is set, since
        // two set instances with empty unknown bytes compare equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TBackgroundResponseStreamingOptions) return false
            return unknownFields == other.unknownFields
                    && RequestWithShownNewDialog == other.RequestWithShownNewDialog
        }

        // Cached like the outer hashCode, with a null RequestWithShownNewDialog adding 0.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (RequestWithShownNewDialog?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Prints "TBackgroundResponseStreamingOptions{}" when the nested message is null and
        // includes it otherwise.
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (RequestWithShownNewDialog != null) result += """RequestWithShownNewDialog=$RequestWithShownNewDialog"""
            return result.joinToString(prefix = "TBackgroundResponseStreamingOptions{", separator = ", ", postfix = "}")
        }

        // Replaces the nested message or the unknown bytes while keeping the rest.
        public fun copy(
            RequestWithShownNewDialog: TRequestWithShownNewDialog? = this.RequestWithShownNewDialog,
            unknownFields: ByteString = this.unknownFields
        ): TBackgroundResponseStreamingOptions = TBackgroundResponseStreamingOptions(
            RequestWithShownNewDialog,
            unknownFields
        )

        // Message with no declared fields; an instance carries only unknownFields, and its
        // presence inside the parent is itself the information.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TRequestWithShownNewDialog(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TRequestWithShownNewDialog, Nothing>(ADAPTER, unknownFields) {
            // Always throws; use copy.
            @Deprecated(message = "Builders are not generated for this message")
            public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TRequestWithShownNewDialog) return false
                return unknownFields == other.unknownFields
            }

            // Not cached, unlike the other classes: the hash is that of the unknown bytes alone.
            override fun hashCode(): Int = unknownFields.hashCode()

            // Fixed text, because there are no fields to show and unknown bytes are never printed.
            public override fun toString(): String = "TRequestWithShownNewDialog{}"

            // The only thing that can change is the unknown bytes.
            public fun copy(unknownFields: ByteString = this.unknownFields): TRequestWithShownNewDialog =
                TRequestWithShownNewDialog(unknownFields)

            public companion object {
                private const val serialVersionUID: Long = 0L

                // Adapter for the field-less message: its size, encoding and decoding all consist
                // only of the preserved unknown bytes.
                @JvmField val ADAPTER: ProtoAdapter<TRequestWithShownNewDialog> = object : ProtoAdapter<TRequestWithShownNewDialog>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TRequestWithShownNewDialog::class,
                    "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
                ) {
                    // With no unknown bytes this returns 0, so the parent writes tag 1 with a zero
                    // length prefix, which is 2 bytes in total.
                    override fun encodedSize(`value`: TRequestWithShownNewDialog): Int = value.unknownFields.size

                    // Writes back exactly the bytes kept on decode, so data from fields this class
                    // doesn't know about survives a round trip.
                    override fun encode(writer: ProtoWriter, `value`: TRequestWithShownNewDialog) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // With only one write, the reverse writer's back-to-front order doesn't matter
                    // here.
                    override fun encode(writer: ReverseProtoWriter, `value`: TRequestWithShownNewDialog) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Every tag is unknown to this message, so each one is buffered through
                    // readUnknownField until nextTag returns -1 at the end of the message.
                    override fun decode(reader: ProtoReader): TRequestWithShownNewDialog {
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            if (tag == -1) break
                            // Skipping this call would leave the field's bytes unread and throw
                            // the reader out of sync with the stream.
                            reader.readUnknownField(tag)
                        }
                        // Must be called with the token from beginMessage after the loop ends; it
                        // closes the message and returns every buffered unknown field as one
                        // ByteString.
                        val unknownFields = reader.endMessageAndGetUnknownFields(token)
                        return TRequestWithShownNewDialog(unknownFields)
                    }

                    // Redaction just drops the unknown bytes, since there is nothing else to
                    // clear.
                    override fun redact(`value`: TRequestWithShownNewDialog): TRequestWithShownNewDialog =
                        value.copy(unknownFields = ByteString.EMPTY)
                }
            }
        }

        public companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Adapter for TBackgroundResponseStreamingOptions that delegates its single field to
             * TRequestWithShownNewDialog.ADAPTER under tag 1.
             */
            @JvmField val ADAPTER: ProtoAdapter<TBackgroundResponseStreamingOptions> = object : ProtoAdapter<TBackgroundResponseStreamingOptions>(
                FieldEncoding.LENGTH_DELIMITED,
                TBackgroundResponseStreamingOptions::class,
                "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TBackgroundResponseStreamingOptions",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
            ) {
                // Must agree with encode byte for byte, because a parent uses this value as the
                // length prefix; an absent child adds 0, and an empty child adds 2 bytes for the
                // tag and a zero length.
                override fun encodedSize(`value`: TBackgroundResponseStreamingOptions): Int {
                    var size = value.unknownFields.size
                    if (value.RequestWithShownNewDialog != null) {
                        size += TRequestWithShownNewDialog.ADAPTER.encodedSizeWithTag(1, value.RequestWithShownNewDialog)
                    }
                    return size
                }

                // Forward order: the known field goes first and the preserved unknown bytes last.
                override fun encode(writer: ProtoWriter, `value`: TBackgroundResponseStreamingOptions) {
                    value.RequestWithShownNewDialog?.let {
                        TRequestWithShownNewDialog.ADAPTER.encodeWithTag(writer, 1, it)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds output from the end, so the unknown bytes are written
                // first and land at the end, giving the same layout as the forward encoder.
                override fun encode(writer: ReverseProtoWriter, `value`: TBackgroundResponseStreamingOptions) {
                    writer.writeBytes(value.unknownFields)
                    value.RequestWithShownNewDialog?.let {
                        TRequestWithShownNewDialog.ADAPTER.encodeWithTag(writer, 1, it)
                    }
                }

                // Decodes tag 1 into the nested message and keeps every other tag as unknown
                // bytes.
                override fun decode(reader: ProtoReader): TBackgroundResponseStreamingOptions {
                    var requestWithShownNewDialog: TRequestWithShownNewDialog? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            // A second tag-1 occurrence replaces the first rather than merging
                            // with it.
                            1 -> requestWithShownNewDialog = TRequestWithShownNewDialog.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Called only after nextTag has returned -1, so the token matches the
                    // beginMessage above.
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return TBackgroundResponseStreamingOptions(requestWithShownNewDialog, unknownFields)
                }

                // Redacts the nested message through its own adapter and drops this level's
                // unknown bytes; a null child stays null.
                override fun redact(`value`: TBackgroundResponseStreamingOptions): TBackgroundResponseStreamingOptions =
                    value.copy(
                        RequestWithShownNewDialog = value.RequestWithShownNewDialog?.let(TRequestWithShownNewDialog.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
            }
        }
    }

    // Wrapper around a repeated list of TCapabilityUpdateInfo entries; an empty list is the absent
    // state and writes nothing.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TCapabilityUpdatesOptions(
        WaitClientCapabilityUpdates: List<TCapabilityUpdateInfo> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TCapabilityUpdatesOptions, Nothing>(ADAPTER, unknownFields) {
        /**
         * REPEATED label: each list element goes out as its own tag-1 record, with no packing,
         * because the elements are messages.
         */
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.platform.utils.TUniproxyOptions${'$'}TCapabilityUpdatesOptions${'$'}TCapabilityUpdateInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "wait_client_capability_updates",
            schemaIndex = 0
        )
        /**
         * The property holds the result of immutableCopyOf rather than the argument list itself;
         * the first argument only names the field for that helper.
         */
        val WaitClientCapabilityUpdates: List<TCapabilityUpdateInfo> =
            immutableCopyOf("WaitClientCapabilityUpdates", WaitClientCapabilityUpdates)

        @Deprecated(message = "Builders are not generated for this message")
        public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * List equality compares elements in order, so the same entries in a different order are
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TCapabilityUpdatesOptions) return false
            return unknownFields == other.unknownFields
                    && WaitClientCapabilityUpdates == other.WaitClientCapabilityUpdates
        }

        /**
         * Cached; the list's hash depends on element order as well as content.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + WaitClientCapabilityUpdates.hashCode()
                hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // Omits the field when the list is empty, giving "TCapabilityUpdatesOptions{}".
            if (!WaitClientCapabilityUpdates.isEmpty()) result += """WaitClientCapabilityUpdates=$WaitClientCapabilityUpdates"""
            return result.joinToString(prefix = "TCapabilityUpdatesOptions{", separator = ", ", postfix = "}")
        }

        /**
         * Passing a new list sends it through immutableCopyOf again in the constructor.
         */
        public fun copy(WaitClientCapabilityUpdates: List<TCapabilityUpdateInfo> = this.WaitClientCapabilityUpdates, unknownFields: ByteString = this.unknownFields): TCapabilityUpdatesOptions = TCapabilityUpdatesOptions (
            WaitClientCapabilityUpdates,
            unknownFields
        )

        /**
         * One list entry, carrying a single enum value.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TCapabilityUpdateInfo(
            @field:WireField(
                tag = 1,
                adapter = "ru.yandex.alice.protos.endpoint.platform.utils.TCapability${'$'}ECapabilityType#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "capability_type",
                schemaIndex = 0
            )
            val CapabilityType: TCapability.ECapabilityType = TCapability.ECapabilityType.UnknownCapabilityType,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TCapabilityUpdateInfo, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(message = "Builders are not generated for this message")
            public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Compares the enum constant and the unknown bytes, which include any enum numbers
            // that had no constant when decoded.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TCapabilityUpdateInfo) return false
                return unknownFields == other.unknownFields
                        && CapabilityType == other.CapabilityType
            }

            // Cached hash built from unknownFields and the enum constant's hash.
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + CapabilityType.hashCode()
                    hashCode = result
                }
                return result
            }

            // Always prints CapabilityType, even when it holds the default, unlike the outer
            // class, which skips null fields.
            public override fun toString(): String {
                val result = mutableListOf<String>()
                result += """CapabilityType=$CapabilityType"""
                return result.joinToString(prefix = "TCapabilityUpdateInfo{", separator = ", ", postfix = "}")
            }

            // Replaces the enum value or the unknown bytes and keeps the other.
            public fun copy(
                CapabilityType: TCapability.ECapabilityType = this.CapabilityType,
                unknownFields: ByteString = this.unknownFields
            ): TCapabilityUpdateInfo = TCapabilityUpdateInfo(
                CapabilityType,
                unknownFields
            )

            public companion object {
                private const val serialVersionUID: Long = 0L

                // Adapter for one entry; the enum is encoded as a varint under tag 1 through the
                // ECapabilityType adapter.
                @JvmField val ADAPTER: ProtoAdapter<TCapabilityUpdateInfo> = object : ProtoAdapter<TCapabilityUpdateInfo>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TCapabilityUpdateInfo::class,
                    "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
                ) {
                    // The default constant adds 0; any other constant adds one tag byte plus the
                    // varint size of its number.
                    override fun encodedSize(`value`: TCapabilityUpdateInfo): Int {
                        var size = value.unknownFields.size
                        // This check must match the one in both encode methods, or the length
                        // prefix a parent writes would disagree with the bytes that follow it.
                        if (value.CapabilityType != TCapability.ECapabilityType.UnknownCapabilityType) {
                            size += TCapability.ECapabilityType.ADAPTER.encodedSizeWithTag(1, value.CapabilityType)
                        }
                        return size
                    }

                    // Writes the enum only when it isn't the default, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, `value`: TCapabilityUpdateInfo) {
                        if (value.CapabilityType != TCapability.ECapabilityType.UnknownCapabilityType) TCapability.ECapabilityType.ADAPTER.encodeWithTag(writer, 1, value.CapabilityType)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse order of the forward encoder, so the unknown bytes end up after the
                    // enum in the output.
                    override fun encode(writer: ReverseProtoWriter, `value`: TCapabilityUpdateInfo) {
                        writer.writeBytes(value.unknownFields)
                        if (value.CapabilityType != TCapability.ECapabilityType.UnknownCapabilityType) TCapability.ECapabilityType.ADAPTER.encodeWithTag(writer, 1,
                            value.CapabilityType)
                    }

                    // Reads tag 1 as the enum and keeps every other tag as unknown bytes.
                    override fun decode(reader: ProtoReader): TCapabilityUpdateInfo {
                        // Stays at the default when tag 1 is missing or its number has no
                        // constant, so an entry with an unrecognised type equals a default entry
                        // except for its unknown bytes.
                        var capabilityType: TCapability.ECapabilityType = TCapability.ECapabilityType.UnknownCapabilityType
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            if (tag == -1) break
                            when (tag) {
                                // If tag 1 appears again later, the last readable value wins.
                                1 -> try {
                                    capabilityType = TCapability.ECapabilityType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Unknown enum values are kept as unknown fields
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Returns the unknown bytes, including any enum numbers re-added in the
                        // catch block, so encode writes them back out.
                        val unknownFields = reader.endMessageAndGetUnknownFields(token)
                        return TCapabilityUpdateInfo(capabilityType, unknownFields)
                    }

                    // Drops the unknown bytes, including any kept enum numbers, and keeps the
                    // decoded constant.
                    override fun redact(`value`: TCapabilityUpdateInfo): TCapabilityUpdateInfo =
                        value.copy(unknownFields = ByteString.EMPTY)
                }
            }
        }

        public companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Adapter for the list wrapper; asRepeated turns the entry adapter into one that
             * handles the whole list under tag 1.
             */
            @JvmField val ADAPTER: ProtoAdapter<TCapabilityUpdatesOptions> = object : ProtoAdapter<TCapabilityUpdatesOptions>(
                FieldEncoding.LENGTH_DELIMITED,
                TCapabilityUpdatesOptions::class,
                "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TCapabilityUpdatesOptions",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
            ) {
                // Sums, for each entry, a tag byte, a length prefix and the entry's own size; e.g.
                // two non-default entries, each 2 bytes long, add 2 × (1 + 1 + 2) = 8 bytes.
                override fun encodedSize(`value`: TCapabilityUpdatesOptions): Int {
                    var size = value.unknownFields.size
                    // An empty list adds 0, which keeps encode consistent because it writes
                    // nothing for an empty list.
                    size += TCapabilityUpdateInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.WaitClientCapabilityUpdates)
                    return size
                }

                // List order is kept on the wire, and decode rebuilds the list in the order it
                // reads entries.
                override fun encode(writer: ProtoWriter, `value`: TCapabilityUpdatesOptions) {
                    TCapabilityUpdateInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.WaitClientCapabilityUpdates)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse writer: the repeated adapter still produces the entries in list order,
                // with the unknown bytes written first so they land at the end.
                override fun encode(writer: ReverseProtoWriter, `value`: TCapabilityUpdatesOptions) {
                    writer.writeBytes(value.unknownFields)
                    TCapabilityUpdateInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.WaitClientCapabilityUpdates)
                }

                // Collects every tag-1 occurrence into a mutable list, which the constructor then
                // passes through immutableCopyOf.
                override fun decode(reader: ProtoReader): TCapabilityUpdatesOptions {
                    // Starts empty, so a message with no tag 1 decodes to an empty list rather
                    // than null.
                    val waitClientCapabilityUpdates = mutableListOf<TCapabilityUpdateInfo>()
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            // Each occurrence appends one entry; entries may repeat, and
                            // duplicates are kept.
                            1 -> waitClientCapabilityUpdates.add(TCapabilityUpdateInfo.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return TCapabilityUpdatesOptions(waitClientCapabilityUpdates, unknownFields)
                }

                // Redacts every entry through the entry adapter and drops this level's unknown
                // bytes.
                override fun redact(`value`: TCapabilityUpdatesOptions): TCapabilityUpdatesOptions =
                    value.copy(
                        WaitClientCapabilityUpdates = value.WaitClientCapabilityUpdates.redactElements(TCapabilityUpdateInfo.ADAPTER),
                        unknownFields = ByteString.EMPTY
                    )
            }
        }
    }

    // Nine boolean switches under tags 1 to 9, all non-nullable with false as the default. Under
    // OMIT_IDENTITY, false is never written, so on the wire an absent flag and a false flag cannot
    // be told apart.
    public class TContextLoadOptions(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_blackbox",
            schemaIndex = 0
        )
        val UseBlackbox: Boolean = false,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_cachalot_mm_session",
            schemaIndex = 1
        )
        val UseCachalotMMSession: Boolean = false,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_contacts",
            schemaIndex = 2
        )
        val UseContacts: Boolean = false,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_datasync",
            schemaIndex = 3
        )
        val UseDatasync: Boolean = false,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_flags_json",
            schemaIndex = 4
        )
        val UseFlagsJson: Boolean = false,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_iot_user_info",
            schemaIndex = 5
        )
        val UseIotUserInfo: Boolean = false,
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_laas",
            schemaIndex = 6
        )
        val UseLaas: Boolean = false,
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_memento",
            schemaIndex = 7
        )
        val UseMemento: Boolean = false,
        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "use_notifications",
            schemaIndex = 8
        )
        val UseNotifications: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TContextLoadOptions, Nothing>(ADAPTER, unknownFields) {
        // Always throws; use copy.
        @Deprecated(message = "Builders are not generated for this message")
        public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares all nine flags and the unknown bytes.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TContextLoadOptions) return false
            return unknownFields == other.unknownFields
                    && UseBlackbox == other.UseBlackbox
                    && UseCachalotMMSession == other.UseCachalotMMSession
                    && UseContacts == other.UseContacts
                    && UseDatasync == other.UseDatasync
                    && UseFlagsJson == other.UseFlagsJson
                    && UseIotUserInfo == other.UseIotUserInfo
                    && UseLaas == other.UseLaas
                    && UseMemento == other.UseMemento
                    && UseNotifications == other.UseNotifications
        }

        // Cached; it folds the nine flags in declaration order after unknownFields, so reordering
        // the lines changes the hash values.
        override fun hashCode(): Int {
            var result = hashCode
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
                hashCode = result
            }
            return result
        }

        // Unlike the outer class, this always prints all nine flags, including false ones.
        public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """UseBlackbox=$UseBlackbox"""
            result += """UseCachalotMMSession=$UseCachalotMMSession"""
            result += """UseContacts=$UseContacts"""
            result += """UseDatasync=$UseDatasync"""
            result += """UseFlagsJson=$UseFlagsJson"""
            result += """UseIotUserInfo=$UseIotUserInfo"""
            result += """UseLaas=$UseLaas"""
            result += """UseMemento=$UseMemento"""
            result += """UseNotifications=$UseNotifications"""
            return result.joinToString(prefix = "TContextLoadOptions{", separator = ", ", postfix = "}")
        }

        // Replaces any subset of the nine flags, keeping the others and the unknown bytes.
        public fun copy(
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
        ): TContextLoadOptions = TContextLoadOptions(
            UseBlackbox,
            UseCachalotMMSession,
            UseContacts,
            UseDatasync,
            UseFlagsJson,
            UseIotUserInfo,
            UseLaas,
            UseMemento,
            UseNotifications,
            unknownFields
        )

        public companion object {
            private const val serialVersionUID: Long = 0L

            // Adapter for the flags message; each true flag becomes a 2-byte record of one tag
            // byte and one varint byte.
            @JvmField val ADAPTER: ProtoAdapter<TContextLoadOptions> = object : ProtoAdapter<TContextLoadOptions>(
                FieldEncoding.LENGTH_DELIMITED,
                TContextLoadOptions::class,
                "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TContextLoadOptions",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
            ) {
                // Counts only true flags; e.g. UseBlackbox and UseLaas set with no unknown bytes
                // gives 2 + 2 = 4, and all false gives 0.
                override fun encodedSize(`value`: TContextLoadOptions): Int {
                    var size = value.unknownFields.size
                    // The `!= false` test is the OMIT_IDENTITY rule and must match both encoders.
                    if (value.UseBlackbox != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.UseBlackbox)
                    if (value.UseCachalotMMSession != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.UseCachalotMMSession)
                    if (value.UseContacts != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.UseContacts)
                    if (value.UseDatasync != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.UseDatasync)
                    if (value.UseFlagsJson != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.UseFlagsJson)
                    if (value.UseIotUserInfo != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.UseIotUserInfo)
                    if (value.UseLaas != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.UseLaas)
                    if (value.UseMemento != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.UseMemento)
                    if (value.UseNotifications != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.UseNotifications)
                    return size
                }

                // Writes the true flags in tag order, 1 to 9.
                override fun encode(writer: ProtoWriter, `value`: TContextLoadOptions) {
                    if (value.UseBlackbox != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.UseBlackbox)
                    if (value.UseCachalotMMSession != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.UseCachalotMMSession)
                    if (value.UseContacts != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.UseContacts)
                    if (value.UseDatasync != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.UseDatasync)
                    if (value.UseFlagsJson != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.UseFlagsJson)
                    if (value.UseIotUserInfo != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.UseIotUserInfo)
                    if (value.UseLaas != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.UseLaas)
                    if (value.UseMemento != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.UseMemento)
                    if (value.UseNotifications != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.UseNotifications)
                    // Unknown bytes always come after the known flags in the output.
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encoder for a writer that fills from the end.
                override fun encode(writer: ReverseProtoWriter, `value`: TContextLoadOptions) {
                    // Written first, so it ends up last in the bytes.
                    writer.writeBytes(value.unknownFields)
                    // Flags are written from tag 9 down to tag 1, so the final bytes are in
                    // ascending tag order, as in the forward path.
                    if (value.UseNotifications != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.UseNotifications)
                    if (value.UseMemento != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.UseMemento)
                    if (value.UseLaas != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.UseLaas)
                    if (value.UseIotUserInfo != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.UseIotUserInfo)
                    if (value.UseFlagsJson != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.UseFlagsJson)
                    if (value.UseDatasync != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.UseDatasync)
                    if (value.UseContacts != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.UseContacts)
                    if (value.UseCachalotMMSession != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.UseCachalotMMSession)
                    if (value.UseBlackbox != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.UseBlackbox)
                }

                // Every flag starts false, so a missing tag leaves it false; a repeated tag is
                // overwritten by the later value.
                override fun decode(reader: ProtoReader): TContextLoadOptions {
                    var useBlackbox = false
                    var useCachalotMMSession = false
                    var useContacts = false
                    var useDatasync = false
                    var useFlagsJson = false
                    var useIotUserInfo = false
                    var useLaas = false
                    var useMemento = false
                    var useNotifications = false
                    // Must be paired with the endMessageAndGetUnknownFields call after the loop.
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // -1 marks the end of this message's bytes, not of the whole stream.
                        if (tag == -1) break
                        when (tag) {
                            // Each known tag reads a varint through the BOOL adapter into its
                            // local variable.
                            1 -> useBlackbox = ProtoAdapter.BOOL.decode(reader)
                            2 -> useCachalotMMSession = ProtoAdapter.BOOL.decode(reader)
                            3 -> useContacts = ProtoAdapter.BOOL.decode(reader)
                            4 -> useDatasync = ProtoAdapter.BOOL.decode(reader)
                            5 -> useFlagsJson = ProtoAdapter.BOOL.decode(reader)
                            6 -> useIotUserInfo = ProtoAdapter.BOOL.decode(reader)
                            7 -> useLaas = ProtoAdapter.BOOL.decode(reader)
                            8 -> useMemento = ProtoAdapter.BOOL.decode(reader)
                            9 -> useNotifications = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Collects the bytes of tags outside 1 to 9 so that re-encoding keeps them.
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return TContextLoadOptions(
                        useBlackbox,
                        useCachalotMMSession,
                        useContacts,
                        useDatasync,
                        useFlagsJson,
                        useIotUserInfo,
                        useLaas,
                        useMemento,
                        useNotifications,
                        unknownFields
                    )
                }

                // Keeps all flag values and drops only the unknown bytes.
                override fun redact(`value`: TContextLoadOptions): TContextLoadOptions =
                    value.copy(unknownFields = ByteString.EMPTY)
            }
        }
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Adapter for the outer message; its encodedSize and two encoders must stay consistent,
         * since a parent or a framing caller relies on the size.
         */
        @JvmField val ADAPTER: ProtoAdapter<TUniproxyOptions> = object : ProtoAdapter<TUniproxyOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            TUniproxyOptions::class,
            "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
        ) {
            // Sums each present field's tagged size; e.g. MegamindUrl "abc" gives 1 + 1 + 3 = 5,
            // WaitClientApproval false gives 2, and an OwnerContextLoadOptions of size 4 gives 1 +
            // 1 + 4 = 6.
            override fun encodedSize(`value`: TUniproxyOptions): Int {
                var size = value.unknownFields.size
                // No null check is needed because Wire's encodedSizeWithTag returns 0 for a null
                // value.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.MegamindUrl)
                // Nested message fields are sized only when non-null; a non-null empty child still
                // costs 2 bytes.
                if (value.OwnerContextLoadOptions != null) {
                    size += TContextLoadOptions.ADAPTER.encodedSizeWithTag(2, value.OwnerContextLoadOptions)
                }
                // A non-null false still counts, because presence, not value, decides whether this
                // field is written.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.WaitClientApproval)
                if (value.CapabilityUpdatesOptions != null) {
                    size += TCapabilityUpdatesOptions.ADAPTER.encodedSizeWithTag(8, value.CapabilityUpdatesOptions)
                }
                if (value.BackgroundResponseStreamingOptions != null) {
                    size += TBackgroundResponseStreamingOptions.ADAPTER.encodedSizeWithTag(9, value.BackgroundResponseStreamingOptions)
                }
                return size
            }

            // Writes the fields in ascending tag order, then the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: TUniproxyOptions) {
                // A null MegamindUrl writes nothing, since encodeWithTag skips null values.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.MegamindUrl)
                value.OwnerContextLoadOptions?.let {
                    TContextLoadOptions.ADAPTER.encodeWithTag(writer, 2, it)
                }
                // Written for both true and false when non-null, so a decoder can tell false from
                // absent.
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.WaitClientApproval)
                value.CapabilityUpdatesOptions?.let {
                    TCapabilityUpdatesOptions.ADAPTER.encodeWithTag(writer, 8, it)
                }
                value.BackgroundResponseStreamingOptions?.let {
                    TBackgroundResponseStreamingOptions.ADAPTER.encodeWithTag(writer, 9, it)
                }
                // Unknown bytes always come after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // Same content as the forward encoder, with the calls in reverse because
            // ReverseProtoWriter fills from the end.
            override fun encode(writer: ReverseProtoWriter, `value`: TUniproxyOptions) {
                // Written first here so that it lands after all known fields.
                writer.writeBytes(value.unknownFields)
                value.BackgroundResponseStreamingOptions?.let {
                    TBackgroundResponseStreamingOptions.ADAPTER.encodeWithTag(writer, 9, it)
                }
                value.CapabilityUpdatesOptions?.let {
                    TCapabilityUpdatesOptions.ADAPTER.encodeWithTag(writer, 8, it)
                }
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.WaitClientApproval)
                value.OwnerContextLoadOptions?.let {
                    TContextLoadOptions.ADAPTER.encodeWithTag(writer, 2, it)
                }
                // Tag 1 is written last, so it appears first in the finished bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.MegamindUrl)
            }

            // Every field starts null, so any tag missing from the input stays null in the result.
            override fun decode(reader: ProtoReader): TUniproxyOptions {
                var megamindUrl: String? = null
                var ownerContextLoadOptions: TContextLoadOptions? = null
                var waitClientApproval: Boolean? = null
                var capabilityUpdatesOptions: TCapabilityUpdatesOptions? = null
                var backgroundResponseStreamingOptions: TBackgroundResponseStreamingOptions? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // For tags seen more than once, the last occurrence wins; nested messages are
                    // replaced rather than merged.
                    when (tag) {
                        1 -> megamindUrl = ProtoAdapter.STRING.decode(reader)
                        // The nested adapter reads the length-delimited body, using its own
                        // beginMessage and endMessage pair inside this loop.
                        2 -> ownerContextLoadOptions = TContextLoadOptions.ADAPTER.decode(reader)
                        4 -> waitClientApproval = ProtoAdapter.BOOL.decode(reader)
                        8 -> capabilityUpdatesOptions = TCapabilityUpdatesOptions.ADAPTER.decode(reader)
                        9 -> backgroundResponseStreamingOptions = TBackgroundResponseStreamingOptions.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns the bytes for tags 3, 5, 6, 7 and any tag above 9, so they are written
                // back out on encode.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return TUniproxyOptions(
                    megamindUrl,
                    ownerContextLoadOptions,
                    waitClientApproval,
                    capabilityUpdatesOptions,
                    backgroundResponseStreamingOptions,
                    unknownFields
                )
            }

            // Redacts each non-null nested message through its own adapter and drops the outer
            // unknown bytes; MegamindUrl and WaitClientApproval are kept as they are.
            override fun redact(`value`: TUniproxyOptions): TUniproxyOptions = value.copy(
                OwnerContextLoadOptions = value.OwnerContextLoadOptions?.let(TContextLoadOptions.ADAPTER::redact),
                CapabilityUpdatesOptions = value.CapabilityUpdatesOptions?.let(TCapabilityUpdatesOptions.ADAPTER::redact),
                BackgroundResponseStreamingOptions = value.BackgroundResponseStreamingOptions?.let(TBackgroundResponseStreamingOptions.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
