/*
 * Models one response message and its nested parts as immutable Wire protobuf messages that can
 * also cross Android Parcels. Each class pairs its known field values with raw unknownFields
 * bytes. Each one offers copy and a Builder for deriving changed instances, and a companion
 * ADAPTER that sizes, encodes forward and in reverse, decodes and redacts it. The root adapter
 * hands each present field to the matching nested ADAPTER. Decode then rebuilds the tree bottom-up
 * through the constructors, which copy lists and Struct maps into unmodifiable ones.
 */
package ru.yandex.alice.protos.api.alicekit.events.alice_response

import NAlice.EAccess
import NAlice.MessageAccessOption

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alice_mode_info.TAlice2TrialState
import ru.yandex.alice.protos.api.alicekit.analytics.response_analytics_info.TResponseAnalyticsInfo
import ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation
import ru.yandex.alice.protos.api.alicekit.directives.TDirective

/**
 * Root message with five optional nested parts and two flags. ForceServerRequest uses identity
 * omission, so false is never written and a decoded instance cannot tell false from absent.
 * IsGeneratedByClient is nullable: null means absent, while false is written and read back as
 * false. Only tags 1, 2, 3, 10, 11, 15 and 17 are fields here. Any other tag on the wire, such as
 * 4 or 16, lands in unknownFields and is written back unchanged after the known fields.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TAliceResponseProto(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}THeader#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        jsonName = "header",
    )
    @JvmField
    val Header: THeader? = null,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TVoiceResponse#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        jsonName = "voice_response",
    )
    @JvmField
    val VoiceResponse: TVoiceResponse? = null,
    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TResponse#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "response",
    )
    @JvmField
    val Response: TResponse? = null,
    @field:WireField(
        tag = 10,
        adapter = "ru.yandex.alice.protos.api.alicekit.analytics.response_analytics_info.TResponseAnalyticsInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        jsonName = "megamind_analytics_info",
    )
    @JvmField
    val MegamindAnalyticsInfo: TResponseAnalyticsInfo? = null,
    @field:WireField(
        tag = 11,
        adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TError#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
        jsonName = "error",
    )
    @JvmField
    val Error: TError? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
        jsonName = "force_server_request",
    )
    @JvmField
    val ForceServerRequest: Boolean = false,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 6,
        jsonName = "is_generated_by_client",
    )
    @JvmField
    val IsGeneratedByClient: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TAliceResponseProto, TAliceResponseProto.Builder>(
    ADAPTER, unknownFields
) {

    // Identifies a response by string ids and a sequence number. Every field is nullable and none
    // uses identity omission, so an empty string or a zero SequenceNumber is still written when
    // set; only null leaves a field off the wire. Tags 5 and 6 are not fields here. If present
    // they go to unknownFields and survive a decode–encode round trip.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class THeader(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            jsonName = "request_id",
        )
        @JvmField
        val RequestId: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            jsonName = "response_id",
        )
        @JvmField
        val ResponseId: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            schemaIndex = 2,
            jsonName = "sequence_number",
        )
        @JvmField
        val SequenceNumber: Int? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 3,
            jsonName = "dialog_id",
        )
        @JvmField
        val DialogId: String? = null,
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 4,
            jsonName = "parent_request_id",
        )
        @JvmField
        val ParentRequestId: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<THeader, THeader.Builder>(ADAPTER, unknownFields) {

        /**
         * Builds a debug string from the non-null fields only, in tag order, passing string values
         * through sanitize; an instance with nothing set prints THeader{}. For RequestId = "r1"
         * and SequenceNumber = 3 the result is THeader{RequestId=r1, SequenceNumber=3}.
         */
        override fun toString(): String {
            val elements = mutableListOf<String>()
            if (RequestId != null) elements += "RequestId=${sanitize(RequestId)}"
            if (ResponseId != null) elements += "ResponseId=${sanitize(ResponseId)}"
            if (SequenceNumber != null) elements += "SequenceNumber=$SequenceNumber"
            if (DialogId != null) elements += "DialogId=${sanitize(DialogId)}"
            if (ParentRequestId != null) elements += "ParentRequestId=${sanitize(ParentRequestId)}"
            return elements.joinToString(prefix = "THeader{", separator = ", ", postfix = "}")
        }

        /**
         * Returns a new instance in which each argument defaults to this instance's value. So
         * copy(SequenceNumber = 4) changes one field and carries over the rest, unknownFields
         * included. Passing null clears a field, which removes it from the encoded form.
         */
        public fun copy(
            RequestId: String? = this.RequestId,
            ResponseId: String? = this.ResponseId,
            SequenceNumber: Int? = this.SequenceNumber,
            DialogId: String? = this.DialogId,
            ParentRequestId: String? = this.ParentRequestId,
            unknownFields: ByteString = this.unknownFields,
        ): THeader = THeader(
            RequestId = RequestId,
            ResponseId = ResponseId,
            SequenceNumber = SequenceNumber,
            DialogId = DialogId,
            ParentRequestId = ParentRequestId,
            unknownFields = unknownFields
        )

        /**
         * Compares unknownFields first, then every field by value. Two headers with the same ids
         * but different retained unknown bytes are therefore not equal, which matters when
         * comparing a decoded message against one built locally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is THeader) return false
            return unknownFields == other.unknownFields
                    && RequestId == other.RequestId
                    && ResponseId == other.ResponseId
                    && SequenceNumber == other.SequenceNumber
                    && DialogId == other.DialogId
                    && ParentRequestId == other.ParentRequestId
        }

        /**
         * Computes the hash once and caches it in the base class's hashCode slot, where 0 means
         * not yet computed; a result that happens to be 0 is recomputed on every call. Each step
         * multiplies by 37 and adds the next field's hash, with null adding 0. With unknownFields
         * hashing to h and only SequenceNumber = 3 set, the result is
         * ((((h*37+0)*37+0)*37+3)*37+0)*37+0, computed with Int wrap-around.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (RequestId?.hashCode() ?: 0)
                result = result * 37 + (ResponseId?.hashCode() ?: 0)
                result = result * 37 + (SequenceNumber?.hashCode() ?: 0)
                result = result * 37 + (DialogId?.hashCode() ?: 0)
                result = result * 37 + (ParentRequestId?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Fills a fresh Builder with this instance's values and appends its unknown bytes. Because
         * the Builder starts with none, calling build() on the untouched result yields an instance
         * equal to this one.
         */
        override fun newBuilder(): Builder {
            return Builder().apply {
                RequestId = this@THeader.RequestId
                ResponseId = this@THeader.ResponseId
                SequenceNumber = this@THeader.SequenceNumber
                DialogId = this@THeader.DialogId
                ParentRequestId = this@THeader.ParentRequestId
                addUnknownFields(this@THeader.unknownFields)
            }
        }


        /**
         * Mutable counterpart used to assemble a THeader field by field. Its public fields can be
         * assigned directly or through the chaining setters below. No value is checked, and since
         * build() does not reset anything, one Builder can produce several instances.
         */
        public class Builder : Message.Builder<THeader, Builder>() {

            @JvmField
            public var RequestId: String? = null

            @JvmField
            public var ResponseId: String? = null

            /**
             * Holds the uint32 wire value in a signed Int. Wire values above 2147483647 therefore
             * appear negative: 4294967295 reads as -1, and -1 is written back as 4294967295.
             */
            @JvmField
            public var SequenceNumber: Int? = null

            @JvmField
            public var DialogId: String? = null

            @JvmField
            public var ParentRequestId: String? = null

            public fun RequestId(RequestId: String?): Builder = apply {
                this.RequestId = RequestId
            }

            public fun ResponseId(ResponseId: String?): Builder = apply {
                this.ResponseId = ResponseId
            }

            public fun SequenceNumber(SequenceNumber: Int?): Builder = apply {
                this.SequenceNumber = SequenceNumber
            }

            public fun DialogId(DialogId: String?): Builder = apply {
                this.DialogId = DialogId
            }

            public fun ParentRequestId(ParentRequestId: String?): Builder = apply {
                this.ParentRequestId = ParentRequestId
            }

            /**
             * Creates the immutable instance from the current field values plus whatever unknown
             * bytes were added through addUnknownFields, such as those copied in by newBuilder.
             */
            public override fun build(): THeader = THeader(
                RequestId = RequestId,
                ResponseId = ResponseId,
                SequenceNumber = SequenceNumber,
                DialogId = DialogId,
                ParentRequestId = ParentRequestId,
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {

            /**
             * Single shared codec for THeader. LENGTH_DELIMITED means a THeader nested in another
             * message is written as a tag, a byte length, then its own encoding. The type URL
             * names the message, as used when packing it into google.protobuf.Any, and the last
             * argument is the schema path it comes from.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<THeader> = object : ProtoAdapter<THeader>(
                FieldEncoding.LENGTH_DELIMITED,
                THeader::class,
                "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.THeader",
                PROTO_3,
                null,
                "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
            ) {

                // Returns the exact number of bytes encode will produce. A parent adapter writes
                // this number as the length prefix before calling encode, so both methods must
                // list the same fields under the same conditions. A null field adds nothing.
                // Example: RequestId = "abc" costs 1 key byte + 1 length byte + 3 = 5, and
                // SequenceNumber = 300 costs 1 key byte + 2 varint bytes = 3. A header with just
                // those two therefore measures 8 plus any unknown bytes.
                override fun encodedSize(value: THeader): Int {
                    var size = value.unknownFields.size
                    size += STRING.encodedSizeWithTag(1, value.RequestId)
                    size += STRING.encodedSizeWithTag(2, value.ResponseId)
                    size += UINT32.encodedSizeWithTag(3, value.SequenceNumber)
                    size += STRING.encodedSizeWithTag(4, value.DialogId)
                    size += STRING.encodedSizeWithTag(7, value.ParentRequestId)
                    return size
                }

                // Writes present fields in ascending tag order and appends the retained unknown
                // bytes last. A decoded message therefore re-encodes with its unknown fields after
                // the known ones, not in their original position.
                override fun encode(writer: ProtoWriter, value: THeader) {
                    STRING.encodeWithTag(writer, 1, value.RequestId)
                    STRING.encodeWithTag(writer, 2, value.ResponseId)
                    UINT32.encodeWithTag(writer, 3, value.SequenceNumber)
                    STRING.encodeWithTag(writer, 4, value.DialogId)
                    STRING.encodeWithTag(writer, 7, value.ParentRequestId)
                    writer.writeBytes(value.unknownFields)
                }

                // Produces the same bytes as the forward encode, but for a ReverseProtoWriter,
                // which fills its buffer from the end. The calls therefore run in exactly the
                // opposite order: unknown bytes first and tag 1 last. Any field added or reordered
                // in one encode must be mirrored in the other.
                override fun encode(writer: ReverseProtoWriter, value: THeader) {
                    writer.writeBytes(value.unknownFields)
                    STRING.encodeWithTag(writer, 7, value.ParentRequestId)
                    STRING.encodeWithTag(writer, 4, value.DialogId)
                    UINT32.encodeWithTag(writer, 3, value.SequenceNumber)
                    STRING.encodeWithTag(writer, 2, value.ResponseId)
                    STRING.encodeWithTag(writer, 1, value.RequestId)
                }

                // Reads tags until the end of this message, assigning each known tag to a local
                // that starts at the field default. forEachTag returns the bytes of every other
                // tag, each captured by readUnknownField. If a tag repeats, the later value
                // replaces the earlier one. Fields missing from the input stay null.
                override fun decode(reader: ProtoReader): THeader {
                    var RequestId: String? = null
                    var ResponseId: String? = null
                    var SequenceNumber: Int? = null
                    var DialogId: String? = null
                    var ParentRequestId: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> RequestId = STRING.decode(reader)
                            2 -> ResponseId = STRING.decode(reader)
                            // UINT32 hands back the raw 32 bits as an Int, which gives the
                            // negative values described on the Builder field for inputs above
                            // Int.MAX_VALUE.
                            3 -> SequenceNumber = UINT32.decode(reader)
                            4 -> DialogId = STRING.decode(reader)
                            7 -> ParentRequestId = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return THeader(
                        RequestId = RequestId,
                        ResponseId = ResponseId,
                        SequenceNumber = SequenceNumber,
                        DialogId = DialogId,
                        ParentRequestId = ParentRequestId,
                        unknownFields = unknownFields
                    )
                }

                // Redaction here only drops unknownFields. No THeader field is marked for removal,
                // so the ids and the sequence number pass through unchanged.
                override fun redact(value: THeader): THeader = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed version id for Java serialization of the message.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * Lets THeader travel through Android Parcels. The creator is built from ADAPTER, so
             * the parcel carries the protobuf encoding and unparceling goes through decode.
             */
            @JvmField
            public val CREATOR: Parcelable.Creator<THeader> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Builder DSL: THeader.build { RequestId = "r1"; SequenceNumber = 3 } applies the
             * block to a new Builder and returns what build() gives.
             */
            public inline fun build(body: Builder.() -> Unit): THeader = Builder().apply(body).build()
        }
    }

    // Speech part of the response: an optional nested TOutputSpeech and two flags that use
    // identity omission. False flags are never written, and an absent flag decodes as false. Tags
    // 3 to 8 are not fields here and are kept as unknown bytes.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TVoiceResponse(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TVoiceResponse${'$'}TOutputSpeech#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            jsonName = "output_speech",
        )
        @JvmField
        val OutputSpeech: TOutputSpeech? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
            jsonName = "should_listen",
        )
        @JvmField
        val ShouldListen: Boolean = false,
        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
            jsonName = "has_voice_response",
        )
        @JvmField
        val HasVoiceResponse: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TVoiceResponse, TVoiceResponse.Builder>(ADAPTER, unknownFields) {

        /**
         * Unlike the nullable fields, both flags are printed even when false, because they have no
         * absent state. A default instance prints TVoiceResponse{ShouldListen=false,
         * HasVoiceResponse=false}.
         */
        override fun toString(): String {
            val elements = mutableListOf<String>()
            if (OutputSpeech != null) elements += "OutputSpeech=$OutputSpeech"
            elements += "ShouldListen=$ShouldListen"
            elements += "HasVoiceResponse=$HasVoiceResponse"
            return elements.joinToString(prefix = "TVoiceResponse{", separator = ", ", postfix = "}")
        }

        /**
         * The nested OutputSpeech is passed along by reference. Since TOutputSpeech has only val
         * fields, sharing it between the old and new instance cannot carry a change from one to
         * the other.
         */
        public fun copy(
            OutputSpeech: TOutputSpeech? = this.OutputSpeech,
            ShouldListen: Boolean = this.ShouldListen,
            HasVoiceResponse: Boolean = this.HasVoiceResponse,
            unknownFields: ByteString = this.unknownFields,
        ): TVoiceResponse = TVoiceResponse(
            OutputSpeech = OutputSpeech,
            ShouldListen = ShouldListen,
            HasVoiceResponse = HasVoiceResponse,
            unknownFields = unknownFields
        )

        /**
         * OutputSpeech is compared with its own equals. Two voice responses therefore differ if
         * their speech texts or their speech-level unknown bytes differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TVoiceResponse) return false
            return unknownFields == other.unknownFields
                    && OutputSpeech == other.OutputSpeech
                    && ShouldListen == other.ShouldListen
                    && HasVoiceResponse == other.HasVoiceResponse
        }

        /**
         * Booleans contribute Boolean.hashCode, which is 1231 for true and 1237 for false.
         * Flipping ShouldListen from true to false adds 6 before the last multiplication, changing
         * the result by 222 (6 times 37).
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (OutputSpeech?.hashCode() ?: 0)
                result = result * 37 + ShouldListen.hashCode()
                result = result * 37 + HasVoiceResponse.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Copies the nested speech reference and both flags. Editing the returned Builder
         * afterwards leaves this instance as it was.
         */
        override fun newBuilder(): Builder {
            return Builder().apply {
                OutputSpeech = this@TVoiceResponse.OutputSpeech
                ShouldListen = this@TVoiceResponse.ShouldListen
                HasVoiceResponse = this@TVoiceResponse.HasVoiceResponse
                addUnknownFields(this@TVoiceResponse.unknownFields)
            }
        }


        /**
         * Flags start false and OutputSpeech starts null, matching the message defaults. A fresh
         * Builder therefore builds an instance that encodes to zero bytes.
         */
        public class Builder : Message.Builder<TVoiceResponse, Builder>() {

            @JvmField
            public var OutputSpeech: TOutputSpeech? = null

            @JvmField
            public var ShouldListen: Boolean = false

            @JvmField
            public var HasVoiceResponse: Boolean = false

            public fun OutputSpeech(OutputSpeech: TOutputSpeech?): Builder = apply {
                this.OutputSpeech = OutputSpeech
            }

            public fun ShouldListen(ShouldListen: Boolean): Builder = apply {
                this.ShouldListen = ShouldListen
            }

            public fun HasVoiceResponse(HasVoiceResponse: Boolean): Builder = apply {
                this.HasVoiceResponse = HasVoiceResponse
            }

            public override fun build(): TVoiceResponse = TVoiceResponse(
                OutputSpeech = OutputSpeech,
                ShouldListen = ShouldListen,
                HasVoiceResponse = HasVoiceResponse,
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {

            /**
             * Codec for TVoiceResponse; the root adapter calls it for tag 2.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<TVoiceResponse> = object :
                ProtoAdapter<TVoiceResponse>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TVoiceResponse::class,
                    "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.TVoiceResponse",
                    PROTO_3,
                    null,
                    "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
                ) {

                // Flags are counted only when true, mirroring encode. Example: with OutputSpeech
                // null and both flags true, the size is 2 + 2 = 4 bytes. Each flag is a one-byte
                // key (tag 2 or tag 9 with varint wire type) plus a one-byte value.
                override fun encodedSize(value: TVoiceResponse): Int {
                    var size = value.unknownFields.size
                    size += TOutputSpeech.ADAPTER.encodedSizeWithTag(1, value.OutputSpeech)
                    if (value.ShouldListen) size += BOOL.encodedSizeWithTag(2, value.ShouldListen)
                    if (value.HasVoiceResponse) size += BOOL.encodedSizeWithTag(9, value.HasVoiceResponse)
                    return size
                }

                // The if-guards implement identity omission. Removing them would emit false flags
                // and change the byte output, although a decoder would still read the same values.
                override fun encode(writer: ProtoWriter, value: TVoiceResponse) {
                    TOutputSpeech.ADAPTER.encodeWithTag(writer, 1, value.OutputSpeech)
                    if (value.ShouldListen) BOOL.encodeWithTag(writer, 2, value.ShouldListen)
                    if (value.HasVoiceResponse) BOOL.encodeWithTag(writer, 9, value.HasVoiceResponse)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode with the calls reversed. The true-only conditions
                // here must stay identical to the forward version and to encodedSize.
                override fun encode(writer: ReverseProtoWriter, value: TVoiceResponse) {
                    writer.writeBytes(value.unknownFields)
                    if (value.HasVoiceResponse) BOOL.encodeWithTag(writer, 9, value.HasVoiceResponse)
                    if (value.ShouldListen) BOOL.encodeWithTag(writer, 2, value.ShouldListen)
                    TOutputSpeech.ADAPTER.encodeWithTag(writer, 1, value.OutputSpeech)
                }

                // A flag written explicitly as false decodes the same as a missing one, and a flag
                // tag that appears twice keeps its last value.
                override fun decode(reader: ProtoReader): TVoiceResponse {
                    var OutputSpeech: TOutputSpeech? = null
                    var ShouldListen: Boolean = false
                    var HasVoiceResponse: Boolean = false
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> OutputSpeech = TOutputSpeech.ADAPTER.decode(reader)
                            2 -> ShouldListen = BOOL.decode(reader)
                            9 -> HasVoiceResponse = BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TVoiceResponse(
                        OutputSpeech = OutputSpeech,
                        ShouldListen = ShouldListen,
                        HasVoiceResponse = HasVoiceResponse,
                        unknownFields = unknownFields
                    )
                }

                // Redacts OutputSpeech through its adapter when present and drops this level's
                // unknown bytes; the two flags are kept.
                override fun redact(value: TVoiceResponse): TVoiceResponse = value.copy(
                    OutputSpeech = value.OutputSpeech?.let { TOutputSpeech.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            @JvmField
            public val CREATOR: Parcelable.Creator<TVoiceResponse> = AndroidMessage.newCreator(ADAPTER)

            public inline fun build(body: Builder.() -> Unit): TVoiceResponse = Builder().apply(body).build()
        }

        /**
         * Holds the spoken text in a single nullable string at tag 2. Tag 1 is not a field here,
         * so a tag-1 value is carried along as unknown bytes.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TOutputSpeech(
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 0,
                jsonName = "text",
            )
            @JvmField
            val Text: String? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TOutputSpeech, TOutputSpeech.Builder>(ADAPTER, unknownFields) {

            /**
             * Prints TOutputSpeech{} when Text is null. An empty string still prints as
             * TOutputSpeech{Text=}, because only null is skipped.
             */
            override fun toString(): String {
                val elements = mutableListOf<String>()
                if (Text != null) elements += "Text=${sanitize(Text)}"
                return elements.joinToString(prefix = "TOutputSpeech{", separator = ", ", postfix = "}")
            }

            /**
             * copy(Text = null) removes the text from the encoded form while keeping any unknown
             * bytes.
             */
            public fun copy(Text: String? = this.Text, unknownFields: ByteString = this.unknownFields):
                    TOutputSpeech = TOutputSpeech(
                Text = Text,
                unknownFields = unknownFields
            )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TOutputSpeech) return false
                return unknownFields == other.unknownFields
                        && Text == other.Text
            }

            /**
             * With only Text set, the result is h*37 plus the String hash of Text, where h is the
             * unknownFields hash; a null Text adds 0.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (Text?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun newBuilder(): Builder {
                return Builder().apply {
                    Text = this@TOutputSpeech.Text
                    addUnknownFields(this@TOutputSpeech.unknownFields)
                }
            }


            public class Builder : Message.Builder<TOutputSpeech, Builder>() {

                @JvmField
                public var Text: String? = null

                public fun Text(Text: String?): Builder = apply {
                    this.Text = Text
                }

                public override fun build(): TOutputSpeech = TOutputSpeech(
                    Text = Text,
                    unknownFields = buildUnknownFields()
                )
            }

            public companion object {

                /**
                 * Codec used by TVoiceResponse for its tag 1.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<TOutputSpeech> = object :
                    ProtoAdapter<TOutputSpeech>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TOutputSpeech::class,
                        "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.TVoiceResponse.TOutputSpeech",
                        PROTO_3,
                        null,
                        "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
                    ) {

                    // Example: Text = "hi" costs 1 key byte, 1 length byte and 2 UTF-8 bytes, 4 in
                    // total. The enclosing TVoiceResponse spends 1 key byte and 1 length byte
                    // more, 6 for the whole field. The length counts UTF-8 bytes, not characters,
                    // so "é" needs 2.
                    override fun encodedSize(value: TOutputSpeech): Int {
                        var size = value.unknownFields.size
                        size += STRING.encodedSizeWithTag(2, value.Text)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TOutputSpeech) {
                        STRING.encodeWithTag(writer, 2, value.Text)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TOutputSpeech) {
                        writer.writeBytes(value.unknownFields)
                        STRING.encodeWithTag(writer, 2, value.Text)
                    }

                    // Only tag 2 is recognised; every other tag is copied into the returned
                    // unknown bytes.
                    override fun decode(reader: ProtoReader): TOutputSpeech {
                        var Text: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                2 -> Text = STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TOutputSpeech(
                            Text = Text,
                            unknownFields = unknownFields
                        )
                    }

                    // Text is not redacted; only the unknown bytes are removed.
                    override fun redact(value: TOutputSpeech): TOutputSpeech = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L

                @JvmField
                public val CREATOR: Parcelable.Creator<TOutputSpeech> = AndroidMessage.newCreator(ADAPTER)

                public inline fun build(body: Builder.() -> Unit): TOutputSpeech = Builder().apply(body).build()
            }
        }
    }

    // Visual and control content of the response. Cards, Directives, Templates and Palette arrive
    // as plain constructor parameters and are stored in body properties as unmodifiable copies.
    // The other fields are stored as given. Tags 3, 4, 5, 8, 9 and 12 are not fields here and are
    // kept as unknown bytes.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TResponse(
        Cards: List<TCard> = emptyList(),
        Directives: List<TDirective> = emptyList(),
        @field:WireField(
            tag = 6,
            adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TResponse${'$'}TSuggest#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
            jsonName = "suggest",
        )
        @JvmField
        val Suggest: TSuggest? = null,
        Templates: Map<String, *>? = null,
        Palette: Map<String, *>? = null,
        @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 5,
            jsonName = "is_streaming",
        )
        @JvmField
        val IsStreaming: Boolean = false,
        @field:WireField(
            tag = 13,
            adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TResponse${'$'}TAlice2EffectiveSettings#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 6,
            jsonName = "alice_2_effective_settings",
        )
        @JvmField
        val Alice2EffectiveSettings: TAlice2EffectiveSettings? = null,
        @field:WireField(
            tag = 14,
            adapter = "ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation#ADAPTER",
            schemaIndex = 7,
            jsonName = "request_annotation",
        )
        @JvmField
        val RequestAnnotation: TRequestAnnotation? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TResponse, TResponse.Builder>(ADAPTER, unknownFields) {

        // Repeated tag 1. The constructor argument is replaced by an unmodifiable copy through
        // immutableCopyOf, so mutating the list passed in, such as decode's growing list, does not
        // alter the message. The name argument labels the error raised for a null element.
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TResponse${'$'}TCard#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0,
            jsonName = "cards",
        )
        @JvmField
        public val Cards: List<TCard> = immutableCopyOf("Cards", Cards)

        // Directives follow the same copy rule at tag 2. Each TDirective is encoded as its own
        // record.
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.api.alicekit.directives.TDirective#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 1,
            jsonName = "directives",
        )
        @JvmField
        public val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

        // Templates holds a google.protobuf.Struct as a Map<String, *>. immutableCopyOfStruct
        // stores an unmodifiable copy, so the value cannot be changed through the caller's map.
        // Null means the field is absent.
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
            jsonName = "templates",
        )
        @JvmField
        public val Templates: Map<String, *>? = immutableCopyOfStruct("Templates", Templates)

        // Palette is a second Struct map at tag 10, with the same copy and null rules as
        // Templates.
        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
            jsonName = "palette",
        )
        @JvmField
        public val Palette: Map<String, *>? = immutableCopyOfStruct("Palette", Palette)

        // Lists appear only when non-empty and Struct maps only when non-null, each printed with
        // its own toString; IsStreaming always appears. A response holding nothing but one
        // directive prints as TResponse{Directives=[...], IsStreaming=false}.
        override fun toString(): String {
            val elements = mutableListOf<String>()
            if (Cards.isNotEmpty()) elements += "Cards=$Cards"
            if (Directives.isNotEmpty()) elements += "Directives=$Directives"
            if (Suggest != null) elements += "Suggest=$Suggest"
            if (Templates != null) elements += "Templates=$Templates"
            if (Palette != null) elements += "Palette=$Palette"
            elements += "IsStreaming=$IsStreaming"
            if (Alice2EffectiveSettings != null) elements += "Alice2EffectiveSettings=$Alice2EffectiveSettings"
            if (RequestAnnotation != null) elements += "RequestAnnotation=$RequestAnnotation"
            return elements.joinToString(prefix = "TResponse{", separator = ", ", postfix = "}")
        }

        // Lists and maps taken from this instance go through the constructor's copy functions
        // again. A copy therefore never shares a collection that its caller can still mutate.
        public fun copy(
            Cards: List<TCard> = this.Cards,
            Directives: List<TDirective> = this.Directives,
            Suggest: TSuggest? = this.Suggest,
            Templates: Map<String, *>? = this.Templates,
            Palette: Map<String, *>? = this.Palette,
            IsStreaming: Boolean = this.IsStreaming,
            Alice2EffectiveSettings: TAlice2EffectiveSettings? = this.Alice2EffectiveSettings,
            RequestAnnotation: TRequestAnnotation? = this.RequestAnnotation,
            unknownFields: ByteString = this.unknownFields,
        ): TResponse = TResponse(
            Cards = Cards,
            Directives = Directives,
            Suggest = Suggest,
            Templates = Templates,
            Palette = Palette,
            IsStreaming = IsStreaming,
            Alice2EffectiveSettings = Alice2EffectiveSettings,
            RequestAnnotation = RequestAnnotation,
            unknownFields = unknownFields
        )

        // List equality is element-wise and ordered: the same cards in a different order make two
        // responses unequal. Struct maps compare as maps, so their key order is ignored.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TResponse) return false
            return unknownFields == other.unknownFields
                    && Cards == other.Cards
                    && Directives == other.Directives
                    && Suggest == other.Suggest
                    && Templates == other.Templates
                    && Palette == other.Palette
                    && IsStreaming == other.IsStreaming
                    && Alice2EffectiveSettings == other.Alice2EffectiveSettings
                    && RequestAnnotation == other.RequestAnnotation
        }

        // Lists contribute their List.hashCode, which is 1 for an empty list, and null nested
        // fields contribute 0. An empty Cards list and a null Suggest therefore still move the
        // chain.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Cards.hashCode()
                result = result * 37 + Directives.hashCode()
                result = result * 37 + (Suggest?.hashCode() ?: 0)
                result = result * 37 + (Templates?.hashCode() ?: 0)
                result = result * 37 + (Palette?.hashCode() ?: 0)
                result = result * 37 + IsStreaming.hashCode()
                result = result * 37 + (Alice2EffectiveSettings?.hashCode() ?: 0)
                result = result * 37 + (RequestAnnotation?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // The Builder receives the same unmodifiable list instances. Assigning a new list through
        // a setter replaces them without touching this instance.
        override fun newBuilder(): Builder {
            return Builder().apply {
                Cards = this@TResponse.Cards
                Directives = this@TResponse.Directives
                Suggest = this@TResponse.Suggest
                Templates = this@TResponse.Templates
                Palette = this@TResponse.Palette
                IsStreaming = this@TResponse.IsStreaming
                Alice2EffectiveSettings = this@TResponse.Alice2EffectiveSettings
                RequestAnnotation = this@TResponse.RequestAnnotation
                addUnknownFields(this@TResponse.unknownFields)
            }
        }


        // Collects TResponse fields. List fields start empty and map fields start null, so a fresh
        // Builder builds an instance that encodes to zero bytes.
        public class Builder : Message.Builder<TResponse, Builder>() {

            @JvmField
            public var Cards: List<TCard> = emptyList()

            @JvmField
            public var Directives: List<TDirective> = emptyList()

            @JvmField
            public var Suggest: TSuggest? = null

            @JvmField
            public var Templates: Map<String, *>? = null

            @JvmField
            public var Palette: Map<String, *>? = null

            @JvmField
            public var IsStreaming: Boolean = false

            @JvmField
            public var Alice2EffectiveSettings: TAlice2EffectiveSettings? = null

            @JvmField
            public var RequestAnnotation: TRequestAnnotation? = null

            /**
             * Rejects a list containing null before storing it. Assigning the public Cards field
             * directly skips this check and leaves null handling to the copy made at build().
             */
            public fun Cards(Cards: List<TCard>): Builder = apply {
                checkElementsNotNull(Cards)
                this.Cards = Cards
            }

            public fun Directives(Directives: List<TDirective>): Builder = apply {
                checkElementsNotNull(Directives)
                this.Directives = Directives
            }

            public fun Suggest(Suggest: TSuggest?): Builder = apply {
                this.Suggest = Suggest
            }

            /**
             * Stores the map exactly as given. The defensive copy happens only when build() calls
             * the constructor, so changes made to the map before build() are picked up.
             */
            public fun Templates(Templates: Map<String, *>?): Builder = apply {
                this.Templates = Templates
            }

            public fun Palette(Palette: Map<String, *>?): Builder = apply {
                this.Palette = Palette
            }

            public fun IsStreaming(IsStreaming: Boolean): Builder = apply {
                this.IsStreaming = IsStreaming
            }

            public fun Alice2EffectiveSettings(Alice2EffectiveSettings: TAlice2EffectiveSettings?): Builder = apply {
                this.Alice2EffectiveSettings = Alice2EffectiveSettings
            }

            public fun RequestAnnotation(RequestAnnotation: TRequestAnnotation?): Builder = apply {
                this.RequestAnnotation = RequestAnnotation
            }

            /**
             * Builds the response, copying lists and maps in the constructor; later edits to the
             * Builder's collections do not reach the result.
             */
            public override fun build(): TResponse = TResponse(
                Cards = Cards,
                Directives = Directives,
                Suggest = Suggest,
                Templates = Templates,
                Palette = Palette,
                IsStreaming = IsStreaming,
                Alice2EffectiveSettings = Alice2EffectiveSettings,
                RequestAnnotation = RequestAnnotation,
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {

            /**
             * Codec for TResponse, called by the root adapter for tag 3. It hands cards,
             * suggestions, settings, the request annotation and directives to their own adapters.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<TResponse> = object : ProtoAdapter<TResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                TResponse::class,
                "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.TResponse",
                PROTO_3,
                null,
                "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
            ) {

                // Repeated fields are sized per element: asRepeated adds a key and a length prefix
                // for every card. Two cards of 10 bytes each add 2 × (1 + 1 + 10) = 24. Struct
                // maps are sized by STRUCT_MAP, and null fields add nothing.
                override fun encodedSize(value: TResponse): Int {
                    var size = value.unknownFields.size
                    size += TCard.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Cards)
                    size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Directives)
                    size += TSuggest.ADAPTER.encodedSizeWithTag(6, value.Suggest)
                    size += STRUCT_MAP.encodedSizeWithTag(7, value.Templates)
                    size += STRUCT_MAP.encodedSizeWithTag(10, value.Palette)
                    // IsStreaming counts 2 bytes when true (key 88 for tag 11, then value 1) and
                    // nothing when false.
                    if (value.IsStreaming) size += BOOL.encodedSizeWithTag(11, value.IsStreaming)
                    size += TAlice2EffectiveSettings.ADAPTER.encodedSizeWithTag(13, value.Alice2EffectiveSettings)
                    size += TRequestAnnotation.ADAPTER.encodedSizeWithTag(14, value.RequestAnnotation)
                    return size
                }

                // Cards and directives are written one record per element, in list order, ahead of
                // the singular fields. Unknown bytes come last.
                override fun encode(writer: ProtoWriter, value: TResponse) {
                    TCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Cards)
                    TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Directives)
                    TSuggest.ADAPTER.encodeWithTag(writer, 6, value.Suggest)
                    STRUCT_MAP.encodeWithTag(writer, 7, value.Templates)
                    STRUCT_MAP.encodeWithTag(writer, 10, value.Palette)
                    if (value.IsStreaming) BOOL.encodeWithTag(writer, 11, value.IsStreaming)
                    TAlice2EffectiveSettings.ADAPTER.encodeWithTag(writer, 13, value.Alice2EffectiveSettings)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 14, value.RequestAnnotation)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse-order twin of encode. Its output must equal the forward bytes, including
                // the element order of both lists.
                override fun encode(writer: ReverseProtoWriter, value: TResponse) {
                    writer.writeBytes(value.unknownFields)
                    TRequestAnnotation.ADAPTER.encodeWithTag(writer, 14, value.RequestAnnotation)
                    TAlice2EffectiveSettings.ADAPTER.encodeWithTag(writer, 13, value.Alice2EffectiveSettings)
                    if (value.IsStreaming) BOOL.encodeWithTag(writer, 11, value.IsStreaming)
                    STRUCT_MAP.encodeWithTag(writer, 10, value.Palette)
                    STRUCT_MAP.encodeWithTag(writer, 7, value.Templates)
                    TSuggest.ADAPTER.encodeWithTag(writer, 6, value.Suggest)
                    TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Directives)
                    TCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Cards)
                }

                // Lists start empty and grow as tags arrive. The returned TResponse copies them,
                // so the locals are not shared with the result.
                override fun decode(reader: ProtoReader): TResponse {
                    val Cards = mutableListOf<TCard>()
                    val Directives = mutableListOf<TDirective>()
                    var Suggest: TSuggest? = null
                    var Templates: Map<String, *>? = null
                    var Palette: Map<String, *>? = null
                    var IsStreaming: Boolean = false
                    var Alice2EffectiveSettings: TAlice2EffectiveSettings? = null
                    var RequestAnnotation: TRequestAnnotation? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 record adds one card, even when cards are interleaved
                            // with other fields on the wire, and their relative order is kept.
                            1 -> Cards.add(TCard.ADAPTER.decode(reader))
                            2 -> Directives.add(TDirective.ADAPTER.decode(reader))
                            6 -> Suggest = TSuggest.ADAPTER.decode(reader)
                            // A later tag-7 record replaces an earlier Templates map instead of
                            // merging with it; Palette at tag 10 behaves the same way.
                            7 -> Templates = STRUCT_MAP.decode(reader)
                            10 -> Palette = STRUCT_MAP.decode(reader)
                            11 -> IsStreaming = BOOL.decode(reader)
                            13 -> Alice2EffectiveSettings = TAlice2EffectiveSettings.ADAPTER.decode(reader)
                            14 -> RequestAnnotation = TRequestAnnotation.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TResponse(
                        Cards = Cards,
                        Directives = Directives,
                        Suggest = Suggest,
                        Templates = Templates,
                        Palette = Palette,
                        IsStreaming = IsStreaming,
                        Alice2EffectiveSettings = Alice2EffectiveSettings,
                        RequestAnnotation = RequestAnnotation,
                        unknownFields = unknownFields
                    )
                }

                // Redacts every nested message and both Struct maps through their adapters, keeps
                // IsStreaming, and clears unknown bytes at this level. redactElements maps each
                // list element by element, so list order and length stay the same.
                override fun redact(value: TResponse): TResponse = value.copy(
                    Cards = value.Cards.redactElements(TCard.ADAPTER),
                    Directives = value.Directives.redactElements(TDirective.ADAPTER),
                    Suggest = value.Suggest?.let { TSuggest.ADAPTER.redact(it) },
                    Templates = value.Templates?.let { STRUCT_MAP.redact(it) },
                    Palette = value.Palette?.let { STRUCT_MAP.redact(it) },
                    Alice2EffectiveSettings = value.Alice2EffectiveSettings?.let {
                        TAlice2EffectiveSettings.ADAPTER.redact(
                            it
                        )
                    },
                    RequestAnnotation = value.RequestAnnotation?.let { TRequestAnnotation.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            @JvmField
            public val CREATOR: Parcelable.Creator<TResponse> = AndroidMessage.newCreator(ADAPTER)

            public inline fun build(body: Builder.() -> Unit): TResponse = Builder().apply(body).build()
        }

        // Pairs a TAlice2ModeInfo with a TAlice2TrialState, both optional. This class stores,
        // codes and redacts them through their adapters and adds no logic of its own.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TAlice2EffectiveSettings(
            @field:WireField(
                tag = 1,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
                jsonName = "effective_settings",
            )
            @JvmField
            val EffectiveSettings: TAlice2ModeInfo? = null,
            @field:WireField(
                tag = 2,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.TAlice2TrialState#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
                jsonName = "trial_state",
            )
            @JvmField
            val TrialState: TAlice2TrialState? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TAlice2EffectiveSettings, TAlice2EffectiveSettings.Builder>(
            ADAPTER, unknownFields
        ) {

            /**
             * Prints each part with its own toString and omits null ones; an empty instance prints
             * TAlice2EffectiveSettings{}.
             */
            override fun toString(): String {
                val elements = mutableListOf<String>()
                if (EffectiveSettings != null) elements += "EffectiveSettings=$EffectiveSettings"
                if (TrialState != null) elements += "TrialState=$TrialState"
                return elements.joinToString(prefix = "TAlice2EffectiveSettings{", separator = ", ", postfix = "}")
            }

            public fun copy(
                EffectiveSettings: TAlice2ModeInfo? = this.EffectiveSettings,
                TrialState: TAlice2TrialState? = this.TrialState,
                unknownFields: ByteString = this.unknownFields,
            ): TAlice2EffectiveSettings = TAlice2EffectiveSettings(
                EffectiveSettings = EffectiveSettings,
                TrialState = TrialState,
                unknownFields = unknownFields
            )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TAlice2EffectiveSettings) return false
                return unknownFields == other.unknownFields
                        && EffectiveSettings == other.EffectiveSettings
                        && TrialState == other.TrialState
            }

            /**
             * With both parts null the result is h*37*37, where h is the unknown-bytes hash, since
             * each null part adds 0 after a multiplication by 37.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (EffectiveSettings?.hashCode() ?: 0)
                    result = result * 37 + (TrialState?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun newBuilder(): Builder {
                return Builder().apply {
                    EffectiveSettings = this@TAlice2EffectiveSettings.EffectiveSettings
                    TrialState = this@TAlice2EffectiveSettings.TrialState
                    addUnknownFields(this@TAlice2EffectiveSettings.unknownFields)
                }
            }


            /**
             * Both parts start null, and the setters store the given references as they are.
             */
            public class Builder : Message.Builder<TAlice2EffectiveSettings, Builder>() {

                @JvmField
                public var EffectiveSettings: TAlice2ModeInfo? = null

                @JvmField
                public var TrialState: TAlice2TrialState? = null

                public fun EffectiveSettings(EffectiveSettings: TAlice2ModeInfo?): Builder = apply {
                    this.EffectiveSettings = EffectiveSettings
                }

                public fun TrialState(TrialState: TAlice2TrialState?): Builder = apply {
                    this.TrialState = TrialState
                }

                public override fun build(): TAlice2EffectiveSettings = TAlice2EffectiveSettings(
                    EffectiveSettings = EffectiveSettings,
                    TrialState = TrialState,
                    unknownFields = buildUnknownFields()
                )
            }

            public companion object {

                /**
                 * Codec used by TResponse for tag 13.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<TAlice2EffectiveSettings> = object :
                    ProtoAdapter<TAlice2EffectiveSettings>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TAlice2EffectiveSettings::class,
                        "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.TResponse.TAlice2EffectiveSettings",
                        PROTO_3,
                        null,
                        "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
                    ) {

                    // Each present part costs its key byte, a length varint, and the size reported
                    // by that part's own adapter. A part whose own encoding is 130 bytes needs a
                    // 2-byte length, so it costs 1 + 2 + 130 = 133.
                    override fun encodedSize(value: TAlice2EffectiveSettings): Int {
                        var size = value.unknownFields.size
                        size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(1, value.EffectiveSettings)
                        size += TAlice2TrialState.ADAPTER.encodedSizeWithTag(2, value.TrialState)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TAlice2EffectiveSettings) {
                        TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 1, value.EffectiveSettings)
                        TAlice2TrialState.ADAPTER.encodeWithTag(writer, 2, value.TrialState)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TAlice2EffectiveSettings) {
                        writer.writeBytes(value.unknownFields)
                        TAlice2TrialState.ADAPTER.encodeWithTag(writer, 2, value.TrialState)
                        TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 1, value.EffectiveSettings)
                    }

                    // Each part is decoded by its own adapter. If a part's tag appears twice, the
                    // later part replaces the earlier one instead of being merged with it.
                    override fun decode(reader: ProtoReader): TAlice2EffectiveSettings {
                        var EffectiveSettings: TAlice2ModeInfo? = null
                        var TrialState: TAlice2TrialState? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> EffectiveSettings = TAlice2ModeInfo.ADAPTER.decode(reader)
                                2 -> TrialState = TAlice2TrialState.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TAlice2EffectiveSettings(
                            EffectiveSettings = EffectiveSettings,
                            TrialState = TrialState,
                            unknownFields = unknownFields
                        )
                    }

                    // Passes both parts through their adapters' redact, so whatever those types
                    // remove during redaction is removed here too; unknown bytes at this level are
                    // dropped.
                    override fun redact(value: TAlice2EffectiveSettings): TAlice2EffectiveSettings = value.copy(
                        EffectiveSettings = value.EffectiveSettings?.let { TAlice2ModeInfo.ADAPTER.redact(it) },
                        TrialState = value.TrialState?.let { TAlice2TrialState.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L

                @JvmField
                public val CREATOR: Parcelable.Creator<TAlice2EffectiveSettings> = AndroidMessage.newCreator(ADAPTER)

                public inline fun build(body: Builder.() -> Unit): TAlice2EffectiveSettings =
                    Builder().apply(body).build()
            }
        }

        // List of suggestion buttons, held as a single repeated TButton field at tag 1. It carries
        // an access option annotation that no code here reads.
        @MessageAccessOption(EAccess.A_PRIVATE_RESPONSE)
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TSuggest(
            Items: List<TButton> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TSuggest, TSuggest.Builder>(ADAPTER, unknownFields) {

            @field:WireField(
                tag = 1,
                adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TResponse${'$'}TButton#ADAPTER",
                label = WireField.Label.REPEATED,
                schemaIndex = 0,
                jsonName = "items",
            )
            /**
             * Items is stored as an unmodifiable copy of the constructor argument.
             */
            @JvmField
            val Items: List<TButton> = immutableCopyOf("Items", Items)

            /**
             * Prints TSuggest{} when there are no items.
             */
            override fun toString(): String {
                val elements = mutableListOf<String>()
                if (Items.isNotEmpty()) elements += "Items=$Items"
                return elements.joinToString(prefix = "TSuggest{", separator = ", ", postfix = "}")
            }

            public fun copy(Items: List<TButton> = this.Items, unknownFields: ByteString = this.unknownFields):
                    TSuggest = TSuggest(
                Items = Items,
                unknownFields = unknownFields
            )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TSuggest) return false
                return unknownFields == other.unknownFields
                        && Items == other.Items
            }

            /**
             * For an empty Items list the result is h*37 + 1, because an empty list hashes to 1.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + Items.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun newBuilder(): Builder {
                return Builder().apply {
                    Items = this@TSuggest.Items
                    addUnknownFields(this@TSuggest.unknownFields)
                }
            }


            public class Builder : Message.Builder<TSuggest, Builder>() {

                @JvmField
                public var Items: List<TButton> = emptyList()

                /**
                 * Checks for null buttons only when the list is set through this method; build()
                 * then copies the list.
                 */
                public fun Items(Items: List<TButton>): Builder = apply {
                    checkElementsNotNull(Items)
                    this.Items = Items
                }

                public override fun build(): TSuggest = TSuggest(
                    Items = Items,
                    unknownFields = buildUnknownFields()
                )
            }

            public companion object {

                @JvmField
                public val ADAPTER: ProtoAdapter<TSuggest> = object : ProtoAdapter<TSuggest>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TSuggest::class,
                    "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.TResponse.TSuggest",
                    PROTO_3,
                    null,
                    "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
                ) {

                    // An empty Items list adds nothing, so a TSuggest with no items and no unknown
                    // bytes has size 0. Because it is non-null, the parent still writes tag 6 with
                    // a zero length, which costs 2 bytes.
                    override fun encodedSize(value: TSuggest): Int {
                        var size = value.unknownFields.size
                        size += TButton.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Items)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TSuggest) {
                        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Items)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TSuggest) {
                        writer.writeBytes(value.unknownFields)
                        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Items)
                    }

                    // Buttons are appended in wire order, each decoded by TButton's adapter.
                    override fun decode(reader: ProtoReader): TSuggest {
                        val Items = mutableListOf<TButton>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> Items.add(TButton.ADAPTER.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TSuggest(
                            Items = Items,
                            unknownFields = unknownFields
                        )
                    }

                    // Redacts each button through TButton's adapter and drops this level's unknown
                    // bytes.
                    override fun redact(value: TSuggest): TSuggest = value.copy(
                        Items = value.Items.redactElements(TButton.ADAPTER),
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L

                @JvmField
                public val CREATOR: Parcelable.Creator<TSuggest> = AndroidMessage.newCreator(ADAPTER)

                public inline fun build(body: Builder.() -> Unit): TSuggest = Builder().apply(body).build()
            }
        }

        // One card in the response. Type uses identity omission, so an empty Type is never
        // written. Text, CardId and StringBody are nullable strings that are written whenever
        // non-null. HasBorders is a google.protobuf.BoolValue wrapper, while HideBorders and
        // DontAddToChatHistory are nullable plain booleans; all three keep false distinct from
        // absent. Tag 9 is not a field here.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TCard(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
                jsonName = "type",
            )
            @JvmField
            val Type: String = "",
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 1,
                jsonName = "text",
            )
            @JvmField
            val Text: String? = null,
            Body: Map<String, *>? = null,
            Buttons: List<TButton> = emptyList(),
            @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
                schemaIndex = 4,
                jsonName = "has_borders",
            )
            @JvmField
            val HasBorders: Boolean? = null,
            @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 5,
                jsonName = "card_id",
            )
            @JvmField
            val CardId: String? = null,
            @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 6,
                jsonName = "progressive_printing",
            )
            @JvmField
            val ProgressivePrinting: Boolean = false,
            @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 7,
                jsonName = "string_body",
            )
            @JvmField
            val StringBody: String? = null,
            @field:WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 8,
                jsonName = "hide_borders",
            )
            @JvmField
            val HideBorders: Boolean? = null,
            Sources: List<String> = emptyList(),
            @field:WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 10,
                jsonName = "dont_add_to_chat_history",
            )
            @JvmField
            val DontAddToChatHistory: Boolean? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TCard, TCard.Builder>(ADAPTER, unknownFields) {

            // Body is a Struct map at tag 3, stored as an unmodifiable copy; null means the card
            // has no Body field.
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
                jsonName = "body",
            )
            @JvmField
            public val Body: Map<String, *>? = immutableCopyOfStruct("Body", Body)

            // Buttons uses TButton, the same type TSuggest lists, and is stored as an unmodifiable
            // copy.
            @field:WireField(
                tag = 4,
                adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TResponse${'$'}TButton#ADAPTER",
                label = WireField.Label.REPEATED,
                schemaIndex = 3,
                jsonName = "buttons",
            )
            @JvmField
            public val Buttons: List<TButton> = immutableCopyOf("Buttons", Buttons)

            // Sources are plain strings, one wire record per element, stored as an unmodifiable
            // copy.
            @field:WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REPEATED,
                schemaIndex = 9,
                jsonName = "sources",
            )
            @JvmField
            public val Sources: List<String> = immutableCopyOf("Sources", Sources)

            // Type and ProgressivePrinting are always printed; the other fields only when non-null
            // or non-empty. Sources, a string list, goes through sanitize as a whole.
            override fun toString(): String {
                val elements = mutableListOf<String>()
                elements += "Type=${sanitize(Type)}"
                if (Text != null) elements += "Text=${sanitize(Text)}"
                if (Body != null) elements += "Body=$Body"
                if (Buttons.isNotEmpty()) elements += "Buttons=$Buttons"
                if (HasBorders != null) elements += "HasBorders=$HasBorders"
                if (CardId != null) elements += "CardId=${sanitize(CardId)}"
                elements += "ProgressivePrinting=$ProgressivePrinting"
                if (StringBody != null) elements += "StringBody=${sanitize(StringBody)}"
                if (HideBorders != null) elements += "HideBorders=$HideBorders"
                if (Sources.isNotEmpty()) elements += "Sources=${sanitize(Sources)}"
                if (DontAddToChatHistory != null) elements += "DontAddToChatHistory=$DontAddToChatHistory"
                return elements.joinToString(prefix = "TCard{", separator = ", ", postfix = "}")
            }

            // Passing the current lists and map back in re-copies them through the constructor.
            public fun copy(
                Type: String = this.Type,
                Text: String? = this.Text,
                Body: Map<String, *>? = this.Body,
                Buttons: List<TButton> = this.Buttons,
                HasBorders: Boolean? = this.HasBorders,
                CardId: String? = this.CardId,
                ProgressivePrinting: Boolean = this.ProgressivePrinting,
                StringBody: String? = this.StringBody,
                HideBorders: Boolean? = this.HideBorders,
                Sources: List<String> = this.Sources,
                DontAddToChatHistory: Boolean? = this.DontAddToChatHistory,
                unknownFields: ByteString = this.unknownFields,
            ): TCard = TCard(
                Type = Type,
                Text = Text,
                Body = Body,
                Buttons = Buttons,
                HasBorders = HasBorders,
                CardId = CardId,
                ProgressivePrinting = ProgressivePrinting,
                StringBody = StringBody,
                HideBorders = HideBorders,
                Sources = Sources,
                DontAddToChatHistory = DontAddToChatHistory,
                unknownFields = unknownFields
            )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TCard) return false
                return unknownFields == other.unknownFields
                        && Type == other.Type
                        && Text == other.Text
                        && Body == other.Body
                        && Buttons == other.Buttons
                        && HasBorders == other.HasBorders
                        && CardId == other.CardId
                        && ProgressivePrinting == other.ProgressivePrinting
                        && StringBody == other.StringBody
                        && HideBorders == other.HideBorders
                        && Sources == other.Sources
                        && DontAddToChatHistory == other.DontAddToChatHistory
            }

            // Eleven fields feed the chain in declaration order. Type and ProgressivePrinting
            // always contribute a hash. Each of the three nullable booleans contributes 0 when
            // absent and 1231 or 1237 when set, so null and false hash differently.
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + Type.hashCode()
                    result = result * 37 + (Text?.hashCode() ?: 0)
                    result = result * 37 + (Body?.hashCode() ?: 0)
                    result = result * 37 + Buttons.hashCode()
                    result = result * 37 + (HasBorders?.hashCode() ?: 0)
                    result = result * 37 + (CardId?.hashCode() ?: 0)
                    result = result * 37 + ProgressivePrinting.hashCode()
                    result = result * 37 + (StringBody?.hashCode() ?: 0)
                    result = result * 37 + (HideBorders?.hashCode() ?: 0)
                    result = result * 37 + Sources.hashCode()
                    result = result * 37 + (DontAddToChatHistory?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun newBuilder(): Builder {
                return Builder().apply {
                    Type = this@TCard.Type
                    Text = this@TCard.Text
                    Body = this@TCard.Body
                    Buttons = this@TCard.Buttons
                    HasBorders = this@TCard.HasBorders
                    CardId = this@TCard.CardId
                    ProgressivePrinting = this@TCard.ProgressivePrinting
                    StringBody = this@TCard.StringBody
                    HideBorders = this@TCard.HideBorders
                    Sources = this@TCard.Sources
                    DontAddToChatHistory = this@TCard.DontAddToChatHistory
                    addUnknownFields(this@TCard.unknownFields)
                }
            }


            // Type starts as the empty string, ProgressivePrinting as false and the lists as
            // empty, matching the message defaults.
            public class Builder : Message.Builder<TCard, Builder>() {

                @JvmField
                public var Type: String = ""

                @JvmField
                public var Text: String? = null

                @JvmField
                public var Body: Map<String, *>? = null

                @JvmField
                public var Buttons: List<TButton> = emptyList()

                @JvmField
                public var HasBorders: Boolean? = null

                @JvmField
                public var CardId: String? = null

                @JvmField
                public var ProgressivePrinting: Boolean = false

                @JvmField
                public var StringBody: String? = null

                @JvmField
                public var HideBorders: Boolean? = null

                @JvmField
                public var Sources: List<String> = emptyList()

                @JvmField
                public var DontAddToChatHistory: Boolean? = null

                /**
                 * Type is non-nullable. The empty string is its unset value and is omitted when
                 * encoding.
                 */
                public fun Type(Type: String): Builder = apply {
                    this.Type = Type
                }

                public fun Text(Text: String?): Builder = apply {
                    this.Text = Text
                }

                public fun Body(Body: Map<String, *>?): Builder = apply {
                    this.Body = Body
                }

                public fun Buttons(Buttons: List<TButton>): Builder = apply {
                    checkElementsNotNull(Buttons)
                    this.Buttons = Buttons
                }

                public fun HasBorders(HasBorders: Boolean?): Builder = apply {
                    this.HasBorders = HasBorders
                }

                public fun CardId(CardId: String?): Builder = apply {
                    this.CardId = CardId
                }

                public fun ProgressivePrinting(ProgressivePrinting: Boolean): Builder = apply {
                    this.ProgressivePrinting = ProgressivePrinting
                }

                public fun StringBody(StringBody: String?): Builder = apply {
                    this.StringBody = StringBody
                }

                public fun HideBorders(HideBorders: Boolean?): Builder = apply {
                    this.HideBorders = HideBorders
                }

                public fun Sources(Sources: List<String>): Builder = apply {
                    checkElementsNotNull(Sources)
                    this.Sources = Sources
                }

                public fun DontAddToChatHistory(DontAddToChatHistory: Boolean?): Builder = apply {
                    this.DontAddToChatHistory = DontAddToChatHistory
                }

                public override fun build(): TCard = TCard(
                    Type = Type,
                    Text = Text,
                    Body = Body,
                    Buttons = Buttons,
                    HasBorders = HasBorders,
                    CardId = CardId,
                    ProgressivePrinting = ProgressivePrinting,
                    StringBody = StringBody,
                    HideBorders = HideBorders,
                    Sources = Sources,
                    DontAddToChatHistory = DontAddToChatHistory,
                    unknownFields = buildUnknownFields()
                )
            }

            public companion object {

                /**
                 * Codec used by TResponse for each element of Cards, with one call per card.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<TCard> = object : ProtoAdapter<TCard>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TCard::class,
                    "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.TResponse.TCard",
                    PROTO_3,
                    null,
                    "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
                ) {

                    override fun encodedSize(value: TCard): Int {
                        var size = value.unknownFields.size
                        // Type = "photo" costs 1 + 1 + 5 = 7 bytes. An empty Type costs nothing
                        // because of the guard.
                        if (value.Type != "") size += STRING.encodedSizeWithTag(1, value.Type)
                        size += STRING.encodedSizeWithTag(2, value.Text)
                        size += STRUCT_MAP.encodedSizeWithTag(3, value.Body)
                        size += TButton.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Buttons)
                        // HasBorders goes through BOOL_VALUE, the wrapper adapter. A non-null
                        // value is written as a nested message, so false stays distinguishable
                        // from absent.
                        size += BOOL_VALUE.encodedSizeWithTag(5, value.HasBorders)
                        size += STRING.encodedSizeWithTag(6, value.CardId)
                        // ProgressivePrinting is counted only when true, and this guard must match
                        // both encode methods.
                        if (value.ProgressivePrinting) size += BOOL.encodedSizeWithTag(7, value.ProgressivePrinting)
                        size += STRING.encodedSizeWithTag(8, value.StringBody)
                        // HideBorders and DontAddToChatHistory use plain BOOL with no guard. Any
                        // non-null value, false included, is written at 2 bytes each: one key byte
                        // for tag 10 or 12 and one value byte.
                        size += BOOL.encodedSizeWithTag(10, value.HideBorders)
                        // Each source is a separate record, so ["a", "bc"] costs (1+1+1) + (1+1+2)
                        // = 7 bytes.
                        size += STRING.asRepeated().encodedSizeWithTag(11, value.Sources)
                        size += BOOL.encodedSizeWithTag(12, value.DontAddToChatHistory)
                        return size
                    }

                    // Writes in ascending tag order, skipping an empty Type and a false
                    // ProgressivePrinting, then appends the unknown bytes.
                    override fun encode(writer: ProtoWriter, value: TCard) {
                        if (value.Type != "") STRING.encodeWithTag(writer, 1, value.Type)
                        STRING.encodeWithTag(writer, 2, value.Text)
                        STRUCT_MAP.encodeWithTag(writer, 3, value.Body)
                        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Buttons)
                        BOOL_VALUE.encodeWithTag(writer, 5, value.HasBorders)
                        STRING.encodeWithTag(writer, 6, value.CardId)
                        if (value.ProgressivePrinting) BOOL.encodeWithTag(writer, 7, value.ProgressivePrinting)
                        STRING.encodeWithTag(writer, 8, value.StringBody)
                        BOOL.encodeWithTag(writer, 10, value.HideBorders)
                        STRING.asRepeated().encodeWithTag(writer, 11, value.Sources)
                        BOOL.encodeWithTag(writer, 12, value.DontAddToChatHistory)
                        writer.writeBytes(value.unknownFields)
                    }

                    // The Type and ProgressivePrinting guards here must stay identical to the
                    // forward encode and to encodedSize.
                    override fun encode(writer: ReverseProtoWriter, value: TCard) {
                        writer.writeBytes(value.unknownFields)
                        BOOL.encodeWithTag(writer, 12, value.DontAddToChatHistory)
                        STRING.asRepeated().encodeWithTag(writer, 11, value.Sources)
                        BOOL.encodeWithTag(writer, 10, value.HideBorders)
                        STRING.encodeWithTag(writer, 8, value.StringBody)
                        if (value.ProgressivePrinting) BOOL.encodeWithTag(writer, 7, value.ProgressivePrinting)
                        STRING.encodeWithTag(writer, 6, value.CardId)
                        BOOL_VALUE.encodeWithTag(writer, 5, value.HasBorders)
                        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Buttons)
                        STRUCT_MAP.encodeWithTag(writer, 3, value.Body)
                        STRING.encodeWithTag(writer, 2, value.Text)
                        if (value.Type != "") STRING.encodeWithTag(writer, 1, value.Type)
                    }

                    // Buttons and Sources accumulate across every tag-4 and tag-11 record, while
                    // singular fields keep their last value. HasBorders decodes through the
                    // wrapper, so it becomes non-null only if tag 5 appears.
                    override fun decode(reader: ProtoReader): TCard {
                        var Type: String = ""
                        var Text: String? = null
                        var Body: Map<String, *>? = null
                        val Buttons = mutableListOf<TButton>()
                        var HasBorders: Boolean? = null
                        var CardId: String? = null
                        var ProgressivePrinting: Boolean = false
                        var StringBody: String? = null
                        var HideBorders: Boolean? = null
                        val Sources = mutableListOf<String>()
                        var DontAddToChatHistory: Boolean? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> Type = STRING.decode(reader)
                                2 -> Text = STRING.decode(reader)
                                3 -> Body = STRUCT_MAP.decode(reader)
                                4 -> Buttons.add(TButton.ADAPTER.decode(reader))
                                5 -> HasBorders = BOOL_VALUE.decode(reader)
                                6 -> CardId = STRING.decode(reader)
                                7 -> ProgressivePrinting = BOOL.decode(reader)
                                8 -> StringBody = STRING.decode(reader)
                                10 -> HideBorders = BOOL.decode(reader)
                                11 -> Sources.add(STRING.decode(reader))
                                12 -> DontAddToChatHistory = BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TCard(
                            Type = Type,
                            Text = Text,
                            Body = Body,
                            Buttons = Buttons,
                            HasBorders = HasBorders,
                            CardId = CardId,
                            ProgressivePrinting = ProgressivePrinting,
                            StringBody = StringBody,
                            HideBorders = HideBorders,
                            Sources = Sources,
                            DontAddToChatHistory = DontAddToChatHistory,
                            unknownFields = unknownFields
                        )
                    }

                    // Redacts Body, each button and HasBorders through their adapters and drops
                    // the unknown bytes. The string fields, Sources and the plain flags are
                    // returned as they were.
                    override fun redact(value: TCard): TCard = value.copy(
                        Body = value.Body?.let { STRUCT_MAP.redact(it) },
                        Buttons = value.Buttons.redactElements(TButton.ADAPTER),
                        HasBorders = value.HasBorders?.let { BOOL_VALUE.redact(it) },
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L

                @JvmField
                public val CREATOR: Parcelable.Creator<TCard> = AndroidMessage.newCreator(ADAPTER)

                public inline fun build(body: Builder.() -> Unit): TCard = Builder().apply(body).build()
            }
        }

        // Element shared by cards and suggestions: a Type string with identity omission, nullable
        // Title and Text, a list of TDirective, and an optional TTheme. Tags above 5 are kept as
        // unknown bytes.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TButton(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
                jsonName = "type",
            )
            @JvmField
            val Type: String = "",
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 1,
                jsonName = "title",
            )
            @JvmField
            val Title: String? = null,
            Directives: List<TDirective> = emptyList(),
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 3,
                jsonName = "text",
            )
            @JvmField
            val Text: String? = null,
            @field:WireField(
                tag = 5,
                adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TResponse${'$'}TButton${'$'}TTheme#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 4,
                jsonName = "theme",
            )
            @JvmField
            val Theme: TTheme? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<TButton, TButton.Builder>(ADAPTER, unknownFields) {

            // Stored as an unmodifiable copy; each element is decoded with TDirective's adapter.
            @field:WireField(
                tag = 3,
                adapter = "ru.yandex.alice.protos.api.alicekit.directives.TDirective#ADAPTER",
                label = WireField.Label.REPEATED,
                schemaIndex = 2,
                jsonName = "directives",
            )
            @JvmField
            public val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

            // Type is always printed through sanitize, even when empty; Title, Text, Directives
            // and Theme only when present.
            override fun toString(): String {
                val elements = mutableListOf<String>()
                elements += "Type=${sanitize(Type)}"
                if (Title != null) elements += "Title=${sanitize(Title)}"
                if (Directives.isNotEmpty()) elements += "Directives=$Directives"
                if (Text != null) elements += "Text=${sanitize(Text)}"
                if (Theme != null) elements += "Theme=$Theme"
                return elements.joinToString(prefix = "TButton{", separator = ", ", postfix = "}")
            }

            public fun copy(
                Type: String = this.Type,
                Title: String? = this.Title,
                Directives: List<TDirective> = this.Directives,
                Text: String? = this.Text,
                Theme: TTheme? = this.Theme,
                unknownFields: ByteString = this.unknownFields,
            ): TButton = TButton(
                Type = Type,
                Title = Title,
                Directives = Directives,
                Text = Text,
                Theme = Theme,
                unknownFields = unknownFields
            )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TButton) return false
                return unknownFields == other.unknownFields
                        && Type == other.Type
                        && Title == other.Title
                        && Directives == other.Directives
                        && Text == other.Text
                        && Theme == other.Theme
            }

            // Directives adds its List.hashCode, which combines the element hashes in order, so
            // reordering directives changes the result.
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + Type.hashCode()
                    result = result * 37 + (Title?.hashCode() ?: 0)
                    result = result * 37 + Directives.hashCode()
                    result = result * 37 + (Text?.hashCode() ?: 0)
                    result = result * 37 + (Theme?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun newBuilder(): Builder {
                return Builder().apply {
                    Type = this@TButton.Type
                    Title = this@TButton.Title
                    Directives = this@TButton.Directives
                    Text = this@TButton.Text
                    Theme = this@TButton.Theme
                    addUnknownFields(this@TButton.unknownFields)
                }
            }


            public class Builder : Message.Builder<TButton, Builder>() {

                @JvmField
                public var Type: String = ""

                @JvmField
                public var Title: String? = null

                @JvmField
                public var Directives: List<TDirective> = emptyList()

                @JvmField
                public var Text: String? = null

                @JvmField
                public var Theme: TTheme? = null

                public fun Type(Type: String): Builder = apply {
                    this.Type = Type
                }

                public fun Title(Title: String?): Builder = apply {
                    this.Title = Title
                }

                public fun Directives(Directives: List<TDirective>): Builder = apply {
                    checkElementsNotNull(Directives)
                    this.Directives = Directives
                }

                public fun Text(Text: String?): Builder = apply {
                    this.Text = Text
                }

                public fun Theme(Theme: TTheme?): Builder = apply {
                    this.Theme = Theme
                }

                public override fun build(): TButton = TButton(
                    Type = Type,
                    Title = Title,
                    Directives = Directives,
                    Text = Text,
                    Theme = Theme,
                    unknownFields = buildUnknownFields()
                )
            }

            public companion object {

                /**
                 * Codec for TButton, used both by TCard for tag 4 and by TSuggest for tag 1.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<TButton> = object : ProtoAdapter<TButton>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TButton::class,
                    "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.TResponse.TButton",
                    PROTO_3,
                    null,
                    "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
                ) {

                    // Example: Type "a" and Title "ok", with nothing else set, cost (1+1+1) +
                    // (1+1+2) = 7 bytes.
                    override fun encodedSize(value: TButton): Int {
                        var size = value.unknownFields.size
                        if (value.Type != "") size += STRING.encodedSizeWithTag(1, value.Type)
                        size += STRING.encodedSizeWithTag(2, value.Title)
                        size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Directives)
                        size += STRING.encodedSizeWithTag(4, value.Text)
                        size += TTheme.ADAPTER.encodedSizeWithTag(5, value.Theme)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TButton) {
                        if (value.Type != "") STRING.encodeWithTag(writer, 1, value.Type)
                        STRING.encodeWithTag(writer, 2, value.Title)
                        TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Directives)
                        STRING.encodeWithTag(writer, 4, value.Text)
                        TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TButton) {
                        writer.writeBytes(value.unknownFields)
                        TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
                        STRING.encodeWithTag(writer, 4, value.Text)
                        TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Directives)
                        STRING.encodeWithTag(writer, 2, value.Title)
                        if (value.Type != "") STRING.encodeWithTag(writer, 1, value.Type)
                    }

                    override fun decode(reader: ProtoReader): TButton {
                        var Type: String = ""
                        var Title: String? = null
                        val Directives = mutableListOf<TDirective>()
                        var Text: String? = null
                        var Theme: TTheme? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> Type = STRING.decode(reader)
                                2 -> Title = STRING.decode(reader)
                                3 -> Directives.add(TDirective.ADAPTER.decode(reader))
                                4 -> Text = STRING.decode(reader)
                                5 -> Theme = TTheme.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TButton(
                            Type = Type,
                            Title = Title,
                            Directives = Directives,
                            Text = Text,
                            Theme = Theme,
                            unknownFields = unknownFields
                        )
                    }

                    // Redacts each directive and the theme through their adapters and drops the
                    // unknown bytes; Type, Title and Text stay.
                    override fun redact(value: TButton): TButton = value.copy(
                        Directives = value.Directives.redactElements(TDirective.ADAPTER),
                        Theme = value.Theme?.let { TTheme.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L

                @JvmField
                public val CREATOR: Parcelable.Creator<TButton> = AndroidMessage.newCreator(ADAPTER)

                public inline fun build(body: Builder.() -> Unit): TButton = Builder().apply(body).build()
            }

            // Styling for a button: a nullable image URL and a placement enum. Placement defaults
            // to UnknownPlacement, the zero value, which is never written.
            @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
            public class TTheme(
                @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 0,
                    jsonName = "image_url",
                )
                @JvmField
                val ImageUrl: String? = null,
                @field:WireField(
                    tag = 2,
                    adapter = "ru.yandex.alice.protos.api.alicekit.events.alice_response.TAliceResponseProto${'$'}TResponse${'$'}TButton${'$'}TTheme${'$'}EPlacement#ADAPTER",
                    label = WireField.Label.OMIT_IDENTITY,
                    schemaIndex = 1,
                    jsonName = "placement",
                )
                @JvmField
                val Placement: EPlacement = EPlacement.UnknownPlacement,
                unknownFields: ByteString = ByteString.EMPTY,
            ) : AndroidMessage<TTheme, TTheme.Builder>(ADAPTER, unknownFields) {

                /**
                 * Placement is always printed by constant name, for example
                 * TTheme{Placement=NewLine}.
                 */
                override fun toString(): String {
                    val elements = mutableListOf<String>()
                    if (ImageUrl != null) elements += "ImageUrl=${sanitize(ImageUrl)}"
                    elements += "Placement=$Placement"
                    return elements.joinToString(prefix = "TTheme{", separator = ", ", postfix = "}")
                }

                public fun copy(
                    ImageUrl: String? = this.ImageUrl,
                    Placement: EPlacement = this.Placement,
                    unknownFields: ByteString = this.unknownFields,
                ): TTheme = TTheme(
                    ImageUrl = ImageUrl,
                    Placement = Placement,
                    unknownFields = unknownFields
                )

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is TTheme) return false
                    return unknownFields == other.unknownFields
                            && ImageUrl == other.ImageUrl
                            && Placement == other.Placement
                }

                /**
                 * Placement.hashCode() is the JVM identity hash of the enum constant. The result
                 * can therefore differ between program runs even for equal themes, so these hashes
                 * should not be persisted.
                 */
                override fun hashCode(): Int {
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + (ImageUrl?.hashCode() ?: 0)
                        result = result * 37 + Placement.hashCode()
                        super.hashCode = result
                    }
                    return result
                }

                override fun newBuilder(): Builder {
                    return Builder().apply {
                        ImageUrl = this@TTheme.ImageUrl
                        Placement = this@TTheme.Placement
                        addUnknownFields(this@TTheme.unknownFields)
                    }
                }


                /**
                 * Placement starts at UnknownPlacement rather than null because the field is
                 * non-nullable. Only a NewLine placement makes it appear on the wire.
                 */
                public class Builder : Message.Builder<TTheme, Builder>() {

                    @JvmField
                    public var ImageUrl: String? = null

                    @JvmField
                    public var Placement: EPlacement = EPlacement.UnknownPlacement

                    public fun ImageUrl(ImageUrl: String?): Builder = apply {
                        this.ImageUrl = ImageUrl
                    }

                    public fun Placement(Placement: EPlacement): Builder = apply {
                        this.Placement = Placement
                    }

                    public override fun build(): TTheme = TTheme(
                        ImageUrl = ImageUrl,
                        Placement = Placement,
                        unknownFields = buildUnknownFields()
                    )
                }

                /**
                 * Two known placements keyed by their wire numbers 0 and 1. value is what gets
                 * written, and the constant name is what toString shows.
                 */
                public enum class EPlacement(
                    public override val `value`: Int,
                ) : WireEnum {
                    UnknownPlacement(0),
                    NewLine(1),
                    ;

                    public companion object {

                        /**
                         * EnumAdapter maps wire numbers to constants through fromValue, with
                         * UnknownPlacement as the identity value. A number that fromValue maps to
                         * null makes decoding throw EnumConstantNotFoundException, which TTheme's
                         * decode catches.
                         */
                        @JvmField
                        public val ADAPTER: ProtoAdapter<EPlacement> = object : EnumAdapter<EPlacement>(
                            EPlacement::class, PROTO_3, UnknownPlacement
                        ) {
                            override fun fromValue(`value`: Int): EPlacement? = EPlacement.fromValue(value)
                        }

                        @JvmStatic
                        public fun fromValue(`value`: Int): EPlacement? = when (value) {
                            0 -> UnknownPlacement
                            1 -> NewLine
                            else -> null
                        }
                    }
                }

                public companion object {

                    @JvmField
                    public val ADAPTER: ProtoAdapter<TTheme> = object : ProtoAdapter<TTheme>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TTheme::class,
                        "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.TResponse.TButton.TTheme",
                        PROTO_3,
                        null,
                        "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
                    ) {

                        // Placement costs 2 bytes for NewLine (one key byte, one varint value
                        // byte) and nothing for UnknownPlacement. An ImageUrl of 20 ASCII
                        // characters costs 1 + 1 + 20 = 22.
                        override fun encodedSize(value: TTheme): Int {
                            var size = value.unknownFields.size
                            size += STRING.encodedSizeWithTag(1, value.ImageUrl)
                            if (value.Placement != EPlacement.UnknownPlacement) {
                                size += EPlacement.ADAPTER.encodedSizeWithTag(2, value.Placement)
                            }
                            return size
                        }

                        override fun encode(writer: ProtoWriter, value: TTheme) {
                            STRING.encodeWithTag(writer, 1, value.ImageUrl)
                            if (value.Placement != EPlacement.UnknownPlacement) {
                                EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
                            }
                            writer.writeBytes(value.unknownFields)
                        }

                        override fun encode(writer: ReverseProtoWriter, value: TTheme) {
                            writer.writeBytes(value.unknownFields)
                            if (value.Placement != EPlacement.UnknownPlacement) {
                                EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
                            }
                            STRING.encodeWithTag(writer, 1, value.ImageUrl)
                        }

                        override fun decode(reader: ProtoReader): TTheme {
                            var ImageUrl: String? = null
                            var Placement: EPlacement = EPlacement.UnknownPlacement
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    1 -> ImageUrl = STRING.decode(reader)
                                    // An unrecognised placement number does not fail the decode.
                                    // The exception carries the number, which is stored as a
                                    // varint unknown field under tag 2. Placement keeps its prior
                                    // value: UnknownPlacement, unless an earlier tag 2 set it. A
                                    // placement of 5 therefore comes back out of the unknown bytes
                                    // on re-encoding, even though no constant exists for it.
                                    2 -> try {
                                        Placement = EPlacement.ADAPTER.decode(reader)
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                    }
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            return TTheme(
                                ImageUrl = ImageUrl,
                                Placement = Placement,
                                unknownFields = unknownFields
                            )
                        }

                        // Drops only the unknown bytes, including any unrecognised placement
                        // number kept there; ImageUrl and Placement stay.
                        override fun redact(value: TTheme): TTheme = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                    private const val serialVersionUID: Long = 0L

                    @JvmField
                    public val CREATOR: Parcelable.Creator<TTheme> = AndroidMessage.newCreator(ADAPTER)

                    public inline fun build(body: Builder.() -> Unit): TTheme = Builder().apply(body).build()
                }
            }
        }
    }

    // Error part of the response: a nullable uint32 Code and a nullable Reason string. Both are
    // written whenever non-null, so a Code of 0 is still sent.
    public class TError(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            schemaIndex = 0,
            jsonName = "code",
        )
        @JvmField
        val Code: Int? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            jsonName = "reason",
        )
        @JvmField
        val Reason: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TError, TError.Builder>(ADAPTER, unknownFields) {

        /**
         * Code is printed as the signed Int, so a wire value of 4294967295 shows as Code=-1.
         */
        override fun toString(): String {
            val elements = mutableListOf<String>()
            if (Code != null) elements += "Code=$Code"
            if (Reason != null) elements += "Reason=${sanitize(Reason)}"
            return elements.joinToString(prefix = "TError{", separator = ", ", postfix = "}")
        }

        public fun copy(
            Code: Int? = this.Code,
            Reason: String? = this.Reason,
            unknownFields: ByteString = this.unknownFields,
        ): TError = TError(
            Code = Code,
            Reason = Reason,
            unknownFields = unknownFields
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TError) return false
            return unknownFields == other.unknownFields
                    && Code == other.Code
                    && Reason == other.Reason
        }

        /**
         * Example: Code = 7 and Reason null give (h*37 + 7)*37, where h is the unknown-bytes hash.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Code?.hashCode() ?: 0)
                result = result * 37 + (Reason?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun newBuilder(): Builder {
            return Builder().apply {
                Code = this@TError.Code
                Reason = this@TError.Reason
                addUnknownFields(this@TError.unknownFields)
            }
        }


        public class Builder : Message.Builder<TError, Builder>() {

            @JvmField
            public var Code: Int? = null

            @JvmField
            public var Reason: String? = null

            public fun Code(Code: Int?): Builder = apply {
                this.Code = Code
            }

            public fun Reason(Reason: String?): Builder = apply {
                this.Reason = Reason
            }

            public override fun build(): TError = TError(
                Code = Code,
                Reason = Reason,
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {

            @JvmField
            public val ADAPTER: ProtoAdapter<TError> = object : ProtoAdapter<TError>(
                FieldEncoding.LENGTH_DELIMITED,
                TError::class,
                "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto.TError",
                PROTO_3,
                null,
                "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
            ) {

                // Code = 7 costs 2 bytes (key plus one varint byte). A negative Int goes on the
                // wire as its unsigned value in 5 varint bytes, so Code = -1 costs 6.
                override fun encodedSize(value: TError): Int {
                    var size = value.unknownFields.size
                    size += UINT32.encodedSizeWithTag(1, value.Code)
                    size += STRING.encodedSizeWithTag(2, value.Reason)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TError) {
                    UINT32.encodeWithTag(writer, 1, value.Code)
                    STRING.encodeWithTag(writer, 2, value.Reason)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TError) {
                    writer.writeBytes(value.unknownFields)
                    STRING.encodeWithTag(writer, 2, value.Reason)
                    UINT32.encodeWithTag(writer, 1, value.Code)
                }

                // Code is read with UINT32, and a repeated Code or Reason tag keeps its last
                // value.
                override fun decode(reader: ProtoReader): TError {
                    var Code: Int? = null
                    var Reason: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Code = UINT32.decode(reader)
                            2 -> Reason = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TError(
                        Code = Code,
                        Reason = Reason,
                        unknownFields = unknownFields
                    )
                }

                // Keeps Code and Reason and drops only the unknown bytes.
                override fun redact(value: TError): TError = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            @JvmField
            public val CREATOR: Parcelable.Creator<TError> = AndroidMessage.newCreator(ADAPTER)

            public inline fun build(body: Builder.() -> Unit): TError = Builder().apply(body).build()
        }
    }

    // Prints each nested part through its own toString, so a full response becomes one long line.
    // ForceServerRequest always appears, while IsGeneratedByClient appears only when non-null.
    override fun toString(): String {
        val elements = mutableListOf<String>()
        if (Header != null) elements += "Header=$Header"
        if (VoiceResponse != null) elements += "VoiceResponse=$VoiceResponse"
        if (Response != null) elements += "Response=$Response"
        if (MegamindAnalyticsInfo != null) elements += "MegamindAnalyticsInfo=$MegamindAnalyticsInfo"
        if (Error != null) elements += "Error=$Error"
        elements += "ForceServerRequest=$ForceServerRequest"
        if (IsGeneratedByClient != null) elements += "IsGeneratedByClient=$IsGeneratedByClient"
        return elements.joinToString(prefix = "TAliceResponseProto{", separator = ", ", postfix = "}")
    }

    // Nested parts are shared by reference with this instance. To change a field inside one, copy
    // that part too, for example copy(Header = Header?.copy(SequenceNumber = 4)).
    public fun copy(
        Header: THeader? = this.Header,
        VoiceResponse: TVoiceResponse? = this.VoiceResponse,
        Response: TResponse? = this.Response,
        MegamindAnalyticsInfo: TResponseAnalyticsInfo? = this.MegamindAnalyticsInfo,
        Error: TError? = this.Error,
        ForceServerRequest: Boolean = this.ForceServerRequest,
        IsGeneratedByClient: Boolean? = this.IsGeneratedByClient,
        unknownFields: ByteString = this.unknownFields,
    ): TAliceResponseProto = TAliceResponseProto(
        Header = Header,
        VoiceResponse = VoiceResponse,
        Response = Response,
        MegamindAnalyticsInfo = MegamindAnalyticsInfo,
        Error = Error,
        ForceServerRequest = ForceServerRequest,
        IsGeneratedByClient = IsGeneratedByClient,
        unknownFields = unknownFields
    )

    // Comparison descends into every nested part, so comparing two full responses walks both
    // trees.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TAliceResponseProto) return false
        return unknownFields == other.unknownFields
                && Header == other.Header
                && VoiceResponse == other.VoiceResponse
                && Response == other.Response
                && MegamindAnalyticsInfo == other.MegamindAnalyticsInfo
                && Error == other.Error
                && ForceServerRequest == other.ForceServerRequest
                && IsGeneratedByClient == other.IsGeneratedByClient
    }

    // ForceServerRequest always contributes 1231 or 1237. IsGeneratedByClient contributes 0 when
    // null, so a null and a false IsGeneratedByClient hash differently, just as they compare
    // unequal.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Header?.hashCode() ?: 0)
            result = result * 37 + (VoiceResponse?.hashCode() ?: 0)
            result = result * 37 + (Response?.hashCode() ?: 0)
            result = result * 37 + (MegamindAnalyticsInfo?.hashCode() ?: 0)
            result = result * 37 + (Error?.hashCode() ?: 0)
            result = result * 37 + ForceServerRequest.hashCode()
            result = result * 37 + (IsGeneratedByClient?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun newBuilder(): Builder {
        return Builder().apply {
            Header = this@TAliceResponseProto.Header
            VoiceResponse = this@TAliceResponseProto.VoiceResponse
            Response = this@TAliceResponseProto.Response
            MegamindAnalyticsInfo = this@TAliceResponseProto.MegamindAnalyticsInfo
            Error = this@TAliceResponseProto.Error
            ForceServerRequest = this@TAliceResponseProto.ForceServerRequest
            IsGeneratedByClient = this@TAliceResponseProto.IsGeneratedByClient
            addUnknownFields(this@TAliceResponseProto.unknownFields)
        }
    }


    // Assembles a response. ForceServerRequest starts false and everything else null, so an
    // unchanged Builder builds a message that encodes to zero bytes.
    public class Builder : Message.Builder<TAliceResponseProto, Builder>() {

        @JvmField
        public var Header: THeader? = null

        @JvmField
        public var VoiceResponse: TVoiceResponse? = null

        @JvmField
        public var Response: TResponse? = null

        @JvmField
        public var MegamindAnalyticsInfo: TResponseAnalyticsInfo? = null

        @JvmField
        public var Error: TError? = null

        @JvmField
        public var ForceServerRequest: Boolean = false

        @JvmField
        public var IsGeneratedByClient: Boolean? = null

        public fun Header(Header: THeader?): Builder = apply {
            this.Header = Header
        }

        public fun VoiceResponse(VoiceResponse: TVoiceResponse?): Builder = apply {
            this.VoiceResponse = VoiceResponse
        }

        public fun Response(Response: TResponse?): Builder = apply {
            this.Response = Response
        }

        public fun MegamindAnalyticsInfo(MegamindAnalyticsInfo: TResponseAnalyticsInfo?): Builder = apply {
            this.MegamindAnalyticsInfo = MegamindAnalyticsInfo
        }

        public fun Error(Error: TError?): Builder = apply {
            this.Error = Error
        }

        public fun ForceServerRequest(ForceServerRequest: Boolean): Builder = apply {
            this.ForceServerRequest = ForceServerRequest
        }

        public fun IsGeneratedByClient(IsGeneratedByClient: Boolean?): Builder = apply {
            this.IsGeneratedByClient = IsGeneratedByClient
        }

        public override fun build(): TAliceResponseProto = TAliceResponseProto(
            Header = Header,
            VoiceResponse = VoiceResponse,
            Response = Response,
            MegamindAnalyticsInfo = MegamindAnalyticsInfo,
            Error = Error,
            ForceServerRequest = ForceServerRequest,
            IsGeneratedByClient = IsGeneratedByClient,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {

        /**
         * Entry point for coding a whole response. It sizes and writes the nested parts through
         * their adapters, and CREATOR below uses it for parcels.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TAliceResponseProto> = object : ProtoAdapter<TAliceResponseProto>(
            FieldEncoding.LENGTH_DELIMITED,
            TAliceResponseProto::class,
            "type.googleapis.com/NAlice.NAliceApi.TAliceResponseProto",
            PROTO_3,
            null,
            "alice/protos/api/alicekit/events/alice_response/alice_response.proto"
        ) {

            // Example: a response with only ForceServerRequest = true and IsGeneratedByClient =
            // false measures 2 + 3 = 5 bytes. Tag 15 fits in a one-byte key (120), while tag 17's
            // key, 136, needs two varint bytes.
            override fun encodedSize(value: TAliceResponseProto): Int {
                var size = value.unknownFields.size
                size += THeader.ADAPTER.encodedSizeWithTag(1, value.Header)
                size += TVoiceResponse.ADAPTER.encodedSizeWithTag(2, value.VoiceResponse)
                size += TResponse.ADAPTER.encodedSizeWithTag(3, value.Response)
                size += TResponseAnalyticsInfo.ADAPTER.encodedSizeWithTag(10, value.MegamindAnalyticsInfo)
                size += TError.ADAPTER.encodedSizeWithTag(11, value.Error)
                if (value.ForceServerRequest) size += BOOL.encodedSizeWithTag(15, value.ForceServerRequest)
                size += BOOL.encodedSizeWithTag(17, value.IsGeneratedByClient)
                return size
            }

            // Writes the nested parts in tag order 1, 2, 3, 10, 11, then the flags at 15 and 17,
            // then the unknown bytes. Each nested part is written as its tag, its encodedSize as
            // the length, then its own encoding.
            override fun encode(writer: ProtoWriter, value: TAliceResponseProto) {
                THeader.ADAPTER.encodeWithTag(writer, 1, value.Header)
                TVoiceResponse.ADAPTER.encodeWithTag(writer, 2, value.VoiceResponse)
                TResponse.ADAPTER.encodeWithTag(writer, 3, value.Response)
                TResponseAnalyticsInfo.ADAPTER.encodeWithTag(writer, 10, value.MegamindAnalyticsInfo)
                TError.ADAPTER.encodeWithTag(writer, 11, value.Error)
                if (value.ForceServerRequest) BOOL.encodeWithTag(writer, 15, value.ForceServerRequest)
                BOOL.encodeWithTag(writer, 17, value.IsGeneratedByClient)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse twin of encode for ReverseProtoWriter. The ForceServerRequest guard and the
            // field order must mirror the forward version.
            override fun encode(writer: ReverseProtoWriter, value: TAliceResponseProto) {
                writer.writeBytes(value.unknownFields)
                BOOL.encodeWithTag(writer, 17, value.IsGeneratedByClient)
                if (value.ForceServerRequest) BOOL.encodeWithTag(writer, 15, value.ForceServerRequest)
                TError.ADAPTER.encodeWithTag(writer, 11, value.Error)
                TResponseAnalyticsInfo.ADAPTER.encodeWithTag(writer, 10, value.MegamindAnalyticsInfo)
                TResponse.ADAPTER.encodeWithTag(writer, 3, value.Response)
                TVoiceResponse.ADAPTER.encodeWithTag(writer, 2, value.VoiceResponse)
                THeader.ADAPTER.encodeWithTag(writer, 1, value.Header)
            }

            // Tags outside the known set are kept as unknown bytes. A nested part that appears
            // twice keeps only the later occurrence, with no merging.
            override fun decode(reader: ProtoReader): TAliceResponseProto {
                var Header: THeader? = null
                var VoiceResponse: TVoiceResponse? = null
                var Response: TResponse? = null
                var MegamindAnalyticsInfo: TResponseAnalyticsInfo? = null
                var Error: TError? = null
                var ForceServerRequest: Boolean = false
                var IsGeneratedByClient: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> Header = THeader.ADAPTER.decode(reader)
                        2 -> VoiceResponse = TVoiceResponse.ADAPTER.decode(reader)
                        3 -> Response = TResponse.ADAPTER.decode(reader)
                        10 -> MegamindAnalyticsInfo = TResponseAnalyticsInfo.ADAPTER.decode(reader)
                        11 -> Error = TError.ADAPTER.decode(reader)
                        15 -> ForceServerRequest = BOOL.decode(reader)
                        // Any tag-17 record, false included, makes IsGeneratedByClient non-null;
                        // without one the field stays null.
                        17 -> IsGeneratedByClient = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TAliceResponseProto(
                    Header = Header,
                    VoiceResponse = VoiceResponse,
                    Response = Response,
                    MegamindAnalyticsInfo = MegamindAnalyticsInfo,
                    Error = Error,
                    ForceServerRequest = ForceServerRequest,
                    IsGeneratedByClient = IsGeneratedByClient,
                    unknownFields = unknownFields
                )
            }

            // Walks down every nested message, so redaction applies to the whole tree, including
            // MegamindAnalyticsInfo's own rules, and clears the root's unknown bytes. Both flags
            // are kept.
            override fun redact(value: TAliceResponseProto): TAliceResponseProto = value.copy(
                Header = value.Header?.let { THeader.ADAPTER.redact(it) },
                VoiceResponse = value.VoiceResponse?.let { TVoiceResponse.ADAPTER.redact(it) },
                Response = value.Response?.let { TResponse.ADAPTER.redact(it) },
                MegamindAnalyticsInfo = value.MegamindAnalyticsInfo?.let { TResponseAnalyticsInfo.ADAPTER.redact(it) },
                Error = value.Error?.let { TError.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Parcels carry the root's protobuf encoding, and unparceling rebuilds the whole tree
         * through ADAPTER.decode.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TAliceResponseProto> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Builder DSL for the root, for example TAliceResponseProto.build { ForceServerRequest =
         * true }.
         */
        public inline fun build(body: Builder.() -> Unit): TAliceResponseProto = Builder().apply(body).build()
    }
}
