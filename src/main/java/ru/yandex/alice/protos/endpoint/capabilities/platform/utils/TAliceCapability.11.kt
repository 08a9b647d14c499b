package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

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
import okio.ByteString
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

/**
 * This message declares no fields. Decoding keeps every byte as unknownFields, and equality and
 * hashing depend on those bytes alone.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability(
        unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields){
    /**
     * TSpeechState declares no fields of its own, so anything a sender puts in it survives only as
     * unknownFields. The three nested types are separate messages, not fields of it.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TSpeechState(
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TSpeechState, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TListening(
                @field:WireField(
                        tag = 1,
                        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                        label = WireField.Label.OMIT_IDENTITY,
                        jsonName = "voice_power",
                        schemaIndex = 0
                )
                val VoicePower: Float = 0f,
                unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TListening, Nothing>(ADAPTER, unknownFields) {
            // Any builder call throws. Build new values with the constructor or copy instead.
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TListening) return false
                // Unknown fields take part in equality, so two values with the same VoicePower but
                // different retained bytes are not equal.
                if (unknownFields != other.unknownFields) return false
                if (VoicePower != other.VoicePower) return false
                return true
            }

            override fun hashCode(): Int {
                // super.hashCode caches the result, with 0 meaning not yet computed. A value whose
                // hash really is 0 is simply recomputed on each call. The cache holds only because
                // every field is a val.
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + VoicePower.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String = mutableListOf<String>().apply {
                // VoicePower is a plain Float with no null state, so it is always printed, even
                // when it is 0f.
                add("VoicePower=${VoicePower}")
            }.joinToString(prefix = "TListening{", separator = ", ", postfix = "}")

            // The retained unknown bytes are kept unless replaced, so a copy re-encodes them too.
            fun copy(VoicePower: Float = this.VoicePower, unknownFields: ByteString = this.unknownFields): TListening =
                    TListening(VoicePower, unknownFields)

            companion object {
                // Message is Serializable; this fixes the stream version id.
                private const val serialVersionUID = 0L

                // The adapter strings in the WireField annotations name a static field called
                // ADAPTER. @JvmField keeps it a real static field under that name, so it must not
                // be renamed.
                @JvmField
                val ADAPTER: ProtoAdapter<TListening> =
                        object : ProtoAdapter<TListening>(FieldEncoding.LENGTH_DELIMITED,
                                TListening::class,
                                "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TListening",
                                Syntax.PROTO_3,
                                null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                            override fun encodedSize(value: TListening): Int {
                                var size = value.unknownFields.size
                                // This must count exactly the bytes encode writes, because the
                                // enclosing length prefix is taken from this size. For VoicePower
                                // = 1.5f that is a 1-byte key plus 4 fixed bytes, 5 in all, plus
                                // any unknown bytes.
                                if (!value.VoicePower.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.VoicePower)
                                return size
                            }

                            override fun encode(writer: ProtoWriter, value: TListening) {
                                // Float.equals compares bit patterns, so only +0f is skipped; -0f
                                // and NaN are still written. A missing tag decodes back to 0f, so
                                // +0f and absent cannot be told apart on the wire.
                                if (!value.VoicePower.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                                writer.writeBytes(value.unknownFields)
                            }

                            // The reverse writer fills its buffer from the end, so fields go in
                            // backwards: unknown fields first, then tag 1. The finished bytes read
                            // tag 1 and then the unknown fields, the same as the forward encode
                            // above. Keep the two orders mirrored when adding fields.
                            override fun encode(writer: ReverseProtoWriter, value: TListening) {
                                writer.writeBytes(value.unknownFields)
                                if (!value.VoicePower.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                            }

                            override fun decode(reader: ProtoReader): TListening {
                                var VoicePower = 0f
                                // Tags other than 1 are kept as raw bytes in unknownFields, so
                                // re-encoding returns them unchanged.
                                val unknownFields = reader.forEachTag { tag ->
                                    when (tag) {
                                        // If tag 1 repeats, the last value read wins.
                                        1 -> VoicePower = ProtoAdapter.FLOAT.decode(reader)
                                        else -> reader.readUnknownField(tag)
                                    }
                                }
                                return TListening(
                                        VoicePower = VoicePower,
                                        unknownFields = unknownFields
                                )
                            }

                            // Redaction drops the unknown fields and keeps VoicePower as it is.
                            override fun redact(value: TListening): TListening = value.copy(
                                    unknownFields = ByteString.EMPTY
                            )
                        }
            }
        }

        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TSpeaking(
                unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TSpeaking, Nothing>(ADAPTER, unknownFields) {
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equality rests only on the retained unknown bytes, since no fields are declared.
             */
            override fun equals(other: Any?): Boolean = other === this || other is TSpeaking
                    && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TSpeaking{}"

            fun copy(unknownFields: ByteString = this.unknownFields): TSpeaking = TSpeaking(unknownFields)

            companion object {
                private const val serialVersionUID = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<TSpeaking> =
                        object : ProtoAdapter<TSpeaking>(FieldEncoding.LENGTH_DELIMITED,
                                TSpeaking::class,
                                "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TSpeaking",
                                Syntax.PROTO_3,
                                null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                            // Only the retained bytes count here. With none, the message encodes
                            // to zero bytes.
                            override fun encodedSize(value: TSpeaking): Int {
                                var size = value.unknownFields.size
                                return size
                            }

                            override fun encode(writer: ProtoWriter, value: TSpeaking) {
                                writer.writeBytes(value.unknownFields)
                            }

                            override fun encode(writer: ReverseProtoWriter, value: TSpeaking) {
                                writer.writeBytes(value.unknownFields)
                            }

                            // No tag is known, so every field read here goes to unknownFields.
                            override fun decode(reader: ProtoReader): TSpeaking {
                                val unknownFields = reader.forEachTag { tag ->
                                    when (tag) {
                                        else -> reader.readUnknownField(tag)
                                    }
                                }
                                return TSpeaking(
                                        unknownFields = unknownFields
                                )
                            }

                            override fun redact(value: TSpeaking): TSpeaking = value.copy(
                                    ByteString.EMPTY
                            )
                        }
            }
        }

        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TThinking(
                unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TThinking, Nothing>(ADAPTER, unknownFields) {
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean = other === this || other is TThinking
                    && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TThinking{}"

            fun copy(unknownFields: ByteString = this.unknownFields): TThinking = TThinking(unknownFields)

            companion object {
                private const val serialVersionUID = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<TThinking> =
                        object : ProtoAdapter<TThinking>(FieldEncoding.LENGTH_DELIMITED,
                                TThinking::class,
                                "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TThinking",
                                Syntax.PROTO_3,
                                null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                            override fun encodedSize(value: TThinking): Int {
                                var size = value.unknownFields.size
                                return size
                            }

                            override fun encode(writer: ProtoWriter, value: TThinking) {
                                writer.writeBytes(value.unknownFields)
                            }

                            override fun encode(writer: ReverseProtoWriter, value: TThinking) {
                                writer.writeBytes(value.unknownFields)
                            }

                            override fun decode(reader: ProtoReader): TThinking {
                                val unknownFields = reader.forEachTag { tag ->
                                    when (tag) {
                                        else -> reader.readUnknownField(tag)
                                    }
                                }
                                return TThinking(
                                        unknownFields = unknownFields
                                )
                            }

                            override fun redact(value: TThinking): TThinking = value.copy(
                                    ByteString.EMPTY
                            )
                        }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TSpeechState> =
                    object : ProtoAdapter<TSpeechState>(FieldEncoding.LENGTH_DELIMITED,
                            TSpeechState::class,
                            "type.googleapis.com/NAlice.TAliceCapability.TSpeechState",
                            Syntax.PROTO_3,
                            null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                        override fun encodedSize(value: TSpeechState): Int {
                            var size = value.unknownFields.size
                            return size
                        }

                        override fun encode(writer: ProtoWriter, value: TSpeechState) {
                            writer.writeBytes(value.unknownFields)
                        }

                        override fun encode(writer: ReverseProtoWriter, value: TSpeechState) {
                            writer.writeBytes(value.unknownFields)
                        }

                        override fun decode(reader: ProtoReader): TSpeechState {
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            return TSpeechState(
                                    unknownFields = unknownFields
                            )
                        }

                        // TSpeechState has no copy method, so redaction builds a fresh empty
                        // instance and drops all content.
                        override fun redact(value: TSpeechState): TSpeechState = TSpeechState(
                                unknownFields = ByteString.EMPTY
                        )
                    }
        }
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.AliceStartDataInputDirective)
    @SpeechKitNameOption("alice_start_data_input_directive")
    class TStartDataInputDirective(
            @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "interaction_id",
                    schemaIndex = 0
            )
            val InteractionId: String? = null,
            @field:WireField(
                    tag = 2,
                    adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TGetEnvironmentStateOptions#ADAPTER",
                    label = WireField.Label.OMIT_IDENTITY,
                    jsonName = "get_environment_state_options",
                    schemaIndex = 1
            )
            val GetEnvironmentStateOptions: TGetEnvironmentStateOptions? = null,
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartDataInputDirective, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartDataInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (InteractionId != other.InteractionId) return false
            // The nested options are compared with their own equals, and null matches only null.
            if (GetEnvironmentStateOptions != other.GetEnvironmentStateOptions) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // A null field contributes 0 to the hash, which is consistent with equals, where
                // null matches only null.
                result = result * 37 + (InteractionId?.hashCode() ?: 0)
                result = result * 37 + (GetEnvironmentStateOptions?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String = mutableListOf<String>().apply {
            // Null fields are left out of the text entirely, so an empty directive prints as
            // TStartDataInputDirective{}.
            if (InteractionId != null) add("InteractionId=${InteractionId}")
            if (GetEnvironmentStateOptions != null) add("GetEnvironmentStateOptions=${GetEnvironmentStateOptions}")
        }.joinToString(prefix = "TStartDataInputDirective{", separator = ", ", postfix = "}")

        /**
         * The unknown bytes carry over into the copy unless a new unknownFields is passed.
         */
        fun copy(
                InteractionId: String? = this.InteractionId,
                GetEnvironmentStateOptions: TGetEnvironmentStateOptions? = this.GetEnvironmentStateOptions,
                unknownFields: ByteString = this.unknownFields
        ): TStartDataInputDirective = TStartDataInputDirective(InteractionId, GetEnvironmentStateOptions, unknownFields)

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TStartDataInputDirective> =
                    object : ProtoAdapter<TStartDataInputDirective>(FieldEncoding.LENGTH_DELIMITED,
                            TStartDataInputDirective::class,
                            "type.googleapis.com/NAlice.TAliceCapability.TStartDataInputDirective",
                            Syntax.PROTO_3,
                            null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                        override fun encodedSize(value: TStartDataInputDirective): Int {
                            var size = value.unknownFields.size
                            // A null InteractionId adds nothing. Tag 1 carries no identity label,
                            // so any non-null value is counted and presence stays visible. For
                            // "abc" this is 1 key byte, 1 length byte and 3 data bytes, 5 in all.
                            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.InteractionId)
                            if (value.GetEnvironmentStateOptions != null) size += TGetEnvironmentStateOptions.ADAPTER.encodedSizeWithTag(2, value.GetEnvironmentStateOptions)
                            return size
                        }

                        override fun encode(writer: ProtoWriter, value: TStartDataInputDirective) {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.InteractionId)
                            if (value.GetEnvironmentStateOptions != null) TGetEnvironmentStateOptions.ADAPTER.encodeWithTag(writer, 2, value.GetEnvironmentStateOptions)
                            writer.writeBytes(value.unknownFields)
                        }

                        // Fields are written in the reverse of the forward encode (unknown fields,
                        // tag 2, tag 1) because this writer prepends. The resulting bytes match
                        // the forward writer exactly.
                        override fun encode(writer: ReverseProtoWriter, value: TStartDataInputDirective) {
                            writer.writeBytes(value.unknownFields)
                            if (value.GetEnvironmentStateOptions != null) TGetEnvironmentStateOptions.ADAPTER.encodeWithTag(writer, 2, value.GetEnvironmentStateOptions)
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.InteractionId)
                        }

                        override fun decode(reader: ProtoReader): TStartDataInputDirective {
                            var InteractionId: String? = null
                            var GetEnvironmentStateOptions: TGetEnvironmentStateOptions? = null
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    1 -> InteractionId = ProtoAdapter.STRING.decode(reader)
                                    // If tag 2 appears more than once, the later occurrence
                                    // replaces the earlier one here; the two are not merged.
                                    2 -> GetEnvironmentStateOptions = TGetEnvironmentStateOptions.ADAPTER.decode(reader)
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            return TStartDataInputDirective(
                                    InteractionId = InteractionId,
                                    GetEnvironmentStateOptions = GetEnvironmentStateOptions,
                                    unknownFields = unknownFields
                            )
                        }

                        // The nested options go through their own adapter's redact, so whatever
                        // that adapter strips is stripped here as well; null stays null.
                        override fun redact(value: TStartDataInputDirective): TStartDataInputDirective = value.copy(
                                GetEnvironmentStateOptions = value.GetEnvironmentStateOptions?.let(TGetEnvironmentStateOptions.ADAPTER::redact),
                                unknownFields = ByteString.EMPTY
                        )
                    }
        }
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean = other === this || other is TAliceCapability
            && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "TAliceCapability{}"

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TAliceCapability> =
                object : ProtoAdapter<TAliceCapability>(FieldEncoding.LENGTH_DELIMITED,
                        TAliceCapability::class,
                        "type.googleapis.com/NAlice.TAliceCapability",
                        Syntax.PROTO_3,
                        null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                    override fun encodedSize(value: TAliceCapability): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TAliceCapability) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TAliceCapability {
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TAliceCapability(
                                unknownFields = unknownFields
                        )
                    }

                    // With no declared fields, redaction leaves an empty message.
                    override fun redact(value: TAliceCapability): TAliceCapability = TAliceCapability(
                            unknownFields = ByteString.EMPTY
                    )
                }
    }
}
