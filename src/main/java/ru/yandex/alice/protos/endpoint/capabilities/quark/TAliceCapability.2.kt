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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.data.dialog_state.quark.TDialogState
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability

/**
 * This message declares no fields of its own, so all of its content lives in unknownFields.
 * TAliceState is a nested type, not a field of this message.
 */
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tags 1 to 4 form the oneof "State". ActiveRequest and ActiveDialog sit outside it and can be
     * set alongside any State member.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TAliceState(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState\$TListening#ADAPTER",
            oneofName = "State",
            jsonName = "listening",
            schemaIndex = 0,
        )
        val Listening: TListening? = null,
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState\$TThinking#ADAPTER",
            oneofName = "State",
            jsonName = "thinking",
            schemaIndex = 1,
        )
        val Thinking: TThinking? = null,
        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState\$TSpeaking#ADAPTER",
            oneofName = "State",
            jsonName = "speaking",
            schemaIndex = 2,
        )
        val Speaking: TSpeaking? = null,
        @field:WireField(
            tag = 4,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState\$TIdle#ADAPTER",
            oneofName = "State",
            jsonName = "idle",
            schemaIndex = 3,
        )
        val Idle: TIdle? = null,
        @field:WireField(
            tag = 5,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState\$TActiveRequest#ADAPTER",
            jsonName = "active_request",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
        )
        val ActiveRequest: TActiveRequest? = null,
        @field:WireField(
            tag = 6,
            adapter = "ru.yandex.alice.protos.data.dialog_state.quark.TDialogState#ADAPTER",
            jsonName = "active_dialog",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 5,
        )
        val ActiveDialog: TDialogState? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {
        class TActiveRequest(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "request_id",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
            )
            val RequestId: String = "",
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "dialog_id",
                schemaIndex = 1,
            )
            val DialogId: String? = null,
            @field:WireField(
                tag = 3,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState\$TRequestState#ADAPTER",
                jsonName = "request_state",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
            )
            val RequestState: TRequestState? = null,
            @field:WireField(
                tag = 4,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState\$TResponseState#ADAPTER",
                jsonName = "response_state",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 3,
            )
            val ResponseState: TResponseState? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TActiveRequest, Nothing>(ADAPTER, unknownFields) {
            /**
             * Builders are deprecated and only available in a javaInterop build.
             */
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            /**
             * Builders are not available here. This always throws, so use copy to change a field.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * unknownFields take part in equality. Two messages with the same known fields but
             * different unknown bytes are not equal, and hashCode includes them too.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TActiveRequest) return false
                if (unknownFields != other.unknownFields) return false
                if (RequestId != other.RequestId) return false
                if (DialogId != other.DialogId) return false
                if (RequestState != other.RequestState) return false
                if (ResponseState != other.ResponseState) return false
                return true
            }

            override fun hashCode(): Int {
                // Zero in the inherited field means the hash has not been computed yet. All fields
                // are vals, so a stored hash stays valid for the life of the object. A hash that
                // really comes out as zero is simply computed again on every call.
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // Each step multiplies by 37 before adding the next field, so equal values in
                    // different fields still give different hashes. Null fields add 0.
                    result = result * 37 + RequestId.hashCode()
                    result = result * 37 + (DialogId?.hashCode() ?: 0)
                    result = result * 37 + (RequestState?.hashCode() ?: 0)
                    result = result * 37 + (ResponseState?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // RequestId is always listed, even when empty. The string goes through sanitize so
                // that separator characters in it do not break the "{a, b}" layout. Null fields
                // are left out.
                result += """RequestId=${sanitize(RequestId)}"""
                if (DialogId != null) result += """DialogId=${sanitize(DialogId)}"""
                if (RequestState != null) result += """RequestState=$RequestState"""
                if (ResponseState != null) result += """ResponseState=$ResponseState"""
                return result.joinToString(prefix = "TActiveRequest{", separator = ", ", postfix = "}")
            }

            /**
             * This is the only way to derive a changed message. Defaults keep every field not
             * passed, including unknownFields.
             */
            fun copy(
                RequestId: String = this.RequestId,
                DialogId: String? = this.DialogId,
                RequestState: TRequestState? = this.RequestState,
                ResponseState: TResponseState? = this.ResponseState,
                unknownFields: ByteString = this.unknownFields,
            ): TActiveRequest = TActiveRequest(RequestId, DialogId, RequestState, ResponseState, unknownFields)

            companion object {
                // JvmField exposes the adapter to Java as a plain static field rather than through
                // a getter on the companion.
                @JvmField
                val ADAPTER: ProtoAdapter<TActiveRequest> = object : ProtoAdapter<TActiveRequest>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TActiveRequest::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TActiveRequest", 
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // This total must equal exactly what encode writes. A writer puts this number
                    // in front of the body as the length prefix of the nested message, so any
                    // mismatch corrupts everything after it. For example, RequestId "abc" costs 5
                    // bytes: one key byte, one length byte and three characters.
                    override fun encodedSize(value: TActiveRequest): Int {
                        var size = value.unknownFields.size
                        // RequestId has implicit proto3 presence, so an empty string is never
                        // written. After a round trip, "" and an absent field both decode as "".
                        if (value.RequestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.RequestId)
                        // DialogId is nullable, so it has explicit presence. Null adds nothing to
                        // the size, but an empty string is still written with its tag and a zero
                        // length, and it decodes back as "" rather than null.
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.DialogId)
                        size += TRequestState.ADAPTER.encodedSizeWithTag(3, value.RequestState)
                        size += TResponseState.ADAPTER.encodedSizeWithTag(4, value.ResponseState)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TActiveRequest) {
                        // The empty-string check here must match the one in encodedSize and in the
                        // reverse encoder. Otherwise the size and the bytes disagree.
                        if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.DialogId)
                        TRequestState.ADAPTER.encodeWithTag(writer, 3, value.RequestState)
                        TResponseState.ADAPTER.encodeWithTag(writer, 4, value.ResponseState)
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer fills its buffer from the back. Unknown fields therefore
                    // go in first and tags are written in descending order, so the finished bytes
                    // match the forward encoder: tags 1 to 4 ascending, then unknown fields last.
                    // Reordering these calls changes the output bytes.
                    override fun encode(writer: ReverseProtoWriter, value: TActiveRequest) {
                        writer.writeBytes(value.unknownFields)
                        TResponseState.ADAPTER.encodeWithTag(writer, 4, value.ResponseState)
                        TRequestState.ADAPTER.encodeWithTag(writer, 3, value.RequestState)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.DialogId)
                        if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
                    }

                    override fun decode(reader: ProtoReader): TActiveRequest {
                        var RequestId: String = ""
                        var DialogId: String? = null
                        var RequestState: TRequestState? = null
                        var ResponseState: TResponseState? = null
                        // Tags not listed below are read by readUnknownField and kept in
                        // unknownFields, so encoding the message again passes them through. If a
                        // tag repeats, the later value replaces the earlier one; message fields
                        // are not merged.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> RequestId = ProtoAdapter.STRING.decode(reader)
                                2 -> DialogId = ProtoAdapter.STRING.decode(reader)
                                3 -> RequestState = TRequestState.ADAPTER.decode(reader)
                                4 -> ResponseState = TResponseState.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TActiveRequest(
                            RequestId = RequestId,
                            DialogId = DialogId,
                            RequestState = RequestState,
                            ResponseState = ResponseState,
                            unknownFields = unknownFields
                        )
                    }

                    // unknownFields are dropped because their contents cannot be inspected field
                    // by field. RequestId and DialogId are copied unchanged. Only the nested
                    // messages go through their own redact.
                    override fun redact(value: TActiveRequest): TActiveRequest = value.copy(
                        RequestState = value.RequestState?.let(TRequestState.ADAPTER::redact),
                        ResponseState = value.ResponseState?.let(TResponseState.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                // serialVersionUID is fixed at 0, so the serialized form is not checked against a
                // class version.
                private const val serialVersionUID: Long = 0L
            }
        }

        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TIdle(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TIdle, Nothing>(ADAPTER, unknownFields) {
            /**
             * Builders are deprecated and only available in a javaInterop build.
             */
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TIdle) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            /**
             * Unlike the larger messages, this hash is not cached. It only reads unknownFields.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String {
                val result = mutableListOf<String>()
                // There are no declared fields, so this always returns "TIdle{}", whatever unknown
                // bytes are held.
                return result.joinToString(prefix = "TIdle{", separator = ", ", postfix = "}")
            }

            fun copy(unknownFields: ByteString = this.unknownFields): TIdle = TIdle(unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TIdle> = object : ProtoAdapter<TIdle>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TIdle::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TIdle", 
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TIdle): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TIdle) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TIdle) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TIdle {
                        // Every tag is stored as unknown. A TIdle read from a newer schema
                        // therefore still encodes back to the same bytes.
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TIdle(
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(value: TIdle): TIdle = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Builders are deprecated and only available in a javaInterop build.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TAliceState) return false
            if (unknownFields != other.unknownFields) return false
            if (Listening != other.Listening) return false
            if (Thinking != other.Thinking) return false
            if (Speaking != other.Speaking) return false
            if (Idle != other.Idle) return false
            if (ActiveRequest != other.ActiveRequest) return false
            if (ActiveDialog != other.ActiveDialog) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Listening?.hashCode() ?: 0)
                result = result * 37 + (Thinking?.hashCode() ?: 0)
                result = result * 37 + (Speaking?.hashCode() ?: 0)
                result = result * 37 + (Idle?.hashCode() ?: 0)
                result = result * 37 + (ActiveRequest?.hashCode() ?: 0)
                result = result * 37 + (ActiveDialog?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Listening != null) result += """Listening=$Listening"""
            if (Thinking != null) result += """Thinking=$Thinking"""
            if (Speaking != null) result += """Speaking=$Speaking"""
            if (Idle != null) result += """Idle=$Idle"""
            if (ActiveRequest != null) result += """ActiveRequest=$ActiveRequest"""
            if (ActiveDialog != null) result += """ActiveDialog=$ActiveDialog"""
            return result.joinToString(prefix = "TAliceState{", separator = ", ", postfix = "}")
        }

        fun copy(
            Listening: TListening? = this.Listening,
            Thinking: TThinking? = this.Thinking,
            Speaking: TSpeaking? = this.Speaking,
            Idle: TIdle? = this.Idle,
            ActiveRequest: TActiveRequest? = this.ActiveRequest,
            ActiveDialog: TDialogState? = this.ActiveDialog,
            unknownFields: ByteString = this.unknownFields,
        ): TAliceState = TAliceState(Listening, Thinking, Speaking, Idle, ActiveRequest, ActiveDialog, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TAliceState> = object : ProtoAdapter<TAliceState>(
                FieldEncoding.LENGTH_DELIMITED, 
                TAliceState::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TAliceState", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // Null fields add nothing, because encodedSizeWithTag skips a null value. A
                // message with every field null and no unknown bytes has size 0.
                override fun encodedSize(value: TAliceState): Int {
                    var size = value.unknownFields.size
                    size += TListening.ADAPTER.encodedSizeWithTag(1, value.Listening)
                    size += TThinking.ADAPTER.encodedSizeWithTag(2, value.Thinking)
                    size += TSpeaking.ADAPTER.encodedSizeWithTag(3, value.Speaking)
                    size += TIdle.ADAPTER.encodedSizeWithTag(4, value.Idle)
                    size += TActiveRequest.ADAPTER.encodedSizeWithTag(5, value.ActiveRequest)
                    size += TDialogState.ADAPTER.encodedSizeWithTag(6, value.ActiveDialog)
                    return size
                }

                // Fields go out in ascending tag order, with unknownFields last. The reverse
                // encoder below must produce the same byte order.
                override fun encode(writer: ProtoWriter, value: TAliceState) {
                    TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
                    TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
                    TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
                    TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
                    TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
                    TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TAliceState) {
                    writer.writeBytes(value.unknownFields)
                    TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
                    TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
                    TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
                    TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
                    TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
                    TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
                }

                override fun decode(reader: ProtoReader): TAliceState {
                    var Listening: TListening? = null
                    var Thinking: TThinking? = null
                    var Speaking: TSpeaking? = null
                    var Idle: TIdle? = null
                    var ActiveRequest: TActiveRequest? = null
                    var ActiveDialog: TDialogState? = null
                    // Tags 1 to 4 share the oneof "State", but each is decoded into its own
                    // variable. Nothing here clears the others when one arrives. A repeated tag
                    // keeps its last value, and unknown tags go to unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Listening = TListening.ADAPTER.decode(reader)
                            2 -> Thinking = TThinking.ADAPTER.decode(reader)
                            3 -> Speaking = TSpeaking.ADAPTER.decode(reader)
                            4 -> Idle = TIdle.ADAPTER.decode(reader)
                            5 -> ActiveRequest = TActiveRequest.ADAPTER.decode(reader)
                            6 -> ActiveDialog = TDialogState.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TAliceState(
                        Listening = Listening,
                        Thinking = Thinking,
                        Speaking = Speaking,
                        Idle = Idle,
                        ActiveRequest = ActiveRequest,
                        ActiveDialog = ActiveDialog,
                        unknownFields = unknownFields
                    )
                }

                // Only ActiveRequest, ActiveDialog and unknownFields are changed. The four State
                // members are copied as they are.
                override fun redact(value: TAliceState): TAliceState = value.copy(
                    ActiveRequest = value.ActiveRequest?.let(TActiveRequest.ADAPTER::redact),
                    ActiveDialog = value.ActiveDialog?.let(TDialogState.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Builders are deprecated and only available in a javaInterop build.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceCapability) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "TAliceCapability{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): TAliceCapability = TAliceCapability(unknownFields)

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
            // With no declared fields, the size is just the length of the kept unknown bytes. An
            // empty instance encodes to zero bytes.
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
                // Every tag is unknown to this message, so decoding keeps the whole body as
                // unknownFields.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return TAliceCapability(
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: TAliceCapability): TAliceCapability = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
