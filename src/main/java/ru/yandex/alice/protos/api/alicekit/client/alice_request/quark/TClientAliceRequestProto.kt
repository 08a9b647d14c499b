/*
 * Models a client request as an immutable protobuf message tree, with Wire ProtoAdapter objects
 * that turn each level into binary protobuf and back. TClientAliceRequestProto holds a header, a
 * request body, an event source, a topic and mode settings. TRequest nests TAdditionalOptions,
 * which in turn nests TBassOptions, and each parent adapter hands its nested fields to the child
 * type's ADAPTER. Encoding writes fields in ascending tag order with unrecognized bytes last.
 * Decoding accepts tags in any order and keeps tags it does not know as raw bytes, so they survive
 * a round trip, and redact walks the same tree, dropping those bytes at every level. Instances are
 * changed only through copy, and each level caches its hash in the hashCode field inherited from
 * Message.
 */
package ru.yandex.alice.protos.api.alicekit.client.alice_request.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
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
import ru.yandex.alice.megamind.protos.common.experiments.TExperimentsProto
import ru.yandex.alice.megamind.protos.common.quark.TEvent
import ru.yandex.alice.megamind.protos.guest.quark.TGuestOptions
import ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.quark.TUniproxyOptions
import ru.yandex.alice.protos.data.dialog_type.quark.EDialogType
import ru.yandex.alice.protos.data.eventsource.quark.TEventSource

/**
 * Top-level message: Header under tag 1, Request under tag 3, EventSource under tag 11, Topic
 * under tag 19 and Alice2Settings under tag 34, each defaulting to null. A null field costs no
 * bytes and is left out of the encoding entirely. The unknownFields bytes hold any tags this class
 * does not declare, so decoding newer data and encoding it again does not lose them.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TClientAliceRequestProto(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TClientAliceRequestProto${'$'}THeader#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        jsonName = "header",
    )
    val Header: THeader? = null,
    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TClientAliceRequestProto${'$'}TRequest#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        jsonName = "request",
    )
    val Request: TRequest? = null,
    @field:WireField(
        tag = 11,
        adapter = "ru.yandex.alice.protos.data.eventsource.quark.TEventSource#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "event_source",
    )
    val EventSource: TEventSource? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        jsonName = "topic",
    )
    val Topic: String? = null,
    @field:WireField(
        tag = 34,
        adapter = "ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2ModeInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
        jsonName = "alice_2_settings",
    )
    val Alice2Settings: TAlice2ModeInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TClientAliceRequestProto, Nothing>(ADAPTER, unknownFields) {

    // Header part of the request: three strings (tags 1, 4, 10) and a dialog type enum (tag 8).
    // The tag numbers, not the property order, fix where each value lands on the wire, so renaming
    // a property is harmless but changing a tag breaks compatibility with already encoded data.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class THeader(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            jsonName = "request_id",
        )
        val RequestId: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            jsonName = "dialog_id",
        )
        val DialogId: String? = null,
        @field:WireField(
            tag = 8,
            adapter = "ru.yandex.alice.protos.data.dialog_type.quark.EDialogType#ADAPTER",
            schemaIndex = 2,
            jsonName = "dialog_type",
        )
        val DialogType: EDialogType? = null,
        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 3,
            jsonName = "folder_id",
        )
        val FolderId: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<THeader, Nothing>(ADAPTER, unknownFields) {
        /**
         * Builds a new header from the named arguments and takes every other value from this
         * instance; for example, header.copy(folderId = null) keeps RequestId, DialogId,
         * DialogType and the unknown bytes. Builders throw here, so copy is the way to derive a
         * changed header, and the default redact below relies on it.
         */
        fun copy(
            requestId: String? = this.RequestId,
            dialogId: String? = this.DialogId,
            dialogType: EDialogType? = this.DialogType,
            folderId: String? = this.FolderId,
            unknownFields: ByteString = this.unknownFields,
        ): THeader = THeader(requestId, dialogId, dialogType, folderId, unknownFields)

        /**
         * Value equality over every declared field plus the raw unknown bytes, so two headers with
         * the same known values but different unrecognized tags are not equal.
         */
        override fun equals(other: Any?): Boolean {
            // Same instance: skips the field comparisons.
            if (other === this) return true
            // Kotlin classes are final by default, so only another THeader can pass this check.
            if (other !is THeader) return false
            // ByteString equality compares content, not identity, so two separately decoded copies
            // of the same bytes still match.
            if (unknownFields != other.unknownFields) return false
            if (RequestId != other.RequestId) return false
            if (DialogId != other.DialogId) return false
            if (DialogType != other.DialogType) return false
            if (FolderId != other.FolderId) return false
            return true
        }

        /**
         * The hash is computed once and stored in the inherited hashCode field, where 0 means not
         * yet computed. Kotlin gives null a hash of 0, so with all four fields null each step only
         * multiplies by 37, giving u * 1874161 (37^4), where u is the unknownFields hash; Int
         * overflow wraps silently. A header whose hash really is 0 recomputes it on each call,
         * with the same result.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + RequestId.hashCode()
                result = result * 37 + DialogId.hashCode()
                result = result * 37 + DialogType.hashCode()
                result = result * 37 + FolderId.hashCode()
                // The message is immutable, so two threads that race here store the same value.
                hashCode = result
            }
            return result
        }

        /**
         * Always throws AssertionError; the Nothing return type tells the compiler a call never
         * returns normally. Use copy to build changed values.
         */
        @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Lists only non-null fields, in declaration order, joined by commas; a header with only
         * DialogType set prints as THeader{DialogType=...} using the enum's own toString, and an
         * empty one prints THeader{}. String values go through Wire's sanitize before joining, and
         * unknown bytes are never printed.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (RequestId != null) result += """RequestId=${sanitize(RequestId)}"""
            if (DialogId != null) result += """DialogId=${sanitize(DialogId)}"""
            if (DialogType != null) result += """DialogType=$DialogType"""
            if (FolderId != null) result += """FolderId=${sanitize(FolderId)}"""
            return result.joinToString(", ", prefix = "THeader{", postfix = "}")
        }

        /**
         * Holds the single adapter that the WireField annotations name by path and that
         * TClientAliceRequestProto's adapter calls for tag 1. It is built with LENGTH_DELIMITED
         * encoding because a header is always embedded as a nested message, and with the PROTO_3
         * syntax and the type URL shown.
         */
        companion object {
            /**
             * Exposes ADAPTER as a static Java field, so Java callers and reflection can reach it
             * as THeader.ADAPTER.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<THeader> = object : ProtoAdapter<THeader>(
                FieldEncoding.LENGTH_DELIMITED,
                THeader::class,
                "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto.THeader",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
            ) {
                // Adds each field's key, length and payload size to the raw unknown bytes, and a
                // null field adds 0. With only RequestId = "ab": key (1 << 3) | 2 = 10 takes 1
                // byte, the length takes 1 and the text takes 2, so the total is 4. The parent
                // writes this number as the length prefix, so it must match what encode actually
                // writes.
                override fun encodedSize(value: THeader): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.RequestId)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.DialogId)
                    size += EDialogType.ADAPTER.encodedSizeWithTag(8, value.DialogType)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.FolderId)
                    return size
                }

                // Forward writer: known fields go out in ascending tag order, and preserved
                // unknown bytes go last.
                override fun encode(writer: ProtoWriter, value: THeader) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.DialogId)
                    EDialogType.ADAPTER.encodeWithTag(writer, 8, value.DialogType)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.FolderId)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards, so the calls run in
                // the opposite order: unknown bytes first, then tags 10, 8, 4 and 1. The resulting
                // bytes are the same as the forward encoder's. A new field must be added to both
                // encode methods, in mirrored positions.
                override fun encode(writer: ReverseProtoWriter, value: THeader) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.FolderId)
                    EDialogType.ADAPTER.encodeWithTag(writer, 8, value.DialogType)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.DialogId)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
                }

                // Each local starts as null and is set only if its tag appears, so a missing field
                // stays null. forEachTag reads until the end of the message and returns the bytes
                // gathered by readUnknownField and addUnknownField. If a tag occurs twice, the
                // later value overwrites the earlier one.
                override fun decode(reader: ProtoReader): THeader {
                    var requestId: String? = null
                    var dialogId: String? = null
                    var dialogType: EDialogType? = null
                    var folderId: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> requestId = ProtoAdapter.STRING.decode(reader)
                            4 -> dialogId = ProtoAdapter.STRING.decode(reader)
                            // The enum adapter throws for a number with no matching EDialogType
                            // constant. The catch records that raw number as a varint unknown
                            // field under tag 8, so dialogType keeps its previous value (null if
                            // tag 8 was not seen before), while encoding the header again still
                            // writes the number back out.
                            8 -> try {
                                dialogType = EDialogType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            10 -> folderId = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Assembles the immutable result only after the whole input has been read, so
                    // a partly decoded header is never built.
                    return THeader(
                        RequestId = requestId,
                        DialogId = dialogId,
                        DialogType = dialogType,
                        FolderId = folderId,
                        unknownFields = unknownFields
                    )
                }

                // Keeps all four known fields exactly as they are and only drops the unknown
                // bytes; none of these fields holds a nested message that would need its own
                // redact.
                override fun redact(value: THeader): THeader = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixes the Java serialization version ID at 0.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    // Request body: an event (tag 1), experiments (tag 3), additional options (tag 5), a voice
    // session flag (tag 6) and uniproxy options (tag 17). Four of the five are nested messages
    // whose encoding, decoding and redaction are handed off to their own adapters.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TRequest(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.megamind.protos.common.quark.TEvent#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            jsonName = "event",
        )
        val Event: TEvent? = null,
        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.megamind.protos.common.experiments.TExperimentsProto#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val Experiments: TExperimentsProto? = null,
        @field:WireField(
            tag = 5,
            adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TClientAliceRequestProto${'$'}TRequest${'$'}TAdditionalOptions#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
            jsonName = "additional_options",
        )
        val AdditionalOptions: TAdditionalOptions? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 3,
            jsonName = "voice_session",
        )
        val VoiceSession: Boolean? = null,
        @field:WireField(
            tag = 17,
            adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.quark.TUniproxyOptions#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
            jsonName = "uniproxy_options",
        )
        val UniproxyOptions: TUniproxyOptions? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TRequest, Nothing>(ADAPTER, unknownFields) {

        // Extra request options: nested BassOptions (tag 3), nested guest user options (tag 19)
        // and an origin domain string (tag 26). It sits under tag 5 of TRequest and is encoded,
        // decoded and redacted through its own ADAPTER.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TAdditionalOptions(
            @field:WireField(
                tag = 3,
                adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TClientAliceRequestProto${'$'}TRequest${'$'}TAdditionalOptions${'$'}TBassOptions#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
                jsonName = "bass_options",
            )
            val BassOptions: TBassOptions? = null,
            @field:WireField(
                tag = 19,
                adapter = "ru.yandex.alice.megamind.protos.guest.quark.TGuestOptions#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
                jsonName = "guest_user_options",
            )
            val GuestUserOptions: TGuestOptions? = null,
            @field:WireField(
                tag = 26,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 2,
                jsonName = "origin_domain",
            )
            val OriginDomain: String? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TAdditionalOptions, Nothing>(ADAPTER, unknownFields) {

            /**
             * Innermost message: a user agent string (tag 1) and a screen scale factor stored as a
             * protobuf double (tag 5). It has no nested messages, so it ends the recursive calls
             * for encoding, decoding and redaction.
             */
            @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
            class TBassOptions(
                @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 0,
                    jsonName = "user_agent",
                )
                val UserAgent: String? = null,
                @field:WireField(
                    tag = 5,
                    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                    schemaIndex = 1,
                    jsonName = "screen_scale_factor",
                )
                val ScreenScaleFactor: Double? = null,
                unknownFields: ByteString = ByteString.EMPTY,
            ) : Message<TBassOptions, Nothing>(ADAPTER, unknownFields) {
                /**
                 * Returns a new TBassOptions with the named values replaced, for example
                 * opts.copy(screenScaleFactor = 2.0) keeps UserAgent and the unknown bytes.
                 */
                fun copy(
                    userAgent: String? = this.UserAgent,
                    screenScaleFactor: Double? = this.ScreenScaleFactor,
                    unknownFields: ByteString = this.unknownFields,
                ): TBassOptions = TBassOptions(userAgent, screenScaleFactor, unknownFields)

                /**
                 * Compares the unknown bytes first, then the two declared fields; the identity
                 * check returns early when a value is compared with itself.
                 */
                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is TBassOptions) return false
                    if (unknownFields != other.unknownFields) return false
                    if (UserAgent != other.UserAgent) return false
                    if (ScreenScaleFactor != other.ScreenScaleFactor) return false
                    return true
                }

                /**
                 * Cached like the other levels' hashes: unknownFields hash, then times 37 plus the
                 * UserAgent hash, then times 37 plus the ScreenScaleFactor hash, with null fields
                 * adding 0.
                 */
                override fun hashCode(): Int {
                    var result = hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + UserAgent.hashCode()
                        result = result * 37 + ScreenScaleFactor.hashCode()
                        hashCode = result
                    }
                    return result
                }

                /**
                 * Always throws; copy is the supported way to derive a changed value.
                 */
                @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
                override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

                /**
                 * Shows only set fields; with only the scale factor at 2.0 this prints
                 * TBassOptions{ScreenScaleFactor=2.0}.
                 */
                override fun toString(): String {
                    val result = mutableListOf<String>()
                    if (UserAgent != null) result += """UserAgent=${sanitize(UserAgent)}"""
                    if (ScreenScaleFactor != null) result += """ScreenScaleFactor=$ScreenScaleFactor"""
                    return result.joinToString(", ", prefix = "TBassOptions{", postfix = "}")
                }

                /**
                 * Holds the adapter that TAdditionalOptions' adapter uses for tag 3.
                 */
                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<TBassOptions> = object : ProtoAdapter<TBassOptions>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TBassOptions::class,
                        "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto.TRequest.TAdditionalOptions.TBassOptions",
                        Syntax.PROTO_3,
                        null,
                        "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
                    ) {
                        // A double is written as fixed64, so ScreenScaleFactor = 2.0 costs 1 key
                        // byte ((5 << 3) | 1 = 41) plus 8 payload bytes, 9 in all, whatever its
                        // value.
                        override fun encodedSize(value: TBassOptions): Int {
                            var size = value.unknownFields.size
                            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.UserAgent)
                            size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.ScreenScaleFactor)
                            return size
                        }

                        // Writes tag 1 before tag 5, then the preserved unknown bytes.
                        override fun encode(writer: ProtoWriter, value: TBassOptions) {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserAgent)
                            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.ScreenScaleFactor)
                            writer.writeBytes(value.unknownFields)
                        }

                        // Mirror of the forward encoder for the back-to-front writer, so the final
                        // byte order matches.
                        override fun encode(writer: ReverseProtoWriter, value: TBassOptions) {
                            writer.writeBytes(value.unknownFields)
                            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.ScreenScaleFactor)
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserAgent)
                        }

                        // Reads fields in any order; a tag other than 1 or 5 is stored in
                        // unknownFields instead of raising an error.
                        override fun decode(reader: ProtoReader): TBassOptions {
                            var userAgent: String? = null
                            var screenScaleFactor: Double? = null
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    1 -> userAgent = ProtoAdapter.STRING.decode(reader)
                                    5 -> screenScaleFactor = ProtoAdapter.DOUBLE.decode(reader)
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            return TBassOptions(
                                UserAgent = userAgent,
                                ScreenScaleFactor = screenScaleFactor,
                                unknownFields = unknownFields
                            )
                        }

                        // With no nested messages, redaction only clears the unknown bytes and
                        // keeps the user agent and scale factor.
                        override fun redact(value: TBassOptions): TBassOptions = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                    /**
                     * Fixes the Java serialization version ID at 0.
                     */
                    private const val serialVersionUID: Long = 0L
                }
            }

            /**
             * The nested BassOptions and GuestUserOptions references are passed to the new
             * instance as they are; nothing is deep-copied, which is harmless because every
             * message here is immutable.
             */
            fun copy(
                bassOptions: TBassOptions? = this.BassOptions,
                guestUserOptions: TGuestOptions? = this.GuestUserOptions,
                originDomain: String? = this.OriginDomain,
                unknownFields: ByteString = this.unknownFields,
            ): TAdditionalOptions = TAdditionalOptions(bassOptions, guestUserOptions, originDomain, unknownFields)

            /**
             * Nested options are compared through their own equals, so the check recurses down to
             * TBassOptions and includes every level's unknown bytes.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TAdditionalOptions) return false
                if (unknownFields != other.unknownFields) return false
                if (BassOptions != other.BassOptions) return false
                if (GuestUserOptions != other.GuestUserOptions) return false
                if (OriginDomain != other.OriginDomain) return false
                return true
            }

            /**
             * Folds in the nested messages' hashes, which are cached on their own objects, so
             * computing this hash once is cheap after the nested values have been hashed.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + BassOptions.hashCode()
                    result = result * 37 + GuestUserOptions.hashCode()
                    result = result * 37 + OriginDomain.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * Always throws; derive changed options with copy.
             */
            @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Nested values print through their own toString, giving nested braces, for example
             * TAdditionalOptions{BassOptions=TBassOptions{ScreenScaleFactor=2.0}}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (BassOptions != null) result += """BassOptions=$BassOptions"""
                if (GuestUserOptions != null) result += """GuestUserOptions=$GuestUserOptions"""
                if (OriginDomain != null) result += """OriginDomain=${sanitize(OriginDomain)}"""
                return result.joinToString(", ", prefix = "TAdditionalOptions{", postfix = "}")
            }

            /**
             * Holds the adapter that TRequest's adapter uses for tag 5.
             */
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TAdditionalOptions> = object : ProtoAdapter<TAdditionalOptions>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TAdditionalOptions::class,
                    "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto.TRequest.TAdditionalOptions",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
                ) {
                    // Nested sizes come from the child adapters and include their key and length
                    // prefix. Keys grow with the tag number: tag 3 has key 26 (1 byte), but tag 19
                    // has key 154 and tag 26 has key 210, and each needs 2 varint bytes.
                    override fun encodedSize(value: TAdditionalOptions): Int {
                        var size = value.unknownFields.size
                        size += TBassOptions.ADAPTER.encodedSizeWithTag(3, value.BassOptions)
                        size += TGuestOptions.ADAPTER.encodedSizeWithTag(19, value.GuestUserOptions)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.OriginDomain)
                        return size
                    }

                    // Ascending tags 3, 19, 26, then the preserved unknown bytes.
                    override fun encode(writer: ProtoWriter, value: TAdditionalOptions) {
                        TBassOptions.ADAPTER.encodeWithTag(writer, 3, value.BassOptions)
                        TGuestOptions.ADAPTER.encodeWithTag(writer, 19, value.GuestUserOptions)
                        ProtoAdapter.STRING.encodeWithTag(writer, 26, value.OriginDomain)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse of the forward sequence, because the back-to-front writer ends up
                    // placing the last call's bytes first.
                    override fun encode(writer: ReverseProtoWriter, value: TAdditionalOptions) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.encodeWithTag(writer, 26, value.OriginDomain)
                        TGuestOptions.ADAPTER.encodeWithTag(writer, 19, value.GuestUserOptions)
                        TBassOptions.ADAPTER.encodeWithTag(writer, 3, value.BassOptions)
                    }

                    // Each nested decode reads one length-delimited sub-message and stops at its
                    // length, then control returns to this loop for the next tag. A repeated tag 3
                    // or 19 replaces the earlier nested value; it is not merged.
                    override fun decode(reader: ProtoReader): TAdditionalOptions {
                        var bassOptions: TBassOptions? = null
                        var guestUserOptions: TGuestOptions? = null
                        var originDomain: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                3 -> bassOptions = TBassOptions.ADAPTER.decode(reader)
                                19 -> guestUserOptions = TGuestOptions.ADAPTER.decode(reader)
                                26 -> originDomain = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Builds the result only after all tags have been read.
                        return TAdditionalOptions(
                            BassOptions = bassOptions,
                            GuestUserOptions = guestUserOptions,
                            OriginDomain = originDomain,
                            unknownFields = unknownFields
                        )
                    }

                    // Redacts each nested message through its own adapter and drops this level's
                    // unknown bytes; a null nested value stays null because of ?.let, and
                    // OriginDomain is kept unchanged.
                    override fun redact(value: TAdditionalOptions): TAdditionalOptions = value.copy(
                        bassOptions = value.BassOptions?.let(TBassOptions.ADAPTER::redact),
                        guestUserOptions = value.GuestUserOptions?.let(TGuestOptions.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixes the Java serialization version ID at 0.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        // Returns a new TRequest with the named arguments replaced. Passing voiceSession = null
        // removes the flag from the encoding, while false keeps it.
        fun copy(
            event: TEvent? = this.Event,
            experiments: TExperimentsProto? = this.Experiments,
            additionalOptions: TAdditionalOptions? = this.AdditionalOptions,
            voiceSession: Boolean? = this.VoiceSession,
            uniproxyOptions: TUniproxyOptions? = this.UniproxyOptions,
            unknownFields: ByteString = this.unknownFields,
        ): TRequest = TRequest(
            event, experiments, additionalOptions, voiceSession, uniproxyOptions, unknownFields
        )

        // Equality covers the unknown bytes and all five fields, recursing into the nested
        // messages' equals.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TRequest) return false
            if (unknownFields != other.unknownFields) return false
            if (Event != other.Event) return false
            if (Experiments != other.Experiments) return false
            if (AdditionalOptions != other.AdditionalOptions) return false
            if (VoiceSession != other.VoiceSession) return false
            if (UniproxyOptions != other.UniproxyOptions) return false
            return true
        }

        // VoiceSession adds the JVM Boolean hash (1231 for true, 1237 for false) or 0 when null,
        // so null and false give different hashes.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Event.hashCode()
                result = result * 37 + Experiments.hashCode()
                result = result * 37 + AdditionalOptions.hashCode()
                result = result * 37 + VoiceSession.hashCode()
                result = result * 37 + UniproxyOptions.hashCode()
                hashCode = result
            }
            return result
        }

        // Always throws; use copy instead.
        @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Only set fields appear; a request with just the flag set prints
        // TRequest{VoiceSession=true}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Event != null) result += """Event=$Event"""
            if (Experiments != null) result += """Experiments=$Experiments"""
            if (AdditionalOptions != null) result += """AdditionalOptions=$AdditionalOptions"""
            if (VoiceSession != null) result += """VoiceSession=$VoiceSession"""
            if (UniproxyOptions != null) result += """UniproxyOptions=$UniproxyOptions"""
            return result.joinToString(", ", prefix = "TRequest{", postfix = "}")
        }

        // Holds the adapter that TClientAliceRequestProto's adapter uses for tag 3.
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TRequest> = object : ProtoAdapter<TRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                TRequest::class,
                "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto.TRequest",
                Syntax.PROTO_3,
                null,
                "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
            ) {
                // A non-null VoiceSession always costs 2 bytes (key 48 plus one varint byte), even
                // when it is false, because only null is skipped. Tag 17 has key 138, which needs
                // 2 varint bytes.
                override fun encodedSize(value: TRequest): Int {
                    var size = value.unknownFields.size
                    size += TEvent.ADAPTER.encodedSizeWithTag(1, value.Event)
                    size += TExperimentsProto.ADAPTER.encodedSizeWithTag(3, value.Experiments)
                    size += TAdditionalOptions.ADAPTER.encodedSizeWithTag(5, value.AdditionalOptions)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.VoiceSession)
                    size += TUniproxyOptions.ADAPTER.encodedSizeWithTag(17, value.UniproxyOptions)
                    return size
                }

                // Writes tags 1, 3, 5, 6 and 17 in ascending order, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TRequest) {
                    TEvent.ADAPTER.encodeWithTag(writer, 1, value.Event)
                    TExperimentsProto.ADAPTER.encodeWithTag(writer, 3, value.Experiments)
                    TAdditionalOptions.ADAPTER.encodeWithTag(writer, 5, value.AdditionalOptions)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.VoiceSession)
                    TUniproxyOptions.ADAPTER.encodeWithTag(writer, 17, value.UniproxyOptions)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encoder; keep the two in step when a field is added or
                // renumbered.
                override fun encode(writer: ReverseProtoWriter, value: TRequest) {
                    writer.writeBytes(value.unknownFields)
                    TUniproxyOptions.ADAPTER.encodeWithTag(writer, 17, value.UniproxyOptions)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.VoiceSession)
                    TAdditionalOptions.ADAPTER.encodeWithTag(writer, 5, value.AdditionalOptions)
                    TExperimentsProto.ADAPTER.encodeWithTag(writer, 3, value.Experiments)
                    TEvent.ADAPTER.encodeWithTag(writer, 1, value.Event)
                }

                // Absent fields decode to null, so a decoded VoiceSession can be true, false or
                // null, and callers must handle all three.
                override fun decode(reader: ProtoReader): TRequest {
                    var event: TEvent? = null
                    var experiments: TExperimentsProto? = null
                    var additionalOptions: TAdditionalOptions? = null
                    var voiceSession: Boolean? = null
                    var uniproxyOptions: TUniproxyOptions? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> event = TEvent.ADAPTER.decode(reader)
                            3 -> experiments = TExperimentsProto.ADAPTER.decode(reader)
                            5 -> additionalOptions = TAdditionalOptions.ADAPTER.decode(reader)
                            6 -> voiceSession = ProtoAdapter.BOOL.decode(reader)
                            17 -> uniproxyOptions = TUniproxyOptions.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The result carries the unknown bytes gathered by forEachTag alongside the
                    // decoded fields.
                    return TRequest(
                        Event = event,
                        Experiments = experiments,
                        AdditionalOptions = additionalOptions,
                        VoiceSession = voiceSession,
                        UniproxyOptions = uniproxyOptions,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each of the four nested messages through its own adapter and keeps
                // VoiceSession as it is; null nested values stay null.
                override fun redact(value: TRequest): TRequest = value.copy(
                    event = value.Event?.let(TEvent.ADAPTER::redact),
                    experiments = value.Experiments?.let(TExperimentsProto.ADAPTER::redact),
                    additionalOptions = value.AdditionalOptions?.let(TAdditionalOptions.ADAPTER::redact),
                    uniproxyOptions = value.UniproxyOptions?.let(TUniproxyOptions.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixes the Java serialization version ID at 0.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    // Top-level copy: replaces only the named parts and reuses the other nested message references
    // as they are.
    fun copy(
        header: THeader? = this.Header,
        request: TRequest? = this.Request,
        eventSource: TEventSource? = this.EventSource,
        topic: String? = this.Topic,
        alice2Settings: TAlice2ModeInfo? = this.Alice2Settings,
        unknownFields: ByteString = this.unknownFields,
    ): TClientAliceRequestProto =
        TClientAliceRequestProto(header, request, eventSource, topic, alice2Settings, unknownFields)

    // Deep value equality: each nested part compares itself through its own equals, down to
    // TBassOptions.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TClientAliceRequestProto) return false
        if (unknownFields != other.unknownFields) return false
        if (Header != other.Header) return false
        if (Request != other.Request) return false
        if (EventSource != other.EventSource) return false
        if (Topic != other.Topic) return false
        if (Alice2Settings != other.Alice2Settings) return false
        return true
    }

    // Combines the cached hashes of the nested parts with the Topic hash, multiplying by 37 at
    // each step; any null part adds 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Header.hashCode()
            result = result * 37 + Request.hashCode()
            result = result * 37 + EventSource.hashCode()
            result = result * 37 + Topic.hashCode()
            result = result * 37 + Alice2Settings.hashCode()
            hashCode = result
        }
        return result
    }

    // Always throws; copy is the way to derive a changed request.
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Nested parts print in full through their own toString; Topic goes through sanitize, and
    // unknown bytes are never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Header != null) result += """Header=$Header"""
        if (Request != null) result += """Request=$Request"""
        if (EventSource != null) result += """EventSource=$EventSource"""
        if (Topic != null) result += """Topic=${sanitize(Topic)}"""
        if (Alice2Settings != null) result += """Alice2Settings=$Alice2Settings"""
        return result.joinToString(", ", prefix = "TClientAliceRequestProto{", postfix = "}")
    }

    // Holds the top-level adapter, the entry point for encoding and decoding whole requests.
    companion object {
        /**
         * Static Java field access as TClientAliceRequestProto.ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TClientAliceRequestProto> = object : ProtoAdapter<TClientAliceRequestProto>(
            FieldEncoding.LENGTH_DELIMITED,
            TClientAliceRequestProto::class,
            "type.googleapis.com/NAlice.NAliceApi.TClientAliceRequestProto",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
        ) {
            // Key sizes: tags 1, 3 and 11 (keys 10, 26, 90) take 1 byte each, while tag 19 (key
            // 154) and tag 34 (key 274) take 2. A set Topic "t" therefore costs 2 + 1 + 1 = 4
            // bytes.
            override fun encodedSize(value: TClientAliceRequestProto): Int {
                var size = value.unknownFields.size
                size += THeader.ADAPTER.encodedSizeWithTag(1, value.Header)
                size += TRequest.ADAPTER.encodedSizeWithTag(3, value.Request)
                size += TEventSource.ADAPTER.encodedSizeWithTag(11, value.EventSource)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.Topic)
                size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(34, value.Alice2Settings)
                return size
            }

            // Field order on the wire is 1, 3, 11, 19, 34, then the unknown bytes; each nested
            // adapter writes its own length prefix and body.
            override fun encode(writer: ProtoWriter, value: TClientAliceRequestProto) {
                THeader.ADAPTER.encodeWithTag(writer, 1, value.Header)
                TRequest.ADAPTER.encodeWithTag(writer, 3, value.Request)
                TEventSource.ADAPTER.encodeWithTag(writer, 11, value.EventSource)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.Topic)
                TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 34, value.Alice2Settings)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse sequence for the back-to-front writer, giving bytes identical to the forward
            // path.
            override fun encode(writer: ReverseProtoWriter, value: TClientAliceRequestProto) {
                writer.writeBytes(value.unknownFields)
                TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 34, value.Alice2Settings)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.Topic)
                TEventSource.ADAPTER.encodeWithTag(writer, 11, value.EventSource)
                TRequest.ADAPTER.encodeWithTag(writer, 3, value.Request)
                THeader.ADAPTER.encodeWithTag(writer, 1, value.Header)
            }

            // Decodes the whole tree in one pass: each known tag hands the reader to a child
            // adapter, which consumes exactly its sub-message before the loop continues. Tags
            // other than the five declared ones are kept as raw bytes at this level.
            override fun decode(reader: ProtoReader): TClientAliceRequestProto {
                var header: THeader? = null
                var request: TRequest? = null
                var eventSource: TEventSource? = null
                var topic: String? = null
                var alice2Settings: TAlice2ModeInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> header = THeader.ADAPTER.decode(reader)
                        3 -> request = TRequest.ADAPTER.decode(reader)
                        11 -> eventSource = TEventSource.ADAPTER.decode(reader)
                        19 -> topic = ProtoAdapter.STRING.decode(reader)
                        34 -> alice2Settings = TAlice2ModeInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TClientAliceRequestProto(
                    Header = header,
                    Request = request,
                    EventSource = eventSource,
                    Topic = topic,
                    Alice2Settings = alice2Settings,
                    unknownFields = unknownFields
                )
            }

            // Recursively redacts Header, Request, EventSource and Alice2Settings through their
            // adapters and drops the top-level unknown bytes, while keeping Topic as it is.
            override fun redact(value: TClientAliceRequestProto): TClientAliceRequestProto = value.copy(
                header = value.Header?.let(THeader.ADAPTER::redact),
                request = value.Request?.let(TRequest.ADAPTER::redact),
                eventSource = value.EventSource?.let(TEventSource.ADAPTER::redact),
                alice2Settings = value.Alice2Settings?.let(TAlice2ModeInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version ID at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
