/*
 * Defines the AliceState protocol-buffer message for the Wire runtime on Android. Alongside it are
 * the nested State and Error enums and the nested ResponseState, TextState (holding Partial) and
 * RequestState messages. Each message is an immutable value whose fields are nullable or, for
 * repeated ones, lists. A Builder assembles a message step by step, copy and newBuilder derive
 * changed versions, and the companion ADAPTER turns a message into bytes and back. Decoding walks
 * tags into local variables and keeps unrecognised tags as unknownFields, which travel through
 * copy, newBuilder, equality and re-encoding until redact drops them, while CREATOR moves each
 * message through Android Parcels using the same adapter.
 */
package ru.yandex.quasar.protobuf

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alice_mode_info.TAlice2TrialState
import ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation
import ru.yandex.alice.protos.api.alicekit.cards.TCard
import ru.yandex.alice.protos.api.alicekit.suggests.TSuggest
import ru.yandex.alice.protos.data.eventsource.TEventSource

/**
 * Top-level state message whose fields are read-only and default to null, so a field never set and
 * a field absent from decoded bytes look the same. unknownFields holds the raw bytes of tags this
 * class does not model, and it is handed to the base class together with ADAPTER, which the base
 * uses for encoding and parceling. recognized_phrase and text_state are marked deprecated, yet
 * they are still encoded, decoded, compared and hashed like the other fields.
 */
class AliceState(
    @field:WireField(adapter = "ru.yandex.quasar.protobuf.AliceState${'$'}State#ADAPTER", schemaIndex = 0, tag = 1)
    @JvmField
    val state: State? = null,
    @Deprecated(message = "")
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 2)
    @JvmField
    val recognized_phrase: String? = null,
    @field:WireField(adapter = "ru.yandex.quasar.protobuf.VinsResponse#ADAPTER", schemaIndex = 2, tag = 3)
    @JvmField
    val vins_response: VinsResponse? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 3, tag = 5)
    @JvmField
    val has_startup_requirements: Boolean? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4, tag = 6)
    @JvmField
    val activation_spotter_model: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5, tag = 7)
    @JvmField
    val request_id: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", schemaIndex = 6, tag = 8)
    @JvmField
    val voice_power: Double? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 7, tag = 9)
    @JvmField
    val has_speech: Boolean? = null,
    @field:WireField(adapter = "ru.yandex.alice.protos.data.eventsource.TEventSource#ADAPTER", schemaIndex = 8, tag = 10)
    @JvmField
    val event_source: TEventSource? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 9, tag = 11)
    @JvmField
    val is_connected: Boolean? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 10, tag = 12)
    @JvmField
    val is_reminder_active: Boolean? = null,
    @Deprecated(message = "")
    @field:WireField(adapter = "ru.yandex.quasar.protobuf.AliceState${'$'}TextState#ADAPTER", schemaIndex = 11, tag = 13)
    @JvmField
    val text_state: TextState? = null,
    @field:WireField(adapter = "ru.yandex.quasar.protobuf.AliceState${'$'}ResponseState#ADAPTER", schemaIndex = 12, tag = 14)
    @JvmField
    val response_state: ResponseState? = null,
    @field:WireField(adapter = "ru.yandex.quasar.protobuf.AliceState${'$'}RequestState#ADAPTER", schemaIndex = 13, tag = 15)
    @JvmField
    val request_state: RequestState? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AliceState, AliceState.Builder>(ADAPTER, unknownFields) {
    // Produces a mutable Builder seeded with this message's current field values, so callers can
    // change a few fields and then call build. Building it straight back yields a message equal to
    // this one, unknown bytes included.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.state = state
        builder.recognized_phrase = recognized_phrase
        builder.vins_response = vins_response
        builder.has_startup_requirements = has_startup_requirements
        builder.activation_spotter_model = activation_spotter_model
        builder.request_id = request_id
        builder.voice_power = voice_power
        builder.has_speech = has_speech
        builder.event_source = event_source
        builder.is_connected = is_connected
        builder.is_reminder_active = is_reminder_active
        builder.text_state = text_state
        builder.response_state = response_state
        builder.request_state = request_state
        // Carrying the unknown bytes over keeps tags this class cannot read from being lost when a
        // message is rebuilt and sent on.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new message that differs only in the named arguments, since each parameter
    // defaults to this instance's value. Passing null clears a field, and passing ByteString.EMPTY
    // for unknownFields drops the preserved foreign tags, which is how redact uses it.
    fun copy(
        state: State? = this.state,
        recognized_phrase: String? = this.recognized_phrase,
        vins_response: VinsResponse? = this.vins_response,
        has_startup_requirements: Boolean? = this.has_startup_requirements,
        activation_spotter_model: String? = this.activation_spotter_model,
        request_id: String? = this.request_id,
        voice_power: Double? = this.voice_power,
        has_speech: Boolean? = this.has_speech,
        event_source: TEventSource? = this.event_source,
        is_connected: Boolean? = this.is_connected,
        is_reminder_active: Boolean? = this.is_reminder_active,
        text_state: TextState? = this.text_state,
        response_state: ResponseState? = this.response_state,
        request_state: RequestState? = this.request_state,
        unknownFields: ByteString = this.unknownFields
    ): AliceState =
        AliceState(state, recognized_phrase, vins_response, has_startup_requirements, activation_spotter_model, request_id, voice_power, has_speech, event_source,
            is_connected, is_reminder_active, text_state, response_state, request_state, unknownFields)

    // Value equality over every field plus the preserved unknown bytes. Identity short-circuits to
    // true, and any other type, including a Builder, compares unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AliceState) return false
        // Unknown bytes are compared first, so two messages with identical known fields still
        // differ when one carries an extra tag the other lacks.
        return unknownFields == other.unknownFields
                && state == other.state
                && recognized_phrase == other.recognized_phrase
                && vins_response == other.vins_response
                && has_startup_requirements == other.has_startup_requirements
                && activation_spotter_model == other.activation_spotter_model
                && request_id == other.request_id
                && voice_power == other.voice_power
                && has_speech == other.has_speech
                && event_source == other.event_source
                && is_connected == other.is_connected
                && is_reminder_active == other.is_reminder_active
                && text_state == other.text_state
                && response_state == other.response_state
                && request_state == other.request_state
    }

    // Combines the field hashes in declaration order with the multiplier 37, with null
    // contributing 0, and caches the result in the inherited hashCode field; the cache relies on
    // the message being immutable.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache as empty, so a message whose combined hash happens to be 0
        // recomputes it on every call, with the same result.
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step is result = result * 37 + fieldHash with Int wraparound. With only has_speech
        // = true set, the chain gives u·37^14 + 1231·37^6, where 1231 is the hash of true, 6 is
        // the number of fields after has_speech, and u is the hash of the unknown bytes.
        result = result * 37 + (state?.hashCode() ?: 0)
        result = result * 37 + (recognized_phrase?.hashCode() ?: 0)
        result = result * 37 + (vins_response?.hashCode() ?: 0)
        result = result * 37 + (has_startup_requirements?.hashCode() ?: 0)
        result = result * 37 + (activation_spotter_model?.hashCode() ?: 0)
        result = result * 37 + (request_id?.hashCode() ?: 0)
        result = result * 37 + (voice_power?.hashCode() ?: 0)
        result = result * 37 + (has_speech?.hashCode() ?: 0)
        result = result * 37 + (event_source?.hashCode() ?: 0)
        result = result * 37 + (is_connected?.hashCode() ?: 0)
        result = result * 37 + (is_reminder_active?.hashCode() ?: 0)
        result = result * 37 + (text_state?.hashCode() ?: 0)
        result = result * 37 + (response_state?.hashCode() ?: 0)
        result = result * 37 + (request_state?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    // Builds a debug string listing only the non-null fields, in declaration order; unknownFields
    // never appear. For example, state = LISTENING with is_connected = true gives
    // AliceState{state=LISTENING, is_connected=true}, and a message with nothing set gives
    // AliceState{}.
    override fun toString(): String {
        val arrayList = mutableListOf<String>()
        state?.let { arrayList += "state=$it" }
        // String values go through sanitize before being embedded, while booleans, numbers, enums
        // and nested messages are printed with their own toString.
        recognized_phrase?.let { arrayList += "recognized_phrase=${sanitize(it)}" }
        vins_response?.let { arrayList += "vins_response=$it" }
        has_startup_requirements?.let { arrayList += "has_startup_requirements=$it" }
        activation_spotter_model?.let { arrayList += "activation_spotter_model=${sanitize(it)}" }
        request_id?.let { arrayList += "request_id=${sanitize(it)}" }
        voice_power?.let { arrayList += "voice_power=$it" }
        has_speech?.let { arrayList += "has_speech=$it" }
        event_source?.let { arrayList += "event_source=$it" }
        is_connected?.let { arrayList += "is_connected=$it" }
        is_reminder_active?.let { arrayList += "is_reminder_active=$it" }
        text_state?.let { arrayList += "text_state=$it" }
        response_state?.let { arrayList += "response_state=$it" }
        request_state?.let { arrayList += "request_state=$it" }
        return arrayList.joinToString(prefix = "AliceState{", separator = ", ", postfix = "}")
    }

    // Device state carried in AliceState field 1. The numbers are the wire values, and 4 has no
    // constant, so the valid set is 0 to 3, 5 and 6.
    enum class State(
        override val value: Int
    ) : WireEnum {
        IDLE(0),
        LISTENING(1),
        SPEAKING(2),
        BUSY(3),
        SHAZAM(5),
        NONE(6);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(State::class, Syntax.PROTO_2, IDLE) {
                override fun fromValue(value: Int): State? = State.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): State? = when (value) {
                0 -> IDLE
                1 -> LISTENING
                2 -> SPEAKING
                3 -> BUSY
                5 -> SHAZAM
                6 -> NONE
                else -> null
            }
        }
    }

    // Error codes with contiguous wire values from 0 to 9, where ErrorOther is 0 and is passed to
    // the adapter as its identity constant.
    enum class Error(
        override val value: Int
    ) : WireEnum {
        ErrorOther(0),
        ErrorBlocked(1),
        ErrorDeviceNotReady(2),
        ErrorInterrupted(3),
        ErrorNetwork(4),
        ErrorNoSpeechDetected(5),
        ErrorServer(6),
        ErrorSpottingRejected(7),
        ErrorTimeout(8),
        ErrorAudioRecorder(9);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Error> = object : EnumAdapter<Error>(Error::class, Syntax.PROTO_2, ErrorOther) {
                override fun fromValue(value: Int): Error? = Error.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Error? = when (value) {
                0 -> ErrorOther
                1 -> ErrorBlocked
                2 -> ErrorDeviceNotReady
                3 -> ErrorInterrupted
                4 -> ErrorNetwork
                5 -> ErrorNoSpeechDetected
                6 -> ErrorServer
                7 -> ErrorSpottingRejected
                8 -> ErrorTimeout
                9 -> ErrorAudioRecorder
                else -> null
            }
        }
    }

    // Nested message holding a response's text, cards and suggests, its finality and cancellation
    // flags, request and dialog ids, and three nested structures: mode info, trial state and
    // request annotation. cards and suggests arrive as plain constructor parameters and only
    // become properties below, after passing through immutableCopyOf. Field tags do not follow
    // declaration order: dialog_id uses tag 9 while sitting fifth in the schema, and suggests uses
    // tag 5.
    class ResponseState(
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, tag = 1)
        @JvmField
        val text: String? = null,
        cards: List<TCard> = emptyList(),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 2, tag = 3)
        @JvmField
        val is_final: Boolean? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3, tag = 4)
        @JvmField
        val request_id: String? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4, tag = 9)
        @JvmField
        val dialog_id: String? = null,
        suggests: List<TSuggest> = emptyList(),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 6, tag = 6)
        @JvmField
        val is_cancelled: Boolean? = null,
        @field:WireField(adapter = "ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo#ADAPTER", schemaIndex = 7, tag = 7)
        @JvmField
        val alice_2_mode_info: TAlice2ModeInfo? = null,
        @field:WireField(adapter = "ru.yandex.alice.protos.api.alice_mode_info.TAlice2TrialState#ADAPTER", schemaIndex = 8, tag = 8)
        @JvmField
        val alice_2_trial_state: TAlice2TrialState? = null,
        @field:WireField(adapter = "ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation#ADAPTER", schemaIndex = 9, tag = 10)
        @JvmField
        val request_annotation: TRequestAnnotation? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<ResponseState, ResponseState.Builder>(ADAPTER, unknownFields) {
        // Repeated field at tag 2. It holds whatever immutableCopyOf returns for the constructor
        // argument, and that call is labelled with the field name.
        @field:WireField(adapter = "ru.yandex.alice.protos.api.alicekit.cards.TCard#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1, tag = 2)
        @JvmField
        val cards: List<TCard> = immutableCopyOf("cards", cards)

        // Repeated field at tag 5, built from the constructor argument the same way as cards.
        @field:WireField(adapter = "ru.yandex.alice.protos.api.alicekit.suggests.TSuggest#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 5, tag = 5)
        @JvmField
        val suggests: List<TSuggest> = immutableCopyOf("suggests", suggests)

        // Seeds a Builder with the current values; the list properties are handed over as they
        // are.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.text = text
            // Assigning the property directly skips the element check that the cards() setter
            // performs.
            builder.cards = cards
            builder.is_final = is_final
            builder.request_id = request_id
            builder.dialog_id = dialog_id
            builder.suggests = suggests
            builder.is_cancelled = is_cancelled
            builder.alice_2_mode_info = alice_2_mode_info
            builder.alice_2_trial_state = alice_2_trial_state
            builder.request_annotation = request_annotation
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Builds a replacement ResponseState. The list arguments go back through the constructor
        // and therefore through immutableCopyOf again.
        fun copy(
            text: String? = this.text,
            cards: List<TCard> = this.cards,
            is_final: Boolean? = this.is_final,
            request_id: String? = this.request_id,
            dialog_id: String? = this.dialog_id,
            suggests: List<TSuggest> = this.suggests,
            is_cancelled: Boolean? = this.is_cancelled,
            alice_2_mode_info: TAlice2ModeInfo? = this.alice_2_mode_info,
            alice_2_trial_state: TAlice2TrialState? = this.alice_2_trial_state,
            request_annotation: TRequestAnnotation? = this.request_annotation,
            unknownFields: ByteString = this.unknownFields
        ): ResponseState = ResponseState(text, cards, is_final, request_id, dialog_id, suggests, is_cancelled, alice_2_mode_info, alice_2_trial_state,
            request_annotation, unknownFields)

        // Equality also covers the two lists, which compare element by element in order, so the
        // same cards in a different order make two messages unequal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ResponseState) return false
            return unknownFields == other.unknownFields
                    && text == other.text
                    && cards == other.cards
                    && is_final == other.is_final
                    && request_id == other.request_id
                    && dialog_id == other.dialog_id
                    && suggests == other.suggests
                    && is_cancelled == other.is_cancelled
                    && alice_2_mode_info == other.alice_2_mode_info
                    && alice_2_trial_state == other.alice_2_trial_state
                    && request_annotation == other.request_annotation
        }

        // Uses the same cached 37-multiplier scheme as AliceState.hashCode, except that the list
        // fields are always hashed because they are never null.
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            // Under the List contract an empty list hashes to 1, so an empty cards list
            // contributes 1 where an absent nullable field would contribute 0.
            result = result * 37 + cards.hashCode()
            result = result * 37 + (is_final?.hashCode() ?: 0)
            result = result * 37 + (request_id?.hashCode() ?: 0)
            result = result * 37 + (dialog_id?.hashCode() ?: 0)
            result = result * 37 + suggests.hashCode()
            result = result * 37 + (is_cancelled?.hashCode() ?: 0)
            result = result * 37 + (alice_2_mode_info?.hashCode() ?: 0)
            result = result * 37 + (alice_2_trial_state?.hashCode() ?: 0)
            result = result * 37 + (request_annotation?.hashCode() ?: 0)
            hashCode = result
            return result
        }

        // Lists appear only when non-empty, so a message with no cards prints no cards entry at
        // all rather than cards=[].
        override fun toString(): String {
            val arrayList = mutableListOf<String>()
            text?.let { arrayList += "text=${sanitize(it)}" }
            if (cards.isNotEmpty()) arrayList += "cards=$cards"
            is_final?.let { arrayList += "is_final=$it" }
            request_id?.let { arrayList += "request_id=${sanitize(it)}" }
            dialog_id?.let { arrayList += "dialog_id=${sanitize(it)}" }
            if (suggests.isNotEmpty()) arrayList += "suggests=$suggests"
            is_cancelled?.let { arrayList += "is_cancelled=$it" }
            alice_2_mode_info?.let { arrayList += "alice_2_mode_info=$it" }
            alice_2_trial_state?.let { arrayList += "alice_2_trial_state=$it" }
            request_annotation?.let { arrayList += "request_annotation=$it" }
            return arrayList.joinToString(prefix = "ResponseState{", separator = ", ", postfix = "}")
        }

        // Mutable assembler for ResponseState. Every property starts as null or as an empty list,
        // and each fluent setter returns the same builder so calls can be chained.
        class Builder : Message.Builder<ResponseState, Builder>() {
            @JvmField
            var text: String? = null

            @JvmField
            var cards: List<TCard> = emptyList()

            @JvmField
            var is_final: Boolean? = null

            @JvmField
            var request_id: String? = null

            @JvmField
            var dialog_id: String? = null

            @JvmField
            var suggests: List<TSuggest> = emptyList()

            @JvmField
            var is_cancelled: Boolean? = null

            @JvmField
            var alice_2_mode_info: TAlice2ModeInfo? = null

            @JvmField
            var alice_2_trial_state: TAlice2TrialState? = null

            @JvmField
            var request_annotation: TRequestAnnotation? = null

            fun text(text: String?): Builder {
                this.text = text
                return this
            }

            /**
             * checkElementsNotNull validates that no element of the list is null before the list
             * is stored.
             */
            fun cards(cards: List<TCard>): Builder {
                checkElementsNotNull(cards)
                this.cards = cards
                return this
            }

            fun is_final(is_final: Boolean?): Builder {
                this.is_final = is_final
                return this
            }

            fun request_id(request_id: String?): Builder {
                this.request_id = request_id
                return this
            }

            fun dialog_id(dialog_id: String?): Builder {
                this.dialog_id = dialog_id
                return this
            }

            /**
             * Applies the same element check as cards(), this time to the suggests list.
             */
            fun suggests(suggests: List<TSuggest>): Builder {
                checkElementsNotNull(suggests)
                this.suggests = suggests
                return this
            }

            fun is_cancelled(is_cancelled: Boolean?): Builder {
                this.is_cancelled = is_cancelled
                return this
            }

            fun alice_2_mode_info(alice_2_mode_info: TAlice2ModeInfo?): Builder {
                this.alice_2_mode_info = alice_2_mode_info
                return this
            }

            fun alice_2_trial_state(alice_2_trial_state: TAlice2TrialState?): Builder {
                this.alice_2_trial_state = alice_2_trial_state
                return this
            }

            fun request_annotation(request_annotation: TRequestAnnotation?): Builder {
                this.request_annotation = request_annotation
                return this
            }

            /**
             * Creates the message from the current properties and the unknown bytes gathered on
             * the builder. The lists go through the constructor's immutableCopyOf.
             */
            override fun build(): ResponseState = ResponseState(
                text = text,
                cards = cards,
                is_final = is_final,
                request_id = request_id,
                dialog_id = dialog_id,
                suggests = suggests,
                is_cancelled = is_cancelled,
                alice_2_mode_info = alice_2_mode_info,
                alice_2_trial_state = alice_2_trial_state,
                request_annotation = request_annotation,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * Singleton adapter for ResponseState as a length-delimited proto2 message; the type
             * name and schema path strings are metadata. Its size, both encode methods and decode
             * must agree on every tag.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ResponseState> = object : ProtoAdapter<ResponseState>(
                FieldEncoding.LENGTH_DELIMITED,
                ResponseState::class,
                "type.googleapis.com/quasar.proto.AliceState.ResponseState",
                Syntax.PROTO_2,
                null,
                "yandex_io/protos/alice_state.proto"
            ) {
                // Sums each field's tagged size, which is 0 for a null field or an empty list,
                // plus the raw unknown bytes. For example, text = "hi" alone costs 1 key byte + 1
                // length byte + 2 content bytes = 4, and is_final = false costs 2, because a set
                // proto2 field is written even when false.
                override fun encodedSize(value: ResponseState): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) +
                        TCard.ADAPTER.asRepeated().encodedSizeWithTag(2, value.cards) +
                        ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_final) +
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_id) +
                        ProtoAdapter.STRING.encodedSizeWithTag(9, value.dialog_id) +
                        TSuggest.ADAPTER.asRepeated().encodedSizeWithTag(5, value.suggests) +
                        ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_cancelled) +
                        TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(7, value.alice_2_mode_info) +
                        TAlice2TrialState.ADAPTER.encodedSizeWithTag(8, value.alice_2_trial_state) +
                        TRequestAnnotation.ADAPTER.encodedSizeWithTag(10, value.request_annotation) +
                        value.unknownFields.size

                // Writes the fields in schema order, which puts tag 9 before tag 5. Protobuf
                // readers accept tags in any order, and decode below matches by tag, not by
                // position.
                override fun encode(writer: ProtoWriter, value: ResponseState) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    TCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cards)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_final)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.dialog_id)
                    TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.suggests)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_cancelled)
                    TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.alice_2_mode_info)
                    TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.alice_2_trial_state)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 10, value.request_annotation)
                    // Unknown bytes are appended unchanged after the known fields, so foreign tags
                    // survive a decode-then-encode round trip.
                    writer.writeBytes(value.unknownFields)
                }

                // Variant for a writer that fills its buffer from the end. Its steps run in
                // exactly the reverse order of the forward encoder so that both produce the same
                // byte sequence.
                override fun encode(writer: ReverseProtoWriter, value: ResponseState) {
                    // Written first here so that the unknown bytes land last in the output, as in
                    // the forward encoder.
                    writer.writeBytes(value.unknownFields)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 10, value.request_annotation)
                    TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.alice_2_trial_state)
                    TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.alice_2_mode_info)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_cancelled)
                    TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.suggests)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.dialog_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_final)
                    TCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cards)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                }

                // Reads fields until the message ends. A single field keeps the last value seen,
                // and every occurrence of a repeated field is appended.
                override fun decode(reader: ProtoReader): ResponseState {
                    var text: String? = null
                    val cards = mutableListOf<TCard>()
                    var is_final: Boolean? = null
                    var request_id: String? = null
                    var dialog_id: String? = null
                    val suggests = mutableListOf<TSuggest>()
                    var is_cancelled: Boolean? = null
                    var alice_2_mode_info: TAlice2ModeInfo? = null
                    var alice_2_trial_state: TAlice2TrialState? = null
                    var request_annotation: TRequestAnnotation? = null
                    // The token from beginMessage marks where this message's bytes end, and it
                    // must be passed to endMessageAndGetUnknownFields once the loop finishes.
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 at the end of this message, which leaves the loop.
                        // Any tag not listed, including one from a newer schema, is kept as an
                        // unknown field.
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            // Each tag 2 entry decodes one card and appends it, so three
                            // occurrences yield a three-element list.
                            2 -> cards.add(TCard.ADAPTER.decode(reader))
                            3 -> is_final = ProtoAdapter.BOOL.decode(reader)
                            4 -> request_id = ProtoAdapter.STRING.decode(reader)
                            5 -> suggests.add(TSuggest.ADAPTER.decode(reader))
                            6 -> is_cancelled = ProtoAdapter.BOOL.decode(reader)
                            7 -> alice_2_mode_info = TAlice2ModeInfo.ADAPTER.decode(reader)
                            8 -> alice_2_trial_state = TAlice2TrialState.ADAPTER.decode(reader)
                            // dialog_id arrives under tag 9 even though the schema lists it fifth.
                            9 -> dialog_id = ProtoAdapter.STRING.decode(reader)
                            10 -> request_annotation = TRequestAnnotation.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable lists are handed to the constructor, which passes them through
                    // immutableCopyOf.
                    return ResponseState(text, cards, is_final, request_id, dialog_id, suggests, is_cancelled, alice_2_mode_info, alice_2_trial_state,
                        request_annotation, reader.endMessageAndGetUnknownFields(token))
                }

                // Produces a copy in which the nested messages and list elements are redacted by
                // their own adapters and the unknown bytes are removed. The string and boolean
                // fields are kept unchanged.
                override fun redact(value: ResponseState): ResponseState = value.copy(
                    cards = value.cards.redactElements(TCard.ADAPTER),
                    suggests = value.suggests.redactElements(TSuggest.ADAPTER),
                    alice_2_mode_info = value.alice_2_mode_info?.let { TAlice2ModeInfo.ADAPTER.redact(it) },
                    alice_2_trial_state = value.alice_2_trial_state?.let { TAlice2TrialState.ADAPTER.redact(it) },
                    request_annotation = value.request_annotation?.let { TRequestAnnotation.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcelable support: the creator reads a ResponseState from a Parcel by way of
             * ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ResponseState> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Kotlin builder DSL that applies the lambda to a fresh Builder and then builds, for
             * example ResponseState.build { text = "ok"; is_final = true }.
             */
            inline fun build(body: Builder.() -> Unit): ResponseState = Builder().apply(body).build()
        }
    }

    // Nested message with text, a message_view_id, a symbols_per_second rate, an is_end flag and
    // the latest Partial. AliceState holds it in the deprecated text_state field at tag 13.
    class TextState(
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, tag = 1)
        @JvmField
        val text: String? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 2)
        @JvmField
        val message_view_id: String? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 2, tag = 3)
        @JvmField
        val symbols_per_second: Float? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 3, tag = 4)
        @JvmField
        val is_end: Boolean? = null,
        @field:WireField(adapter = "ru.yandex.quasar.protobuf.AliceState${'$'}TextState${'$'}Partial#ADAPTER", schemaIndex = 4, tag = 5)
        @JvmField
        val last_partial: Partial? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TextState, TextState.Builder>(ADAPTER, unknownFields) {
        /**
         * Seeds a Builder with these five values and the unknown bytes, so building it back gives
         * an equal TextState.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.text = text
            builder.message_view_id = message_view_id
            builder.symbols_per_second = symbols_per_second
            builder.is_end = is_end
            builder.last_partial = last_partial
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Returns a modified TextState in which every unspecified argument keeps this instance's
         * value.
         */
        fun copy(
            text: String? = this.text,
            message_view_id: String? = this.message_view_id,
            symbols_per_second: Float? = this.symbols_per_second,
            is_end: Boolean? = this.is_end,
            last_partial: Partial? = this.last_partial,
            unknownFields: ByteString = this.unknownFields
        ): TextState =
            TextState(text, message_view_id, symbols_per_second, is_end, last_partial, unknownFields)

        /**
         * Compares the unknown bytes first and then each of the five fields in turn.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TextState) return false
            return unknownFields == other.unknownFields
                    && text == other.text
                    && message_view_id == other.message_view_id
                    && symbols_per_second == other.symbols_per_second
                    && is_end == other.is_end
                    && last_partial == other.last_partial
        }

        /**
         * Cached 37-multiplier hash over the unknown bytes and the five fields, where 0 means not
         * yet computed.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (message_view_id?.hashCode() ?: 0)
            // symbols_per_second is boxed, so a non-null value contributes its Float hash and null
            // contributes 0.
            result = result * 37 + (symbols_per_second?.hashCode() ?: 0)
            result = result * 37 + (is_end?.hashCode() ?: 0)
            result = result * 37 + (last_partial?.hashCode() ?: 0)
            hashCode = result
            return result
        }

        /**
         * Lists only the non-null fields, with text and message_view_id passed through sanitize.
         */
        override fun toString(): String {
            val arrayList = mutableListOf<String>()
            text?.let { arrayList += "text=${sanitize(it)}" }
            message_view_id?.let { arrayList += "message_view_id=${sanitize(it)}" }
            symbols_per_second?.let { arrayList += "symbols_per_second=$it" }
            is_end?.let { arrayList += "is_end=$it" }
            last_partial?.let { arrayList += "last_partial=$it" }
            return arrayList.joinToString(prefix = "TextState{", separator = ", ", postfix = "}")
        }

        /**
         * Innermost message with a piece of text, a should_rewrite flag and a 64-bit
         * partial_number. TextState holds it at tag 5.
         */
        class Partial(
            @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, tag = 1)
            @JvmField
            val text: String? = null,
            @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 1, tag = 2)
            @JvmField
            val should_rewrite: Boolean? = null,
            @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 2, tag = 3)
            @JvmField
            val partial_number: Long? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Partial, Partial.Builder>(ADAPTER, unknownFields) {
            /**
             * Seeds a Builder with the three fields and the unknown bytes.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.text = text
                builder.should_rewrite = should_rewrite
                builder.partial_number = partial_number
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Returns a changed Partial in which every unspecified argument keeps its current
             * value.
             */
            fun copy(
                text: String? = this.text,
                should_rewrite: Boolean? = this.should_rewrite,
                partial_number: Long? = this.partial_number,
                unknownFields: ByteString = this.unknownFields
            ): Partial =
                Partial(text, should_rewrite, partial_number, unknownFields)

            /**
             * Two Partials are equal when their unknown bytes and all three fields match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Partial) return false
                return unknownFields == other.unknownFields
                        && text == other.text
                        && should_rewrite == other.should_rewrite
                        && partial_number == other.partial_number
            }

            /**
             * Cached hash. With only partial_number = 1 set, the chain is u·37^3 + 1, because
             * Long.hashCode(1) is 1 and partial_number is the last field.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result != 0) return result
                result = unknownFields.hashCode()
                result = result * 37 + (text?.hashCode() ?: 0)
                result = result * 37 + (should_rewrite?.hashCode() ?: 0)
                result = result * 37 + (partial_number?.hashCode() ?: 0)
                hashCode = result
                return result
            }

            /**
             * For example, text = "a" with partial_number = 2 prints as Partial{text=a,
             * partial_number=2}.
             */
            override fun toString(): String {
                val arrayList = mutableListOf<String>()
                text?.let { arrayList += "text=${sanitize(it)}" }
                should_rewrite?.let { arrayList += "should_rewrite=$it" }
                partial_number?.let { arrayList += "partial_number=$it" }
                return arrayList.joinToString(prefix = "Partial{", separator = ", ", postfix = "}")
            }

            /**
             * Mutable assembler for Partial whose setters chain; all properties start as null.
             */
            class Builder : Message.Builder<Partial, Builder>() {
                @JvmField
                var text: String? = null

                @JvmField
                var should_rewrite: Boolean? = null

                @JvmField
                var partial_number: Long? = null

                fun text(text: String?): Builder {
                    this.text = text
                    return this
                }

                fun should_rewrite(should_rewrite: Boolean?): Builder {
                    this.should_rewrite = should_rewrite
                    return this
                }

                fun partial_number(partial_number: Long?): Builder {
                    this.partial_number = partial_number
                    return this
                }

                /**
                 * Builds a Partial from the properties plus the unknown bytes collected on the
                 * builder.
                 */
                override fun build(): Partial = Partial(
                    text = text,
                    should_rewrite = should_rewrite,
                    partial_number = partial_number,
                    unknownFields = buildUnknownFields()
                )
            }

            companion object {
                /**
                 * Adapter for Partial, which is written length-delimited when nested inside
                 * TextState.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<Partial> = object : ProtoAdapter<Partial>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Partial::class,
                    "type.googleapis.com/quasar.proto.AliceState.TextState.Partial",
                    Syntax.PROTO_2,
                    null,
                    "yandex_io/protos/alice_state.proto"
                ) {
                    // partial_number is an INT64 varint, so 300 costs 1 key byte plus 2 value
                    // bytes, 3 bytes in total. A negative number takes the full 10-byte varint.
                    override fun encodedSize(value: Partial): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) +
                            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.should_rewrite) +
                            ProtoAdapter.INT64.encodedSizeWithTag(3, value.partial_number) +
                            value.unknownFields.size

                    // Writes tags 1 to 3 in order, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, value: Partial) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_rewrite)
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.partial_number)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Mirror of the forward encoder for a writer that fills its buffer back to
                    // front.
                    override fun encode(writer: ReverseProtoWriter, value: Partial) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.partial_number)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_rewrite)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    }

                    // Reads tags until -1. A repeated tag overwrites the earlier value, and any
                    // tag other than 1 to 3 is kept as an unknown field.
                    override fun decode(reader: ProtoReader): Partial {
                        var text: String? = null
                        var should_rewrite: Boolean? = null
                        var partial_number: Long? = null
                        val token = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                1 -> text = ProtoAdapter.STRING.decode(reader)
                                2 -> should_rewrite = ProtoAdapter.BOOL.decode(reader)
                                3 -> partial_number = ProtoAdapter.INT64.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // The unknown bytes collected since beginMessage become the new message's
                        // unknownFields.
                        return Partial(text, should_rewrite, partial_number, reader.endMessageAndGetUnknownFields(token))
                    }

                    // Only the unknown bytes are dropped; the three fields are kept as they are.
                    override fun redact(value: Partial): Partial = value.copy(unknownFields = ByteString.EMPTY)
                }

                /**
                 * Parcel creator backed by ADAPTER.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Partial> = AndroidMessage.newCreator(ADAPTER)

                /**
                 * DSL helper, for example Partial.build { text = "x"; partial_number = 1 }.
                 */
                inline fun build(body: Builder.() -> Unit): Partial = Builder().apply(body).build()
            }
        }

        /**
         * Mutable assembler for TextState whose setters return the same builder for chaining.
         */
        class Builder : Message.Builder<TextState, Builder>() {
            @JvmField
            var text: String? = null

            @JvmField
            var message_view_id: String? = null

            @JvmField
            var symbols_per_second: Float? = null

            @JvmField
            var is_end: Boolean? = null

            @JvmField
            var last_partial: Partial? = null

            fun text(text: String?): Builder {
                this.text = text
                return this
            }

            fun message_view_id(message_view_id: String?): Builder {
                this.message_view_id = message_view_id
                return this
            }

            fun symbols_per_second(symbols_per_second: Float?): Builder {
                this.symbols_per_second = symbols_per_second
                return this
            }

            fun is_end(is_end: Boolean?): Builder {
                this.is_end = is_end
                return this
            }

            fun last_partial(last_partial: Partial?): Builder {
                this.last_partial = last_partial
                return this
            }

            /**
             * Builds the TextState from the current properties and the collected unknown bytes.
             */
            override fun build(): TextState = TextState(text, message_view_id, symbols_per_second, is_end, last_partial, buildUnknownFields())
        }

        companion object {
            /**
             * Adapter for TextState. The nested Partial is handled by Partial.ADAPTER, so any
             * change to Partial's wire format also shows up here.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TextState> = object : ProtoAdapter<TextState>(
                FieldEncoding.LENGTH_DELIMITED,
                TextState::class,
                "type.googleapis.com/quasar.proto.AliceState.TextState",
                Syntax.PROTO_2,
                null,
                "yandex_io/protos/alice_state.proto"
            ) {
                // symbols_per_second is a 32-bit float costing 1 key byte plus 4 fixed bytes, 5 in
                // total. last_partial adds its key byte, its length prefix and its body.
                override fun encodedSize(value: TextState): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.message_view_id) +
                        ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.symbols_per_second) +
                        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_end) +
                        Partial.ADAPTER.encodedSizeWithTag(5, value.last_partial) +
                        value.unknownFields.size

                // Writes tags 1 to 5 in order, with the nested Partial through its adapter and the
                // unknown bytes last.
                override fun encode(writer: ProtoWriter, value: TextState) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message_view_id)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.symbols_per_second)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_end)
                    Partial.ADAPTER.encodeWithTag(writer, 5, value.last_partial)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse-order twin of the forward encoder, so both must be kept in step when
                // fields change.
                override fun encode(writer: ReverseProtoWriter, value: TextState) {
                    writer.writeBytes(value.unknownFields)
                    Partial.ADAPTER.encodeWithTag(writer, 5, value.last_partial)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_end)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.symbols_per_second)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message_view_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                }

                // Decodes the five fields. A second tag 5 replaces the earlier Partial rather than
                // merging into it.
                override fun decode(reader: ProtoReader): TextState {
                    var text: String? = null
                    var message_view_id: String? = null
                    var symbols_per_second: Float? = null
                    var is_end: Boolean? = null
                    var last_partial: Partial? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            2 -> message_view_id = ProtoAdapter.STRING.decode(reader)
                            3 -> symbols_per_second = ProtoAdapter.FLOAT.decode(reader)
                            4 -> is_end = ProtoAdapter.BOOL.decode(reader)
                            5 -> last_partial = Partial.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The message is built once, after the loop, so partially read fields never
                    // escape.
                    return TextState(text, message_view_id, symbols_per_second, is_end, last_partial, reader.endMessageAndGetUnknownFields(token))
                }

                // Redacts the nested Partial, which only strips its unknown bytes, and drops
                // TextState's own unknown bytes.
                override fun redact(value: TextState): TextState = value.copy(
                    last_partial = value.last_partial?.let { Partial.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcel creator for TextState through ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TextState> = AndroidMessage.newCreator(ADAPTER)

            /**
             * DSL helper, for example TextState.build { text = "t"; is_end = true }.
             */
            inline fun build(body: Builder.() -> Unit): TextState = Builder().apply(body).build()
        }
    }

    // Nested message describing the request side: request_text, dialog_id, is_final and
    // is_recognition_started, held by AliceState at tag 15. dialog_id is declared second but uses
    // tag 3, while is_final, declared third, uses tag 2.
    class RequestState(
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, tag = 1)
        @JvmField
        val request_text: String? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 3)
        @JvmField
        val dialog_id: String? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 2, tag = 2)
        @JvmField
        val is_final: Boolean? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 3, tag = 4)
        @JvmField
        val is_recognition_started: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<RequestState, RequestState.Builder>(ADAPTER, unknownFields) {
        /**
         * Seeds a Builder with these four values and the unknown bytes.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.request_text = request_text
            builder.dialog_id = dialog_id
            builder.is_final = is_final
            builder.is_recognition_started = is_recognition_started
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Returns a changed RequestState in which unspecified arguments keep their values.
         */
        fun copy(
            request_text: String? = this.request_text,
            dialog_id: String? = this.dialog_id,
            is_final: Boolean? = this.is_final,
            is_recognition_started: Boolean? = this.is_recognition_started,
            unknownFields: ByteString = this.unknownFields
        ): RequestState =
            RequestState(request_text, dialog_id, is_final, is_recognition_started, unknownFields)

        /**
         * Two RequestStates are equal only when their unknown bytes and all four fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestState) return false
            return unknownFields == other.unknownFields
                    && request_text == other.request_text
                    && dialog_id == other.dialog_id
                    && is_final == other.is_final
                    && is_recognition_started == other.is_recognition_started
        }

        /**
         * Cached hash. With only is_final = true set, the chain yields u·37^4 + 1231·37 = u·37^4 +
         * 45547, where 1231 is the hash of true.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (request_text?.hashCode() ?: 0)
            result = result * 37 + (dialog_id?.hashCode() ?: 0)
            result = result * 37 + (is_final?.hashCode() ?: 0)
            result = result * 37 + (is_recognition_started?.hashCode() ?: 0)
            hashCode = result
            return result
        }

        /**
         * Lists only the non-null fields, so a message holding just is_final = false prints
         * RequestState{is_final=false}.
         */
        override fun toString(): String {
            val arrayList = mutableListOf<String>()
            request_text?.let { arrayList += "request_text=${sanitize(it)}" }
            dialog_id?.let { arrayList += "dialog_id=${sanitize(it)}" }
            is_final?.let { arrayList += "is_final=$it" }
            is_recognition_started?.let { arrayList += "is_recognition_started=$it" }
            return arrayList.joinToString(prefix = "RequestState{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable assembler for RequestState with chainable setters.
         */
        class Builder : Message.Builder<RequestState, Builder>() {
            @JvmField
            var request_text: String? = null

            @JvmField
            var dialog_id: String? = null

            @JvmField
            var is_final: Boolean? = null

            @JvmField
            var is_recognition_started: Boolean? = null

            fun request_text(request_text: String?): Builder {
                this.request_text = request_text
                return this
            }

            fun dialog_id(dialog_id: String?): Builder {
                this.dialog_id = dialog_id
                return this
            }

            fun is_final(is_final: Boolean?): Builder {
                this.is_final = is_final
                return this
            }

            fun is_recognition_started(is_recognition_started: Boolean?): Builder {
                this.is_recognition_started = is_recognition_started
                return this
            }

            /**
             * Builds the message from the properties and the builder's unknown bytes.
             */
            override fun build(): RequestState = RequestState(request_text, dialog_id, is_final, is_recognition_started, buildUnknownFields())
        }

        companion object {
            /**
             * Named default for is_final. Nothing in this class applies it, so a decoded message
             * with no tag 2 keeps is_final null, and callers who want false must use this constant
             * themselves.
             */
            const val DEFAULT_IS_FINAL: Boolean = false

            /**
             * Adapter for RequestState as a length-delimited message.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<RequestState> = object : ProtoAdapter<RequestState>(
                FieldEncoding.LENGTH_DELIMITED,
                RequestState::class,
                "type.googleapis.com/quasar.proto.AliceState.RequestState",
                Syntax.PROTO_2,
                null,
                "yandex_io/protos/alice_state.proto"
            ) {
                // Size example: request_text = "hi" with is_final = true is 4 + 2 = 6 bytes.
                // Nested under tag 15 of AliceState it gains a key byte and a length byte, giving
                // 8.
                override fun encodedSize(value: RequestState): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_text) +
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.dialog_id) +
                        ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_final) +
                        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_recognition_started) +
                        value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: RequestState) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_text)
                    // Schema order puts tag 3 before tag 2; decoding does not depend on this
                    // order.
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.dialog_id)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_final)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_recognition_started)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse twin of the forward encoder, which writes the unknown bytes first so
                // they end up last.
                override fun encode(writer: ReverseProtoWriter, value: RequestState) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_recognition_started)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_final)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.dialog_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_text)
                }

                // Decodes by tag number, so tag 2 fills is_final and tag 3 fills dialog_id
                // whatever their order in the input.
                override fun decode(reader: ProtoReader): RequestState {
                    var request_text: String? = null
                    var dialog_id: String? = null
                    var is_final: Boolean? = null
                    var is_recognition_started: Boolean? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> request_text = ProtoAdapter.STRING.decode(reader)
                            2 -> is_final = ProtoAdapter.BOOL.decode(reader)
                            3 -> dialog_id = ProtoAdapter.STRING.decode(reader)
                            4 -> is_recognition_started = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Unknown tags read in the loop come back here as the message's unknownFields.
                    return RequestState(request_text, dialog_id, is_final, is_recognition_started, reader.endMessageAndGetUnknownFields(token))
                }

                // Strips the unknown bytes only; the four fields stay as they are.
                override fun redact(value: RequestState): RequestState = value.copy(unknownFields = ByteString.EMPTY)
            }

            /**
             * Parcel creator for RequestState through ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<RequestState> = AndroidMessage.newCreator(ADAPTER)

            /**
             * DSL helper, for example RequestState.build { request_text = "hi"; is_final = true }.
             */
            inline fun build(body: Builder.() -> Unit): RequestState = Builder().apply(body).build()
        }
    }

    // Companion holding the default constant, the top-level adapter, the Parcel creator and the
    // builder DSL.
    companion object {
        /**
         * Named default for has_startup_requirements. Like RequestState.DEFAULT_IS_FINAL it is
         * applied by neither decode nor build, so an absent field stays null.
         */
        const val DEFAULT_HAS_STARTUP_REQUIREMENTS: Boolean = false

        /**
         * Adapter for AliceState. encodedSize, both encoders and decode must list the same tags,
         * and nested fields are handled by the adapters of State, VinsResponse, TEventSource,
         * TextState, ResponseState and RequestState.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AliceState> = object : ProtoAdapter<AliceState>(
            FieldEncoding.LENGTH_DELIMITED,
            AliceState::class,
            "type.googleapis.com/quasar.proto.AliceState",
            Syntax.PROTO_2,
            null,
            "yandex_io/protos/alice_state.proto"
        ) {
            // Sums the tagged sizes, with null fields costing nothing. For example, state = SHAZAM
            // costs 2 bytes (key plus the varint 5), and voice_power costs 9 (key plus 8 fixed
            // bytes).
            override fun encodedSize(value: AliceState): Int = State.ADAPTER.encodedSizeWithTag(1, value.state) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.recognized_phrase) +
                    VinsResponse.ADAPTER.encodedSizeWithTag(3, value.vins_response) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_startup_requirements) +
                    ProtoAdapter.STRING.encodedSizeWithTag(6, value.activation_spotter_model) +
                    ProtoAdapter.STRING.encodedSizeWithTag(7, value.request_id) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.voice_power) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(9, value.has_speech) +
                    TEventSource.ADAPTER.encodedSizeWithTag(10, value.event_source) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_connected) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_reminder_active) +
                    TextState.ADAPTER.encodedSizeWithTag(13, value.text_state) +
                    ResponseState.ADAPTER.encodedSizeWithTag(14, value.response_state) +
                    RequestState.ADAPTER.encodedSizeWithTag(15, value.request_state) +
                    value.unknownFields.size

            // Writes fields in tag order from 1 to 15, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: AliceState) {
                State.ADAPTER.encodeWithTag(writer, 1, value.state)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recognized_phrase)
                VinsResponse.ADAPTER.encodeWithTag(writer, 3, value.vins_response)
                // No field uses tag 4. An incoming tag 4 is kept among the unknown bytes and is
                // written back out with them.
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_startup_requirements)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.activation_spotter_model)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.request_id)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.voice_power)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.has_speech)
                TEventSource.ADAPTER.encodeWithTag(writer, 10, value.event_source)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_connected)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_reminder_active)
                TextState.ADAPTER.encodeWithTag(writer, 13, value.text_state)
                ResponseState.ADAPTER.encodeWithTag(writer, 14, value.response_state)
                RequestState.ADAPTER.encodeWithTag(writer, 15, value.request_state)
                writer.writeBytes(value.unknownFields)
            }

            // For the back-to-front writer the unknown bytes go first and then tags 15 down to 1,
            // giving the same output as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: AliceState) {
                writer.writeBytes(value.unknownFields)
                RequestState.ADAPTER.encodeWithTag(writer, 15, value.request_state)
                ResponseState.ADAPTER.encodeWithTag(writer, 14, value.response_state)
                TextState.ADAPTER.encodeWithTag(writer, 13, value.text_state)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_reminder_active)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_connected)
                TEventSource.ADAPTER.encodeWithTag(writer, 10, value.event_source)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.has_speech)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.voice_power)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.request_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.activation_spotter_model)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_startup_requirements)
                VinsResponse.ADAPTER.encodeWithTag(writer, 3, value.vins_response)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recognized_phrase)
                State.ADAPTER.encodeWithTag(writer, 1, value.state)
            }

            // Collects every field into locals and builds the message once at the end, so any
            // field not present stays null.
            override fun decode(reader: ProtoReader): AliceState {
                var state: State? = null
                var recognized_phrase: String? = null
                var vins_response: VinsResponse? = null
                var has_startup_requirements: Boolean? = null
                var activation_spotter_model: String? = null
                var request_id: String? = null
                var voice_power: Double? = null
                var has_speech: Boolean? = null
                var event_source: TEventSource? = null
                var is_connected: Boolean? = null
                var is_reminder_active: Boolean? = null
                var text_state: TextState? = null
                var response_state: ResponseState? = null
                var request_state: RequestState? = null
                // Opens the message scope; the token closes it below and yields the unknown bytes.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // An enum number with no State constant makes State.ADAPTER throw
                        // EnumConstantNotFoundException. Instead of failing, decoding records the
                        // raw number as an unknown varint under tag 1.
                        1 -> try {
                            state = State.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // For example, an incoming state of 4 leaves state null and adds tag 1
                            // with value 4 to the unknown bytes, so re-encoding writes the 4 back
                            // out.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> recognized_phrase = ProtoAdapter.STRING.decode(reader)
                        // Nested messages are decoded whole, so if tag 3 appears twice the later
                        // message replaces the earlier one.
                        3 -> vins_response = VinsResponse.ADAPTER.decode(reader)
                        5 -> has_startup_requirements = ProtoAdapter.BOOL.decode(reader)
                        6 -> activation_spotter_model = ProtoAdapter.STRING.decode(reader)
                        7 -> request_id = ProtoAdapter.STRING.decode(reader)
                        8 -> voice_power = ProtoAdapter.DOUBLE.decode(reader)
                        9 -> has_speech = ProtoAdapter.BOOL.decode(reader)
                        10 -> event_source = TEventSource.ADAPTER.decode(reader)
                        11 -> is_connected = ProtoAdapter.BOOL.decode(reader)
                        12 -> is_reminder_active = ProtoAdapter.BOOL.decode(reader)
                        13 -> text_state = TextState.ADAPTER.decode(reader)
                        // Decoding response_state recurses into ResponseState.ADAPTER, which
                        // appends cards and suggests from its own tags.
                        14 -> response_state = ResponseState.ADAPTER.decode(reader)
                        15 -> request_state = RequestState.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown bytes from readUnknownField and from the State fallback both arrive here
                // through endMessageAndGetUnknownFields.
                return AliceState(state, recognized_phrase, vins_response, has_startup_requirements, activation_spotter_model, request_id, voice_power,
                    has_speech, event_source, is_connected, is_reminder_active, text_state, response_state, request_state,
                    reader.endMessageAndGetUnknownFields(token))
            }

            // Redacts each nested message through its own adapter and clears the unknown bytes,
            // leaving state and all scalar fields as they are.
            override fun redact(value: AliceState): AliceState = value.copy(
                vins_response = value.vins_response?.let { VinsResponse.ADAPTER.redact(it) },
                event_source = value.event_source?.let { TEventSource.ADAPTER.redact(it) },
                text_state = value.text_state?.let { TextState.ADAPTER.redact(it) },
                response_state = value.response_state?.let { ResponseState.ADAPTER.redact(it) },
                request_state = value.request_state?.let { RequestState.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Creator that lets AliceState be read from an Android Parcel through ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AliceState> = AndroidMessage.newCreator(ADAPTER)

        /**
         * DSL helper, for example AliceState.build { state = State.IDLE; is_connected = true }.
         */
        inline fun build(body: Builder.() -> Unit): AliceState = Builder().apply(body).build()
    }

    // Mutable assembler for AliceState. All fourteen properties start as null and can also be
    // assigned directly, since they are public JvmField vars.
    class Builder : Message.Builder<AliceState, Builder>() {
        @JvmField
        var state: State? = null

        @JvmField
        var recognized_phrase: String? = null

        @JvmField
        var vins_response: VinsResponse? = null

        @JvmField
        var has_startup_requirements: Boolean? = null

        @JvmField
        var activation_spotter_model: String? = null

        @JvmField
        var request_id: String? = null

        @JvmField
        var voice_power: Double? = null

        @JvmField
        var has_speech: Boolean? = null

        @JvmField
        var event_source: TEventSource? = null

        @JvmField
        var is_connected: Boolean? = null

        @JvmField
        var is_reminder_active: Boolean? = null

        @JvmField
        var text_state: TextState? = null

        @JvmField
        var response_state: ResponseState? = null

        @JvmField
        var request_state: RequestState? = null

        /**
         * Each fluent setter assigns one property and returns this builder so calls can be
         * chained; none of them validates its argument.
         */
        fun state(state: State?): Builder {
            this.state = state
            return this
        }

        /**
         * Deprecated like the matching field, but the value is still built and encoded.
         */
        @Deprecated(message = "")
        fun recognized_phrase(recognized_phrase: String?): Builder {
            this.recognized_phrase = recognized_phrase
            return this
        }

        fun vins_response(vins_response: VinsResponse?): Builder {
            this.vins_response = vins_response
            return this
        }

        fun has_startup_requirements(has_startup_requirements: Boolean?): Builder {
            this.has_startup_requirements = has_startup_requirements
            return this
        }

        fun activation_spotter_model(activation_spotter_model: String?): Builder {
            this.activation_spotter_model = activation_spotter_model
            return this
        }

        fun request_id(request_id: String?): Builder {
            this.request_id = request_id
            return this
        }

        fun voice_power(voice_power: Double?): Builder {
            this.voice_power = voice_power
            return this
        }

        fun has_speech(has_speech: Boolean?): Builder {
            this.has_speech = has_speech
            return this
        }

        fun event_source(event_source: TEventSource?): Builder {
            this.event_source = event_source
            return this
        }

        fun is_connected(is_connected: Boolean?): Builder {
            this.is_connected = is_connected
            return this
        }

        fun is_reminder_active(is_reminder_active: Boolean?): Builder {
            this.is_reminder_active = is_reminder_active
            return this
        }

        /**
         * Deprecated setter for text_state; the field still takes part in encoding and equality.
         */
        @Deprecated(message = "")
        fun text_state(text_state: TextState?): Builder {
            this.text_state = text_state
            return this
        }

        fun response_state(response_state: ResponseState?): Builder {
            this.response_state = response_state
            return this
        }

        fun request_state(request_state: RequestState?): Builder {
            this.request_state = request_state
            return this
        }

        /**
         * Builds the message from the current properties plus the unknown bytes gathered on the
         * builder, including any carried over by newBuilder.
         */
        override fun build(): AliceState = AliceState(state, recognized_phrase, vins_response, has_startup_requirements, activation_spotter_model,
            request_id, voice_power, has_speech, event_source, is_connected, is_reminder_active, text_state, response_state, request_state,
            buildUnknownFields())
    }
}
