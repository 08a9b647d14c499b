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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2TrialState
import ru.yandex.alice.protos.api.alicekit.annotations.quark.TRequestAnnotation
import ru.yandex.alice.protos.api.alicekit.cards.quark.TCard
import ru.yandex.alice.protos.api.alicekit.suggests.quark.TSuggest
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability

/**
 * Declares no fields of its own, so an instance holds only unknownFields and equals another only
 * when those bytes match.
 */
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Shouldn't be used in Kotlin",
    )
    /**
     * DeprecationLevel.ERROR turns any Kotlin call into a compile error; a caller that gets past
     * that, such as Java code, hits the AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Like the outer class, it has no fields of its own and serves as a namespace for
     * TResponseState.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TAliceState(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {

        @Deprecated(
            level = DeprecationLevel.ERROR,
            message = "Shouldn't be used in Kotlin",
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TResponseState(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "is_final",
                schemaIndex = 0
            )
            val IsFinal: Boolean = false,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "is_canceled",
                schemaIndex = 1
            )
            val IsCanceled: Boolean = false,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "text",
                schemaIndex = 2
            )
            val Text: String? = null,
            Cards: List<TCard> = emptyList(),
            Suggests: List<TSuggest> = emptyList(),
            @field:WireField(
                tag = 6,
                adapter = "ru.yandex.alice.protos.api.alicekit.annotations.quark.TRequestAnnotation#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "request_annotation",
                schemaIndex = 5
            )
            val RequestAnnotation: TRequestAnnotation? = null,
            @field:WireField(
                tag = 7,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2ModeInfo#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "alice2_mode_info",
                schemaIndex = 6
            )
            val Alice2ModeInfo: TAlice2ModeInfo? = null,
            @field:WireField(
                tag = 8,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2TrialState#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "alice2_trial_state",
                schemaIndex = 7
            )
            val Alice2TrialState: TAlice2TrialState? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TResponseState, Nothing>(ADAPTER, unknownFields) {

            @field:WireField(
                tag = 4,
                adapter = "ru.yandex.alice.protos.api.alicekit.cards.quark.TCard#ADAPTER",
                label = WireField.Label.REPEATED,
                jsonName = "cards",
                schemaIndex = 3
            )
            // This property hides the constructor parameter of the same name, so readers always
            // get the list built by immutableCopyOf.
            val Cards: List<TCard> = immutableCopyOf("Cards", Cards)

            @field:WireField(
                tag = 5,
                adapter = "ru.yandex.alice.protos.api.alicekit.suggests.quark.TSuggest#ADAPTER",
                label = WireField.Label.REPEATED,
                jsonName = "suggests",
                schemaIndex = 4
            )
            val Suggests: List<TSuggest> = immutableCopyOf("Suggests", Suggests)

            @Deprecated(
                level = DeprecationLevel.ERROR,
                message = "Shouldn't be used in Kotlin",
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // unknownFields is carried over unless it is passed explicitly, so a copy re-encodes
            // the same unrecognised bytes.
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
            ): TResponseState = TResponseState(
                IsFinal = IsFinal,
                IsCanceled = IsCanceled,
                Text = Text,
                Cards = Cards,
                Suggests = Suggests,
                RequestAnnotation = RequestAnnotation,
                Alice2ModeInfo = Alice2ModeInfo,
                Alice2TrialState = Alice2TrialState,
                unknownFields = unknownFields
            )

            override fun equals(other: Any?): Boolean {
                // The identity check lets a message equal itself without walking every field.
                if (other === this) return true
                if (other !is TResponseState) return false
                // Unknown bytes take part in equality, so two messages that differ only in
                // unrecognised fields are not equal.
                if (unknownFields != other.unknownFields) return false
                if (IsFinal != other.IsFinal) return false
                if (IsCanceled != other.IsCanceled) return false
                if (Text != other.Text) return false
                if (Cards != other.Cards) return false
                if (Suggests != other.Suggests) return false
                if (RequestAnnotation != other.RequestAnnotation) return false
                if (Alice2ModeInfo != other.Alice2ModeInfo) return false
                if (Alice2TrialState != other.Alice2TrialState) return false
                return true
            }

            // The result is cached in the inherited hashCode field.
            override fun hashCode(): Int {
                // Zero means "not computed yet"; if the real hash happens to be 0, it is computed
                // again on every call.
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // Each step multiplies by 37 and adds the next field's hash, wrapping on Int
                    // overflow. For example, a running value of 2 with IsFinal true (Boolean hash
                    // 1231) gives 2 * 37 + 1231 = 1305.
                    result = result * 37 + IsFinal.hashCode()
                    result = result * 37 + IsCanceled.hashCode()
                    // A null field adds 0, so null and a field whose hash is 0 add the same
                    // amount.
                    result = result * 37 + (Text?.hashCode() ?: 0)
                    result = result * 37 + Cards.hashCode()
                    result = result * 37 + Suggests.hashCode()
                    result = result * 37 + (RequestAnnotation?.hashCode() ?: 0)
                    result = result * 37 + (Alice2ModeInfo?.hashCode() ?: 0)
                    result = result * 37 + (Alice2TrialState?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """IsFinal=$IsFinal"""
                result += """IsCanceled=$IsCanceled"""
                // Only Text is passed through sanitize; nested values print through their own
                // toString. Null fields and empty lists are left out, while both booleans always
                // appear.
                if (Text != null) result += """Text=${sanitize(Text)}"""
                if (Cards.isNotEmpty()) result += """Cards=$Cards"""
                if (Suggests.isNotEmpty()) result += """Suggests=$Suggests"""
                if (RequestAnnotation != null) result += """RequestAnnotation=$RequestAnnotation"""
                if (Alice2ModeInfo != null) result += """Alice2ModeInfo=$Alice2ModeInfo"""
                if (Alice2TrialState != null) result += """Alice2TrialState=$Alice2TrialState"""
                return result.joinToString(prefix = "TResponseState{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TResponseState> = object : ProtoAdapter<TResponseState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TResponseState::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TResponseState",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TResponseState): Int {
                        var size = value.unknownFields.size
                        // Booleans are counted only when true: under OMIT_IDENTITY, false is the
                        // default and takes no bytes.
                        if (value.IsFinal) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IsFinal)
                        if (value.IsCanceled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.IsCanceled)
                        // Text carries no OMIT_IDENTITY, so only null is skipped; an empty string
                        // is still written with tag 3.
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Text)
                        // An empty list adds nothing; each card is written as its own tag-4
                        // record, so the size grows per element.
                        size += TCard.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Cards)
                        size += TSuggest.ADAPTER.asRepeated().encodedSizeWithTag(5, value.Suggests)
                        // A nested message that is set but empty still counts its tag and a zero
                        // length, so it stays distinguishable from null.
                        if (value.RequestAnnotation != null) {
                            size += TRequestAnnotation.ADAPTER.encodedSizeWithTag(6, value.RequestAnnotation)
                        }
                        if (value.Alice2ModeInfo != null) {
                            size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(7, value.Alice2ModeInfo)
                        }
                        if (value.Alice2TrialState != null) {
                            size += TAlice2TrialState.ADAPTER.encodedSizeWithTag(8, value.Alice2TrialState)
                        }
                        return size
                    }

                    // Each guard here must match the one in encodedSize, because that size becomes
                    // the length prefix when this message is nested; a field skipped in one but
                    // written in the other corrupts the enclosing bytes.
                    override fun encode(writer: ProtoWriter, value: TResponseState) {
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsFinal)
                        if (value.IsCanceled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsCanceled)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Cards)
                        TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Suggests)
                        if (value.RequestAnnotation != null) {
                            TRequestAnnotation.ADAPTER.encodeWithTag(writer, 6, value.RequestAnnotation)
                        }
                        if (value.Alice2ModeInfo != null) {
                            TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2ModeInfo)
                        }
                        if (value.Alice2TrialState != null) {
                            TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.Alice2TrialState)
                        }
                        // Unknown bytes go after the known fields, so fields from a newer schema
                        // survive a decode and re-encode round trip.
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer takes the fields last to first.
                    override fun encode(writer: ReverseProtoWriter, value: TResponseState) {
                        // Written first here so they land last in the output, matching the forward
                        // encoder's order.
                        writer.writeBytes(value.unknownFields)
                        if (value.Alice2TrialState != null) {
                            TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.Alice2TrialState)
                        }
                        if (value.Alice2ModeInfo != null) {
                            TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2ModeInfo)
                        }
                        if (value.RequestAnnotation != null) {
                            TRequestAnnotation.ADAPTER.encodeWithTag(writer, 6, value.RequestAnnotation)
                        }
                        TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Suggests)
                        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Cards)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                        if (value.IsCanceled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsCanceled)
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsFinal)
                    }

                    override fun decode(reader: ProtoReader): TResponseState {
                        var IsFinal = false
                        var IsCanceled = false
                        var Text: String? = null
                        val Cards = mutableListOf<TCard>()
                        val Suggests = mutableListOf<TSuggest>()
                        var RequestAnnotation: TRequestAnnotation? = null
                        var Alice2ModeInfo: TAlice2ModeInfo? = null
                        var Alice2TrialState: TAlice2TrialState? = null
                        // forEachTag collects whatever readUnknownField consumes and returns it as
                        // the unknown-field bytes.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // If a tag repeats, a later value replaces the earlier one for
                                // these single fields; tags 4 and 5 append instead.
                                1 -> IsFinal = ProtoAdapter.BOOL.decode(reader)
                                2 -> IsCanceled = ProtoAdapter.BOOL.decode(reader)
                                3 -> Text = ProtoAdapter.STRING.decode(reader)
                                4 -> Cards.add(TCard.ADAPTER.decode(reader))
                                5 -> Suggests.add(TSuggest.ADAPTER.decode(reader))
                                6 -> RequestAnnotation = TRequestAnnotation.ADAPTER.decode(reader)
                                7 -> Alice2ModeInfo = TAlice2ModeInfo.ADAPTER.decode(reader)
                                8 -> Alice2TrialState = TAlice2TrialState.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Fields never seen on the wire keep the defaults set above: false, null
                        // or an empty list.
                        return TResponseState(
                            IsFinal = IsFinal,
                            IsCanceled = IsCanceled,
                            Text = Text,
                            Cards = Cards,
                            Suggests = Suggests,
                            RequestAnnotation = RequestAnnotation,
                            Alice2ModeInfo = Alice2ModeInfo,
                            Alice2TrialState = Alice2TrialState,
                            unknownFields = unknownFields
                        )
                    }

                    // IsFinal, IsCanceled and Text are kept as they are. Nested messages go
                    // through their own redact, and unknown bytes are dropped because nothing is
                    // known about their content.
                    override fun redact(value: TResponseState): TResponseState = value.copy(
                        Cards = value.Cards.redactElements(TCard.ADAPTER),
                        Suggests = value.Suggests.redactElements(TSuggest.ADAPTER),
                        RequestAnnotation = value.RequestAnnotation?.let(TRequestAnnotation.ADAPTER::redact),
                        Alice2ModeInfo = value.Alice2ModeInfo?.let(TAlice2ModeInfo.ADAPTER::redact),
                        Alice2TrialState = value.Alice2TrialState?.let(TAlice2TrialState.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixed at 0, so serialized instances are not tied to changes in this class's
                 * shape.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }
    }
}
