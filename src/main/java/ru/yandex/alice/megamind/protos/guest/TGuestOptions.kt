/*
 * Holds an immutable proto2 message with ten optional fields and converts it to and from the
 * protobuf wire format using the Wire runtime. The fields are four strings, three enums nested
 * below, a boolean and two nested messages. Instances come from the constructor, from copy, or
 * from the mutable Builder, and newBuilder turns an instance back into a Builder so that edits
 * never touch the original. The companion ADAPTER writes each non-null field under its fixed tag
 * and reads the tags back in decode. Any tag or enum number it does not recognise is kept in
 * unknownFields and written out again unchanged. Android parceling through CREATOR and the enum
 * adapters all go through this same ADAPTER, so the tag numbers must agree everywhere.
 */
package ru.yandex.alice.megamind.protos.guest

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
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

import ru.yandex.alice.megamind.protos.common.THashPuids
import ru.yandex.alice.megamind.protos.guest.enrollment_headers.TEnrollmentHeaders

/**
 * Every field is nullable and defaults to null, and null means absent on the wire: the adapters
 * skip a null field entirely rather than writing a default value. The encoding depends only on the
 * tag numbers in the WireField annotations, so changing a tag breaks compatibility with bytes
 * already written, while renaming a Kotlin property does not.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TGuestOptions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "oauth_token",
    )
    @JvmField
    public val OAuthToken: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        jsonName = "yandex_uid",
    )
    @JvmField
    public val YandexUID: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        jsonName = "pers_id",
    )
    @JvmField
    public val PersId: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "ru.yandex.alice.megamind.protos.guest.TGuestOptions${'$'}EGuestOrigin#ADAPTER",
        schemaIndex = 3,
        jsonName = "guest_origin",
    )
    @JvmField
    public val GuestOrigin: EGuestOrigin? = null,
    @field:WireField(
        tag = 5,
        adapter = "ru.yandex.alice.megamind.protos.guest.TGuestOptions${'$'}EStatus#ADAPTER",
        schemaIndex = 4,
        jsonName = "status",
    )
    @JvmField
    public val Status: EStatus? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 5,
        jsonName = "is_owner_enrolled",
    )
    @JvmField
    public val IsOwnerEnrolled: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "ru.yandex.alice.megamind.protos.guest.enrollment_headers.TEnrollmentHeaders#ADAPTER",
        schemaIndex = 6,
        jsonName = "enrollment_headers",
    )
    @JvmField
    public val EnrollmentHeaders: TEnrollmentHeaders? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7,
        jsonName = "ref_message_id",
    )
    @JvmField
    public val RefMessageId: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "ru.yandex.alice.megamind.protos.common.THashPuids#ADAPTER",
        schemaIndex = 8,
        jsonName = "hash_puids",
    )
    @JvmField
    public val HashPuids: THashPuids? = null,
    @field:WireField(
        tag = 10,
        adapter = "ru.yandex.alice.megamind.protos.guest.TGuestOptions${'$'}EMatchConfidence#ADAPTER",
        schemaIndex = 9,
        jsonName = "match_confidence",
    )
    @JvmField
    public val MatchConfidence: EMatchConfidence? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TGuestOptions, TGuestOptions.Builder>(ADAPTER, unknownFields) {
    // Enum stored under tag 5. Numbers 0 and 1 are the only ones decode turns into a constant; any
    // other number read from the wire becomes an unknown field instead of an error.
    public enum class EStatus(
        override val `value`: Int,
    ) : WireEnum {
        NoMatch(0),
        Match(1),
        ;

        public companion object {
            /**
             * EnumAdapter reads a varint and maps it through fromValue. When fromValue returns
             * null, it throws EnumConstantNotFoundException, which TGuestOptions' decode catches.
             * NoMatch is the constant passed for number 0.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<EStatus> = object : com.squareup.wire.EnumAdapter<EStatus>(
                    EStatus::class,
                    Syntax.PROTO_2,
                    EStatus.NoMatch) {
                override fun fromValue(`value`: Int): EStatus? = EStatus.fromValue(value)
            }

            /**
             * Returns null instead of throwing for numbers outside the declared constants, for
             * example fromValue(2) gives null. The adapter above relies on that null to signal an
             * unknown value.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): EStatus? = when (value) {
                0 -> NoMatch
                1 -> Match
                else -> null
            }
        }
    }

    // Enum stored under tag 4, with four constants numbered 0 through 3. Adding a constant needs
    // both a new entry and a new branch in fromValue, or the new number still decodes as unknown.
    public enum class EGuestOrigin(
        override val `value`: Int,
    ) : WireEnum {
        Unknown(0),
        RemoteControl(1),
        VoiceBiometry(2),
        VideoBiometry(3),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<EGuestOrigin> =
                object : com.squareup.wire.EnumAdapter<EGuestOrigin>(
                        EGuestOrigin::class,
                        Syntax.PROTO_2,
                        EGuestOrigin.Unknown) {
                    // Delegates to the companion fromValue, so the when-table below is the single
                    // mapping used both by decoding and by direct callers.
                    override fun fromValue(`value`: Int): EGuestOrigin? = EGuestOrigin.fromValue(value)
                }

            @JvmStatic
            public fun fromValue(`value`: Int): EGuestOrigin? = when (value) {
                0 -> Unknown
                1 -> RemoteControl
                2 -> VoiceBiometry
                3 -> VideoBiometry
                else -> null
            }
        }
    }

    // Enum stored under tag 10, numbered 0 through 2. A number such as 3 arriving on the wire is
    // not lost: decode keeps it as an unknown varint and it is re-encoded as it was.
    public enum class EMatchConfidence(
        override val `value`: Int,
    ) : WireEnum {
        Undefined(0),
        Low(1),
        High(2),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<EMatchConfidence> =
                object : com.squareup.wire.EnumAdapter<EMatchConfidence>(
                        EMatchConfidence::class,
                        Syntax.PROTO_2,
                        EMatchConfidence.Undefined) {
                    override fun fromValue(`value`: Int): EMatchConfidence? = EMatchConfidence.fromValue(value)
                }

            @JvmStatic
            public fun fromValue(`value`: Int): EMatchConfidence? = when (value) {
                0 -> Undefined
                1 -> Low
                2 -> High
                else -> null
            }
        }
    }

    // Copies every field into a fresh Builder. Changes made through the Builder leave this
    // instance as it is, because its fields are read-only.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.OAuthToken = OAuthToken
        builder.YandexUID = YandexUID
        builder.PersId = PersId
        builder.GuestOrigin = GuestOrigin
        builder.Status = Status
        builder.IsOwnerEnrolled = IsOwnerEnrolled
        builder.EnrollmentHeaders = EnrollmentHeaders
        builder.RefMessageId = RefMessageId
        builder.HashPuids = HashPuids
        builder.MatchConfidence = MatchConfidence
        // Carries the unknown bytes over, so a message rebuilt from this Builder still re-encodes
        // the fields and enum numbers this code does not know.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TGuestOptions) return false
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different unknown bytes are not equal. Nested messages compare through their own equals.
        return unknownFields == other.unknownFields &&
        OAuthToken == other.OAuthToken &&
        YandexUID == other.YandexUID &&
        PersId == other.PersId &&
        GuestOrigin == other.GuestOrigin &&
        Status == other.Status &&
        IsOwnerEnrolled == other.IsOwnerEnrolled &&
        EnrollmentHeaders == other.EnrollmentHeaders &&
        RefMessageId == other.RefMessageId &&
        HashPuids == other.HashPuids &&
        MatchConfidence == other.MatchConfidence
    }

    // The result is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed. Caching is valid only because every field is an immutable val.
    public override fun hashCode(): Int {
        var result = hashCode
        // If the computed hash is itself 0, this check never short-circuits and the value is
        // recomputed on every call; the result is still correct.
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each field is folded in as result * 37 plus its hash. A null field contributes 0 through
        // Kotlin's nullable hashCode, for example a running result of 5 with a null OAuthToken
        // becomes 185.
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
        return result
    }

    // Only non-null fields are listed. String fields go through Wire's sanitize, while enums, the
    // boolean and nested messages use their own toString.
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
        // A message with only Status set to Match prints as TGuestOptions{Status=Match}, and a
        // message with no fields set prints as TGuestOptions{}.
        return result.joinToString(prefix = "TGuestOptions{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this instance's value, including unknownFields. Passing null
    // explicitly clears that field in the new message.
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
    ): TGuestOptions = TGuestOptions(OAuthToken, YandexUID, PersId, GuestOrigin, Status, IsOwnerEnrolled,
            EnrollmentHeaders, RefMessageId, HashPuids, MatchConfidence, unknownFields)

    // Mutable counterpart of the message. Fields can be assigned directly, since they are JvmField
    // vars, or through the chained setters below. Nothing is validated, because every field is
    // optional.
    public class Builder : Message.Builder<TGuestOptions, Builder>() {
        @JvmField
        public var OAuthToken: String? = null

        @JvmField
        public var YandexUID: String? = null

        @JvmField
        public var PersId: String? = null

        @JvmField
        public var GuestOrigin: EGuestOrigin? = null

        @JvmField
        public var Status: EStatus? = null

        @JvmField
        public var IsOwnerEnrolled: Boolean? = null

        @JvmField
        public var EnrollmentHeaders: TEnrollmentHeaders? = null

        @JvmField
        public var RefMessageId: String? = null

        @JvmField
        public var HashPuids: THashPuids? = null

        @JvmField
        public var MatchConfidence: EMatchConfidence? = null

        // Each setter assigns its field and returns this so calls can chain, as in
        // Builder().Status(EStatus.Match).MatchConfidence(EMatchConfidence.High).build().
        public fun OAuthToken(OAuthToken: String?): Builder {
            this.OAuthToken = OAuthToken
            return this
        }

        public fun YandexUID(YandexUID: String?): Builder {
            this.YandexUID = YandexUID
            return this
        }

        public fun PersId(PersId: String?): Builder {
            this.PersId = PersId
            return this
        }

        public fun GuestOrigin(GuestOrigin: EGuestOrigin?): Builder {
            this.GuestOrigin = GuestOrigin
            return this
        }

        public fun Status(Status: EStatus?): Builder {
            this.Status = Status
            return this
        }

        public fun IsOwnerEnrolled(IsOwnerEnrolled: Boolean?): Builder {
            this.IsOwnerEnrolled = IsOwnerEnrolled
            return this
        }

        public fun EnrollmentHeaders(EnrollmentHeaders: TEnrollmentHeaders?): Builder {
            this.EnrollmentHeaders = EnrollmentHeaders
            return this
        }

        public fun RefMessageId(RefMessageId: String?): Builder {
            this.RefMessageId = RefMessageId
            return this
        }

        public fun HashPuids(HashPuids: THashPuids?): Builder {
            this.HashPuids = HashPuids
            return this
        }

        public fun MatchConfidence(MatchConfidence: EMatchConfidence?): Builder {
            this.MatchConfidence = MatchConfidence
            return this
        }

        // Reads the Builder's current field values and attaches the unknown bytes gathered through
        // addUnknownFields.
        public override fun build(): TGuestOptions = TGuestOptions(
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
            unknownFields = this.buildUnknownFields()
            )
    }

    public companion object {
        /**
         * Uses LENGTH_DELIMITED because, inside an enclosing message, this message is written as a
         * length-prefixed block of bytes. The type URL and the proto path identify the schema, and
         * null is passed for the identity value.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TGuestOptions> = object : ProtoAdapter<TGuestOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            TGuestOptions::class,
            "type.googleapis.com/NAlice.TGuestOptions",
            Syntax.PROTO_2,
            null,
            "alice/megamind/protos/guest/guest_options.proto"
        ) {
            // Sums the size of each field. encodedSizeWithTag returns 0 for a null value, so a
            // message with no fields and no unknown bytes has size 0. An OAuthToken of "ab" alone
            // costs 4 bytes: 1 tag byte, 1 length byte and 2 content bytes.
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

            // The forward writer emits known fields in ascending tag order and appends the unknown
            // bytes last. As a result, unknown fields end up after the known ones even if they
            // were interleaved in the input.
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

            // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse:
            // unknown bytes first and tag 1 last. This yields the same byte order as the forward
            // encode, and both methods must stay mirror images whenever a field is added.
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

            // Every local starts as null, so a field missing from the input stays null. A tag that
            // appears more than once overwrites the value read earlier.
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
                // forEachTag reads tags until the end of this message. It returns the unknown
                // bytes collected by readUnknownField and addUnknownField, which become the new
                // message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> OAuthToken = ProtoAdapter.STRING.decode(reader)
                        2 -> YandexUID = ProtoAdapter.STRING.decode(reader)
                        3 -> PersId = ProtoAdapter.STRING.decode(reader)
                        // Suppose tag 4 arrives with number 9. fromValue(9) returns null, so
                        // EnumAdapter throws, and the catch records tag 4 as an unknown varint
                        // with value 9. GuestOrigin stays as it was, and the 9 is written back out
                        // on the next encode instead of being dropped.
                        4 -> try {
                            GuestOrigin = EGuestOrigin.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The value is stored with VARINT encoding, which is how enum numbers
                            // travel on the wire, so the re-emitted bytes decode exactly as they
                            // were received.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> try {
                            Status = EStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> IsOwnerEnrolled = ProtoAdapter.BOOL.decode(reader)
                        7 -> EnrollmentHeaders = TEnrollmentHeaders.ADAPTER.decode(reader)
                        8 -> RefMessageId = ProtoAdapter.STRING.decode(reader)
                        9 -> HashPuids = THashPuids.ADAPTER.decode(reader)
                        10 -> try {
                            MatchConfidence = EMatchConfidence.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bind each local to its constructor parameter, so the order of
                // the locals cannot shift values between fields.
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

            // Only nested messages are redacted; scalar fields are kept and unknown fields dropped.
            public override fun redact(`value`: TGuestOptions): TGuestOptions = value.copy(
                EnrollmentHeaders = value.EnrollmentHeaders?.let {
                        // A null nested message stays null because of the safe call. A message
                        // that is present is passed through its own adapter's redact, and all
                        // other fields are copied as they are.
                        TEnrollmentHeaders.ADAPTER.redact(it) },
                HashPuids = value.HashPuids?.let { THashPuids.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Android parceling is built from ADAPTER, so a parcel carries the same encoded bytes,
         * unknown fields included, that encode would produce.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TGuestOptions> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Fixed at 0 for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin-only builder shortcut, hidden from Java by JvmSynthetic. For example,
         * TGuestOptions.build { Status = EStatus.Match } sets fields on a new Builder and returns
         * the built message.
         */
        @JvmSynthetic
        public inline fun build(block: Builder.() -> Unit): TGuestOptions = Builder().apply(block).build()
    }
}
