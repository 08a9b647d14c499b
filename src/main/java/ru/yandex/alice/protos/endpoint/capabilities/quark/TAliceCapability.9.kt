package ru.yandex.alice.protos.endpoint.capabilities.quark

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
import com.squareup.wire.internal.Internal
import okio.ByteString
import ru.yandex.alice.protos.data.dialog_state.quark.TDialogState
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.quark.EventTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(
    TCapability.ECapabilityType.AliceCapabilityType
)
/**
 * This message has no declared fields, so every tag it receives is kept as unknown bytes and
 * written back unchanged.
 */
public class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("alice_request_error_event")
    @EventTypeOption(
        TCapability.EEventType.AliceRequestErrorEventType
    )
    public class TRequestErrorEvent(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TRequestErrorEvent, Nothing>(ADAPTER, unknownFields)
    {
        /**
         * This message has no declared fields; only its type and any retained unknown bytes carry
         * meaning.
         */
        public class TTimeoutError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TTimeoutError, Nothing>(ADAPTER, unknownFields) {
            /**
             * Builders throw on every call; use copy() or the constructor instead.
             */
            @Deprecated("Builders are deprecated")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            public fun copy(unknownFields: ByteString = this.unknownFields): TTimeoutError =
                    TTimeoutError(unknownFields)

            /**
             * Two instances are equal only when their retained unknown bytes match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TTimeoutError) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * With no fields, this always prints TTimeoutError{}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                return result.joinToString(prefix = "TTimeoutError{", separator = ", ", postfix = "}")
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TTimeoutError> = object : ProtoAdapter<TTimeoutError>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TTimeoutError::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TTimeoutError",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // The size is just the unknown bytes, or 0 for a fresh instance.
                    override fun encodedSize(value: TTimeoutError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TTimeoutError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TTimeoutError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TTimeoutError {
                        val unknownFields = reader.forEachTag { tag ->
                            reader.readUnknownField(tag)
                        }

                        return TTimeoutError(
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction leaves an empty message, equal to TTimeoutError().
                    override fun redact(`value`: TTimeoutError): TTimeoutError = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * A fixed id for Java serialization of this class.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        @Deprecated("Builders are deprecated")
        public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public companion object {
            // The last string is the Any-style type URL, and the identity is null because an
            // absent message is represented as null.
            @JvmField
            public val ADAPTER: ProtoAdapter<TRequestErrorEvent> =
                    object : ProtoAdapter<TRequestErrorEvent>(
                FieldEncoding.LENGTH_DELIMITED,
                TRequestErrorEvent::class,
                "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(`value`: TRequestErrorEvent): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TRequestErrorEvent) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TRequestErrorEvent) {
                    writer.writeBytes(value.unknownFields)
                }

                // All incoming tags are kept as unknown bytes.
                override fun decode(reader: ProtoReader): TRequestErrorEvent {
                    val unknownFields = reader.forEachTag { tag ->
                        reader.readUnknownField(tag)
                    }
                    return TRequestErrorEvent(
                        unknownFields = unknownFields
                    )
                }

                // A new empty instance is built directly; with no declared fields, it equals
                // copying with empty unknownFields.
                override fun redact(`value`: TRequestErrorEvent): TRequestErrorEvent = TRequestErrorEvent(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("set_active_dialog_directive")
    @DirectiveTypeOption(
        TCapability.EDirectiveType.SetActiveDialogDirectiveType
    )
    /**
     * DialogState is left out of the encoding when it is null, so null and absent decode the same
     * way.
     */
    public class TSetActiveDialogDirective(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.data.dialog_state.quark.TDialogState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "dialog_state",
            schemaIndex = 0
        )
        public val DialogState: TDialogState? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TSetActiveDialogDirective, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws; build changed values with copy().
         */
        @Deprecated("Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Omitted arguments keep the current values, including the retained unknown bytes.
         */
        public fun copy(DialogState: TDialogState? = this.DialogState, unknownFields: ByteString =
                this.unknownFields): TSetActiveDialogDirective = TSetActiveDialogDirective(DialogState, unknownFields)

        /**
         * Retained unknown bytes count toward equality, so messages with equal DialogState but
         * different extra wire data are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSetActiveDialogDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (DialogState != other.DialogState) return false
            return true
        }

        /**
         * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
         * result that is truly 0 is simply recomputed on each call. A null field adds 0, and each
         * step multiplies by 37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + DialogState.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Null fields are left out, so an empty instance prints as TSetActiveDialogDirective{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (DialogState != null) result += """DialogState=$DialogState"""
            return result.joinToString(prefix = "TSetActiveDialogDirective{", separator = ", ", postfix = "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TSetActiveDialogDirective> =
                    object : ProtoAdapter<TSetActiveDialogDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TSetActiveDialogDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TSetActiveDialogDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // A null DialogState adds 0. If it is set, the key for tag 1 is one byte (1 shl 3
                // or 2 = 10), plus a length varint, plus the payload: a 5-byte payload costs 1 + 1
                // + 5 = 7 bytes.
                override fun encodedSize(`value`: TSetActiveDialogDirective): Int {
                    var size = value.unknownFields.size
                    size += TDialogState.ADAPTER.encodedSizeWithTag(1, value.DialogState)
                    return size
                }

                // A null DialogState writes nothing, then the retained unknown bytes follow.
                override fun encode(writer: ProtoWriter, `value`: TSetActiveDialogDirective) {
                    TDialogState.ADAPTER.encodeWithTag(writer, 1, value.DialogState)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown fields go first because this writer prepends; the output order still
                // matches the forward encode, with tag 1 before the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: TSetActiveDialogDirective) {
                    writer.writeBytes(value.unknownFields)
                    TDialogState.ADAPTER.encodeWithTag(writer, 1, value.DialogState)
                }

                override fun decode(reader: ProtoReader): TSetActiveDialogDirective {
                    // When tag 1 appears more than once, the value decoded last is kept.
                    var DialogState: TDialogState? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> DialogState = TDialogState.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TSetActiveDialogDirective(
                        DialogState = DialogState,
                        unknownFields = unknownFields
                    )
                }

                override
                        // The nested state is redacted by its own adapter. Unknown bytes are
                        // dropped because nothing is known about their content.
                        fun redact(`value`: TSetActiveDialogDirective): TSetActiveDialogDirective = value.copy(
                    DialogState = value.DialogState?.let(TDialogState.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * A fixed id for Java serialization of this class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TSpeechState(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TSpeechState${'$'}TListening#ADAPTER",
            oneofName = "State",
            jsonName = "listening",
            schemaIndex = 0
        )
        public val Listening: TListening? = null,
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TSpeechState${'$'}TThinking#ADAPTER",
            oneofName = "State",
            jsonName = "thinking",
            schemaIndex = 1
        )
        public val Thinking: TThinking? = null,
        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TSpeechState${'$'}TSpeaking#ADAPTER",
            oneofName = "State",
            jsonName = "speaking",
            schemaIndex = 2
        )
        public val Speaking: TSpeaking? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TSpeechState, Nothing>(ADAPTER, unknownFields) {
        init {
            // Decoding goes through this constructor, so input carrying more than one of tags 1, 2
            // and 3 fails here with IllegalArgumentException instead of keeping the last one.
            require(Internal.countNonNull(Listening, Thinking, Speaking) <= 1) {
                "At most one of Listening, Thinking, Speaking may be non-null"
            }
        }

        /**
         * Always throws; use copy() and keep at most one State branch non-null, or the constructor
         * rejects it.
         */
        @Deprecated("Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * The result goes through the constructor check, so setting a second branch without
         * clearing the first throws.
         */
        public fun copy(
            Listening: TListening? = this.Listening,
            Thinking: TThinking? = this.Thinking,
            Speaking: TSpeaking? = this.Speaking,
            unknownFields: ByteString = this.unknownFields,
        ): TSpeechState =
                TSpeechState(Listening, Thinking, Speaking, unknownFields)

        /**
         * Unknown bytes are compared first, then each State branch.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSpeechState) return false
            if (unknownFields != other.unknownFields) return false
            if (Listening != other.Listening) return false
            if (Thinking != other.Thinking) return false
            if (Speaking != other.Speaking) return false
            return true
        }

        /**
         * Cached like the other messages; every field is immutable, so the cached value never goes
         * stale. Only one of the three State fields can be non-null, so at most one adds a nonzero
         * term.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Listening.hashCode()
                result = result * 37 + Thinking.hashCode()
                result = result * 37 + Speaking.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * At most one branch is set, so the output names one field at most, or none as
         * TSpeechState{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Listening != null) result += """Listening=$Listening"""
            if (Thinking != null) result += """Thinking=$Thinking"""
            if (Speaking != null) result += """Speaking=$Speaking"""
            return result.joinToString(prefix = "TSpeechState{", separator = ", ", postfix = "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TSpeechState> = object : ProtoAdapter<TSpeechState>(
                FieldEncoding.LENGTH_DELIMITED,
                TSpeechState::class,
                "type.googleapis.com/NAlice.TAliceCapability.TSpeechState",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(`value`: TSpeechState): Int {
                    var size = value.unknownFields.size
                    size += TListening.ADAPTER.encodedSizeWithTag(1, value.Listening)
                    size += TThinking.ADAPTER.encodedSizeWithTag(2, value.Thinking)
                    size += TSpeaking.ADAPTER.encodedSizeWithTag(3, value.Speaking)
                    return size
                }

                // Fields go out in tag order, and null branches write nothing.
                override fun encode(writer: ProtoWriter, `value`: TSpeechState) {
                    TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
                    TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
                    TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
                    writer.writeBytes(value.unknownFields)
                }

                // This writer fills its buffer from the end, so fields are written in reverse to
                // give the same bytes as the forward encode: tag 1, 2, 3, then unknown fields.
                override fun encode(writer: ReverseProtoWriter, `value`: TSpeechState) {
                    writer.writeBytes(value.unknownFields)
                    TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
                    TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
                    TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
                }

                // Any tag other than 1 to 3 is kept in unknownFields so it survives a round trip.
                override fun decode(reader: ProtoReader): TSpeechState {
                    var Listening: TListening? = null
                    var Thinking: TThinking? = null
                    var Speaking: TSpeaking? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Listening = TListening.ADAPTER.decode(reader)
                            2 -> Thinking = TThinking.ADAPTER.decode(reader)
                            3 -> Speaking = TSpeaking.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TSpeechState(
                        Listening = Listening,
                        Thinking = Thinking,
                        Speaking = Speaking,
                        unknownFields = unknownFields
                    )
                }

                // Each set State branch is redacted on its own, which keeps the at-most-one rule
                // true for the copy.
                override fun redact(`value`: TSpeechState): TSpeechState = value.copy(
                    Listening = value.Listening?.let(TListening.ADAPTER::redact),
                    Thinking = value.Thinking?.let(TThinking.ADAPTER::redact),
                    Speaking = value.Speaking?.let(TSpeaking.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * A fixed id for Java serialization of this class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    @Deprecated("Builders are deprecated")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TAliceCapability> =
                object : ProtoAdapter<TAliceCapability>(
            FieldEncoding.LENGTH_DELIMITED,
            TAliceCapability::class,
            "type.googleapis.com/NAlice.TAliceCapability",
            Syntax.PROTO_3,
            null,
            "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
            // With no declared fields, the size equals the retained unknown bytes, so an empty
            // message encodes to zero bytes.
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

            // Every tag is unknown here, so decoding copies the raw fields into unknownFields.
            override fun decode(reader: ProtoReader): TAliceCapability {
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return TAliceCapability(
                    unknownFields = unknownFields
                )
            }

            override fun redact(`value`: TAliceCapability): TAliceCapability = TAliceCapability(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
