package ru.yandex.alice.protos.endpoint.capabilities.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag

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

import ru.yandex.alice.protos.data.connection.quark.TConnectionStatus
import ru.yandex.alice.protos.data.tts_interruption_timings.quark.TTtsInterruptionTimings
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability

/**
 * This message declares no fields of its own and carries only unknownFields. Any data sent to it
 * survives a decode and re-encode unchanged.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TState(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.data.tts_interruption_timings.quark.TTtsInterruptionTimings#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            jsonName = "tts_interruption_timings",
        )
        val ttsInterruptionTimings: TTtsInterruptionTimings? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            jsonName = "uuid",
        )
        val uuid: String? = null,
        blockers: List<TBlocker> = emptyList(),
        @field:WireField(
            tag = 4,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TState${'$'}ETtsState#ADAPTER",
            schemaIndex = 3,
            jsonName = "tts_state",
        )
        val ttsState: ETtsState? = null,
        @field:WireField(
            tag = 5,
            adapter = "ru.yandex.alice.protos.data.connection.quark.TConnectionStatus#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
            jsonName = "connection_status",
        )
        val connectionStatus: TConnectionStatus? = null,
        @field:WireField(
            tag = 6,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TSpeechState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 5,
            jsonName = "speech_state",
        )
        val speechState: TSpeechState? = null,
        @field:WireField(
            tag = 7,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TAliceState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 6,
            jsonName = "alice_state",
        )
        val aliceState: TAliceState? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TState, Nothing>(ADAPTER, unknownFields) {

        // Tag 3 has schemaIndex 2, which places blockers between uuid and ttsState in schema order
        // even though it is declared in the body.
        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TBlocker#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 2,
            jsonName = "blockers",
        )
        // Holds an immutable copy of the caller's list. "Blockers" is the name used if the copy is
        // rejected.
        val blockers: List<TBlocker> = immutableCopyOf("Blockers", blockers)

        enum class ETtsState(
            override val value: Int,
        ) : WireEnum {
            UnknownTtsState(0),
            NoActiveTts(1),
            ActiveTts(2),
            ;

            companion object {
                /**
                 * UnknownTtsState (0) is the identity value for proto3 decoding of this enum.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<ETtsState> = object : EnumAdapter<ETtsState>(
                    ETtsState::class,
                    Syntax.PROTO_3,
                    UnknownTtsState,
                ) {
                    // Returns null for an unlisted number. The adapter then throws
                    // EnumConstantNotFoundException, which TState decode catches.
                    override fun fromValue(value: Int): ETtsState? = ETtsState.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): ETtsState? = when (value) {
                    0 -> UnknownTtsState
                    1 -> NoActiveTts
                    2 -> ActiveTts
                    else -> null
                }
            }
        }

        companion object {
            /**
             * Kept at 0 so serialized forms stay compatible while the class shape is unchanged.
             */
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TState> = object : ProtoAdapter<TState>(
                FieldEncoding.LENGTH_DELIMITED,
                TState::class,
                "type.googleapis.com/NAlice.TAliceCapability.TState",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto",
            ) {
                // This must match encode byte for byte, because an enclosing message uses it to
                // write this message's length prefix.
                override fun encodedSize(value: TState): Int {
                    var size = value.unknownFields.size
                    // Message fields are written only when non-null, so an absent field adds
                    // nothing to the size.
                    if (value.ttsInterruptionTimings != null) size += TTtsInterruptionTimings.ADAPTER.encodedSizeWithTag(1, value.ttsInterruptionTimings)
                    // No null check is needed here because the adapter counts 0 bytes for a null
                    // value. An empty uuid string is not null, so it is still written.
                    size += STRING.encodedSizeWithTag(2, value.uuid)
                    size += TBlocker.ADAPTER.asRepeated().encodedSizeWithTag(3, value.blockers)
                    size += ETtsState.ADAPTER.encodedSizeWithTag(4, value.ttsState)
                    if (value.connectionStatus != null) size += TConnectionStatus.ADAPTER.encodedSizeWithTag(5, value.connectionStatus)
                    if (value.speechState != null) size += TSpeechState.ADAPTER.encodedSizeWithTag(6, value.speechState)
                    if (value.aliceState != null) size += TAliceState.ADAPTER.encodedSizeWithTag(7, value.aliceState)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TState) {
                    if (value.ttsInterruptionTimings != null) TTtsInterruptionTimings.ADAPTER.encodeWithTag(writer, 1, value.ttsInterruptionTimings)
                    STRING.encodeWithTag(writer, 2, value.uuid)
                    TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.blockers)
                    ETtsState.ADAPTER.encodeWithTag(writer, 4, value.ttsState)
                    if (value.connectionStatus != null) TConnectionStatus.ADAPTER.encodeWithTag(writer, 5, value.connectionStatus)
                    if (value.speechState != null) TSpeechState.ADAPTER.encodeWithTag(writer, 6, value.speechState)
                    if (value.aliceState != null) TAliceState.ADAPTER.encodeWithTag(writer, 7, value.aliceState)
                    writer.writeBytes(value.unknownFields)
                }

                // Writes back to front, so fields go in descending tag order with unknown bytes
                // first. The finished output then reads the same as the forward encoder: tags 1 to
                // 7 ascending, unknown fields last.
                override fun encode(writer: ReverseProtoWriter, value: TState) {
                    writer.writeBytes(value.unknownFields)
                    if (value.aliceState != null) TAliceState.ADAPTER.encodeWithTag(writer, 7, value.aliceState)
                    if (value.speechState != null) TSpeechState.ADAPTER.encodeWithTag(writer, 6, value.speechState)
                    if (value.connectionStatus != null) TConnectionStatus.ADAPTER.encodeWithTag(writer, 5, value.connectionStatus)
                    ETtsState.ADAPTER.encodeWithTag(writer, 4, value.ttsState)
                    TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.blockers)
                    STRING.encodeWithTag(writer, 2, value.uuid)
                    if (value.ttsInterruptionTimings != null) TTtsInterruptionTimings.ADAPTER.encodeWithTag(writer, 1, value.ttsInterruptionTimings)
                }

                override fun decode(reader: ProtoReader): TState {
                    var ttsInterruptionTimings: TTtsInterruptionTimings? = null
                    var uuid: String? = null
                    val blockers = mutableListOf<TBlocker>()
                    var ttsState: ETtsState? = null
                    var connectionStatus: TConnectionStatus? = null
                    var speechState: TSpeechState? = null
                    var aliceState: TAliceState? = null
                    // forEachTag returns the bytes of every tag not handled below. A singular tag
                    // seen twice keeps the later value, and the two values are not merged.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> ttsInterruptionTimings = TTtsInterruptionTimings.ADAPTER.decode(reader)
                            2 -> uuid = STRING.decode(reader)
                            // Each tag-3 record appends one blocker, so order on the wire is kept.
                            // An empty list writes nothing.
                            3 -> blockers.add(TBlocker.ADAPTER.decode(reader))
                            // A value outside 0..2 leaves ttsState null. The raw number still
                            // survives a re-encode because it is held in unknownFields.
                            4 -> try {
                                ttsState = ETtsState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // An unrecognised enum value is kept as an unknown varint field.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> connectionStatus = TConnectionStatus.ADAPTER.decode(reader)
                            6 -> speechState = TSpeechState.ADAPTER.decode(reader)
                            7 -> aliceState = TAliceState.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TState(
                        ttsInterruptionTimings = ttsInterruptionTimings,
                        uuid = uuid,
                        blockers = blockers,
                        ttsState = ttsState,
                        connectionStatus = connectionStatus,
                        speechState = speechState,
                        aliceState = aliceState,
                        unknownFields = unknownFields,
                    )
                }

                // Nested messages and blockers are redacted element by element, while uuid and
                // ttsState pass through unchanged. Unknown bytes are dropped because their
                // contents cannot be inspected.
                override fun redact(value: TState): TState = value.copy(
                    ttsInterruptionTimings = value.ttsInterruptionTimings?.let { TTtsInterruptionTimings.ADAPTER.redact(it) },
                    blockers = value.blockers.redactElements(TBlocker.ADAPTER),
                    connectionStatus = value.connectionStatus?.let { TConnectionStatus.ADAPTER.redact(it) },
                    speechState = value.speechState?.let { TSpeechState.ADAPTER.redact(it) },
                    aliceState = value.aliceState?.let { TAliceState.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY,
                )
            }
        }

        // Passing blockers here sends them through the immutable copy in the constructor again.
        fun copy(
            ttsInterruptionTimings: TTtsInterruptionTimings? = this.ttsInterruptionTimings,
            uuid: String? = this.uuid,
            blockers: List<TBlocker> = this.blockers,
            ttsState: ETtsState? = this.ttsState,
            connectionStatus: TConnectionStatus? = this.connectionStatus,
            speechState: TSpeechState? = this.speechState,
            aliceState: TAliceState? = this.aliceState,
            unknownFields: ByteString = this.unknownFields,
        ): TState = TState(ttsInterruptionTimings, uuid, blockers, ttsState, connectionStatus, speechState, aliceState, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TState) return false
            // Unknown bytes count toward equality. Two states with the same known fields but
            // different unrecognised data are not equal.
            if (unknownFields != other.unknownFields) return false
            if (ttsInterruptionTimings != other.ttsInterruptionTimings) return false
            if (uuid != other.uuid) return false
            if (blockers != other.blockers) return false
            if (ttsState != other.ttsState) return false
            if (connectionStatus != other.connectionStatus) return false
            if (speechState != other.speechState) return false
            if (aliceState != other.aliceState) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is cached in super.hashCode, with 0 meaning not yet computed. A hash that
            // really works out to 0 is recomputed on every call.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step multiplies by 37 before adding the next field, and a null field adds
                // 0. For example, a running hash of 5 followed by a null field gives 185.
                result = result * 37 + (ttsInterruptionTimings?.hashCode() ?: 0)
                result = result * 37 + (uuid?.hashCode() ?: 0)
                result = result * 37 + blockers.hashCode()
                result = result * 37 + (ttsState?.hashCode() ?: 0)
                result = result * 37 + (connectionStatus?.hashCode() ?: 0)
                result = result * 37 + (speechState?.hashCode() ?: 0)
                result = result * 37 + (aliceState?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (ttsInterruptionTimings != null) result += """TtsInterruptionTimings=$ttsInterruptionTimings"""
            // sanitize escapes the text so a uuid containing separators cannot break the printed
            // form.
            if (uuid != null) result += """Uuid=${sanitize(uuid)}"""
            // Only set fields are listed, so an all-default state prints as "TState{}".
            if (blockers.isNotEmpty()) result += """Blockers=$blockers"""
            if (ttsState != null) result += """TtsState=$ttsState"""
            if (connectionStatus != null) result += """ConnectionStatus=$connectionStatus"""
            if (speechState != null) result += """SpeechState=$speechState"""
            if (aliceState != null) result += """AliceState=$aliceState"""
            return result.joinToString(prefix = "TState{", separator = ", ", postfix = "}")
        }

        // Always throws, so callers must use copy instead.
        @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }
}
