/*
 * Defines a message that carries either a base payload or a cancel payload, together with a part
 * number, a last-part flag and a request id. It also defines the two nested payload messages, Wire
 * adapters that turn each message into proto3 bytes and back, and Android Parcelable creators
 * built on those adapters. Every message is immutable: changes go through newBuilder() or copy(),
 * and a Builder's build() ends in the constructor, so the constructor's checks run again. Bytes
 * enter through ADAPTER.decode, which reads tags in any order into locals and hands them to the
 * constructor. Unrecognised tags are kept in unknownFields and written back out on encode.
 */
package ru.yandex.alice.protos.api.alicekit.streaming

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation
import ru.yandex.alice.protos.api.alicekit.cards.TCard
import ru.yandex.alice.protos.api.alicekit.directives.TDirective
import ru.yandex.alice.protos.api.alicekit.suggests.TSuggest

/**
 * Immutable outer message. BaseResponse and CancelResponse share the oneof TDeferredResponse, so
 * at most one of them is non-null. The three scalar fields use proto3 defaults (0, false, empty
 * string) that are left off the wire. Tag numbers skip 5, so tag-5 data read from bytes stays in
 * unknownFields.
 */
class TDeferedAliceResponseProto(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.alicekit.streaming.TDeferedAliceResponseProto${'$'}TBaseResponse#ADAPTER",
        jsonName = "base_response",
        oneofName = "TDeferredResponse",
        schemaIndex = 0,
    )
    val BaseResponse: TDeferedAliceResponseProto.TBaseResponse? = null,
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.streaming.TDeferedAliceResponseProto${'$'}TCancelResponse#ADAPTER",
        jsonName = "cancel_response",
        oneofName = "TDeferredResponse",
        schemaIndex = 1,
    )
    val CancelResponse: TDeferedAliceResponseProto.TCancelResponse? = null,
    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "response_partial_num",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val ResponsePartialNum: Int = 0,
    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "is_last",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val IsLast: Boolean = false,
    @JvmField
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "request_id",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val RequestId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TDeferedAliceResponseProto,
    TDeferedAliceResponseProto.Builder>(ADAPTER, unknownFields) {
    init {
        // Enforces the oneof for every construction path, since the Builder, copy() and
        // ADAPTER.decode all end in this constructor. For example, copy(CancelResponse = c) on a
        // message that already has a BaseResponse throws IllegalArgumentException here.
        require(countNonNull(BaseResponse, CancelResponse) <= 1) {
            "At most one of BaseResponse, CancelResponse may be non-null"
        }
    }

    // Copies every field, including both oneof members as they stand, so the builder starts from
    // this exact state; unknown fields are added so that a rebuild keeps them.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.BaseResponse = BaseResponse
        builder.CancelResponse = CancelResponse
        builder.ResponsePartialNum = ResponsePartialNum
        builder.IsLast = IsLast
        builder.RequestId = RequestId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Value equality over all fields plus unknownFields, so two messages with the same known
    // fields but different retained unknown bytes are not equal; nested messages compare through
    // their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TDeferedAliceResponseProto) return false
        return unknownFields == other.unknownFields
            && BaseResponse == other.BaseResponse
            && CancelResponse == other.CancelResponse
            && ResponsePartialNum == other.ResponsePartialNum
            && IsLast == other.IsLast
            && RequestId == other.RequestId
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so the fields are
        // hashed once per instance; a hash that really comes out as 0 is recomputed on each call
        // and gives the same value because the message is immutable.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With unknown-field hash h, no oneof member, ResponsePartialNum 2 and IsLast true,
            // the fourth step gives ((h*37+0)*37+0)*37+2, and the fifth multiplies that by 37 and
            // adds 1231, Boolean's hash for true. Int overflow wraps silently.
            result = result * 37 + (BaseResponse?.hashCode() ?: 0)
            result = result * 37 + (CancelResponse?.hashCode() ?: 0)
            result = result * 37 + ResponsePartialNum.hashCode()
            result = result * 37 + IsLast.hashCode()
            result = result * 37 + RequestId.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists a oneof member only when it is set, but always prints the scalar fields, even at their
    // defaults; RequestId passes through sanitize, and nested messages print through their own
    // toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        BaseResponse?.let { result += """BaseResponse=$it""" }
        CancelResponse?.let { result += """CancelResponse=$it""" }
        result += """ResponsePartialNum=$ResponsePartialNum"""
        result += """IsLast=$IsLast"""
        result += """RequestId=${sanitize(RequestId)}"""
        return result.joinToString(prefix = "TDeferedAliceResponseProto{", separator = ", ", postfix = "}")
    }

    // Builds a new instance rather than changing this one, so the constructor's oneof check
    // applies; to switch from a base payload to a cancel payload, pass CancelResponse and
    // BaseResponse = null together.
    fun copy(
        BaseResponse: TDeferedAliceResponseProto.TBaseResponse? = this.BaseResponse,
        CancelResponse: TDeferedAliceResponseProto.TCancelResponse? = this.CancelResponse,
        ResponsePartialNum: Int = this.ResponsePartialNum,
        IsLast: Boolean = this.IsLast,
        RequestId: String = this.RequestId,
        unknownFields: ByteString = this.unknownFields,
    ): TDeferedAliceResponseProto = TDeferedAliceResponseProto(BaseResponse, CancelResponse, ResponsePartialNum,
        IsLast, RequestId, unknownFields)

    // Mutable staging area whose fields are public through @JvmField; assigning them directly
    // skips the clearing done by the setter methods, so setting both oneof fields that way makes
    // build() throw.
    class Builder : Message.Builder<TDeferedAliceResponseProto,
        Builder>() {
        @JvmField
        var BaseResponse: TDeferedAliceResponseProto.TBaseResponse? = null

        @JvmField
        var CancelResponse: TDeferedAliceResponseProto.TCancelResponse? = null

        @JvmField
        var ResponsePartialNum: Int = 0

        @JvmField
        var IsLast: Boolean = false

        @JvmField
        var RequestId: String = ""

        /**
         *  Может быть выставлено только одно из BaseResponse/CancelResponse
         */
        fun BaseResponse(BaseResponse: TDeferedAliceResponseProto.TBaseResponse?): Builder {
            // Setting one oneof member clears the other, so after
            // .CancelResponse(c).BaseResponse(b) only b remains; passing null here leaves both
            // members null.
            this.BaseResponse = BaseResponse
            this.CancelResponse = null
            return this
        }

        /**
         *  Может быть выставлено только одно из BaseResponse/CancelResponse
         */
        fun CancelResponse(CancelResponse: TDeferedAliceResponseProto.TCancelResponse?): Builder {
            // Mirror of the BaseResponse setter: the last of the two calls wins and resets the
            // other member to null.
            this.CancelResponse = CancelResponse
            this.BaseResponse = null
            return this
        }

        // No range check is made. The value is stored as an Int, and the adapter writes it as
        // unsigned 32-bit, so -1 goes out as 4294967295 in five varint bytes.
        fun ResponsePartialNum(ResponsePartialNum: Int): Builder {
            this.ResponsePartialNum = ResponsePartialNum
            return this
        }

        fun IsLast(IsLast: Boolean): Builder {
            this.IsLast = IsLast
            return this
        }

        fun RequestId(RequestId: String): Builder {
            this.RequestId = RequestId
            return this
        }

        // Passes the fields as they stand to the constructor, which re-checks the oneof;
        // buildUnknownFields() gathers the bytes added through addUnknownFields.
        override fun build(): TDeferedAliceResponseProto = TDeferedAliceResponseProto(
            BaseResponse = BaseResponse,
            CancelResponse = CancelResponse,
            ResponsePartialNum = ResponsePartialNum,
            IsLast = IsLast,
            RequestId = RequestId,
            unknownFields = buildUnknownFields()
        )
    }

    // Payload message. Text and RequestAnnotation are nullable and are written whenever they are
    // non-null, while ShouldListen is left off the wire when false. The three repeated fields
    // arrive as constructor parameters and are copied into the immutable properties below, so a
    // caller's list can change afterwards without affecting the message.
    class TBaseResponse(
        @JvmField
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "text",
            schemaIndex = 0,
        )
        val Text: String? = null,
        Cards: List<TCard> = emptyList(),
        @JvmField
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "should_listen",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val ShouldListen: Boolean = false,
        Suggests: List<TSuggest> = emptyList(),
        Directives: List<TDirective> = emptyList(),
        @JvmField
        @field:WireField(
            tag = 11,
            adapter = "ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation#ADAPTER",
            jsonName = "request_annotation",
            schemaIndex = 5,
        )
        val RequestAnnotation: TRequestAnnotation? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TBaseResponse, TBaseResponse.Builder>(ADAPTER, unknownFields) {
        /**
         * Copied with immutableCopyOf, so later edits to the list passed in, such as the mutable
         * list filled by decode, do not reach the message; element order is the order of the tag-3
         * records on the wire.
         */
        @JvmField
        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.api.alicekit.cards.TCard#ADAPTER",
            jsonName = "cards",
            label = WireField.Label.REPEATED,
            schemaIndex = 1,
        )
        val Cards: List<TCard> = immutableCopyOf("Cards", Cards)

        /**
         * Copied in the same way as Cards; each tag-7 record read adds one element in arrival
         * order, and every element is written back as its own tag-7 record.
         */
        @JvmField
        @field:WireField(
            tag = 7,
            adapter = "ru.yandex.alice.protos.api.alicekit.suggests.TSuggest#ADAPTER",
            jsonName = "suggests",
            label = WireField.Label.REPEATED,
            schemaIndex = 3,
        )
        val Suggests: List<TSuggest> = immutableCopyOf("Suggests", Suggests)

        /**
         * Tag-8 records, handled like Suggests; this message's tags (1, 3, 5, 7, 8, 11) leave
         * gaps, and data under the missing numbers is kept only as unknown fields.
         */
        @JvmField
        @field:WireField(
            tag = 8,
            adapter = "ru.yandex.alice.protos.api.alicekit.directives.TDirective#ADAPTER",
            jsonName = "directives",
            label = WireField.Label.REPEATED,
            schemaIndex = 4,
        )
        val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

        /**
         * Hands the builder the already-immutable lists; the Builder's list setters replace these
         * lists rather than appending to them.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Text = Text
            builder.Cards = Cards
            builder.ShouldListen = ShouldListen
            builder.Suggests = Suggests
            builder.Directives = Directives
            builder.RequestAnnotation = RequestAnnotation
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Compares lists element by element in order, so the same cards in a different order make
         * two messages unequal; unknownFields take part as well.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TBaseResponse) return false
            return unknownFields == other.unknownFields
                && Text == other.Text
                && Cards == other.Cards
                && ShouldListen == other.ShouldListen
                && Suggests == other.Suggests
                && Directives == other.Directives
                && RequestAnnotation == other.RequestAnnotation
        }

        override fun hashCode(): Int {
            // Uses the same caching scheme as the outer message. Each list contributes its
            // List.hashCode, which is 1 for an empty list, so empty lists still change the running
            // value.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Text?.hashCode() ?: 0)
                result = result * 37 + Cards.hashCode()
                result = result * 37 + ShouldListen.hashCode()
                result = result * 37 + Suggests.hashCode()
                result = result * 37 + Directives.hashCode()
                result = result * 37 + (RequestAnnotation?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * A null Text or RequestAnnotation and any empty list are omitted, while ShouldListen is
         * always shown; a message with only Text set therefore prints Text followed by
         * ShouldListen=false.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            Text?.let { result += """Text=${sanitize(it)}""" }
            if (Cards.isNotEmpty()) result += """Cards=$Cards"""
            result += """ShouldListen=$ShouldListen"""
            if (Suggests.isNotEmpty()) result += """Suggests=$Suggests"""
            if (Directives.isNotEmpty()) result += """Directives=$Directives"""
            RequestAnnotation?.let { result += """RequestAnnotation=$it""" }
            return result.joinToString(prefix = "TBaseResponse{", separator = ", ", postfix = "}")
        }

        /**
         * Defaults to this instance's values, and any list passed in is copied again by the
         * constructor.
         */
        fun copy(
            Text: String? = this.Text,
            Cards: List<TCard> = this.Cards,
            ShouldListen: Boolean = this.ShouldListen,
            Suggests: List<TSuggest> = this.Suggests,
            Directives: List<TDirective> = this.Directives,
            RequestAnnotation: TRequestAnnotation? = this.RequestAnnotation,
            unknownFields: ByteString = this.unknownFields,
        ): TBaseResponse = TBaseResponse(Text, Cards, ShouldListen, Suggests, Directives, RequestAnnotation,
            unknownFields)

        /**
         * Setters only assign. Lists assigned straight to the public fields skip
         * checkElementsNotNull, and build() hands them to the constructor unchanged.
         */
        class Builder : Message.Builder<TBaseResponse, Builder>() {
            @JvmField
            var Text: String? = null

            @JvmField
            var Cards: List<TCard> = emptyList()

            @JvmField
            var ShouldListen: Boolean = false

            @JvmField
            var Suggests: List<TSuggest> = emptyList()

            @JvmField
            var Directives: List<TDirective> = emptyList()

            @JvmField
            var RequestAnnotation: TRequestAnnotation? = null

            fun Text(Text: String?): Builder {
                this.Text = Text
                return this
            }

            fun Cards(Cards: List<TCard>): Builder {
                // Rejects a list containing a null element at the call, before it is stored; the
                // list itself is held by reference until build() copies it.
                checkElementsNotNull(Cards)
                this.Cards = Cards
                return this
            }

            fun ShouldListen(ShouldListen: Boolean): Builder {
                this.ShouldListen = ShouldListen
                return this
            }

            fun Suggests(Suggests: List<TSuggest>): Builder {
                checkElementsNotNull(Suggests)
                this.Suggests = Suggests
                return this
            }

            fun Directives(Directives: List<TDirective>): Builder {
                checkElementsNotNull(Directives)
                this.Directives = Directives
                return this
            }

            fun RequestAnnotation(RequestAnnotation: TRequestAnnotation?): Builder {
                this.RequestAnnotation = RequestAnnotation
                return this
            }

            // unknownFields come from buildUnknownFields(), so bytes added through
            // addUnknownFields, as newBuilder does, survive a rebuild.
            override fun build(): TBaseResponse = TBaseResponse(
                Text = Text,
                Cards = Cards,
                ShouldListen = ShouldListen,
                Suggests = Suggests,
                Directives = Directives,
                RequestAnnotation = RequestAnnotation,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * Converts TBaseResponse to and from proto3 bytes; encodedSize, both encode overloads
             * and decode must agree on tags and on which defaults are skipped.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TBaseResponse> = object : ProtoAdapter<TBaseResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                TBaseResponse::class,
                "type.googleapis.com/NAlice.NAliceApi.TDeferedAliceResponseProto.TBaseResponse",
                PROTO_3,
                null,
                "alice/protos/api/alicekit/streaming/deffered_response.proto"
            ) {
                override fun encodedSize(`value`: TBaseResponse): Int {
                    // Sums per-field sizes, each including its tag key. encodedSizeWithTag counts
                    // 0 for a null value, and each list element counts as its own tagged,
                    // length-prefixed record. For example, ShouldListen = true adds 2 bytes (one
                    // key byte for tag 5 and one value byte), and false adds nothing.
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                    size += TCard.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Cards)
                    if (value.ShouldListen != false)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.ShouldListen)
                    size += TSuggest.ADAPTER.asRepeated().encodedSizeWithTag(7, value.Suggests)
                    size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(8, value.Directives)
                    size += TRequestAnnotation.ADAPTER.encodedSizeWithTag(11, value.RequestAnnotation)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TBaseResponse) {
                    // Writes the fields in ascending tag order and the retained unknown bytes
                    // last, so decoding and re-encoding moves unknown data after the known fields
                    // wherever it first appeared.
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                    TCard.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Cards)
                    if (value.ShouldListen != false)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ShouldListen)
                    TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.Suggests)
                    TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.Directives)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 11, value.RequestAnnotation)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TBaseResponse) {
                    // ReverseProtoWriter builds output from the end backwards, so the fields are
                    // called in the opposite order to the forward encode; the resulting bytes are
                    // the same, with tag 1 first and unknown fields last.
                    writer.writeBytes(value.unknownFields)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 11, value.RequestAnnotation)
                    TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.Directives)
                    TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.Suggests)
                    if (value.ShouldListen != false)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ShouldListen)
                    TCard.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Cards)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                }

                override fun decode(reader: ProtoReader): TBaseResponse {
                    // Every local starts at its proto3 default, so absent tags yield null, false
                    // or an empty list; forEachTag reads until the message ends and returns the
                    // bytes of every tag routed to readUnknownField.
                    var Text: String? = null
                    val Cards = mutableListOf<TCard>()
                    var ShouldListen: Boolean = false
                    val Suggests = mutableListOf<TSuggest>()
                    val Directives = mutableListOf<TDirective>()
                    var RequestAnnotation: TRequestAnnotation? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated single-valued tag overwrites: if tag 1 or tag 11 appears
                            // twice, the last value read is kept, while tags 3, 7 and 8 append one
                            // element per occurrence.
                            1 -> Text = ProtoAdapter.STRING.decode(reader)
                            3 -> Cards.add(TCard.ADAPTER.decode(reader))
                            5 -> ShouldListen = ProtoAdapter.BOOL.decode(reader)
                            7 -> Suggests.add(TSuggest.ADAPTER.decode(reader))
                            8 -> Directives.add(TDirective.ADAPTER.decode(reader))
                            11 -> RequestAnnotation =
                                TRequestAnnotation.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TBaseResponse(
                        Text = Text,
                        Cards = Cards,
                        ShouldListen = ShouldListen,
                        Suggests = Suggests,
                        Directives = Directives,
                        RequestAnnotation = RequestAnnotation,
                        unknownFields = unknownFields
                    )
                }

                // Returns a copy with unknown fields dropped and nested messages passed through
                // their adapters' redact. Text and ShouldListen are copied unchanged because none
                // of these fields is marked redacted.
                override fun redact(`value`: TBaseResponse): TBaseResponse = value.copy(
                    Cards = value.Cards.redactElements(TCard.ADAPTER),
                    Suggests = value.Suggests.redactElements(TSuggest.ADAPTER),
                    Directives = value.Directives.redactElements(TDirective.ADAPTER),
                    RequestAnnotation = value.RequestAnnotation?.let(TRequestAnnotation.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            /**
             * Parcelable creator built from ADAPTER, so parcelling uses the same byte encoding as
             * encode and decode.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TBaseResponse> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Runs the lambda on a fresh Builder and builds it, as in TBaseResponse.build { Text =
             * "hi"; ShouldListen = true }; assignments inside the lambda set the public fields
             * directly.
             */
            fun build(body: Builder.() -> Unit): TBaseResponse {
                val builder = Builder()
                builder.body()
                return builder.build()
            }
        }
    }

    // Cancel payload made of a flag that is left off the wire when false and a list of directives,
    // copied into an immutable property below. An instance with both at their defaults encodes to
    // just its unknown bytes, if any.
    class TCancelResponse(
        @JvmField
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "cancel",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val Cancel: Boolean = false,
        Directives: List<TDirective> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TCancelResponse, TCancelResponse.Builder>(ADAPTER, unknownFields) {
        /**
         * Tag-2 records, one per directive, copied from the constructor argument so the message
         * does not share the caller's list.
         */
        @JvmField
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.api.alicekit.directives.TDirective#ADAPTER",
            jsonName = "directives",
            label = WireField.Label.REPEATED,
            schemaIndex = 1,
        )
        val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

        /**
         * Gives the builder this instance's immutable list; a later Directives(...) call swaps it
         * out rather than editing it.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Cancel = Cancel
            builder.Directives = Directives
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TCancelResponse) return false
            return unknownFields == other.unknownFields
                && Cancel == other.Cancel
                && Directives == other.Directives
        }

        /**
         * Cached like the other messages. With unknown-field hash h, Cancel = true and no
         * directives, this gives (h*37 + 1231)*37 + 1, using 1231 for true and 1 for an empty
         * list.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Cancel.hashCode()
                result = result * 37 + Directives.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Cancel is always printed and Directives only when non-empty, so a bare cancel prints
         * TCancelResponse{Cancel=true}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """Cancel=$Cancel"""
            if (Directives.isNotEmpty()) result += """Directives=$Directives"""
            return result.joinToString(prefix = "TCancelResponse{", separator = ", ", postfix = "}")
        }

        fun copy(
            Cancel: Boolean = this.Cancel,
            Directives: List<TDirective> = this.Directives,
            unknownFields: ByteString = this.unknownFields,
        ): TCancelResponse = TCancelResponse(Cancel, Directives, unknownFields)

        /**
         * Holds staged values; build() passes them to the constructor along with the unknown bytes
         * gathered by addUnknownFields.
         */
        class Builder : Message.Builder<TCancelResponse,
            Builder>() {
            @JvmField
            var Cancel: Boolean = false

            @JvmField
            var Directives: List<TDirective> = emptyList()

            fun Cancel(Cancel: Boolean): Builder {
                this.Cancel = Cancel
                return this
            }

            fun Directives(Directives: List<TDirective>): Builder {
                // Fails at the call on a null element rather than at build().
                checkElementsNotNull(Directives)
                this.Directives = Directives
                return this
            }

            override fun build(): TCancelResponse = TCancelResponse(
                Cancel = Cancel,
                Directives = Directives,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * Adapter for TCancelResponse; both encode methods, encodedSize and decode must all
             * treat tag 1 as omitted when false and tag 2 as repeated.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TCancelResponse> = object : ProtoAdapter<TCancelResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                TCancelResponse::class,
                "type.googleapis.com/NAlice.NAliceApi.TDeferedAliceResponseProto.TCancelResponse",
                PROTO_3,
                null,
                "alice/protos/api/alicekit/streaming/deffered_response.proto"
            ) {
                override fun encodedSize(`value`: TCancelResponse): Int {
                    // With Cancel = true, one directive of encoded size 10 and no unknown bytes,
                    // the total is 2 + (1 key byte + 1 length byte + 10) = 14.
                    var size = value.unknownFields.size
                    if (value.Cancel != false)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.Cancel)
                    size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Directives)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TCancelResponse) {
                    if (value.Cancel != false)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Cancel)
                    TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Directives)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TCancelResponse) {
                    // Calls run in reverse of the forward encode, so both writers produce tag 1,
                    // then the tag-2 records, then the unknown bytes.
                    writer.writeBytes(value.unknownFields)
                    TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Directives)
                    if (value.Cancel != false)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Cancel)
                }

                override fun decode(reader: ProtoReader): TCancelResponse {
                    // A missing tag 1 leaves Cancel false, which matches what encode omits, so a
                    // false flag round-trips as absence.
                    var Cancel: Boolean = false
                    val Directives = mutableListOf<TDirective>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Cancel = ProtoAdapter.BOOL.decode(reader)
                            2 -> Directives.add(TDirective.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TCancelResponse(
                        Cancel = Cancel,
                        Directives = Directives,
                        unknownFields = unknownFields
                    )
                }

                // Drops unknown bytes and redacts each directive through its adapter; Cancel is
                // kept as it is.
                override fun redact(`value`: TCancelResponse): TCancelResponse = value.copy(
                    Directives = value.Directives.redactElements(TDirective.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            @JvmField
            val CREATOR: Parcelable.Creator<TCancelResponse> = AndroidMessage.newCreator(ADAPTER)

            fun build(body: Builder.() -> Unit): TCancelResponse {
                val builder = Builder()
                builder.body()
                return builder.build()
            }
        }
    }

    companion object {
        /**
         * Adapter for the outer message; encodedSize must match exactly what the encode methods
         * write, because Wire uses it for length prefixes when this message is nested or sized.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TDeferedAliceResponseProto> = object :
            ProtoAdapter<TDeferedAliceResponseProto>(
            FieldEncoding.LENGTH_DELIMITED,
            TDeferedAliceResponseProto::class,
            "type.googleapis.com/NAlice.NAliceApi.TDeferedAliceResponseProto",
            PROTO_3,
            null,
            "alice/protos/api/alicekit/streaming/deffered_response.proto"
        ) {
            override fun encodedSize(`value`: TDeferedAliceResponseProto): Int {
                // Oneof members count only when non-null, since encodedSizeWithTag gives 0 for
                // null, and the scalars count only away from their defaults. For example,
                // ResponsePartialNum = 300, IsLast = true and RequestId "abc" add 3 + 2 + 5 = 10
                // bytes: a key byte plus two varint bytes for 300, a key byte and a value byte for
                // true, and a key byte, a length byte and three characters.
                var size = value.unknownFields.size
                size += TBaseResponse.ADAPTER.encodedSizeWithTag(1, value.BaseResponse)
                size += TCancelResponse.ADAPTER.encodedSizeWithTag(2, value.CancelResponse)
                if (value.ResponsePartialNum != 0)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
                        value.ResponsePartialNum)
                if (value.IsLast != false)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.IsLast)
                if (value.RequestId != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.RequestId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TDeferedAliceResponseProto) {
                // Forward encode writes the scalar tags 3, 4 and 6 before the oneof tags 1 and 2,
                // then the unknown bytes; decode accepts tags in any order, so this layout affects
                // only the exact bytes, not what is read back.
                if (value.ResponsePartialNum != 0)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ResponsePartialNum)
                if (value.IsLast != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.IsLast)
                if (value.RequestId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.RequestId)
                TBaseResponse.ADAPTER.encodeWithTag(writer, 1, value.BaseResponse)
                TCancelResponse.ADAPTER.encodeWithTag(writer, 2, value.CancelResponse)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TDeferedAliceResponseProto) {
                // Writes back to front in the reverse of the forward call order (unknown, 2, 1, 6,
                // 4, 3), so the finished bytes read 3, 4, 6, 1, 2, unknown and match the forward
                // encode byte for byte.
                writer.writeBytes(value.unknownFields)
                TCancelResponse.ADAPTER.encodeWithTag(writer, 2, value.CancelResponse)
                TBaseResponse.ADAPTER.encodeWithTag(writer, 1, value.BaseResponse)
                if (value.RequestId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.RequestId)
                if (value.IsLast != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.IsLast)
                if (value.ResponsePartialNum != 0)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ResponsePartialNum)
            }

            override fun decode(reader: ProtoReader): TDeferedAliceResponseProto {
                // Locals start at proto3 defaults, and each recognised tag overwrites its local,
                // so a repeated scalar tag keeps the last value read and a repeated tag 1 or 2
                // keeps only the last nested message.
                var BaseResponse: TBaseResponse? = null
                var CancelResponse: TCancelResponse? = null
                var ResponsePartialNum: Int = 0
                var IsLast: Boolean = false
                var RequestId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> BaseResponse = TBaseResponse.ADAPTER.decode(reader)
                        2 -> CancelResponse = TCancelResponse.ADAPTER.decode(reader)
                        // UINT32 gives back the unsigned 32-bit value as an Int, so values above
                        // Int.MAX_VALUE arrive as negative numbers.
                        3 -> ResponsePartialNum = ProtoAdapter.UINT32.decode(reader)
                        4 -> IsLast = ProtoAdapter.BOOL.decode(reader)
                        6 -> RequestId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor's oneof check runs here too, so bytes that carry both tag 1 and
                // tag 2 make decode throw IllegalArgumentException.
                return TDeferedAliceResponseProto(
                    BaseResponse = BaseResponse,
                    CancelResponse = CancelResponse,
                    ResponsePartialNum = ResponsePartialNum,
                    IsLast = IsLast,
                    RequestId = RequestId,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present oneof member through its own adapter and drops unknown bytes;
            // the part number, the last flag and the request id pass through unchanged.
            override fun redact(`value`: TDeferedAliceResponseProto): TDeferedAliceResponseProto =
                value.copy(
                BaseResponse = value.BaseResponse?.let(TBaseResponse.ADAPTER::redact),
                CancelResponse = value.CancelResponse?.let(TCancelResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Parcelable creator for the outer message, reading and writing parcels through ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TDeferedAliceResponseProto> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs the lambda on a fresh Builder and builds it. Direct assignments inside the lambda
         * bypass the oneof-clearing setters, so setting both BaseResponse and CancelResponse there
         * makes build() throw.
         */
        fun build(body: Builder.() -> Unit): TDeferedAliceResponseProto {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
