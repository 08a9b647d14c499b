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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2TrialState
import ru.yandex.alice.protos.api.alicekit.annotations.platform.utils.TRequestAnnotation
import ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TCard
import ru.yandex.alice.protos.api.alicekit.suggests.platform.utils.TSuggest
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
class TAliceCapability : Message<TAliceCapability, Nothing> {

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TAliceState : Message<TAliceState, Nothing> {

        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TResponseState(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 0,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "is_final"
            )
            val IsFinal: Boolean = false,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 1,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "is_canceled"
            )
            val IsCanceled: Boolean = false,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 2,
                jsonName = "text"
            )
            val Text: String? = null,
            Cards: List<TCard> = emptyList(),
            Suggests: List<TSuggest> = emptyList(),
            @field:WireField(
                tag = 6,
                adapter = "ru.yandex.alice.protos.api.alicekit.annotations.platform.utils.TRequestAnnotation#ADAPTER",
                schemaIndex = 5,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "request_annotation"
            )
            val RequestAnnotation: TRequestAnnotation? = null,
            @field:WireField(
                tag = 7,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2ModeInfo#ADAPTER",
                schemaIndex = 6,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "alice2_mode_info"
            )
            val Alice2ModeInfo: TAlice2ModeInfo? = null,
            @field:WireField(
                tag = 8,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2TrialState#ADAPTER",
                schemaIndex = 7,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "alice2_trial_state"
            )
            val Alice2TrialState: TAlice2TrialState? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TResponseState, Nothing>(ADAPTER, unknownFields) {

            @field:WireField(
                tag = 4,
                adapter = "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TCard#ADAPTER",
                schemaIndex = 3,
                label = WireField.Label.REPEATED,
                jsonName = "cards"
            )
            val Cards: List<TCard> = immutableCopyOf("Cards", Cards)

            @field:WireField(
                tag = 5,
                adapter = "ru.yandex.alice.protos.api.alicekit.suggests.platform.utils.TSuggest#ADAPTER",
                schemaIndex = 4,
                label = WireField.Label.REPEATED,
                jsonName = "suggests"
            )
            val Suggests: List<TSuggest> = immutableCopyOf("Suggests", Suggests)

            // Always throws, so callers must build instances with the constructor or copy.
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Identity first, then runtime type; a TResponseState never equals a different message
            // type even if its fields match.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TResponseState) return false
                // Unknown bytes take part in equality, so two messages with the same known fields
                // but different unrecognized tags are not equal.
                if (unknownFields != other.unknownFields) return false
                return IsFinal == other.IsFinal &&
                        IsCanceled == other.IsCanceled &&
                        Text == other.Text &&
                        Cards == other.Cards &&
                        Suggests == other.Suggests &&
                        RequestAnnotation == other.RequestAnnotation &&
                        Alice2ModeInfo == other.Alice2ModeInfo &&
                        Alice2TrialState == other.Alice2TrialState
            }

            // The result is cached in super.hashCode with 0 meaning "not yet computed", so a
            // message whose hash really is 0 recomputes it on every call.
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // Each step multiplies by 37 before adding. For example, a running value of 2
                    // followed by a field hash of 5 gives 2 * 37 + 5 = 79.
                    result = result * 37 + IsFinal.hashCode()
                    result = result * 37 + IsCanceled.hashCode()
                    result = result * 37 + Text.hashCode()
                    result = result * 37 + Cards.hashCode()
                    result = result * 37 + Suggests.hashCode()
                    result = result * 37 + RequestAnnotation.hashCode()
                    result = result * 37 + Alice2ModeInfo.hashCode()
                    result = result * 37 + Alice2TrialState.hashCode()
                    super.hashCode = result
                }
                return result
            }

            // Both booleans always appear. Text and the message fields appear only when non-null,
            // and the lists only when non-empty, so a default message prints as
            // "TResponseState{IsFinal=false, IsCanceled=false}".
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """IsFinal=$IsFinal"""
                result += """IsCanceled=$IsCanceled"""
                if (Text != null) result += """Text=${sanitize(Text)}"""
                if (Cards.isNotEmpty()) result += """Cards=$Cards"""
                if (Suggests.isNotEmpty()) result += """Suggests=$Suggests"""
                if (RequestAnnotation != null) result += """RequestAnnotation=$RequestAnnotation"""
                if (Alice2ModeInfo != null) result += """Alice2ModeInfo=$Alice2ModeInfo"""
                if (Alice2TrialState != null) result += """Alice2TrialState=$Alice2TrialState"""
                return result.joinToString(prefix = "TResponseState{", separator = ", ", postfix = "}")
            }

            // Unknown fields carry over unless replaced, so a copy re-encodes any tags this type
            // does not recognize.
            fun copy(
                IsFinal: Boolean = this.IsFinal,
                IsCanceled: Boolean = this.IsCanceled,
                Text: String? = this.Text,
                Cards: List<TCard> = this.Cards,
                Suggests: List<TSuggest> = this.Suggests,
                RequestAnnotation: TRequestAnnotation? = this.RequestAnnotation,
                Alice2ModeInfo: TAlice2ModeInfo? = this.Alice2ModeInfo,
                Alice2TrialState: TAlice2TrialState? = this.Alice2TrialState,
                unknownFields: ByteString = this.unknownFields
            ): TResponseState = TResponseState(IsFinal, IsCanceled, Text, Cards, Suggests, RequestAnnotation,
                    Alice2ModeInfo, Alice2TrialState, unknownFields)

            public companion object {
                private const val serialVersionUID: Long = 0L

                // Length-delimited proto3 adapter. decode, encodedSize and both encode overloads
                // must agree on field tags and on which values are skipped.
                @JvmField
                val ADAPTER: ProtoAdapter<TResponseState> = object : ProtoAdapter<TResponseState>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TResponseState::class,
                        "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TResponseState",
                        Syntax.PROTO_3,
                        null,
                        "alice/protos/endpoint/capabilities/alice/capability.proto") {

                    override fun decode(reader: ProtoReader): TResponseState {
                        // Locals are numbered by schemaIndex, so each wire tag is one higher than
                        // its local's number (field0 holds tag 1).
                        var field0: Boolean = false
                        var field1: Boolean = false
                        var field2: String? = null
                        val field3 = mutableListOf<TCard>()
                        val field4 = mutableListOf<TSuggest>()
                        var field5: TRequestAnnotation? = null
                        var field6: TAlice2ModeInfo? = null
                        var field7: TAlice2TrialState? = null
                        // Tags are read in whatever order they arrive. Any tag not handled below
                        // is kept as raw bytes and returned as unknownFields.
                        val unknownFields = reader.forEachTag {
                            when (it) {
                                // A repeated occurrence of a singular tag replaces the value read
                                // earlier, so the last occurrence wins.
                                1 -> field0 = ProtoAdapter.BOOL.decode(reader)
                                2 -> field1 = ProtoAdapter.BOOL.decode(reader)
                                3 -> field2 = ProtoAdapter.STRING.decode(reader)
                                // Repeated tags append, so element order follows the order in
                                // which the tags arrived.
                                4 -> field3.add(TCard.ADAPTER.decode(reader))
                                5 -> field4.add(TSuggest.ADAPTER.decode(reader))
                                6 -> field5 = TRequestAnnotation.ADAPTER.decode(reader)
                                7 -> field6 = TAlice2ModeInfo.ADAPTER.decode(reader)
                                8 -> field7 = TAlice2TrialState.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(it)
                            }
                        }
                        return TResponseState(field0, field1, field2, field3, field4, field5, field6, field7, unknownFields)
                    }

                    // This must count exactly what encode writes, including skipping false
                    // booleans and null messages, or the size prefixes written by enclosing
                    // messages will be wrong.
                    override fun encodedSize(value: TResponseState): Int {
                        var size = value.unknownFields.size
                        // A false boolean is not written at all. Decoding then leaves it at its
                        // default of false, so a round trip keeps the value.
                        if (value.IsFinal) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IsFinal)
                        if (value.IsCanceled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.IsCanceled)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Text)
                        size += TCard.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Cards)
                        size += TSuggest.ADAPTER.asRepeated().encodedSizeWithTag(5, value.Suggests)
                        if (value.RequestAnnotation != null) size += TRequestAnnotation.ADAPTER.encodedSizeWithTag(6, value.RequestAnnotation)
                        if (value.Alice2ModeInfo != null) size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(7, value.Alice2ModeInfo)
                        if (value.Alice2TrialState != null) size += TAlice2TrialState.ADAPTER.encodedSizeWithTag(8, value.Alice2TrialState)
                        return size
                    }

                    // The forward writer emits tags in ascending order 1 to 8 and puts unknown
                    // bytes last.
                    override fun encode(writer: ProtoWriter, value: TResponseState) {
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsFinal)
                        if (value.IsCanceled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsCanceled)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Cards)
                        TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Suggests)
                        if (value.RequestAnnotation != null) TRequestAnnotation.ADAPTER.encodeWithTag(writer, 6, value.RequestAnnotation)
                        if (value.Alice2ModeInfo != null) TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2ModeInfo)
                        if (value.Alice2TrialState != null) TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.Alice2TrialState)
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer fills the buffer from the end, so calls run in the
                    // opposite order to the forward encode. That way the final bytes still read
                    // tags 1 to 8 followed by the unknown bytes. Any new field must be added at
                    // the matching mirrored position.
                    override fun encode(writer: ReverseProtoWriter, value: TResponseState) {
                        writer.writeBytes(value.unknownFields)
                        if (value.Alice2TrialState != null) TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.Alice2TrialState)
                        if (value.Alice2ModeInfo != null) TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2ModeInfo)
                        if (value.RequestAnnotation != null) TRequestAnnotation.ADAPTER.encodeWithTag(writer, 6, value.RequestAnnotation)
                        TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Suggests)
                        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Cards)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                        if (value.IsCanceled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsCanceled)
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsFinal)
                    }

                    // Booleans and Text are kept as they are, while nested messages and list
                    // elements go through their own adapters' redact. Unknown bytes are dropped,
                    // so a redacted message never carries unrecognized tags.
                    override fun redact(value: TResponseState): TResponseState = TResponseState(
                        IsFinal = value.IsFinal,
                        IsCanceled = value.IsCanceled,
                        Text = value.Text,
                        Cards = value.Cards.redactElements(TCard.ADAPTER),
                        Suggests = value.Suggests.redactElements(TSuggest.ADAPTER),
                        RequestAnnotation = value.RequestAnnotation?.let { TRequestAnnotation.ADAPTER.redact(it) },
                        Alice2ModeInfo = value.Alice2ModeInfo?.let { TAlice2ModeInfo.ADAPTER.redact(it) },
                        Alice2TrialState = value.Alice2TrialState?.let { TAlice2TrialState.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        public companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TAliceState>
        }
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAliceCapability>
    }
}
