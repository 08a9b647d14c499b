/*
 * Models an immutable protobuf options message and five nested message classes, each with a Wire
 * ProtoAdapter in its companion that sizes, writes, reads and redacts it. The outer adapter hands
 * each message-typed field to that nested type's ADAPTER, so encoding and decoding recurse through
 * TContextLoadOptions, TCapabilityUpdatesOptions (whose list holds TCapabilityUpdateInfo items)
 * and TBackgroundResponseStreamingOptions (holding TRequestWithShownNewDialog). Every class keeps
 * tags it does not recognize as raw unknownFields bytes. equals and hashCode compare those bytes,
 * and both encode paths write them back, so unrecognized data survives a round trip. Builders are
 * not supported, so a changed instance comes only from copy or a constructor.
 */
package ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.quark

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.endpoint.quark.TCapability.ECapabilityType

/**
 * Root message. The two scalars are nullable, so "never set" (null) and an explicit empty string
 * or false stay distinct. The three message fields are null when absent. Wire tags are 1, 2, 4, 8
 * and 9. Any other tag, such as 3, ends up in unknownFields when decoded.
 */
class TUniproxyOptions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "megamind_url",
        schemaIndex = 0,
    )
    val MegamindUrl: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.quark.TUniproxyOptions${'$'}TContextLoadOptions#ADAPTER",
        jsonName = "owner_context_load_options",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val OwnerContextLoadOptions: TContextLoadOptions? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "wait_client_approval",
        schemaIndex = 2,
    )
    val WaitClientApproval: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.quark.TUniproxyOptions${'$'}TCapabilityUpdatesOptions#ADAPTER",
        jsonName = "capability_updates_options",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val CapabilityUpdatesOptions: TCapabilityUpdatesOptions? = null,
    @field:WireField(
        tag = 9,
        adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.quark.TUniproxyOptions${'$'}TBackgroundResponseStreamingOptions#ADAPTER",
        jsonName = "background_response_streaming_options",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val BackgroundResponseStreamingOptions: TBackgroundResponseStreamingOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TUniproxyOptions, Nothing>(ADAPTER, unknownFields) {
    // Return type Nothing plus an unconditional AssertionError means any call fails at runtime.
    // The same holds for the identical newBuilder overrides in every nested class below. Use copy
    // instead.
    @Deprecated("Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Each parameter defaults to the current value, so copy(WaitClientApproval = true) changes one
    // field and keeps the other four and the unknownFields bytes. Passing null clears a field.
    fun copy(
        MegamindUrl: String? = this.MegamindUrl,
        OwnerContextLoadOptions: TContextLoadOptions? = this.OwnerContextLoadOptions,
        WaitClientApproval: Boolean? = this.WaitClientApproval,
        CapabilityUpdatesOptions: TCapabilityUpdatesOptions? = this.CapabilityUpdatesOptions,
        BackgroundResponseStreamingOptions: TBackgroundResponseStreamingOptions? = this.BackgroundResponseStreamingOptions,
        unknownFields: ByteString = this.unknownFields,
    ): TUniproxyOptions = TUniproxyOptions(MegamindUrl, OwnerContextLoadOptions, WaitClientApproval, CapabilityUpdatesOptions, BackgroundResponseStreamingOptions, unknownFields)

    // Structural equality over the five fields plus unknownFields. Nested messages are compared
    // through their own equals, so equality reaches down the whole tree.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TUniproxyOptions) return false
        // Unknown bytes count toward equality. A decoded message carrying an unrecognized tag is
        // therefore unequal to one built with the same known fields. This includes that message's
        // own redacted copy, because redact empties these bytes.
        if (unknownFields != other.unknownFields) return false
        if (MegamindUrl != other.MegamindUrl) return false
        if (OwnerContextLoadOptions != other.OwnerContextLoadOptions) return false
        if (WaitClientApproval != other.WaitClientApproval) return false
        if (CapabilityUpdatesOptions != other.CapabilityUpdatesOptions) return false
        if (BackgroundResponseStreamingOptions != other.BackgroundResponseStreamingOptions) return false
        return true
    }

    // Computed once and cached in the base class's mutable hashCode slot. Because 0 marks "not yet
    // computed", a message whose hash really is 0 is recomputed on every call, with the same
    // result.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds one field as result * 37 + fieldHash, with Int overflow wrapping
            // silently. A null field contributes 0 through Kotlin's nullable hashCode. For
            // example, a running value of 2 followed by a null MegamindUrl gives 2 * 37 + 0 = 74.
            result = result * 37 + MegamindUrl.hashCode()
            result = result * 37 + OwnerContextLoadOptions.hashCode()
            result = result * 37 + WaitClientApproval.hashCode()
            result = result * 37 + CapabilityUpdatesOptions.hashCode()
            result = result * 37 + BackgroundResponseStreamingOptions.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in declaration order. With only WaitClientApproval = true this
    // yields "TUniproxyOptions{WaitClientApproval=true}", and with nothing set it yields
    // "TUniproxyOptions{}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        // The string goes through Wire's sanitize before being embedded, so characters special to
        // this output format are escaped rather than breaking the brace-and-comma layout.
        if (MegamindUrl != null) result += """MegamindUrl=${sanitize(MegamindUrl)}"""
        if (OwnerContextLoadOptions != null) result += """OwnerContextLoadOptions=$OwnerContextLoadOptions"""
        if (WaitClientApproval != null) result += """WaitClientApproval=$WaitClientApproval"""
        if (CapabilityUpdatesOptions != null) result += """CapabilityUpdatesOptions=$CapabilityUpdatesOptions"""
        if (BackgroundResponseStreamingOptions != null) result += """BackgroundResponseStreamingOptions=$BackgroundResponseStreamingOptions"""
        return result.joinToString(prefix = "TUniproxyOptions{", separator = ", ", postfix = "}")
    }

    // Nine independent boolean switches on tags 1 to 9, all defaulting to false. Under
    // OMIT_IDENTITY, false is never written, so a decoded false cannot be told apart from an
    // absent field.
    class TContextLoadOptions(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "use_blackbox",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val UseBlackbox: Boolean = false,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "use_cachalot_mm_session",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val UseCachalotMMSession: Boolean = false,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "use_contacts",
            schemaIndex = 2,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val UseContacts: Boolean = false,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "use_datasync",
            schemaIndex = 3,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val UseDatasync: Boolean = false,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "use_flags_json",
            schemaIndex = 4,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val UseFlagsJson: Boolean = false,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "use_iot_user_info",
            schemaIndex = 5,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val UseIotUserInfo: Boolean = false,
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "use_laas",
            schemaIndex = 6,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val UseLaas: Boolean = false,
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "use_memento",
            schemaIndex = 7,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val UseMemento: Boolean = false,
        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "use_notifications",
            schemaIndex = 8,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val UseNotifications: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TContextLoadOptions, Nothing>(ADAPTER, unknownFields) {
        @Deprecated("Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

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
            unknownFields: ByteString = this.unknownFields,
        ): TContextLoadOptions = TContextLoadOptions(UseBlackbox, UseCachalotMMSession, UseContacts, UseDatasync, UseFlagsJson, UseIotUserInfo, UseLaas, UseMemento, UseNotifications, unknownFields)

        // Compares unknownFields and then all nine flags. Two instances differing in a single
        // flag, or only in unknown bytes, are unequal.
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

        // Boolean.hashCode is 1231 for true and 1237 for false, so the result depends on every
        // flag and on its position. For example, with a running value r, UseBlackbox = true
        // contributes r * 37 + 1231, and false contributes r * 37 + 1237.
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

        // Unlike the outer message, every flag is printed even when false, because none of them
        // can be null. Output always has nine entries, for example
        // "TContextLoadOptions{UseBlackbox=false, ... UseNotifications=true}".
        override fun toString(): String {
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

        companion object {
            /**
             * Each companion pins the Java serialization version of its message class to 0.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * Single shared adapter for this type. Callers reference it as
             * TContextLoadOptions.ADAPTER, and the outer message's WireField annotation names it
             * by that path. The type URL string is the identifier this adapter reports for the
             * message type.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TContextLoadOptions> = object : ProtoAdapter<TContextLoadOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                TContextLoadOptions::class, 
                "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TContextLoadOptions",
                Syntax.PROTO_3, 
                null, 
                "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
            ) {
                // Must agree byte for byte with what encode writes, since length-prefixed nesting
                // relies on it. Each true flag costs one tag byte plus one value byte. With only
                // UseLaas = true, the key is (7 << 3) | 0 = 56 and the value is 1, so the size is
                // 2 plus the unknown-bytes length. All nine true gives 18.
                override fun encodedSize(value: TContextLoadOptions): Int {
                    var size = value.unknownFields.size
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

                // Writes set flags in ascending tag order and then appends the stored unknown
                // bytes verbatim. Unknown fields therefore always come after the known ones,
                // whatever position they had when read.
                override fun encode(writer: ProtoWriter, value: TContextLoadOptions) {
                    if (value.UseBlackbox != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.UseBlackbox)
                    if (value.UseCachalotMMSession != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.UseCachalotMMSession)
                    if (value.UseContacts != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.UseContacts)
                    if (value.UseDatasync != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.UseDatasync)
                    if (value.UseFlagsJson != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.UseFlagsJson)
                    if (value.UseIotUserInfo != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.UseIotUserInfo)
                    if (value.UseLaas != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.UseLaas)
                    if (value.UseMemento != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.UseMemento)
                    if (value.UseNotifications != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.UseNotifications)
                    writer.writeBytes(value.unknownFields)
                }

                // A ReverseProtoWriter builds output from the end backward. Emitting unknown bytes
                // first and tags 9 down to 1 produces the same byte order as the forward encode.
                // Reordering these calls would change the serialized layout.
                override fun encode(writer: ReverseProtoWriter, value: TContextLoadOptions) {
                    writer.writeBytes(value.unknownFields)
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

                // Every local starts at the proto3 default of false and is overwritten only when
                // its tag appears. If a tag repeats, the last value read wins.
                override fun decode(reader: ProtoReader): TContextLoadOptions {
                    var useBlackbox: Boolean = false
                    var useCachalotMMSession: Boolean = false
                    var useContacts: Boolean = false
                    var useDatasync: Boolean = false
                    var useFlagsJson: Boolean = false
                    var useIotUserInfo: Boolean = false
                    var useLaas: Boolean = false
                    var useMemento: Boolean = false
                    var useNotifications: Boolean = false
                    // forEachTag walks the fields of this length-delimited body and returns the
                    // bytes collected by readUnknownField. Any tag other than 1 to 9 is kept there
                    // rather than dropped.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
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
                    // Rebuilds the immutable message. A body with no recognized tags yields all
                    // flags false, which equals a default-constructed instance when no unknown
                    // bytes were collected.
                    return TContextLoadOptions(useBlackbox, useCachalotMMSession, useContacts, useDatasync, useFlagsJson, useIotUserInfo, useLaas, useMemento, useNotifications, unknownFields)
                }

                // Booleans are left as they are because none is marked redacted. Only the unknown
                // bytes are cleared, since their content cannot be inspected.
                override fun redact(value: TContextLoadOptions): TContextLoadOptions = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    // Wraps a repeated list of TCapabilityUpdateInfo entries on tag 1. An empty list is the
    // default and produces no bytes of its own.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TCapabilityUpdatesOptions(
        WaitClientCapabilityUpdates: List<TCapabilityUpdateInfo> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TCapabilityUpdatesOptions, Nothing>(ADAPTER, unknownFields) {
        /**
         * The annotation sits on a body property rather than a constructor parameter because the
         * stored list is derived from the argument and not stored as given.
         */
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.quark.TUniproxyOptions${'$'}TCapabilityUpdatesOptions${'$'}TCapabilityUpdateInfo#ADAPTER",
            jsonName = "wait_client_capability_updates",
            schemaIndex = 0,
            label = WireField.Label.REPEATED,
        )
        /**
         * The property holds what immutableCopyOf returns for the constructor argument. The string
         * gives the field name that immutableCopyOf is told for this list.
         */
        val WaitClientCapabilityUpdates: List<TCapabilityUpdateInfo> = immutableCopyOf("WaitClientCapabilityUpdates", WaitClientCapabilityUpdates)

        @Deprecated("Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Omitting WaitClientCapabilityUpdates reuses the current list, and supplying one passes
         * it through the same immutableCopyOf step in the constructor.
         */
        fun copy(WaitClientCapabilityUpdates: List<TCapabilityUpdateInfo> = this.WaitClientCapabilityUpdates, unknownFields: ByteString = this.unknownFields): TCapabilityUpdatesOptions = TCapabilityUpdatesOptions(WaitClientCapabilityUpdates, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TCapabilityUpdatesOptions) return false
            if (unknownFields != other.unknownFields) return false
            // List equality is element-wise and order-sensitive, so the same capability entries in
            // a different order make the messages unequal.
            if (WaitClientCapabilityUpdates != other.WaitClientCapabilityUpdates) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // The list hash also depends on element order, following the same ordering rule as
                // equals.
                result = result * 37 + WaitClientCapabilityUpdates.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // An empty list prints as "TCapabilityUpdatesOptions{}" and not as an empty bracket
            // pair.
            if (WaitClientCapabilityUpdates.isNotEmpty()) result += """WaitClientCapabilityUpdates=$WaitClientCapabilityUpdates"""
            return result.joinToString(prefix = "TCapabilityUpdatesOptions{", separator = ", ", postfix = "}")
        }

        /**
         * One entry of the wait list. It holds a single enum, CapabilityType, whose default is
         * UnknownCapabilityType.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TCapabilityUpdateInfo(
            @field:WireField(
                tag = 1,
                adapter = "ru.yandex.alice.protos.endpoint.quark.TCapability${'$'}ECapabilityType#ADAPTER",
                jsonName = "capability_type",
                schemaIndex = 0,
                label = WireField.Label.OMIT_IDENTITY,
            )
            val CapabilityType: ECapabilityType = ECapabilityType.UnknownCapabilityType,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TCapabilityUpdateInfo, Nothing>(ADAPTER, unknownFields) {
            @Deprecated("Shouldn't be used in Kotlin")
            override fun newBuilder(): Nothing {
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
            }

            fun copy(CapabilityType: ECapabilityType = this.CapabilityType, unknownFields: ByteString = this.unknownFields): TCapabilityUpdateInfo = TCapabilityUpdateInfo(CapabilityType, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TCapabilityUpdateInfo) return false
                if (unknownFields != other.unknownFields) return false
                // Enum constants compare by identity, so this reduces to checking that both sides
                // hold the same constant.
                if (CapabilityType != other.CapabilityType) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // Enum hashCode on the JVM is identity-based, so this cached value can differ
                    // between runs. It is fine for in-memory maps but not for anything that is
                    // persisted.
                    result = result * 37 + CapabilityType.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // The enum is always printed, including the default UnknownCapabilityType, because
                // it can never be null.
                result += """CapabilityType=$CapabilityType"""
                return result.joinToString(prefix = "TCapabilityUpdateInfo{", separator = ", ", postfix = "}")
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<TCapabilityUpdateInfo> = object : ProtoAdapter<TCapabilityUpdateInfo>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TCapabilityUpdateInfo::class, 
                    "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TCapabilityUpdatesOptions.TCapabilityUpdateInfo",
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
                ) {
                    // UnknownCapabilityType is the field's identity value, so it is skipped. A
                    // default entry therefore sizes to zero beyond any unknown bytes.
                    override fun encodedSize(value: TCapabilityUpdateInfo): Int {
                        var size = value.unknownFields.size
                        if (value.CapabilityType != ECapabilityType.UnknownCapabilityType) size += ECapabilityType.ADAPTER.encodedSizeWithTag(1, value.CapabilityType)
                        return size
                    }

                    // Same identity check as in encodedSize, keeping the written bytes equal to
                    // the computed size.
                    override fun encode(writer: ProtoWriter, value: TCapabilityUpdateInfo) {
                        if (value.CapabilityType != ECapabilityType.UnknownCapabilityType) ECapabilityType.ADAPTER.encodeWithTag(writer, 1, value.CapabilityType)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse-writer variant. Unknown bytes go in first so that they come out
                    // last, after tag 1.
                    override fun encode(writer: ReverseProtoWriter, value: TCapabilityUpdateInfo) {
                        writer.writeBytes(value.unknownFields)
                        if (value.CapabilityType != ECapabilityType.UnknownCapabilityType) ECapabilityType.ADAPTER.encodeWithTag(writer, 1, value.CapabilityType)
                    }

                    // The local starts at UnknownCapabilityType, so a body without tag 1 decodes
                    // to the default entry.
                    override fun decode(reader: ProtoReader): TCapabilityUpdateInfo {
                        var CapabilityType: ECapabilityType = ECapabilityType.UnknownCapabilityType
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // A number with no matching ECapabilityType constant throws
                                // EnumConstantNotFoundException. The catch keeps CapabilityType at
                                // its previous value and does not fail the whole decode.
                                1 -> try {
                                    CapabilityType = ECapabilityType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Stores the unmatched number as an unknown VARINT on tag 1,
                                    // so re-encoding this message writes it back. That entry then
                                    // also makes the message unequal to a plain default one.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // If the number was unmatched, the result holds the default enum together
                        // with a non-empty unknownFields.
                        return TCapabilityUpdateInfo(CapabilityType, unknownFields)
                    }

                    // Clears unknown bytes, which also discards any unmatched enum number saved by
                    // decode.
                    override fun redact(value: TCapabilityUpdateInfo): TCapabilityUpdateInfo = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        /**
         * Adapter for the list wrapper. Its only field is delegated element by element to
         * TCapabilityUpdateInfo.ADAPTER.
         */
        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TCapabilityUpdatesOptions> = object : ProtoAdapter<TCapabilityUpdatesOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                TCapabilityUpdatesOptions::class, 
                "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TCapabilityUpdatesOptions",
                Syntax.PROTO_3, 
                null, 
                "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
            ) {
                // asRepeated sizes each element as its own tag, length and body, because message
                // elements are not packed. Two default entries each cost a 1-byte key plus a
                // 1-byte zero length, so the list adds 4 bytes even though each body is empty.
                override fun encodedSize(value: TCapabilityUpdatesOptions): Int {
                    var size = value.unknownFields.size
                    size += TCapabilityUpdateInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.WaitClientCapabilityUpdates)
                    return size
                }

                // Each element is written as a separate tag-1 record in list order, so order and
                // count survive encoding. This includes entries whose enum is the default.
                override fun encode(writer: ProtoWriter, value: TCapabilityUpdatesOptions) {
                    TCapabilityUpdateInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.WaitClientCapabilityUpdates)
                    writer.writeBytes(value.unknownFields)
                }

                // asRepeated in reverse mode handles element order itself, so this side only has
                // to place the unknown bytes before the list.
                override fun encode(writer: ReverseProtoWriter, value: TCapabilityUpdatesOptions) {
                    writer.writeBytes(value.unknownFields)
                    TCapabilityUpdateInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.WaitClientCapabilityUpdates)
                }

                // Starts from an empty mutable list that the constructor passes through
                // immutableCopyOf.
                override fun decode(reader: ProtoReader): TCapabilityUpdatesOptions {
                    val WaitClientCapabilityUpdates = mutableListOf<TCapabilityUpdateInfo>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 record appends a decoded element. Duplicates are kept,
                            // and a zero-length record adds a default TCapabilityUpdateInfo.
                            1 -> WaitClientCapabilityUpdates.add(TCapabilityUpdateInfo.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TCapabilityUpdatesOptions(WaitClientCapabilityUpdates, unknownFields)
                }

                // redactElements applies the element adapter's redact to every entry, so each
                // entry loses its own unknown bytes, and the wrapper loses its own.
                override fun redact(value: TCapabilityUpdatesOptions): TCapabilityUpdatesOptions = value.copy(
                    WaitClientCapabilityUpdates = value.WaitClientCapabilityUpdates.redactElements(TCapabilityUpdateInfo.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    // Holds one optional sub-message on tag 1. Its presence (non-null) rather than any content
    // carries the information, since TRequestWithShownNewDialog has no fields.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TBackgroundResponseStreamingOptions(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.quark.TUniproxyOptions${'$'}TBackgroundResponseStreamingOptions${'$'}TRequestWithShownNewDialog#ADAPTER",
            jsonName = "request_with_shown_new_dialog",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val RequestWithShownNewDialog: TRequestWithShownNewDialog? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TBackgroundResponseStreamingOptions, Nothing>(ADAPTER, unknownFields) {
        @Deprecated("Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Passing RequestWithShownNewDialog = null removes the marker, and omitting it keeps the
         * current instance.
         */
        fun copy(RequestWithShownNewDialog: TRequestWithShownNewDialog? = this.RequestWithShownNewDialog, unknownFields: ByteString = this.unknownFields): TBackgroundResponseStreamingOptions = TBackgroundResponseStreamingOptions(RequestWithShownNewDialog, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TBackgroundResponseStreamingOptions) return false
            if (unknownFields != other.unknownFields) return false
            // Compares through TRequestWithShownNewDialog.equals, so two separate marker instances
            // with no unknown bytes count as equal.
            if (RequestWithShownNewDialog != other.RequestWithShownNewDialog) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // A null marker contributes 0, a present one contributes its unknownFields hash.
                result = result * 37 + RequestWithShownNewDialog.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Shows "RequestWithShownNewDialog=TRequestWithShownNewDialog{}" when set and nothing
            // when null.
            if (RequestWithShownNewDialog != null) result += """RequestWithShownNewDialog=$RequestWithShownNewDialog"""
            return result.joinToString(prefix = "TBackgroundResponseStreamingOptions{", separator = ", ", postfix = "}")
        }

        /**
         * Empty message whose only state is unknownFields. When set inside the parent it encodes
         * as a tag-1 key plus a zero length, which is 2 bytes.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TRequestWithShownNewDialog(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TRequestWithShownNewDialog, Nothing>(ADAPTER, unknownFields) {
            @Deprecated("Shouldn't be used in Kotlin")
            override fun newBuilder(): Nothing {
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
            }

            /**
             * The only thing copy can change here is the unknown bytes.
             */
            fun copy(unknownFields: ByteString = this.unknownFields): TRequestWithShownNewDialog = TRequestWithShownNewDialog(unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TRequestWithShownNewDialog) return false
                // With no declared fields, two instances are equal exactly when their unknown
                // bytes match.
                if (unknownFields != other.unknownFields) return false
                return true
            }

            /**
             * Unlike the other classes, this one does not cache in super.hashCode and recomputes
             * on every call.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * The list stays empty, so the result is always "TRequestWithShownNewDialog{}".
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                return result.joinToString(prefix = "TRequestWithShownNewDialog{", separator = ", ", postfix = "}")
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<TRequestWithShownNewDialog> = object : ProtoAdapter<TRequestWithShownNewDialog>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TRequestWithShownNewDialog::class, 
                    "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TBackgroundResponseStreamingOptions.TRequestWithShownNewDialog",
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
                ) {
                    // An instance with no unknown bytes sizes to 0. The parent still adds the key
                    // and length bytes around it.
                    override fun encodedSize(value: TRequestWithShownNewDialog): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TRequestWithShownNewDialog) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TRequestWithShownNewDialog) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Every tag goes to readUnknownField, so any content in the body is preserved
                    // as unknown bytes and never interpreted.
                    override fun decode(reader: ProtoReader): TRequestWithShownNewDialog {
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TRequestWithShownNewDialog(unknownFields)
                    }

                    // Produces an instance with no unknown bytes, which equals a freshly
                    // constructed marker. Presence in the parent is unaffected.
                    override fun redact(value: TRequestWithShownNewDialog): TRequestWithShownNewDialog = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TBackgroundResponseStreamingOptions> = object : ProtoAdapter<TBackgroundResponseStreamingOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                TBackgroundResponseStreamingOptions::class, 
                "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions.TBackgroundResponseStreamingOptions",
                Syntax.PROTO_3, 
                null, 
                "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
            ) {
                // Adds the marker's key and length prefix only when it is non-null, matching the
                // null check in both encode paths.
                override fun encodedSize(value: TBackgroundResponseStreamingOptions): Int {
                    var size = value.unknownFields.size
                    if (value.RequestWithShownNewDialog != null) size += TRequestWithShownNewDialog.ADAPTER.encodedSizeWithTag(1, value.RequestWithShownNewDialog)
                    return size
                }

                // A present marker with no unknown bytes is written as a key and a zero length, so
                // presence survives a round trip.
                override fun encode(writer: ProtoWriter, value: TBackgroundResponseStreamingOptions) {
                    if (value.RequestWithShownNewDialog != null) TRequestWithShownNewDialog.ADAPTER.encodeWithTag(writer, 1, value.RequestWithShownNewDialog)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TBackgroundResponseStreamingOptions) {
                    writer.writeBytes(value.unknownFields)
                    if (value.RequestWithShownNewDialog != null) TRequestWithShownNewDialog.ADAPTER.encodeWithTag(writer, 1, value.RequestWithShownNewDialog)
                }

                // Starts null, so a body without tag 1 decodes with no marker at all.
                override fun decode(reader: ProtoReader): TBackgroundResponseStreamingOptions {
                    var RequestWithShownNewDialog: TRequestWithShownNewDialog? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag 1 replaces the earlier marker instead of merging into
                            // it, so only the last one's unknown bytes are kept.
                            1 -> RequestWithShownNewDialog = TRequestWithShownNewDialog.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TBackgroundResponseStreamingOptions(RequestWithShownNewDialog, unknownFields)
                }

                // Redacts the nested marker when present and keeps null as null, so redaction
                // never adds or removes the marker.
                override fun redact(value: TBackgroundResponseStreamingOptions): TBackgroundResponseStreamingOptions = value.copy(
                    RequestWithShownNewDialog = value.RequestWithShownNewDialog?.let(TRequestWithShownNewDialog.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    // Companion of the root message. Its adapter is the entry point that drives the nested
    // adapters.
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TUniproxyOptions> = object : ProtoAdapter<TUniproxyOptions>(
            FieldEncoding.LENGTH_DELIMITED, 
            TUniproxyOptions::class, 
            "type.googleapis.com/NAlice.NAliceApi.TUniproxyOptions",
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/alicekit/common/uniproxy_options/uniproxy_options.proto"
        ) {
            // MegamindUrl and WaitClientApproval go to their adapters as nullable values with no
            // guard here, while the three message fields are sized only when non-null. A nested
            // message costs key plus length plus body. For example, an OwnerContextLoadOptions
            // with only UseLaas = true adds 1 + 1 + 2 = 4 bytes.
            override fun encodedSize(value: TUniproxyOptions): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.MegamindUrl)
                if (value.OwnerContextLoadOptions != null) size += TContextLoadOptions.ADAPTER.encodedSizeWithTag(2, value.OwnerContextLoadOptions)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.WaitClientApproval)
                if (value.CapabilityUpdatesOptions != null) size += TCapabilityUpdatesOptions.ADAPTER.encodedSizeWithTag(8, value.CapabilityUpdatesOptions)
                if (value.BackgroundResponseStreamingOptions != null) size += TBackgroundResponseStreamingOptions.ADAPTER.encodedSizeWithTag(9, value.BackgroundResponseStreamingOptions)
                return size
            }

            // Fields are written in tag order 1, 2, 4, 8, 9, with unknown bytes last.
            // WaitClientApproval has no "!= false" check, so an explicit false is handed to the
            // BOOL adapter rather than being filtered out as the OMIT_IDENTITY flags are.
            override fun encode(writer: ProtoWriter, value: TUniproxyOptions) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.MegamindUrl)
                if (value.OwnerContextLoadOptions != null) TContextLoadOptions.ADAPTER.encodeWithTag(writer, 2, value.OwnerContextLoadOptions)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.WaitClientApproval)
                if (value.CapabilityUpdatesOptions != null) TCapabilityUpdatesOptions.ADAPTER.encodeWithTag(writer, 8, value.CapabilityUpdatesOptions)
                if (value.BackgroundResponseStreamingOptions != null) TBackgroundResponseStreamingOptions.ADAPTER.encodeWithTag(writer, 9, value.BackgroundResponseStreamingOptions)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward encode. Unknown bytes go first and tags are visited from 9
            // down to 1, so the final byte order matches the forward path.
            override fun encode(writer: ReverseProtoWriter, value: TUniproxyOptions) {
                writer.writeBytes(value.unknownFields)
                if (value.BackgroundResponseStreamingOptions != null) TBackgroundResponseStreamingOptions.ADAPTER.encodeWithTag(writer, 9, value.BackgroundResponseStreamingOptions)
                if (value.CapabilityUpdatesOptions != null) TCapabilityUpdatesOptions.ADAPTER.encodeWithTag(writer, 8, value.CapabilityUpdatesOptions)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.WaitClientApproval)
                if (value.OwnerContextLoadOptions != null) TContextLoadOptions.ADAPTER.encodeWithTag(writer, 2, value.OwnerContextLoadOptions)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.MegamindUrl)
            }

            // All five locals start null. A field stays null unless its tag is read, which keeps
            // "absent" apart from an explicit empty string or false.
            override fun decode(reader: ProtoReader): TUniproxyOptions {
                var MegamindUrl: String? = null
                var OwnerContextLoadOptions: TContextLoadOptions? = null
                var WaitClientApproval: Boolean? = null
                var CapabilityUpdatesOptions: TCapabilityUpdatesOptions? = null
                var BackgroundResponseStreamingOptions: TBackgroundResponseStreamingOptions? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value. For the message-typed tags
                        // below, this replaces the earlier sub-message rather than merging field
                        // by field.
                        1 -> MegamindUrl = ProtoAdapter.STRING.decode(reader)
                        2 -> OwnerContextLoadOptions = TContextLoadOptions.ADAPTER.decode(reader)
                        4 -> WaitClientApproval = ProtoAdapter.BOOL.decode(reader)
                        8 -> CapabilityUpdatesOptions = TCapabilityUpdatesOptions.ADAPTER.decode(reader)
                        9 -> BackgroundResponseStreamingOptions = TBackgroundResponseStreamingOptions.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes collected by forEachTag, including tags 3, 5, 6 and 7, are
                // stored so that encode can append them again.
                return TUniproxyOptions(MegamindUrl, OwnerContextLoadOptions, WaitClientApproval, CapabilityUpdatesOptions, BackgroundResponseStreamingOptions, unknownFields)
            }

            // MegamindUrl and WaitClientApproval are kept unchanged. Each present sub-message is
            // passed through its own adapter's redact, and the root's unknown bytes are cleared.
            override fun redact(value: TUniproxyOptions): TUniproxyOptions = value.copy(
                OwnerContextLoadOptions = value.OwnerContextLoadOptions?.let(TContextLoadOptions.ADAPTER::redact),
                CapabilityUpdatesOptions = value.CapabilityUpdatesOptions?.let(TCapabilityUpdatesOptions.ADAPTER::redact),
                BackgroundResponseStreamingOptions = value.BackgroundResponseStreamingOptions?.let(TBackgroundResponseStreamingOptions.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
