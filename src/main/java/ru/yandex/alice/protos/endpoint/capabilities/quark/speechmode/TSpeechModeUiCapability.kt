/*
 * Defines a proto3 message, encoded with Wire, that groups an optional meta block, a parameters
 * message with no declared fields and a state message holding a three-valued enum, plus two
 * directive messages that each carry a name at tag 1000 and one payload field. Each message class
 * owns a companion ADAPTER that computes size, encodes forward or in reverse, decodes and redacts,
 * and the outer adapter calls the nested adapters for tags 1 to 3. Decoding collects unrecognised
 * tags into unknownFields, so re-encoding writes them back unchanged. Instances are immutable:
 * copy produces changed values, and hashCode is computed once and cached.
 */
package ru.yandex.alice.protos.endpoint.capabilities.quark.speechmode

import NYT.quark.speechmode.DefaultFieldFlagsOption
import NYT.quark.speechmode.EWrapperFieldFlag
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import ru.yandex.alice.protos.endpoint.quark.speechmode.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.speechmode.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.quark.speechmode.TCapability
import ru.yandex.alice.protos.endpoint.quark.speechmode.TCapability.TMeta
import ru.yandex.alice.protos.extensions.quark.speechmode.SpeechKitNameOption

/**
 * Every field of this outer message is nullable and defaults to null, and a null field is simply
 * absent on the wire, so a default instance encodes to nothing but its unknownFields. Each
 * WireField binds a constructor parameter to tag 1, 2 or 3 and names the companion ADAPTER used
 * for that field.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.SpeechModeUiCapabilityType)
class TSpeechModeUiCapability(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.endpoint.quark.speechmode.TCapability${'$'}TMeta#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val meta: TMeta? = null,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.speechmode.TSpeechModeUiCapability${'$'}TParameters#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val parameters: TParameters? = null,
    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.speechmode.TSpeechModeUiCapability${'$'}TState#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val state: TState? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TSpeechModeUiCapability, Nothing>(ADAPTER, unknownFields) {
    /**
     * HIDDEN deprecation removes newBuilder from Kotlin call sites, so instances are made with the
     * constructor or with copy.
     */
    @Deprecated(
        message = "Builders are not available",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Reachable only from Java or by reflection, and it always throws AssertionError because no
     * builder type exists for this message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality is structural. Two messages match only when their unknownFields bytes and all three
     * fields are equal, so a decoded message that carries an unrecognised tag differs from one
     * built with the same known fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TSpeechModeUiCapability) return false
        if (unknownFields != other.unknownFields) return false
        if (meta != other.meta) return false
        if (parameters != other.parameters) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode read here is the cache slot inherited from Message, where 0 means not yet
        // computed. A message whose real hash is 0 is recomputed on every call, which gives the
        // same result because the fields never change.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0 before the next multiply by 37, so each field's contribution
            // still depends on its position in the chain.
            result = result * 37 + (meta?.hashCode() ?: 0)
            result = result * 37 + (parameters?.hashCode() ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            // The slot is written only after the full value is known. Concurrent callers may both
            // compute it, but they store the same number.
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so an all-null instance prints as
        // TSpeechModeUiCapability{}. Unknown fields are never printed.
        val result = mutableListOf<String>()
        if (meta != null) result += """meta=$meta"""
        if (parameters != null) result += """parameters=$parameters"""
        if (state != null) result += """state=$state"""
        return result.joinToString(prefix = "TSpeechModeUiCapability{", separator = ", ", postfix = "}")
    }

    /**
     * Each default reuses the current value, so copy(state = s) keeps meta, parameters and
     * unknownFields. The redact method relies on this to replace only the fields it names.
     */
    fun copy(
        meta: TMeta? = this.meta,
        parameters: TParameters? = this.parameters,
        state: TState? = this.state,
        unknownFields: ByteString = this.unknownFields,
    ): TSpeechModeUiCapability = TSpeechModeUiCapability(meta, parameters, state, unknownFields)

    /**
     * This message declares no fields, so every byte decoded into it ends up in unknownFields, and
     * equality, hashing and size depend on those bytes alone.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TParameters(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TParameters, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Builders are not available",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TParameters) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        // Hashes only the unknown bytes directly, without using the cache slot.
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The list is never filled, so this always returns TParameters{} whatever unknown
            // bytes are held.
            return result.joinToString(prefix = "TParameters{", separator = ", ", postfix = "}")
        }

        fun copy(unknownFields: ByteString = this.unknownFields): TParameters =
            TParameters(unknownFields)

        companion object {
            // LENGTH_DELIMITED because the message is embedded under its parent's tag with a
            // length prefix. The type URL identifies the message when it is packed inside
            // google.protobuf.Any.
            @JvmField
            val ADAPTER: ProtoAdapter<TParameters> = object : ProtoAdapter<TParameters>(
                FieldEncoding.LENGTH_DELIMITED,
                TParameters::class,
                "type.googleapis.com/NAlice.TSpeechModeUiCapability.TParameters",
                PROTO_3,
                null,
                "capability.proto"
            ) {
                // The size is just the raw unknown bytes. For example, 5 bytes of unrecognised
                // fields give 5, and an empty instance gives 0.
                override fun encodedSize(value: TParameters): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag goes to readUnknownField until nextTag returns -1 at the end of this
                // message's span.
                override fun decode(reader: ProtoReader): TParameters {
                    var unknownFields: ByteString
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // beginMessage and endMessageAndGetUnknownFields must be paired on the same
                    // token. The call returns the bytes that readUnknownField buffered since
                    // beginMessage.
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return TParameters(
                        unknownFields = unknownFields,
                    )
                }

                // Redaction drops the unknown bytes and leaves an empty message.
                override fun redact(value: TParameters): TParameters = value.copy(
                    unknownFields = ByteString.EMPTY,
                )
            }

            // This fixed serial version for Java serialization of Message instances is repeated in
            // each companion.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * This directive payload holds two strings: name at tag 1000, well apart from the payload at
     * tag 1. Both default to the empty string, which is the proto3 identity value and is never
     * written.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("speech_mode_show")
    @DirectiveTypeOption(TCapability.EDirectiveType.SpeechModeShowDirectiveType)
    class TSpeechModeShowDirective(
        @field:WireField(
            tag = 1000,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val name: String = "",
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            jsonName = "dialog_id",
            schemaIndex = 1,
        )
        val dialogId: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TSpeechModeShowDirective, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Builders are not available",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Strings compare by content. An absent field decodes to the empty string, so it equals
         * one set explicitly to empty.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSpeechModeShowDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (dialogId != other.dialogId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + dialogId.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Both fields print even when empty, and sanitize escapes separator characters inside
            // each value.
            result += """name=${sanitize(name)}"""
            result += """dialogId=${sanitize(dialogId)}"""
            return result.joinToString(prefix = "TSpeechModeShowDirective{", separator = ", ", postfix = "}")
        }

        fun copy(
            name: String = this.name,
            dialogId: String = this.dialogId,
            unknownFields: ByteString = this.unknownFields,
        ): TSpeechModeShowDirective = TSpeechModeShowDirective(name, dialogId, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TSpeechModeShowDirective> = object : ProtoAdapter<TSpeechModeShowDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TSpeechModeShowDirective::class,
                "type.googleapis.com/NAlice.TSpeechModeUiCapability.TSpeechModeShowDirective",
                PROTO_3,
                null,
                "capability.proto"
            ) {
                // This must agree byte for byte with encode. For example, name "x" costs 4 bytes:
                // tag 1000 with wire type 2 forms key 8002, a two-byte varint, plus one length
                // byte and one data byte. dialogId "ab" costs 1 key byte, 1 length byte and 2 data
                // bytes, so the total is 8 bytes.
                override fun encodedSize(value: TSpeechModeShowDirective): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.name)
                    if (value.dialogId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.dialogId)
                    return size
                }

                // name is written before dialogId, so the output is not in ascending tag order.
                // The decode loop accepts tags in any order.
                override fun encode(writer: ProtoWriter, value: TSpeechModeShowDirective) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.name)
                    if (value.dialogId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dialogId)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the calls run opposite to
                // the forward encoder: unknownFields first, then tag 1, then tag 1000. The final
                // byte sequence is the same as the forward one.
                override fun encode(writer: ReverseProtoWriter, value: TSpeechModeShowDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.dialogId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dialogId)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.name)
                }

                // Absent tags leave the empty-string defaults, and if a tag repeats, the later
                // value overwrites the earlier one.
                override fun decode(reader: ProtoReader): TSpeechModeShowDirective {
                    var name: String = ""
                    var dialogId: String = ""
                    var unknownFields: ByteString
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            1000 -> name = ProtoAdapter.STRING.decode(reader)
                            1 -> dialogId = ProtoAdapter.STRING.decode(reader)
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return TSpeechModeShowDirective(
                        name = name,
                        dialogId = dialogId,
                        unknownFields = unknownFields,
                    )
                }

                // Only unknown fields are cleared. name and dialogId pass through unchanged
                // because neither WireField is marked redacted.
                override fun redact(value: TSpeechModeShowDirective): TSpeechModeShowDirective = value.copy(
                    unknownFields = ByteString.EMPTY,
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * This directive payload holds a name at tag 1000 and a remaining-time count at tag 1, encoded
     * as an unsigned 64-bit varint with 0 as the identity value that is never written. A Kotlin
     * Long holds the UINT64 bits, so values above Long.MAX_VALUE read back as negative numbers.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("speech_mode_show_time_ending_banner")
    @DirectiveTypeOption(TCapability.EDirectiveType.SpeechModeShowTimeEndingBannerDirectiveType)
    class TShowTimeEndingBannerDirective(
        @field:WireField(
            tag = 1000,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val name: String = "",
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = OMIT_IDENTITY,
            jsonName = "time_remaining",
            schemaIndex = 1,
        )
        val timeRemaining: Long = 0L,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TShowTimeEndingBannerDirective, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Builders are not available",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TShowTimeEndingBannerDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (timeRemaining != other.timeRemaining) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + timeRemaining.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """name=${sanitize(name)}"""
            // timeRemaining prints as a signed Long, so a large unsigned value shows as negative.
            result += """timeRemaining=$timeRemaining"""
            return result.joinToString(prefix = "TShowTimeEndingBannerDirective{", separator = ", ", postfix = "}")
        }

        fun copy(
            name: String = this.name,
            timeRemaining: Long = this.timeRemaining,
            unknownFields: ByteString = this.unknownFields,
        ): TShowTimeEndingBannerDirective = TShowTimeEndingBannerDirective(name, timeRemaining, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TShowTimeEndingBannerDirective> =
                object : ProtoAdapter<TShowTimeEndingBannerDirective>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TShowTimeEndingBannerDirective::class,
                    "type.googleapis.com/NAlice.TSpeechModeUiCapability.TShowTimeEndingBannerDirective",
                    PROTO_3,
                    null,
                    "capability.proto"
                ) {
                    // For example, timeRemaining 300 adds 3 bytes: key 0x08 for tag 1, then 300 as
                    // the two-byte varint AC 02. A negative Long takes the full 10 varint bytes.
                    override fun encodedSize(value: TShowTimeEndingBannerDirective): Int {
                        var size = value.unknownFields.size
                        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.name)
                        if (value.timeRemaining != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.timeRemaining)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TShowTimeEndingBannerDirective) {
                        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.name)
                        if (value.timeRemaining != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.timeRemaining)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Same reversed call order as the other reverse encoders, ending with tag 1000
                    // so that name lands first in the output.
                    override fun encode(writer: ReverseProtoWriter, value: TShowTimeEndingBannerDirective) {
                        writer.writeBytes(value.unknownFields)
                        if (value.timeRemaining != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.timeRemaining)
                        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.name)
                    }

                    // A missing tag 1 leaves timeRemaining at 0, and a repeated tag 1 keeps the
                    // last value read.
                    override fun decode(reader: ProtoReader): TShowTimeEndingBannerDirective {
                        var name: String = ""
                        var timeRemaining: Long = 0L
                        var unknownFields: ByteString
                        val token = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                1000 -> name = ProtoAdapter.STRING.decode(reader)
                                1 -> timeRemaining = ProtoAdapter.UINT64.decode(reader)
                                -1 -> break
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                        return TShowTimeEndingBannerDirective(
                            name = name,
                            timeRemaining = timeRemaining,
                            unknownFields = unknownFields,
                        )
                    }

                    // As in the show directive, only the unknown bytes are removed.
                    override fun redact(value: TShowTimeEndingBannerDirective): TShowTimeEndingBannerDirective =
                        value.copy(
                            unknownFields = ByteString.EMPTY,
                        )
                }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Wraps one enum field whose default, Undefined, has wire value 0, so a TState left at the
     * default encodes to only its unknown bytes.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TState(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.speechmode.TSpeechModeUiCapability${'$'}TState${'$'}ESpeechGPTState#ADAPTER",
            label = OMIT_IDENTITY,
            jsonName = "speechgpt_state",
            schemaIndex = 0,
        )
        val speechGPTState: ESpeechGPTState = TState.ESpeechGPTState.Undefined,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TState, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Builders are not available",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TState) return false
            if (unknownFields != other.unknownFields) return false
            if (speechGPTState != other.speechGPTState) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + speechGPTState.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The enum prints by constant name, for example speechGPTState=On, and Undefined
            // prints too.
            result += """speechGPTState=$speechGPTState"""
            return result.joinToString(prefix = "TState{", separator = ", ", postfix = "}")
        }

        fun copy(speechGPTState: ESpeechGPTState = this.speechGPTState,
            unknownFields: ByteString = this.unknownFields): TState = TState(speechGPTState, unknownFields)

        /**
         * Each constant carries its wire number in value, which WireEnum exposes to the adapter.
         * Numbers 0, 1 and 2 map to Undefined, Off and On.
         */
        enum class ESpeechGPTState(
            override val `value`: Int,
        ) : WireEnum {
            Undefined(0),
            Off(1),
            On(2),
            ;

            companion object {
                /**
                 * EnumAdapter gets Undefined as the proto3 identity value and resolves integers
                 * through fromValue. A null result makes decoding throw
                 * EnumConstantNotFoundException, which the TState decoder catches.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<ESpeechGPTState> = object : EnumAdapter<ESpeechGPTState>(
                    ESpeechGPTState::class, PROTO_3, TState.ESpeechGPTState.Undefined
                                        ) {
                    // Delegates to the companion lookup, so the adapter and direct callers share
                    // one mapping.
                    override fun fromValue(`value`: Int) = ESpeechGPTState.fromValue(value)
                }

                @JvmStatic
                fun fromValue(`value`: Int): ESpeechGPTState? = when (value) {
                    0 -> Undefined
                    1 -> Off
                    2 -> On
                    else -> null
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TState> = object : ProtoAdapter<TState>(
                FieldEncoding.LENGTH_DELIMITED,
                TState::class,
                "type.googleapis.com/NAlice.TSpeechModeUiCapability.TState",
                PROTO_3,
                null,
                "capability.proto"
            ) {
                override fun encodedSize(value: TState): Int {
                    var size = value.unknownFields.size
                    // For example, On adds 2 bytes, key 0x08 and value 0x02, while Undefined adds
                    // nothing.
                    if (value.speechGPTState != TState.ESpeechGPTState.Undefined) size += ESpeechGPTState.ADAPTER.encodedSizeWithTag(1, value.speechGPTState)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TState) {
                    if (value.speechGPTState != TState.ESpeechGPTState.Undefined) ESpeechGPTState.ADAPTER.encodeWithTag(writer, 1, value.speechGPTState)
                    writer.writeBytes(value.unknownFields)
                }

                // The unknown bytes go into the reverse buffer first, so they end up after tag 1
                // in the output, matching the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: TState) {
                    writer.writeBytes(value.unknownFields)
                    if (value.speechGPTState != TState.ESpeechGPTState.Undefined) ESpeechGPTState.ADAPTER.encodeWithTag(writer, 1, value.speechGPTState)
                }

                override fun decode(reader: ProtoReader): TState {
                    var speechGPTState: TState.ESpeechGPTState = TState.ESpeechGPTState.Undefined
                    var unknownFields: ByteString
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            // For example, wire value 5 fails the lookup. speechGPTState then
                            // keeps its previous value, which is Undefined if no earlier tag 1 was
                            // read, and 5 is stored as a varint unknown field that re-encoding
                            // writes back.
                            1 ->
                            try {
                                speechGPTState = ESpeechGPTState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unrecognised enum values are kept as unknown fields.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return TState(
                        speechGPTState = speechGPTState,
                        unknownFields = unknownFields,
                    )
                }

                // Clears unknown fields, including any unrecognised enum value held there, while
                // the recognised state is kept.
                override fun redact(value: TState): TState = value.copy(
                    unknownFields = ByteString.EMPTY,
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Each present field is passed to its own adapter under tag 1, 2 or 3, and encodeWithTag
         * writes the key, a length prefix and the nested bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TSpeechModeUiCapability> = object : ProtoAdapter<TSpeechModeUiCapability>(
            FieldEncoding.LENGTH_DELIMITED,
            TSpeechModeUiCapability::class,
            "type.googleapis.com/NAlice.TSpeechModeUiCapability",
            PROTO_3,
            null,
            "capability.proto"
        ) {
            override fun encodedSize(value: TSpeechModeUiCapability): Int {
                var size = value.unknownFields.size
                // For example, a state of On has a 2-byte body, so tag 3 adds key 0x1A, length
                // 0x02 and those 2 bytes, 4 in total. An empty TParameters still costs 2 bytes, a
                // key and a zero length, because non-null presence decides whether the field is
                // written, not its content.
                if (value.meta != null) size += TMeta.ADAPTER.encodedSizeWithTag(1, value.meta)
                if (value.parameters != null) size += TParameters.ADAPTER.encodedSizeWithTag(2, value.parameters)
                if (value.state != null) size += TState.ADAPTER.encodedSizeWithTag(3, value.state)
                return size
            }

            // Tags are written in ascending order, followed by the unknown bytes.
            override fun encode(writer: ProtoWriter, value: TSpeechModeUiCapability) {
                if (value.meta != null) TMeta.ADAPTER.encodeWithTag(writer, 1, value.meta)
                if (value.parameters != null) TParameters.ADAPTER.encodeWithTag(writer, 2, value.parameters)
                if (value.state != null) TState.ADAPTER.encodeWithTag(writer, 3, value.state)
                writer.writeBytes(value.unknownFields)
            }

            // The reversed order mirrors the forward encoder, so both writers produce identical
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: TSpeechModeUiCapability) {
                writer.writeBytes(value.unknownFields)
                if (value.state != null) TState.ADAPTER.encodeWithTag(writer, 3, value.state)
                if (value.parameters != null) TParameters.ADAPTER.encodeWithTag(writer, 2, value.parameters)
                if (value.meta != null) TMeta.ADAPTER.encodeWithTag(writer, 1, value.meta)
            }

            // Each nested decode reads only the length-delimited span of its own tag. A repeated
            // tag replaces the earlier nested message instead of merging into it.
            override fun decode(reader: ProtoReader): TSpeechModeUiCapability {
                var meta: TMeta? = null
                var parameters: TParameters? = null
                var state: TState? = null
                var unknownFields: ByteString
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> meta = TMeta.ADAPTER.decode(reader)
                        2 -> parameters = TParameters.ADAPTER.decode(reader)
                        3 -> state = TState.ADAPTER.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag other than 1 to 3 is collected here, so fields this schema lacks survive
                // a decode and re-encode cycle.
                unknownFields = reader.endMessageAndGetUnknownFields(token)
                return TSpeechModeUiCapability(
                    meta = meta,
                    parameters = parameters,
                    state = state,
                    unknownFields = unknownFields,
                )
            }

            // Redaction recurses into each present nested message through its adapter, then drops
            // this level's unknown bytes. Null fields stay null.
            override fun redact(value: TSpeechModeUiCapability): TSpeechModeUiCapability = value.copy(
                meta = value.meta?.let(TMeta.ADAPTER::redact),
                parameters = value.parameters?.let(TParameters.ADAPTER::redact),
                state = value.state?.let(TState.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
