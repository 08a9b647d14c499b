/*
 * Defines an immutable proto2 message of ten optional fields and three nested enums, together with
 * the Wire adapter that converts it to and from bytes. Every field is nullable and defaults to
 * null, which means absent. The companion ADAPTER computes sizes, writes fields in ascending tag
 * order with unrecognised bytes last, and reads them back. When it meets an enum number it does
 * not know, it keeps that number in the unknown-field bytes rather than dropping it. equals,
 * hashCode and toString all respect the null-means-absent rule, and copy and redact build new
 * instances instead of changing one.
 */
package ru.yandex.alice.megamind.protos.guest.platform.utils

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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

import ru.yandex.alice.megamind.protos.common.platform.utils.THashPuids
import ru.yandex.alice.megamind.protos.guest.enrollment_headers.platform.utils.TEnrollmentHeaders

/**
 * Each constructor parameter maps to one numbered field through its WireField annotation: tag is
 * the number on the wire, jsonName the JSON key, and schemaIndex the declaration position from 0
 * to 9. unknownFields holds the raw bytes of fields this class does not model, and it is passed to
 * the Message base together with ADAPTER.
 */
@DefaultFieldFlagsOption(
    value = EWrapperFieldFlag.Enum.SERIALIZATION_YT,
)
public class TGuestOptions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "oauth_token",
        schemaIndex = 0,
    )
    public val OAuthToken: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "yandex_uid",
        schemaIndex = 1,
    )
    public val YandexUID: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "pers_id",
        schemaIndex = 2,
    )
    public val PersId: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "ru.yandex.alice.megamind.protos.guest.platform.utils.TGuestOptions${'$'}EGuestOrigin#ADAPTER",
        jsonName = "guest_origin",
        schemaIndex = 3,
    )
    public val GuestOrigin: EGuestOrigin? = null,
    @field:WireField(
        tag = 5,
        adapter = "ru.yandex.alice.megamind.protos.guest.platform.utils.TGuestOptions${'$'}EStatus#ADAPTER",
        jsonName = "status",
        schemaIndex = 4,
    )
    public val Status: EStatus? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "is_owner_enrolled",
        schemaIndex = 5,
    )
    public val IsOwnerEnrolled: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "ru.yandex.alice.megamind.protos.guest.enrollment_headers.platform.utils.TEnrollmentHeaders#ADAPTER",
        jsonName = "enrollment_headers",
        schemaIndex = 6,
    )
    public val EnrollmentHeaders: TEnrollmentHeaders? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "ref_message_id",
        schemaIndex = 7,
    )
    public val RefMessageId: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "ru.yandex.alice.megamind.protos.common.platform.utils.THashPuids#ADAPTER",
        jsonName = "hash_puids",
        schemaIndex = 8,
    )
    public val HashPuids: THashPuids? = null,
    @field:WireField(
        tag = 10,
        adapter = "ru.yandex.alice.megamind.protos.guest.platform.utils.TGuestOptions${'$'}EMatchConfidence#ADAPTER",
        jsonName = "match_confidence",
        schemaIndex = 9,
    )
    public val MatchConfidence: EMatchConfidence? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TGuestOptions, Nothing>(ADAPTER, unknownFields) {
    // Always throws, because there is no builder here; new values come from the constructor or
    // from copy.
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Compares unknownFields first and then each field by value, with nested messages using their
    // own equals. Two instances with the same known fields but different unrecognised bytes are
    // therefore not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TGuestOptions) return false
        if (unknownFields != other.unknownFields) return false
        if (OAuthToken != other.OAuthToken) return false
        if (YandexUID != other.YandexUID) return false
        if (PersId != other.PersId) return false
        if (GuestOrigin != other.GuestOrigin) return false
        if (Status != other.Status) return false
        if (IsOwnerEnrolled != other.IsOwnerEnrolled) return false
        if (EnrollmentHeaders != other.EnrollmentHeaders) return false
        if (RefMessageId != other.RefMessageId) return false
        if (HashPuids != other.HashPuids) return false
        if (MatchConfidence != other.MatchConfidence) return false
        return true
    }

    // Caches the result in the base class's hashCode field. Each null field contributes 0 through
    // Kotlin's nullable hashCode, and each step multiplies the running value by 37 before adding.
    // For example, if every field is null and unknownFields hashes to h, the result is h times 37
    // to the tenth power, wrapping on Int overflow.
    public override fun hashCode(): Int {
        var result = hashCode
        // A computed value of 0 cannot be told apart from "not yet computed", so such an instance
        // recomputes on every call; the answer is the same either way.
        if (result == 0) {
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
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, so an instance with everything absent prints as TGuestOptions{}.
    // String fields pass through Wire's sanitize, enums print their constant names, and nested
    // messages print through their own toString. unknownFields is never printed.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (OAuthToken != null) result += """OAuthToken=${sanitize(OAuthToken)}"""
        if (YandexUID != null) result += """YandexUID=${sanitize(YandexUID)}"""
        if (PersId != null) result += """PersId=${sanitize(PersId)}"""
        if (GuestOrigin != null) result += """GuestOrigin=$GuestOrigin"""
        if (Status != null) result += """Status=$Status"""
        if (IsOwnerEnrolled != null) result += """IsOwnerEnrolled=$IsOwnerEnrolled"""
        if (EnrollmentHeaders != null) result += """EnrollmentHeaders=$EnrollmentHeaders"""
        if (RefMessageId != null) result += """RefMessageId=${sanitize(RefMessageId)}"""
        if (HashPuids != null) result += """HashPuids=$HashPuids"""
        if (MatchConfidence != null) result += """MatchConfidence=$MatchConfidence"""
        return result.joinToString(prefix = "TGuestOptions{", separator = ", ", postfix = "}")
    }

    // Returns a new instance in which every parameter defaults to the current value, including
    // unknownFields, so unrecognised bytes carry over unless replaced. Passing null for a
    // parameter clears that field.
    public fun copy(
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
        unknownFields: ByteString = this.unknownFields,
    ): TGuestOptions = TGuestOptions(OAuthToken, YandexUID, PersId, GuestOrigin, Status,
        IsOwnerEnrolled, EnrollmentHeaders, RefMessageId, HashPuids, MatchConfidence, unknownFields)

    // Each constant carries the number written on the wire, and fromValue maps that number back. A
    // constant added here must also be added to fromValue, or decoding its number will fail.
    public enum class EGuestOrigin(
        override val `value`: Int,
    ) : WireEnum {
        Unknown(0),
        RemoteControl(1),
        VoiceBiometry(2),
        VideoBiometry(3),
        ;

        public companion object {
            /**
             * Reads and writes the enum as a varint, with Unknown passed as the identity constant.
             * Any number that fromValue maps to null makes decoding throw
             * EnumConstantNotFoundException, which the message decoder catches.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<EGuestOrigin> = object : EnumAdapter<EGuestOrigin>(
                    EGuestOrigin::class, 
                    Syntax.PROTO_2, 
                    EGuestOrigin.Unknown
                ) {
                public override fun fromValue(`value`: Int): EGuestOrigin? =
                    EGuestOrigin.fromValue(value)
            }

            /**
             * Returns null for any number outside 0 to 3, such as 4 or -1.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): EGuestOrigin? = when (value) {
                0 -> EGuestOrigin.Unknown
                1 -> EGuestOrigin.RemoteControl
                2 -> EGuestOrigin.VoiceBiometry
                3 -> EGuestOrigin.VideoBiometry
                else -> null
            }
        }
    }

    // Two-valued enum built the same way as EGuestOrigin. NoMatch (0) is the adapter's identity
    // constant.
    public enum class EStatus(
        override val `value`: Int,
    ) : WireEnum {
        NoMatch(0),
        Match(1),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<EStatus> = object : EnumAdapter<EStatus>(
                    EStatus::class, 
                    Syntax.PROTO_2, 
                    EStatus.NoMatch
                ) {
                public override fun fromValue(`value`: Int): EStatus? = EStatus.fromValue(value)
            }

            /**
             * Any number other than 0 or 1, such as 2, yields null.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): EStatus? = when (value) {
                0 -> EStatus.NoMatch
                1 -> EStatus.Match
                else -> null
            }
        }
    }

    // Three-valued enum built like the others, with Undefined (0) as the identity constant.
    public enum class EMatchConfidence(
        override val `value`: Int,
    ) : WireEnum {
        Undefined(0),
        Low(1),
        High(2),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<EMatchConfidence> = object : EnumAdapter<EMatchConfidence>(
                    EMatchConfidence::class, 
                    Syntax.PROTO_2, 
                    EMatchConfidence.Undefined
                ) {
                public override fun fromValue(`value`: Int): EMatchConfidence? =
                    EMatchConfidence.fromValue(value)
            }

            /**
             * Returns null for any number outside 0 to 2.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): EMatchConfidence? = when (value) {
                0 -> EMatchConfidence.Undefined
                1 -> EMatchConfidence.Low
                2 -> EMatchConfidence.High
                else -> null
            }
        }
    }

    // ADAPTER is the single codec for this message and is the one the constructor hands to the
    // Message base. It declares LENGTH_DELIMITED encoding, so when nested the message is written
    // as a length-prefixed byte block. It also carries the type URL, proto2 syntax and the source
    // .proto path.
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TGuestOptions> = object : ProtoAdapter<TGuestOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                TGuestOptions::class, 
                "type.googleapis.com/NAlice.TGuestOptions", 
                Syntax.PROTO_2, 
                null, 
                "alice/megamind/protos/guest/guest_options.proto"
            ) {
            // Sums the unknown bytes plus each field's key, length and value size; a null field
            // adds 0, so an empty instance with no unknown bytes measures 0. For example,
            // OAuthToken "ab" costs 4 bytes: 1 key byte for tag 1, 1 length byte and 2 data bytes.
            // The total must match what both encode methods emit.
            public override fun encodedSize(`value`: TGuestOptions): Int {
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

            // Writes fields in ascending tag order, skipping nulls, and appends the unknown bytes
            // last. Re-encoding a decoded message therefore keeps the fields it did not recognise.
            public override fun encode(writer: ProtoWriter, `value`: TGuestOptions) {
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

            // The reverse writer builds the output back to front, so the calls run in the opposite
            // order: unknown bytes first, then tags 10 down to 1. The finished bytes match the
            // forward encode, so keep the two sequences mirrored when adding a field.
            public override fun encode(writer: ReverseProtoWriter, `value`: TGuestOptions) {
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

            // Starts every field at null and fills it in as its tag appears, so a field missing
            // from the input stays null. If a tag repeats, the later value replaces the earlier
            // one; this includes the nested messages at tags 7 and 9, which are not merged.
            // forEachTag returns the bytes it gathered for tags that were not handled.
            public override fun decode(reader: ProtoReader): TGuestOptions {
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
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> OAuthToken = ProtoAdapter.STRING.decode(reader)
                        2 -> YandexUID = ProtoAdapter.STRING.decode(reader)
                        3 -> PersId = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no constant is not an error. Its raw value is
                        // recorded as a varint unknown field under tag 4, so the field stays null
                        // but the number is written again on encode. For example, GuestOrigin 7
                        // decodes to null, with 7 kept in unknownFields.
                        4 -> try {
                            GuestOrigin = EGuestOrigin.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling for Status; a 2, for example, lands in unknownFields.
                        5 -> try {
                            Status = EStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> IsOwnerEnrolled = ProtoAdapter.BOOL.decode(reader)
                        7 -> EnrollmentHeaders = TEnrollmentHeaders.ADAPTER.decode(reader)
                        8 -> RefMessageId = ProtoAdapter.STRING.decode(reader)
                        9 -> HashPuids = THashPuids.ADAPTER.decode(reader)
                        // Same handling for MatchConfidence numbers above 2.
                        10 -> try {
                            MatchConfidence = EMatchConfidence.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bind each local to its matching field whatever the constructor's
                // parameter order.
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
                  unknownFields = unknownFields
                )
            }

            // Nested messages are redacted by their own adapters, and a null one stays null.
            // Unknown bytes are dropped, while the string, enum and boolean fields are copied
            // unchanged.
            public override fun redact(`value`: TGuestOptions): TGuestOptions = value.copy(
              EnrollmentHeaders = value.EnrollmentHeaders?.let(TEnrollmentHeaders.ADAPTER::redact),
              HashPuids = value.HashPuids?.let(THashPuids.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
        }
    }
}
