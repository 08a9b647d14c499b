/*
 * Defines a protobuf message that holds a lock identifier, a stream identifier and an ordered list
 * of entries, where each entry carries at most one of four payload kinds plus optional timing
 * data. Instances are immutable: changes go through newBuilder or copy, and a Builder produces a
 * new instance through build. Each companion ADAPTER converts its type to and from the protobuf
 * wire format. The outer adapter hands each list element to the TMessage adapter, which hands its
 * Timings to the TTimings adapter. The same adapters drive Parcelable support through CREATOR and
 * the redact methods that drop unrecognized bytes.
 */
package ru.yandex.alice.protos.api.streaming_to_multiple_user_connections

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import java.time.Instant

import okio.ByteString

import ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto
import ru.yandex.alice.protos.api.alicekit.events.dialog_control.TDialogControl
import ru.yandex.alice.protos.api.alicekit.streaming.TDeferedAliceResponseProto
import ru.yandex.alice.protos.api.dialog_history.common.TClientMessage

/**
 * A proto3 message where LockId (tag 1) and StreamId (tag 3) default to the empty string, and
 * Messages (tag 2) keeps every decoded entry in wire order. The schemaIndex values follow
 * declaration order, not tag numbers, so StreamId is index 1 with tag 3. The unknownFields bytes
 * hold any tag this class does not recognize, so those fields survive a decode followed by a
 * re-encode.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TInflightMessages(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lock_id",
        schemaIndex = 0,
    )
    val LockId: String = "",

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stream_id",
        schemaIndex = 1,
    )
    val StreamId: String = "",

    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.streaming_to_multiple_user_connections.TInflightMessages${'$'}TMessage#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "messages",
        schemaIndex = 2,
    )
    val Messages: List<TMessage> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TInflightMessages, TInflightMessages.Builder>(
    ADAPTER, unknownFields
) {
    /**
     * Moves every field into a fresh Builder, including the unrecognized bytes. The builder
     * receives the same Messages list object, so a later build without a new list yields an
     * instance that shares that list.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.LockId = LockId
        builder.StreamId = StreamId
        builder.Messages = Messages
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Equality also covers unknownFields, so two messages with equal known fields but different
     * unrecognized tags compare unequal. The Messages list is compared element by element through
     * each TMessage's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TInflightMessages) return false
        if (unknownFields != other.unknownFields) return false
        if (LockId != other.LockId) return false
        if (StreamId != other.StreamId) return false
        if (Messages != other.Messages) return false
        return true
    }

    /**
     * The hash is cached in the base-class field, and 0 means not yet computed, so a message whose
     * hash happens to work out to 0 is recomputed on every call. For unknown-field hash u and
     * field hashes l, s and m, the result is ((u*37+l)*37+s)*37+m in Int arithmetic, where
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + LockId.hashCode()
            result = result * 37 + StreamId.hashCode()
            result = result * 37 + Messages.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * LockId and StreamId always appear, even when empty, and pass through sanitize. Messages is
     * shown only when the list is non-empty and is rendered through each element's toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """LockId=${sanitize(LockId)}"""
        result += """StreamId=${sanitize(StreamId)}"""
        if (Messages.isNotEmpty()) result += """Messages=$Messages"""
        return result.joinToString(prefix = "TInflightMessages{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value by reference. The result goes through the
     * constructor again, so it is a new instance with an empty hash cache.
     */
    fun copy(
        LockId: String = this.LockId,
        StreamId: String = this.StreamId,
        Messages: List<TMessage> = this.Messages,
        unknownFields: ByteString = this.unknownFields,
    ): TInflightMessages = TInflightMessages(LockId, StreamId, Messages, unknownFields)

    /**
     * Mutable staging object for TInflightMessages whose fields start at the same defaults as the
     * constructor. Setters return the builder so calls can be chained.
     */
    class Builder : Message.Builder<TInflightMessages, Builder>() {
        @JvmField
        var LockId: String = ""

        @JvmField
        var StreamId: String = ""

        @JvmField
        var Messages: List<TMessage> = emptyList()

        fun LockId(LockId: String): Builder {
            this.LockId = LockId
            return this
        }

        fun StreamId(StreamId: String): Builder {
            this.StreamId = StreamId
            return this
        }

        fun Messages(Messages: List<TMessage>): Builder {
            // Rejects a list that contains a null element before storing it. The public Messages
            // field can also be assigned directly, and that path does not run this check.
            checkElementsNotNull(Messages)
            this.Messages = Messages
            return this
        }

        // buildUnknownFields gathers whatever bytes were added through addUnknownFields, for
        // example the ones copied in by newBuilder.
        override fun build(): TInflightMessages = TInflightMessages(
            LockId = LockId,
            StreamId = StreamId,
            Messages = Messages,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Tags 1, 2, 3 and 5 form the oneof named Message, so a valid instance holds at most one of
     * them. Timings (tag 4) lies outside the oneof and can be set alongside any payload. Every
     * field is nullable, so an absent value is kept apart from an empty one.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TMessage(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.dialog_history.common.TClientMessage#ADAPTER",
            jsonName = "client_request",
            oneofName = "Message",
            schemaIndex = 0,
        )
        val ClientRequest: TClientMessage? = null,

        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto#ADAPTER",
            jsonName = "alice_response",
            oneofName = "Message",
            schemaIndex = 1,
        )
        val AliceResponse: TAliceResponseProto? = null,

        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.api.alicekit.streaming.TDeferedAliceResponseProto#ADAPTER",
            jsonName = "deferred_alice_response",
            oneofName = "Message",
            schemaIndex = 2,
        )
        val DeferredAliceResponse: TDeferedAliceResponseProto? = null,

        @field:WireField(
            tag = 5,
            adapter = "ru.yandex.alice.protos.api.alicekit.events.dialog_control.TDialogControl#ADAPTER",
            jsonName = "dialog_control",
            oneofName = "Message",
            schemaIndex = 3,
        )
        val DialogControl: TDialogControl? = null,

        @field:WireField(
            tag = 4,
            adapter = "ru.yandex.alice.protos.api.streaming_to_multiple_user_connections.TInflightMessages${'$'}TMessage${'$'}TTimings#ADAPTER",
            jsonName = "timings",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
        )
        val Timings: TTimings? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TMessage, TMessage.Builder>(
        ADAPTER, unknownFields
    ) {
        // This check runs for every construction path: the constructor, copy, Builder.build and
        // the adapter's decode. For example, decoding bytes that carry both tag 1 and tag 2
        // reaches this point with two non-null fields, and require throws
        // IllegalArgumentException.
        init {
            require(countNonNull(
                ClientRequest, AliceResponse, DeferredAliceResponse, DialogControl
            ) <= 1) { "At most one of ClientRequest, AliceResponse, DeferredAliceResponse, DialogControl may be non-null" }
        }

        // Copies all five fields and the unrecognized bytes. Because at most one oneof field is
        // non-null here, the builder starts in a state that build accepts.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.ClientRequest = ClientRequest
            builder.AliceResponse = AliceResponse
            builder.DeferredAliceResponse = DeferredAliceResponse
            builder.DialogControl = DialogControl
            builder.Timings = Timings
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Compares unrecognized bytes first, then each payload field and Timings. Two null fields
        // count as equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TMessage) return false
            if (unknownFields != other.unknownFields) return false
            if (ClientRequest != other.ClientRequest) return false
            if (AliceResponse != other.AliceResponse) return false
            if (DeferredAliceResponse != other.DeferredAliceResponse) return false
            if (DialogControl != other.DialogControl) return false
            if (Timings != other.Timings) return false
            return true
        }

        // A null field adds 0 before the next multiply by 37. The result is cached like the outer
        // message's hash, and a result of 0 is recomputed on each call.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (ClientRequest?.hashCode() ?: 0)
                result = result * 37 + (AliceResponse?.hashCode() ?: 0)
                result = result * 37 + (DeferredAliceResponse?.hashCode() ?: 0)
                result = result * 37 + (DialogControl?.hashCode() ?: 0)
                result = result * 37 + (Timings?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Only non-null fields are listed, so an entry with nothing set prints as TMessage{}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (ClientRequest != null) result += """ClientRequest=$ClientRequest"""
            if (AliceResponse != null) result += """AliceResponse=$AliceResponse"""
            if (DeferredAliceResponse != null) result += """DeferredAliceResponse=$DeferredAliceResponse"""
            if (DialogControl != null) result += """DialogControl=$DialogControl"""
            if (Timings != null) result += """Timings=$Timings"""
            return result.joinToString(prefix = "TMessage{", separator = ", ", postfix = "}")
        }

        // The result passes through init, so adding a second oneof payload without clearing the
        // first throws. For example, on an entry holding ClientRequest, copy(DialogControl = d)
        // fails, while copy(ClientRequest = null, DialogControl = d) succeeds.
        fun copy(
            ClientRequest: TClientMessage? = this.ClientRequest,
            AliceResponse: TAliceResponseProto? = this.AliceResponse,
            DeferredAliceResponse: TDeferedAliceResponseProto? = this.DeferredAliceResponse,
            DialogControl: TDialogControl? = this.DialogControl,
            Timings: TTimings? = this.Timings,
            unknownFields: ByteString = this.unknownFields,
        ): TMessage = TMessage(
            ClientRequest,
            AliceResponse,
            DeferredAliceResponse,
            DialogControl,
            Timings,
            unknownFields
        )

        // Holds a single optional Instant at tag 1, encoded by the library's INSTANT adapter. A
        // null value is left out of the encoding entirely.
        class TTimings(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "generation_time",
                schemaIndex = 0,
            )
            val GenerationTime: Instant? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TTimings, TTimings.Builder>(
            ADAPTER, unknownFields
        ) {
            // Copies GenerationTime and the unrecognized bytes into a new Builder.
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.GenerationTime = GenerationTime
                builder.addUnknownFields(unknownFields)
                return builder
            }

            // Two timings are equal only when both GenerationTime and the unrecognized bytes
            // match.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TTimings) return false
                if (unknownFields != other.unknownFields) return false
                if (GenerationTime != other.GenerationTime) return false
                return true
            }

            // Hash is unknown-field hash times 37 plus the Instant's hash, or plus 0 when it is
            // null. The result is cached in the base-class field.
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (GenerationTime?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            // Prints TTimings{} when GenerationTime is null.
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (GenerationTime != null) result += """GenerationTime=$GenerationTime"""
                return result.joinToString(prefix = "TTimings{", separator = ", ", postfix = "}")
            }

            // Builds a new instance that keeps the current values for any argument left out.
            fun copy(
                GenerationTime: Instant? = this.GenerationTime,
                unknownFields: ByteString = this.unknownFields,
            ): TTimings = TTimings(GenerationTime, unknownFields)

            // Mutable staging object for TTimings. GenerationTime starts as null, so a bare build
            // gives an empty timing record.
            class Builder : Message.Builder<TTimings, Builder>() {
                @JvmField
                var GenerationTime: Instant? = null

                fun GenerationTime(GenerationTime: Instant?): Builder {
                    this.GenerationTime = GenerationTime
                    return this
                }

                // Pairs the staged Instant with any unrecognized bytes added to this builder.
                override fun build(): TTimings = TTimings(GenerationTime,
                    buildUnknownFields())
            }

            // Holds the wire adapter, the Parcelable creator and a builder-block helper for
            // TTimings.
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TTimings> = object : ProtoAdapter<TTimings>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TTimings::class, 
                    "type.googleapis.com/NAlice.NAliceApi.NStreamingToMultipleUserConnections.TInflightMessages.TMessage.TTimings", 
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/api/streaming_to_multiple_user_connections/inflight_messages.proto"
                ) {
                    // encodedSizeWithTag returns 0 for a null value, so an empty TTimings measures
                    // exactly the length of its unrecognized bytes.
                    override fun encodedSize(value: TTimings): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.GenerationTime)
                        return size
                    }

                    // Writes the known field and then the unrecognized bytes, the same order that
                    // encodedSize counts.
                    override fun encode(writer: ProtoWriter, value: TTimings) {
                        ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.GenerationTime)
                        writer.writeBytes(value.unknownFields)
                    }

                    // A ReverseProtoWriter fills its buffer from back to front, so these calls run
                    // in the reverse of the forward encode order to produce the same byte layout.
                    override fun encode(writer: ReverseProtoWriter, value: TTimings) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.GenerationTime)
                    }

                    // forEachTag reads tags until the end of this message and returns the bytes
                    // that readUnknownField set aside. If tag 1 appears more than once, the last
                    // value wins.
                    override fun decode(reader: ProtoReader): TTimings {
                        var GenerationTime: Instant? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> GenerationTime = ProtoAdapter.INSTANT.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TTimings(
                            GenerationTime = GenerationTime,
                            unknownFields = unknownFields
                        )
                    }

                    // Applies the INSTANT adapter's redact to a present timestamp and drops all
                    // unrecognized bytes.
                    override fun redact(value: TTimings): TTimings =
                        value.copy(
                            GenerationTime = value.GenerationTime?.let(ProtoAdapter.INSTANT::redact),
                            unknownFields = ByteString.EMPTY
                        )
                }

                /**
                 * Fixed serialization version for the Java serialization of this message type.
                 */
                private const val serialVersionUID: Long = 0L

                /**
                 * Parcelable support that writes and reads the message through ADAPTER.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<TTimings> = AndroidMessage.newCreator(ADAPTER)

                /**
                 * Lets callers fill a builder in a block, for example TTimings.build {
                 * GenerationTime = t }, and returns the built instance.
                 */
                fun build(body: Builder.() -> Unit): TTimings {
                    val builder = Builder()
                    builder.body()
                    return builder.build()
                }
            }
        }

        // The fields are public, so assigning two oneof fields directly bypasses the setters'
        // mutual clearing. In that case build throws in TMessage's init check.
        class Builder : Message.Builder<TMessage, Builder>() {
            @JvmField
            var ClientRequest: TClientMessage? = null

            @JvmField
            var AliceResponse: TAliceResponseProto? = null

            @JvmField
            var DeferredAliceResponse: TDeferedAliceResponseProto? = null

            @JvmField
            var DialogControl: TDialogControl? = null

            @JvmField
            var Timings: TTimings? = null

            /**
             * If one of following fields is set, they will clear each other
             */
            fun ClientRequest(ClientRequest: TClientMessage?): Builder {
                this.ClientRequest = ClientRequest
                AliceResponse = null
                DeferredAliceResponse = null
                DialogControl = null
                return this
            }

            /**
             * Same clearing rule as the ClientRequest setter. For example,
             * Builder().ClientRequest(c).AliceResponse(a) leaves ClientRequest null and
             * AliceResponse set. Passing null clears all four oneof fields.
             */
            fun AliceResponse(AliceResponse: TAliceResponseProto?): Builder {
                this.AliceResponse = AliceResponse
                ClientRequest = null
                DeferredAliceResponse = null
                DialogControl = null
                return this
            }

            /**
             * Keeps only DeferredAliceResponse among the four oneof fields and leaves Timings
             * untouched.
             */
            fun DeferredAliceResponse(DeferredAliceResponse: TDeferedAliceResponseProto?): Builder
                    {
                this.DeferredAliceResponse = DeferredAliceResponse
                ClientRequest = null
                AliceResponse = null
                DialogControl = null
                return this
            }

            /**
             * Keeps only DialogControl among the four oneof fields. Because tag 5 belongs to the
             * same oneof, this setter also clears the other three.
             */
            fun DialogControl(DialogControl: TDialogControl?): Builder {
                this.DialogControl = DialogControl
                ClientRequest = null
                AliceResponse = null
                DeferredAliceResponse = null
                return this
            }

            /**
             * Timings is independent of the oneof, so this setter clears nothing else.
             */
            fun Timings(Timings: TTimings?): Builder {
                this.Timings = Timings
                return this
            }

            /**
             * Builds through the constructor, which applies the at-most-one check to the staged
             * oneof fields.
             */
            override fun build(): TMessage = TMessage(
                ClientRequest = ClientRequest,
                AliceResponse = AliceResponse,
                DeferredAliceResponse = DeferredAliceResponse,
                DialogControl = DialogControl,
                Timings = Timings,
                unknownFields = buildUnknownFields()
            )
        }

        // Holds the wire adapter, the Parcelable creator and a builder-block helper for TMessage.
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TMessage> = object : ProtoAdapter<TMessage>(
                FieldEncoding.LENGTH_DELIMITED, 
                TMessage::class, 
                "type.googleapis.com/NAlice.NAliceApi.NStreamingToMultipleUserConnections.TInflightMessages.TMessage", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/api/streaming_to_multiple_user_connections/inflight_messages.proto"
            ) {
                // Sums the tagged size of all five fields plus the unrecognized bytes. Null fields
                // contribute 0, so at most one oneof payload and Timings add anything.
                override fun encodedSize(value: TMessage): Int {
                    var size = value.unknownFields.size
                    size += TClientMessage.ADAPTER.encodedSizeWithTag(1, value.ClientRequest)
                    size += TAliceResponseProto.ADAPTER.
                    		encodedSizeWithTag(2, value.AliceResponse)
                    size += TDeferedAliceResponseProto.ADAPTER.
                    		encodedSizeWithTag(3, value.DeferredAliceResponse)
                    size += TDialogControl.ADAPTER.encodedSizeWithTag(5, value.DialogControl)
                    size += TTimings.ADAPTER.encodedSizeWithTag(4, value.Timings)
                    return size
                }

                // Writes Timings (tag 4) first and then tags 1, 2, 3 and 5, so the output is not
                // in tag order. The decoder below accepts tags in any order.
                override fun encode(writer: ProtoWriter, value: TMessage) {
                    TTimings.ADAPTER.encodeWithTag(writer, 4, value.Timings)
                    TClientMessage.ADAPTER.encodeWithTag(writer, 1, value.ClientRequest)
                    TAliceResponseProto.ADAPTER.encodeWithTag(writer, 2, value.AliceResponse)
                    TDeferedAliceResponseProto.ADAPTER.
                    		encodeWithTag(writer, 3, value.DeferredAliceResponse)
                    TDialogControl.ADAPTER.encodeWithTag(writer, 5, value.DialogControl)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverses the forward call order so that, once the reverse writer lays bytes out
                // back to front, the result matches the forward encode: Timings, then tags 1, 2,
                // 3, 5, then the unrecognized bytes.
                override fun encode(writer: ReverseProtoWriter, value: TMessage) {
                    writer.writeBytes(value.unknownFields)
                    TDialogControl.ADAPTER.encodeWithTag(writer, 5, value.DialogControl)
                    TDeferedAliceResponseProto.ADAPTER.
                    		encodeWithTag(writer, 3, value.DeferredAliceResponse)
                    TAliceResponseProto.ADAPTER.encodeWithTag(writer, 2, value.AliceResponse)
                    TClientMessage.ADAPTER.encodeWithTag(writer, 1, value.ClientRequest)
                    TTimings.ADAPTER.encodeWithTag(writer, 4, value.Timings)
                }

                // A repeated tag overwrites the earlier value. Two different oneof tags in one
                // record, however, make the constructor's check throw rather than keep the later
                // one.
                override fun decode(reader: ProtoReader): TMessage {
                    var ClientRequest: TClientMessage? = null
                    var AliceResponse: TAliceResponseProto? = null
                    var DeferredAliceResponse: TDeferedAliceResponseProto? = null
                    var DialogControl: TDialogControl? = null
                    var Timings: TTimings? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> ClientRequest = TClientMessage.ADAPTER.decode(reader)
                            2 -> AliceResponse = TAliceResponseProto.ADAPTER.decode(reader)
                            3 -> DeferredAliceResponse = TDeferedAliceResponseProto.ADAPTER.
                            		decode(reader)
                            5 -> DialogControl = TDialogControl.ADAPTER.decode(reader)
                            4 -> Timings = TTimings.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TMessage(
                        ClientRequest = ClientRequest,
                        AliceResponse = AliceResponse,
                        DeferredAliceResponse = DeferredAliceResponse,
                        DialogControl = DialogControl,
                        Timings = Timings,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each present nested value through its own adapter and drops the
                // unrecognized bytes. At most one oneof field is set, and redacting leaves the
                // others null, so the copy passes the init check.
                override fun redact(value: TMessage): TMessage = value.copy(
                    ClientRequest = value.ClientRequest?.let(TClientMessage.ADAPTER::redact),
                    AliceResponse = value.AliceResponse?.let(TAliceResponseProto.ADAPTER::redact),
                    DeferredAliceResponse = value.DeferredAliceResponse?.let(TDeferedAliceResponseProto.ADAPTER::redact),
                    DialogControl = value.DialogControl?.let(TDialogControl.ADAPTER::redact),
                    Timings = value.Timings?.let(TTimings.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed serialization version for the Java serialization of TMessage.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * Parcelable support that writes and reads a TMessage through ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TMessage> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Block form of the builder, for example TMessage.build { Timings = t }. The block
             * assigns fields directly, so it skips the setters' oneof clearing.
             */
            fun build(body: Builder.() -> Unit): TMessage {
                val builder = Builder()
                builder.body()
                return builder.build()
            }
        }
    }

    /**
     * Holds the adapter, the Parcelable creator and a builder-block helper for the outer message.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TInflightMessages> = object : ProtoAdapter<TInflightMessages>(
            FieldEncoding.LENGTH_DELIMITED, 
            TInflightMessages::class, 
            "type.googleapis.com/NAlice.NAliceApi.NStreamingToMultipleUserConnections.TInflightMessages", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/api/streaming_to_multiple_user_connections/inflight_messages.proto"
        ) {
            // Empty strings are the proto3 default and are left out of the encoding.
            override fun encodedSize(value: TInflightMessages): Int {
                // The repeated adapter adds each element's tagged, length-prefixed size, so an
                // empty list adds 0. For example, with both strings empty and two entries, the
                // size is the unrecognized bytes plus the two entries' tagged sizes.
                var size = value.unknownFields.size
                if (value.LockId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.LockId)
                if (value.StreamId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.StreamId)
                size += TMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Messages)
                return size
            }

            // Writes tag 1, then tag 3, then every tag 2 entry in list order, then the
            // unrecognized bytes.
            override fun encode(writer: ProtoWriter, value: TInflightMessages) {
                if (value.LockId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.LockId)
                if (value.StreamId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.StreamId)
                TMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Messages)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward encode, so that back-to-front writing yields the same layout:
            // LockId, StreamId, entries, unrecognized bytes.
            override fun encode(writer: ReverseProtoWriter, value: TInflightMessages) {
                writer.writeBytes(value.unknownFields)
                TMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Messages)
                if (value.StreamId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.StreamId)
                if (value.LockId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.LockId)
            }

            // Each tag 2 record is appended, so entry order and duplicates are preserved. A
            // repeated tag 1 or tag 3 keeps the last string read.
            override fun decode(reader: ProtoReader): TInflightMessages {
                var LockId: String = ""
                var StreamId: String = ""
                // This mutable list goes straight into the constructor, so the decoded message
                // holds it as its Messages value.
                val Messages = mutableListOf<TMessage>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> LockId = ProtoAdapter.STRING.decode(reader)
                        3 -> StreamId = ProtoAdapter.STRING.decode(reader)
                        2 -> Messages.add(TMessage.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TInflightMessages(
                    LockId = LockId,
                    StreamId = StreamId,
                    Messages = Messages,
                    unknownFields = unknownFields
                )
            }

            // LockId and StreamId pass through unchanged, while each entry is redacted through
            // TMessage.ADAPTER and the unrecognized bytes are dropped.
            override fun redact(value: TInflightMessages): TInflightMessages = value.copy(
                Messages = value.Messages.redactElements(TMessage.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for the Java serialization of TInflightMessages.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Parcelable support that writes and reads the outer message through ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TInflightMessages> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Block form of the builder, for example TInflightMessages.build { LockId = id; Messages =
         * list }. Assigning Messages as a field here skips the null-element check that the
         * Messages setter performs.
         */
        fun build(body: Builder.() -> Unit): TInflightMessages {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
