/*
 * Holds a protobuf message with ten optional fields and converts it to and from protobuf wire
 * bytes through the Wire library. The companion ADAPTER does the work: it measures, writes and
 * reads tags 1 to 10 and returns new immutable instances. Tags it does not know, and enum numbers
 * with no matching constant, are kept as raw unknown-field bytes, so re-encoding writes them back
 * out. The three nested enums give the numbers used for tags 4, 5 and 10, and their own adapters
 * turn a number into a constant while decoding.
 */
package ru.yandex.alice.megamind.protos.guest.quark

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

import okio.ByteString

import ru.yandex.alice.megamind.protos.common.quark.THashPuids
import ru.yandex.alice.megamind.protos.guest.enrollment_headers.quark.TEnrollmentHeaders

/**
 * Each field is nullable and defaults to null, which means "absent": a null field is neither
 * written nor shown in toString, and it reads back as null. The tag in each WireField annotation
 * fixes the wire number, so changing one breaks bytes that are already stored.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TGuestOptions(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "oauth_token", schemaIndex = 0, tag = 1)
    val OAuthToken: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "yandex_uid", schemaIndex = 1, tag = 2)
    val YandexUID: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "pers_id", schemaIndex = 2, tag = 3)
    val PersId: String? = null,
    @field:WireField(adapter = "ru.yandex.alice.megamind.protos.guest.quark.TGuestOptions\$EGuestOrigin#ADAPTER", jsonName = "guest_origin", schemaIndex = 3, tag = 4)
    val GuestOrigin: EGuestOrigin? = null,
    @field:WireField(adapter = "ru.yandex.alice.megamind.protos.guest.quark.TGuestOptions\$EStatus#ADAPTER", jsonName = "status", schemaIndex = 4, tag = 5)
    val Status: EStatus? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "is_owner_enrolled", schemaIndex = 5, tag = 6)
    val IsOwnerEnrolled: Boolean? = null,
    @field:WireField(adapter = "ru.yandex.alice.megamind.protos.guest.enrollment_headers.quark.TEnrollmentHeaders#ADAPTER", jsonName = "enrollment_headers", schemaIndex = 6, tag = 7)
    val EnrollmentHeaders: TEnrollmentHeaders? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "ref_message_id", schemaIndex = 7, tag = 8)
    val RefMessageId: String? = null,
    @field:WireField(adapter = "ru.yandex.alice.megamind.protos.common.quark.THashPuids#ADAPTER", jsonName = "hash_puids", schemaIndex = 8, tag = 9)
    val HashPuids: THashPuids? = null,
    @field:WireField(adapter = "ru.yandex.alice.megamind.protos.guest.quark.TGuestOptions\$EMatchConfidence#ADAPTER", jsonName = "match_confidence", schemaIndex = 9, tag = 10)
    val MatchConfidence: EMatchConfidence? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TGuestOptions, Nothing>(ADAPTER, unknownFields) {

    companion object {

        /**
         * Only used by Java serialization of the message object; it plays no part in the protobuf
         * encoding.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Shared, stateless codec for this message, which the constructor passes to Message. All
         * encoding, decoding and redaction goes through it.
         */
        @JvmField
        val ADAPTER = object : ProtoAdapter<TGuestOptions>(
            FieldEncoding.LENGTH_DELIMITED, /*fieldEncoding*/
            TGuestOptions::class, /*type*/
            "type.googleapis.com/NAlice.TGuestOptions", /*typeUrl*/
            Syntax.PROTO_2, /*syntax*/
            null /*identity*/,
            "alice/megamind/protos/guest/guest_options.proto" /*sourceFile*/
        ) {
            // The result must match what encode writes, because the writer sizes length prefixes
            // from it. A null field adds 0 through encodedSizeWithTag, so a message with only
            // Status = Match set and no unknown bytes is 2 bytes: one tag byte and one varint
            // byte.
            override fun encodedSize(value: TGuestOptions): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.OAuthToken)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.YandexUID)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.PersId)
                size += EGuestOrigin.ADAPTER.encodedSizeWithTag(4, value.GuestOrigin)
                size += EStatus.ADAPTER.encodedSizeWithTag(5, value.Status)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.IsOwnerEnrolled)
                size += TEnrollmentHeaders.ADAPTER.encodedSizeWithTag(7, value.EnrollmentHeaders)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.RefMessageId)
                size += THashPuids.ADAPTER.encodedSizeWithTag(9, value.HashPuids)
                size += EMatchConfidence.ADAPTER.encodedSizeWithTag(10, value.MatchConfidence)
                return size
            }

            // Writes the fields in ascending tag order and then appends the stored unknown-field
            // bytes. A null field writes nothing.
            override fun encode(writer: ProtoWriter, value: TGuestOptions) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.OAuthToken)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.YandexUID)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.PersId)
                EGuestOrigin.ADAPTER.encodeWithTag(writer, 4, value.GuestOrigin)
                EStatus.ADAPTER.encodeWithTag(writer, 5, value.Status)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.IsOwnerEnrolled)
                TEnrollmentHeaders.ADAPTER.encodeWithTag(writer, 7, value.EnrollmentHeaders)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.RefMessageId)
                THashPuids.ADAPTER.encodeWithTag(writer, 9, value.HashPuids)
                EMatchConfidence.ADAPTER.encodeWithTag(writer, 10, value.MatchConfidence)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the calls run backwards, starting
            // with the unknown fields and then tag 10 down to 1. The bytes then come out in the
            // same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TGuestOptions) {
                writer.writeBytes(value.unknownFields)
                EMatchConfidence.ADAPTER.encodeWithTag(writer, 10, value.MatchConfidence)
                THashPuids.ADAPTER.encodeWithTag(writer, 9, value.HashPuids)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.RefMessageId)
                TEnrollmentHeaders.ADAPTER.encodeWithTag(writer, 7, value.EnrollmentHeaders)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.IsOwnerEnrolled)
                EStatus.ADAPTER.encodeWithTag(writer, 5, value.Status)
                EGuestOrigin.ADAPTER.encodeWithTag(writer, 4, value.GuestOrigin)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.PersId)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.YandexUID)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.OAuthToken)
            }

            // Each field starts null and is only set when its tag is read, so a tag missing from
            // the input stays null. If a tag occurs more than once, the plain assignment means the
            // last occurrence wins, and this includes the nested messages at tags 7 and 9.
            override fun decode(reader: ProtoReader): TGuestOptions {
                var OAuthToken: String? = null
                var YandexUID: String? = null
                var PersId: String? = null
                var GuestOrigin: EGuestOrigin? = null
                var Status: EStatus? = null
                var IsOwnerEnrolled: Boolean? = null
                var EnrollmentHeaders: TEnrollmentHeaders? = null
                var RefMessageId: String? = null
                var HashPuids: THashPuids? = null
                var MatchConfidence: EMatchConfidence? = null
                // The token opens a message scope on the reader. It must be passed back to
                // endMessageAndGetUnknownFields once the loop ends.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 when the message's bytes are used up, and that ends the
                    // loop.
                    when (val tag = reader.nextTag()) {
                        1 -> OAuthToken = ProtoAdapter.STRING.decode(reader)
                        2 -> YandexUID = ProtoAdapter.STRING.decode(reader)
                        3 -> PersId = ProtoAdapter.STRING.decode(reader)
                        // An enum number that EGuestOrigin.fromValue does not know makes the
                        // adapter throw. For example, 7 at tag 4 leaves GuestOrigin null and keeps
                        // 7 as an unknown varint under tag 4.
                        4 -> try {
                            GuestOrigin = EGuestOrigin.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unknown number is stored under its own tag, so a later encode
                            // writes it back unchanged.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling as tag 4: any number other than 0 or 1 ends up in the
                        // unknown fields.
                        5 -> try {
                            Status = EStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> IsOwnerEnrolled = ProtoAdapter.BOOL.decode(reader)
                        7 -> EnrollmentHeaders = TEnrollmentHeaders.ADAPTER.decode(reader)
                        8 -> RefMessageId = ProtoAdapter.STRING.decode(reader)
                        9 -> HashPuids = THashPuids.ADAPTER.decode(reader)
                        // Numbers other than 0, 1 and 2 are kept as unknown data, and
                        // MatchConfidence keeps its earlier value, which is null unless an earlier
                        // tag 10 was valid.
                        10 -> try {
                            MatchConfidence = EMatchConfidence.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown fields collected during the loop, from the else branch and the enum
                // catches, become this instance's unknownFields.
                return TGuestOptions(
                    OAuthToken = OAuthToken,
                    YandexUID = YandexUID,
                    PersId = PersId,
                    GuestOrigin = GuestOrigin,
                    Status = Status,
                    IsOwnerEnrolled = IsOwnerEnrolled,
                    EnrollmentHeaders = EnrollmentHeaders,
                    RefMessageId = RefMessageId,
                    HashPuids = HashPuids,
                    MatchConfidence = MatchConfidence,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Builds a copy in which only the two nested messages go through their own adapters'
            // redact, and the unknown bytes are cleared. The string, bool and enum fields are
            // copied as they are.
            override fun redact(value: TGuestOptions): TGuestOptions = value.copy(
                EnrollmentHeaders = value.EnrollmentHeaders?.let { TEnrollmentHeaders.ADAPTER.redact(it) },
                HashPuids = value.HashPuids?.let { THashPuids.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }

    // Calling this always throws, so instances are only made through the constructor, copy or
    // decode.
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Each parameter defaults to the current value, so callers name only the fields they change.
    // The unknown fields are carried over unless they are replaced.
    fun copy(
        OAuthToken: String? = this.OAuthToken,
        YandexUID: String? = this.YandexUID,
        PersId: String? = this.PersId,
        GuestOrigin: EGuestOrigin? = this.GuestOrigin,
        Status: EStatus? = this.Status,
        IsOwnerEnrolled: Boolean? = this.IsOwnerEnrolled,
        EnrollmentHeaders: TEnrollmentHeaders? = this.EnrollmentHeaders,
        RefMessageId: String? = this.RefMessageId,
        HashPuids: THashPuids? = this.HashPuids,
        MatchConfidence: EMatchConfidence? = this.MatchConfidence,
        unknownFields: ByteString = this.unknownFields
    ): TGuestOptions = TGuestOptions(
        OAuthToken = OAuthToken,
        YandexUID = YandexUID,
        PersId = PersId,
        GuestOrigin = GuestOrigin,
        Status = Status,
        IsOwnerEnrolled = IsOwnerEnrolled,
        EnrollmentHeaders = EnrollmentHeaders,
        RefMessageId = RefMessageId,
        HashPuids = HashPuids,
        MatchConfidence = MatchConfidence,
        unknownFields = unknownFields
    )

    // Two messages are equal only when all ten fields and the raw unknown bytes match. The nested
    // messages are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TGuestOptions) return false
        if (unknownFields != other.unknownFields ||
            OAuthToken != other.OAuthToken ||
            YandexUID != other.YandexUID ||
            PersId != other.PersId ||
            GuestOrigin != other.GuestOrigin ||
            Status != other.Status ||
            IsOwnerEnrolled != other.IsOwnerEnrolled ||
            EnrollmentHeaders != other.EnrollmentHeaders ||
            RefMessageId != other.RefMessageId ||
            HashPuids != other.HashPuids ||
            MatchConfidence != other.MatchConfidence
        ) return false
        return true
    }

    // The hash is cached in the base class's hashCode property, and 0 there means "not computed
    // yet". A message whose computed hash is exactly 0 is therefore recomputed on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Null fields add 0 through Kotlin's nullable hashCode, and each step multiplies the
            // running value by 37 before adding the next field. With only Status set and no
            // unknown bytes, the result is the hash of the empty bytes times 37^10, with Status's
            // hash times 37^5 added, and the sum wraps on Int overflow.
            result = unknownFields.hashCode()
            result = result * 37 + OAuthToken.hashCode()
            result = result * 37 + YandexUID.hashCode()
            result = result * 37 + PersId.hashCode()
            result = result * 37 + GuestOrigin.hashCode()
            result = result * 37 + Status.hashCode()
            result = result * 37 + IsOwnerEnrolled.hashCode()
            result = result * 37 + EnrollmentHeaders.hashCode()
            result = result * 37 + RefMessageId.hashCode()
            result = result * 37 + HashPuids.hashCode()
            result = result * 37 + MatchConfidence.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Only non-null fields appear, in tag order, and unknown fields are never shown. A message
    // with only Status = Match set prints as TGuestOptions{Status=Match}.
    override fun toString(): String = buildList(11) {
        OAuthToken?.let { add("OAuthToken=$it") }
        YandexUID?.let { add("YandexUID=$it") }
        PersId?.let { add("PersId=$it") }
        GuestOrigin?.let { add("GuestOrigin=$it") }
        Status?.let { add("Status=$it") }
        IsOwnerEnrolled?.let { add("IsOwnerEnrolled=$it") }
        EnrollmentHeaders?.let { add("EnrollmentHeaders=$it") }
        RefMessageId?.let { add("RefMessageId=$it") }
        HashPuids?.let { add("HashPuids=$it") }
        MatchConfidence?.let { add("MatchConfidence=$it") }
    }.joinToString(prefix = "TGuestOptions{", separator = ", ", postfix = "}")

    // The numbers, not the order of the constants, are what go on the wire at tag 5.
    enum class EStatus(
        override val value: Int
    ) : WireEnum {

        NoMatch(0),

        Match(1)
        ;

        companion object {
            /**
             * NoMatch is passed as the adapter's identity value. Decoding calls fromValue below,
             * and a null result becomes the EnumConstantNotFoundException that decode catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EStatus> = object : EnumAdapter<EStatus>(
                EStatus::class,
                Syntax.PROTO_2,
                NoMatch
            ) {
                override fun fromValue(value: Int): EStatus? = EStatus.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): EStatus? = when (value) {
                0 -> NoMatch
                1 -> Match
                else -> null
            }
        }
    }

    // Values for tag 10. Undefined is 0.
    enum class EMatchConfidence(
        override val value: Int
    ) : WireEnum {

        Undefined(0),

        Low(1),

        High(2)
        ;

        companion object {
            /**
             * Same pattern as the EStatus adapter, with Undefined passed as the identity value.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EMatchConfidence> = object : EnumAdapter<EMatchConfidence>(
                EMatchConfidence::class,
                Syntax.PROTO_2,
                Undefined
            ) {
                override fun fromValue(value: Int): EMatchConfidence? = EMatchConfidence.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): EMatchConfidence? = when (value) {
                0 -> Undefined
                1 -> Low
                2 -> High
                else -> null
            }
        }
    }

    // Values for tag 4. The numbers 0 to 3 are the only ones recognised.
    enum class EGuestOrigin(
        override val value: Int
    ) : WireEnum {

        Unknown(0),

        RemoteControl(1),

        VoiceBiometry(2),

        VideoBiometry(3)
        ;

        companion object {
            /**
             * Passes Unknown as the identity value. A number outside 0 to 3 makes decode keep it
             * as unknown data.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EGuestOrigin> = object : EnumAdapter<EGuestOrigin>(
                EGuestOrigin::class,
                Syntax.PROTO_2,
                Unknown
            ) {
                override fun fromValue(value: Int): EGuestOrigin? = EGuestOrigin.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): EGuestOrigin? = when (value) {
                0 -> Unknown
                1 -> RemoteControl
                2 -> VoiceBiometry
                3 -> VideoBiometry
                else -> null
            }
        }
    }
}
