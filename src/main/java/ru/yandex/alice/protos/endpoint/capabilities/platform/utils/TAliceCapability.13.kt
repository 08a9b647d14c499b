package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.data.connection.platform.utils.TConnectionStatus
import ru.yandex.alice.protos.data.tts_interruption_timings.platform.utils.TTtsInterruptionTimings
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability

@CapabilityTypeOption(value = TCapability.ECapabilityType.AliceCapabilityType)
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAliceCapability(
    @field:WireField(
            jsonName = "state",
            schemaIndex = 0,
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TState#ADAPTER")
    @JvmField val state: TState? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {

    @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TState(
        @field:WireField(
                jsonName = "tts_interruption_timings",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
                tag = 1,
                adapter = "ru.yandex.alice.protos.data.tts_interruption_timings.platform.utils.TTtsInterruptionTimings#ADAPTER")
        val TtsInterruptionTimings: TTtsInterruptionTimings? = null,
        @field:WireField(
                jsonName = "uuid",
                schemaIndex = 1,
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val Uuid: String? = null,
        Blockers: List<TBlocker> = emptyList(),
        @field:WireField(
                jsonName = "tts_state",
                schemaIndex = 3,
                tag = 4,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TState${'$'}ETtsState#ADAPTER")
        val TtsState: ETtsState? = null,
        @field:WireField(
                jsonName = "connection_status",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 4,
                tag = 5,
                adapter = "ru.yandex.alice.protos.data.connection.platform.utils.TConnectionStatus#ADAPTER")
        val ConnectionStatus: TConnectionStatus? = null,
        @field:WireField(
                jsonName = "speech_state",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 5,
                tag = 6,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TSpeechState#ADAPTER")
        val SpeechState: TSpeechState? = null,
        @field:WireField(
                jsonName = "alice_state",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 6,
                tag = 7,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState#ADAPTER")
        val AliceState: TAliceState? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TState, Nothing>(ADAPTER, unknownFields) {
        // Tag 3 and schemaIndex 2 sit between Uuid and TtsState. The encoders and decode write and
        // read it in that position.
        @field:WireField(
                jsonName = "blockers",
                label = WireField.Label.REPEATED,
                schemaIndex = 2,
                tag = 3,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TBlocker#ADAPTER")
        // Declared in the body rather than as a constructor val so the argument is stored only
        // after passing through immutableCopyOf. decode hands over its own mutable list here.
        val Blockers: List<TBlocker> = immutableCopyOf("Blockers", Blockers)

        @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        // unknownFields are compared too. Two states with the same known fields but different
        // unknown bytes are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TState) return false
            return unknownFields == other.unknownFields &&
                    TtsInterruptionTimings == other.TtsInterruptionTimings &&
                    Uuid == other.Uuid &&
                    Blockers == other.Blockers &&
                    TtsState == other.TtsState &&
                    ConnectionStatus == other.ConnectionStatus &&
                    SpeechState == other.SpeechState &&
                    AliceState == other.AliceState
        }

        // The result is cached in the inherited hashCode field, and 0 means "not computed yet". A
        // state whose hash really is 0 is recomputed on every call. Each step folds one field in
        // as result * 37 + h, so a running value of 2 with a field hash of 5 becomes 79.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (TtsInterruptionTimings?.hashCode() ?: 0)
                result = result * 37 + (Uuid?.hashCode() ?: 0)
                result = result * 37 + Blockers.hashCode()
                result = result * 37 + (TtsState?.hashCode() ?: 0)
                result = result * 37 + (ConnectionStatus?.hashCode() ?: 0)
                result = result * 37 + (SpeechState?.hashCode() ?: 0)
                result = result * 37 + (AliceState?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Null fields and an empty Blockers list are left out. A state with only TtsState =
        // ActiveTts prints as TState{TtsState=ActiveTts}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (TtsInterruptionTimings != null) result += """TtsInterruptionTimings=$TtsInterruptionTimings"""
            // Uuid goes through sanitize before it is printed, unlike the other fields.
            if (Uuid != null) result += """Uuid=${sanitize(Uuid)}"""
            if (Blockers.isNotEmpty()) result += """Blockers=$Blockers"""
            if (TtsState != null) result += """TtsState=$TtsState"""
            if (ConnectionStatus != null) result += """ConnectionStatus=$ConnectionStatus"""
            if (SpeechState != null) result += """SpeechState=$SpeechState"""
            if (AliceState != null) result += """AliceState=$AliceState"""
            return result.joinToString(prefix = "TState{", separator = ", ", postfix = "}")
        }

        // Blockers passes through the constructor again, so the copy also stores the
        // immutableCopyOf result.
        fun copy(
            TtsInterruptionTimings: TTtsInterruptionTimings? = this.TtsInterruptionTimings,
            Uuid: String? = this.Uuid,
            Blockers: List<TBlocker> = this.Blockers,
            TtsState: ETtsState? = this.TtsState,
            ConnectionStatus: TConnectionStatus? = this.ConnectionStatus,
            SpeechState: TSpeechState? = this.SpeechState,
            AliceState: TAliceState? = this.AliceState,
            unknownFields: ByteString = this.unknownFields
        ): TState = TState(TtsInterruptionTimings, Uuid, Blockers, TtsState, ConnectionStatus, SpeechState, AliceState, unknownFields)

        // The numbers are wire values and must not be renumbered. 0 is the proto3 default and is
        // passed to EnumAdapter as the identity value.
        enum class ETtsState(override val `value`: Int) : WireEnum {
            UnknownTtsState(value = 0),
            NoActiveTts(value = 1),
            ActiveTts(value = 2);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ETtsState> = object : EnumAdapter<ETtsState>(ETtsState::class, Syntax.PROTO_3, UnknownTtsState) {
                    override fun fromValue(`value`: Int): ETtsState? = ETtsState.fromValue(value)
                }

                @JvmStatic
                fun fromValue(`value`: Int): ETtsState? = when (value) {
                    0 -> UnknownTtsState
                    1 -> NoActiveTts
                    2 -> ActiveTts
                    else -> null
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TState> = object : ProtoAdapter<TState>(
                FieldEncoding.LENGTH_DELIMITED, 
                TState::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TState", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // This must add up exactly what encode writes. A null field adds 0 here and writes
                // nothing there, so the two stay in step.
                override fun encodedSize(value: TState): Int {
                    var size = value.unknownFields.size
                    size += TTtsInterruptionTimings.ADAPTER.encodedSizeWithTag(1, value.TtsInterruptionTimings)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Uuid)
                    size += TBlocker.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Blockers)
                    size += ETtsState.ADAPTER.encodedSizeWithTag(4, value.TtsState)
                    size += TConnectionStatus.ADAPTER.encodedSizeWithTag(5, value.ConnectionStatus)
                    size += TSpeechState.ADAPTER.encodedSizeWithTag(6, value.SpeechState)
                    size += TAliceState.ADAPTER.encodedSizeWithTag(7, value.AliceState)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TState) {
                    TTtsInterruptionTimings.ADAPTER.encodeWithTag(writer, 1, value.TtsInterruptionTimings)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Uuid)
                    TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Blockers)
                    ETtsState.ADAPTER.encodeWithTag(writer, 4, value.TtsState)
                    TConnectionStatus.ADAPTER.encodeWithTag(writer, 5, value.ConnectionStatus)
                    TSpeechState.ADAPTER.encodeWithTag(writer, 6, value.SpeechState)
                    TAliceState.ADAPTER.encodeWithTag(writer, 7, value.AliceState)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the steps run in the
                // opposite order to the forward encoder. Unknown fields go first and tag 1 goes
                // last, which gives the same bytes: tags 1 to 7, then the unknown fields.
                override fun encode(writer: ReverseProtoWriter, value: TState) {
                    writer.writeBytes(value.unknownFields)
                    TAliceState.ADAPTER.encodeWithTag(writer, 7, value.AliceState)
                    TSpeechState.ADAPTER.encodeWithTag(writer, 6, value.SpeechState)
                    TConnectionStatus.ADAPTER.encodeWithTag(writer, 5, value.ConnectionStatus)
                    ETtsState.ADAPTER.encodeWithTag(writer, 4, value.TtsState)
                    TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Blockers)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Uuid)
                    TTtsInterruptionTimings.ADAPTER.encodeWithTag(writer, 1, value.TtsInterruptionTimings)
                }

                override fun decode(reader: ProtoReader): TState {
                    var TtsInterruptionTimings: TTtsInterruptionTimings? = null
                    var Uuid: String? = null
                    val Blockers = mutableListOf<TBlocker>()
                    var TtsState: ETtsState? = null
                    var ConnectionStatus: TConnectionStatus? = null
                    var SpeechState: TSpeechState? = null
                    var AliceState: TAliceState? = null
                    // forEachTag returns the bytes of every tag routed to readUnknownField or
                    // addUnknownField. If a singular tag appears more than once, the later value
                    // replaces the earlier one.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> TtsInterruptionTimings = TTtsInterruptionTimings.ADAPTER.decode(reader)
                            2 -> Uuid = ProtoAdapter.STRING.decode(reader)
                            // Blockers keep the order in which they appear on the wire. Each tag-3
                            // occurrence appends one element.
                            3 -> Blockers.add(TBlocker.ADAPTER.decode(reader))
                            // ADAPTER.decode throws when fromValue returns null. TtsState then
                            // stays null, and the numeric value is kept so that re-encoding still
                            // writes it under tag 4.
                            4 -> try {
                                TtsState = ETtsState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // An unrecognised enum value is kept as an unknown field
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> ConnectionStatus = TConnectionStatus.ADAPTER.decode(reader)
                            6 -> SpeechState = TSpeechState.ADAPTER.decode(reader)
                            7 -> AliceState = TAliceState.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Blockers is handed over as the mutable list built above. The constructor
                    // stores it through immutableCopyOf.
                    return TState(
                        TtsInterruptionTimings = TtsInterruptionTimings,
                        Uuid = Uuid,
                        Blockers = Blockers,
                        TtsState = TtsState,
                        ConnectionStatus = ConnectionStatus,
                        SpeechState = SpeechState,
                        AliceState = AliceState,
                        unknownFields = unknownFields
                    )
                }

                // Only nested message fields are redacted recursively. Uuid and TtsState are
                // copied unchanged, and unknown fields are dropped.
                override fun redact(value: TState): TState = value.copy(
                    TtsInterruptionTimings = value.TtsInterruptionTimings?.let(TTtsInterruptionTimings.ADAPTER::redact),
                    Blockers = value.Blockers.redactElements(TBlocker.ADAPTER),
                    ConnectionStatus = value.ConnectionStatus?.let(TConnectionStatus.ADAPTER::redact),
                    SpeechState = value.SpeechState?.let(TSpeechState.ADAPTER::redact),
                    AliceState = value.AliceState?.let(TAliceState.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Kept at 0 so the serialized form stays compatible while the fields are unchanged.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (state != null) result += """state=$state"""
        return result.joinToString(prefix = "TAliceCapability{", separator = ", ", postfix = "}")
    }

    /**
     * Only state and unknownFields can change. Anything left out keeps its current value.
     */
    fun copy(state: TState? = this.state, unknownFields: ByteString = this.unknownFields): TAliceCapability
            = TAliceCapability(state, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAliceCapability> = object : ProtoAdapter<TAliceCapability>(
            FieldEncoding.LENGTH_DELIMITED, 
            TAliceCapability::class, 
            "type.googleapis.com/NAlice.TAliceCapability", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
            override fun encodedSize(value: TAliceCapability): Int {
                var size = value.unknownFields.size
                size += TState.ADAPTER.encodedSizeWithTag(1, value.state)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TAliceCapability) {
                TState.ADAPTER.encodeWithTag(writer, 1, value.state)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer, so the unknown fields are written before tag 1. The result matches
            // the forward encoder's byte order.
            override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
                writer.writeBytes(value.unknownFields)
                TState.ADAPTER.encodeWithTag(writer, 1, value.state)
            }

            override fun decode(reader: ProtoReader): TAliceCapability {
                var state: TState? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier state instead of combining with
                        // it.
                        1 -> state = TState.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TAliceCapability(
                    state = state,
                    unknownFields = unknownFields
                )
            }

            // Unknown fields are dropped because their contents cannot be inspected for redaction.
            override fun redact(value: TAliceCapability): TAliceCapability = value.copy(
                state = value.state?.let(TState.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
