package ru.yandex.alice.protos.endpoint.capabilities.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

@DefaultFieldFlagsOption(
    EWrapperFieldFlag.Enum.SERIALIZATION_YT
)
@CapabilityTypeOption(
    TCapability.ECapabilityType.AliceCapabilityType
)
/**
 * The outer type has no fields of its own. Its adapter only round-trips unknown fields, and the
 * nested classes are separate messages with their own adapters.
 */
public class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    /**
     * Capability specific states
     */
    @DefaultFieldFlagsOption(
        EWrapperFieldFlag.Enum.SERIALIZATION_YT
    )
    /**
     * TSpeechState itself has no fields. Its adapter only carries unknown fields, and TListening,
     * TSpeaking and TThinking are not encoded through it.
     */
    public class TSpeechState(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TSpeechState, Nothing>(ADAPTER, unknownFields) {
        @DefaultFieldFlagsOption(
            EWrapperFieldFlag.Enum.SERIALIZATION_YT
        )
        public class TListening(
            @field:WireField(
                tag = 1, 
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT", 
                jsonName = "voice_power", 
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
            )
            public val VoicePower: Float = 0.0f,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TListening, Nothing>(ADAPTER, unknownFields) {
            public companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                public val ADAPTER: ProtoAdapter<TListening> = object : ProtoAdapter<TListening>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TListening::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TListening", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(`value`: TListening): Int {
                        var size = value.unknownFields.size
                        // Float.equals compares bit patterns, so -0.0f is not equal to 0.0f.
                        // Negative zero is still written, and only positive zero is left out as
                        // the proto3 default. For VoicePower = 0.5f this adds a 1-byte key plus 4
                        // fixed bytes, 5 in all.
                        if (!value.VoicePower.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1,
                                value.VoicePower)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: TListening) {
                        // This uses the same skip rule as encodedSize. If the two conditions ever
                        // differ, the size written before the message will not match its bytes.
                        if (!value.VoicePower.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1,
                                value.VoicePower)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills its buffer from the end, so fields go in reverse:
                    // unknown fields first, then tag 1. The finished bytes match the forward
                    // encoder above.
                    override fun encode(writer: ReverseProtoWriter, `value`: TListening) {
                        writer.writeBytes(value.unknownFields)
                        if (!value.VoicePower.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1,
                                value.VoicePower)
                    }

                    override fun decode(reader: ProtoReader): TListening {
                        var voicePower: Float = 0.0f
                        // Tags this type does not know are kept as raw bytes in unknownFields and
                        // written back out on encode. Fields from a newer schema therefore survive
                        // a decode/encode round trip.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> voicePower = ProtoAdapter.FLOAT.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TListening(
                            VoicePower = voicePower,
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction only removes unknown fields. VoicePower is kept.
                    override fun redact(`value`: TListening): TListening = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            /**
             * This always throws. Use copy() to derive a changed message instead.
             */
            @Deprecated(message = "Builders are not supported")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Returns a new instance. The receiver is never modified, which keeps its cached
             * hashCode valid.
             */
            public fun copy(
                voicePower: Float = this.VoicePower,
                unknownFields: ByteString = this.unknownFields
            ): TListening = TListening(voicePower, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TListening) return false
                if (unknownFields != other.unknownFields) return false
                // This compares with Float semantics. 0.0f and -0.0f count as equal here, even
                // though the encoder treats them differently.
                if (VoicePower != other.VoicePower) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                // Zero means "not computed yet". A message whose real hash is 0 is recomputed on
                // every call, which gives the same result each time. Caching is valid because
                // every field is immutable.
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + VoicePower.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // VoicePower is always printed, including its 0.0 default, because a Float cannot
                // be null.
                result += """VoicePower=$VoicePower"""
                return result.joinToString(prefix = "TListening{", separator = ", ", postfix = "}")
            }
        }

        @DefaultFieldFlagsOption(
            EWrapperFieldFlag.Enum.SERIALIZATION_YT
        )
        /**
         * This type has no fields, so its whole encoded form is its unknown fields, and an
         * instance built with defaults encodes to zero bytes.
         */
        public class TSpeaking(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TSpeaking, Nothing>(ADAPTER, unknownFields) {
            public companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                public val ADAPTER: ProtoAdapter<TSpeaking> = object : ProtoAdapter<TSpeaking>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TSpeaking::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TSpeaking", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // With no known fields, the size equals the length of the retained unknown
                    // bytes.
                    override fun encodedSize(`value`: TSpeaking): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: TSpeaking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, `value`: TSpeaking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TSpeaking {
                        // Every tag is unknown to this type, so the whole payload ends up in
                        // unknownFields.
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TSpeaking(
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(`value`: TSpeaking): TSpeaking = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            @Deprecated(message = "Builders are not supported")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            public fun copy(unknownFields: ByteString = this.unknownFields): TSpeaking =
                    TSpeaking(unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TSpeaking) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            /**
             * The hash is recomputed on each call rather than cached. It depends only on
             * unknownFields, matching equals.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TSpeaking{}"
        }

        @DefaultFieldFlagsOption(
            EWrapperFieldFlag.Enum.SERIALIZATION_YT
        )
        public class TThinking(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TThinking, Nothing>(ADAPTER, unknownFields) {
            public companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                public val ADAPTER: ProtoAdapter<TThinking> = object : ProtoAdapter<TThinking>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TThinking::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TThinking", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // With no known fields, the size equals the length of the retained unknown
                    // bytes.
                    override fun encodedSize(`value`: TThinking): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: TThinking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, `value`: TThinking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TThinking {
                        // Every tag is unknown to this type, so the whole payload ends up in
                        // unknownFields.
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TThinking(
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(`value`: TThinking): TThinking = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            @Deprecated(message = "Builders are not supported")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            public fun copy(unknownFields: ByteString = this.unknownFields): TThinking =
                    TThinking(unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TThinking) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TThinking{}"
        }

        public companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            public val ADAPTER: ProtoAdapter<TSpeechState> = object : ProtoAdapter<TSpeechState>(
                FieldEncoding.LENGTH_DELIMITED, 
                TSpeechState::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TSpeechState", 
                PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(`value`: TSpeechState): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TSpeechState) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TSpeechState) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): TSpeechState {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TSpeechState(
                        unknownFields = unknownFields
                    )
                }

                override fun redact(`value`: TSpeechState): TSpeechState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        @Deprecated(message = "Builders are not supported")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public fun copy(unknownFields: ByteString = this.unknownFields): TSpeechState =
                TSpeechState(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSpeechState) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String = "TSpeechState{}"
    }

    /**
     * Directive that starts data input, optionally with environment state options
     */
    @DefaultFieldFlagsOption(
        EWrapperFieldFlag.Enum.SERIALIZATION_YT
    )
    @DirectiveTypeOption(
        TCapability.EDirectiveType.AliceStartDataInputDirective
    )
    @SpeechKitNameOption(
        "alice_start_data_input_directive"
    )
    /**
     * InteractionId tracks presence: null means "not sent". GetEnvironmentStateOptions is optional
     * and null when absent.
     */
    public class TStartDataInputDirective(
        @field:WireField(
            tag = 1, 
            adapter = "com.squareup.wire.ProtoAdapter#STRING", 
            jsonName = "interaction_id",
            schemaIndex = 0
        )
        public val InteractionId: String? = null,
        @field:WireField(
            tag = 2, 
            adapter = 
                "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TGetEnvironmentStateOptions#ADAPTER", 
            jsonName = "get_environment_state_options", 
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        public val GetEnvironmentStateOptions: TGetEnvironmentStateOptions? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartDataInputDirective, Nothing>(ADAPTER, unknownFields) {
        public companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            public val ADAPTER: ProtoAdapter<TStartDataInputDirective> = object : ProtoAdapter<TStartDataInputDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TStartDataInputDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TStartDataInputDirective", 
                PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(`value`: TStartDataInputDirective): Int {
                    var size = value.unknownFields.size
                    // InteractionId has no OMIT_IDENTITY label, so only null is skipped. An empty
                    // string is still written, which keeps "set but empty" apart from "absent".
                    // "abc" costs 5 bytes: key, length and 3 payload bytes. "" costs 2.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.InteractionId)
                    // A null GetEnvironmentStateOptions means the field is absent and nothing is
                    // written. A non-null but empty options message is still written as tag 2 with
                    // length 0.
                    if (value.GetEnvironmentStateOptions != null) size +=
                            TGetEnvironmentStateOptions.ADAPTER.encodedSizeWithTag(2,
                            value.GetEnvironmentStateOptions)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TStartDataInputDirective) {
                    // encodeWithTag writes nothing for a null value. Keep this matched with the
                    // size rule in encodedSize.
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.InteractionId)
                    if (value.GetEnvironmentStateOptions != null)
                            TGetEnvironmentStateOptions.ADAPTER.encodeWithTag(writer, 2,
                            value.GetEnvironmentStateOptions)
                    writer.writeBytes(value.unknownFields)
                }

                // Fields are written in reverse order (unknown fields, then tag 2, then tag 1)
                // because ReverseProtoWriter builds from the back. The result has the same byte
                // order as the ProtoWriter overload.
                override fun encode(writer: ReverseProtoWriter, `value`: TStartDataInputDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.GetEnvironmentStateOptions != null)
                            TGetEnvironmentStateOptions.ADAPTER.encodeWithTag(writer, 2,
                            value.GetEnvironmentStateOptions)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.InteractionId)
                }

                override fun decode(reader: ProtoReader): TStartDataInputDirective {
                    var interactionId: String? = null
                    var getEnvironmentStateOptions: TGetEnvironmentStateOptions? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1 appears more than once, the last value wins.
                            1 -> interactionId = ProtoAdapter.STRING.decode(reader)
                            // A repeated tag 2 replaces the earlier value instead of merging into
                            // it. Only the last occurrence survives.
                            2 -> getEnvironmentStateOptions =
                                    TGetEnvironmentStateOptions.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartDataInputDirective(
                        InteractionId = interactionId,
                        GetEnvironmentStateOptions = getEnvironmentStateOptions,
                        unknownFields = unknownFields
                    )
                }

                // Only unknown fields are dropped here. The nested options are redacted by their
                // own adapter, and InteractionId is kept unchanged.
                override fun redact(`value`: TStartDataInputDirective): TStartDataInputDirective =
                        value.copy(
                    getEnvironmentStateOptions =
                            value.GetEnvironmentStateOptions?.let(TGetEnvironmentStateOptions.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        @Deprecated(message = "Builders are not supported")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public fun copy(
            interactionId: String? = this.InteractionId,
            getEnvironmentStateOptions: TGetEnvironmentStateOptions? =
                    this.GetEnvironmentStateOptions,
            unknownFields: ByteString = this.unknownFields
        ): TStartDataInputDirective = TStartDataInputDirective(interactionId, getEnvironmentStateOptions,
                unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartDataInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            // Both properties and unknown fields take part in equality. Two messages with the same
            // known fields but different unknown bytes are not equal.
            if (InteractionId != other.InteractionId) return false
            if (GetEnvironmentStateOptions != other.GetEnvironmentStateOptions) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // A null InteractionId hashes to 0 through Kotlin's nullable hashCode, so this
                // line never throws.
                result = result * 37 + InteractionId.hashCode()
                result = result * 37 + GetEnvironmentStateOptions.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Null fields are left out of the text, so an empty directive prints as
            // "TStartDataInputDirective{}".
            if (InteractionId != null) result += """InteractionId=$InteractionId"""
            if (GetEnvironmentStateOptions != null) result +=
                    """GetEnvironmentStateOptions=$GetEnvironmentStateOptions"""
            return result.joinToString(prefix = "TStartDataInputDirective{", separator = ", ", postfix = "}")
        }
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<TAliceCapability> = object :
                ProtoAdapter<TAliceCapability>(
            FieldEncoding.LENGTH_DELIMITED, 
            TAliceCapability::class, 
            "type.googleapis.com/NAlice.TAliceCapability", 
            PROTO_3, 
            null, 
            "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
            // With no known fields, the size equals the length of the retained unknown bytes.
            override fun encodedSize(`value`: TAliceCapability): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TAliceCapability) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TAliceCapability) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TAliceCapability {
                // Every tag is unknown to this type, so the whole payload ends up in
                // unknownFields.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return TAliceCapability(
                    unknownFields = unknownFields
                )
            }

            override fun redact(`value`: TAliceCapability): TAliceCapability = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(unknownFields: ByteString = this.unknownFields): TAliceCapability =
            TAliceCapability(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceCapability) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = "TAliceCapability{}"
}
