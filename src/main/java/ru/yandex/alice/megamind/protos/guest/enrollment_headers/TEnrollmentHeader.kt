/*
 * Holds one enrollment header (a person id, a version string, a user type and a sound-present
 * flag) and converts it to and from proto3 wire bytes and Android parcels. All of that conversion
 * goes through the companion ADAPTER, which is also handed to the base message class. A field
 * equal to its proto3 default (empty string, OWNER, false) is skipped on write and restored on
 * read, so an absent field and a default field read back the same. Instances are immutable, and
 * changes go through copy or through newBuilder followed by Builder.build.
 */
package ru.yandex.alice.megamind.protos.guest.enrollment_headers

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * NAlice.TEnrollmentHeader message.
 */
@Suppress("PropertyName")
class TEnrollmentHeader(
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "person_id",
        schemaIndex = 0,
    )
    val PersonId: String = "",
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "version",
        schemaIndex = 1,
    )
    val Version: String = "",
    /**
     * type of enrolled user
     */
    @JvmField
    @WireField(
        tag = 3,
        adapter = "ru.yandex.alice.megamind.protos.guest.enrollment_headers.EUserType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "user_type",
        schemaIndex = 2,
    )
    val UserType: EUserType = EUserType.OWNER,
    /**
     * flag, which indicates whether enrollment sound is present
     */
    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "enrollment_sound_is_present",
        schemaIndex = 3,
    )
    val EnrollmentSoundIsPresent: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TEnrollmentHeader, TEnrollmentHeader.Builder>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TEnrollmentHeader> = object : ProtoAdapter<TEnrollmentHeader>(
            FieldEncoding.LENGTH_DELIMITED,
            TEnrollmentHeader::class,
            "type.googleapis.com/NAlice.TEnrollmentHeader",
            Syntax.PROTO_3,
            null,
            "alice/megamind/protos/guest/enrollment_headers/enrollment_headers.proto"
        ) {
            // Sums the bytes that encode will produce, and must skip exactly the same default
            // fields, or a length prefix written for an enclosing message would be wrong. Example:
            // PersonId "ab" costs 4 bytes (one key byte, one length byte and two data bytes), a
            // true flag costs 2, and an all-default header with no unknown fields costs 0.
            override fun encodedSize(value: TEnrollmentHeader): Int {
                var size = value.unknownFields.size
                if (value.PersonId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.PersonId)
                if (value.Version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Version)
                if (value.UserType != EUserType.OWNER) size += EUserType.ADAPTER.encodedSizeWithTag(3, value.UserType)
                if (value.EnrollmentSoundIsPresent) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.EnrollmentSoundIsPresent)
                }
                return size
            }

            // Writes fields in tag order 1 to 4, then replays any unknown fields captured while
            // decoding, so unrecognised data survives a read-then-write round trip.
            override fun encode(writer: ProtoWriter, value: TEnrollmentHeader) {
                if (value.PersonId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.PersonId)
                if (value.Version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Version)
                if (value.UserType != EUserType.OWNER) EUserType.ADAPTER.encodeWithTag(writer, 3, value.UserType)
                if (value.EnrollmentSoundIsPresent) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.EnrollmentSoundIsPresent)
                }
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run in the opposite
            // order, and the resulting bytes match the forward encode: tags 1 to 4, then unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: TEnrollmentHeader) {
                writer.writeBytes(value.unknownFields)
                if (value.EnrollmentSoundIsPresent) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.EnrollmentSoundIsPresent)
                }
                if (value.UserType != EUserType.OWNER) EUserType.ADAPTER.encodeWithTag(writer, 3, value.UserType)
                if (value.Version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Version)
                if (value.PersonId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.PersonId)
            }

            // Starts from the proto3 defaults, so fields missing from the input keep them; if a
            // tag appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): TEnrollmentHeader {
                var PersonId: String = ""
                var Version: String = ""
                var UserType: EUserType = EUserType.OWNER
                var EnrollmentSoundIsPresent: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> PersonId = ProtoAdapter.STRING.decode(reader)
                        2 -> Version = ProtoAdapter.STRING.decode(reader)
                        // A user type number outside the enum makes the adapter throw. Catching it
                        // and storing the raw number as an unknown varint field keeps the value,
                        // so re-encoding writes it back. UserType meanwhile stays at its previous
                        // value, which is OWNER if the field was not yet set.
                        3 -> try {
                            UserType = EUserType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> EnrollmentSoundIsPresent = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TEnrollmentHeader(
                    PersonId = PersonId,
                    Version = Version,
                    UserType = UserType,
                    EnrollmentSoundIsPresent = EnrollmentSoundIsPresent,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so only the unknown fields are removed.
            override fun redact(value: TEnrollmentHeader): TEnrollmentHeader = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Parcels carry the adapter's byte encoding, so parceling follows the same
         * default-skipping rules as encode.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TEnrollmentHeader> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Lets callers fill a Builder inside a lambda, e.g. build { PersonId = "x"; UserType =
         * EUserType.GUEST }, and get back the finished message.
         */
        inline fun build(block: Builder.() -> Unit): TEnrollmentHeader =
            Builder().apply(block).build()
    }

    /**
     * Copies every field and the unknown fields, so building straight away gives a message equal
     * to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.PersonId = PersonId
        builder.Version = Version
        builder.UserType = UserType
        builder.EnrollmentSoundIsPresent = EnrollmentSoundIsPresent
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, so two headers with the same visible fields but
     * different retained unknown data are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TEnrollmentHeader) return false
        if (unknownFields != other.unknownFields) return false
        if (PersonId != other.PersonId) return false
        if (Version != other.Version) return false
        if (UserType != other.UserType) return false
        if (EnrollmentSoundIsPresent != other.EnrollmentSoundIsPresent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The base class keeps the hash in super.hashCode, and zero marks it as not yet computed.
        // The value is therefore computed once per instance, and a result that happens to be 0 is
        // recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + PersonId.hashCode()
            result = result * 37 + Version.hashCode()
            result = result * 37 + UserType.hashCode()
            result = result * 37 + EnrollmentSoundIsPresent.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike the wire encoding, this lists every field even at its default; string values pass
     * through sanitize before being embedded.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """PersonId=${sanitize(PersonId)}"""
        result += """Version=${sanitize(Version)}"""
        result += """UserType=$UserType"""
        result += """EnrollmentSoundIsPresent=$EnrollmentSoundIsPresent"""
        return result.joinToString(prefix = "TEnrollmentHeader{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so callers name only what changes; unknown
     * fields carry over unless given.
     */
    fun copy(
        PersonId: String = this.PersonId,
        Version: String = this.Version,
        UserType: EUserType = this.UserType,
        EnrollmentSoundIsPresent: Boolean = this.EnrollmentSoundIsPresent,
        unknownFields: ByteString = this.unknownFields
    ): TEnrollmentHeader = TEnrollmentHeader(
        PersonId = PersonId,
        Version = Version,
        UserType = UserType,
        EnrollmentSoundIsPresent = EnrollmentSoundIsPresent,
        unknownFields = unknownFields
    )

    /**
     * Mutable counterpart with the same defaults as the constructor. The setters return the same
     * Builder for chaining, and the fields can also be assigned directly.
     */
    class Builder : Message.Builder<TEnrollmentHeader, Builder>() {
        @JvmField
        var PersonId: String = ""

        @JvmField
        var Version: String = ""

        @JvmField
        var UserType: EUserType = EUserType.OWNER

        @JvmField
        var EnrollmentSoundIsPresent: Boolean = false

        fun PersonId(PersonId: String): Builder = apply {
            this.PersonId = PersonId
        }

        fun Version(Version: String): Builder = apply {
            this.Version = Version
        }

        fun UserType(UserType: EUserType): Builder = apply {
            this.UserType = UserType
        }

        fun EnrollmentSoundIsPresent(EnrollmentSoundIsPresent: Boolean): Builder = apply {
            this.EnrollmentSoundIsPresent = EnrollmentSoundIsPresent
        }

        // Attaches whatever unknown fields were added to the builder, such as those copied in by
        // newBuilder.
        override fun build(): TEnrollmentHeader = TEnrollmentHeader(
            PersonId = PersonId,
            Version = Version,
            UserType = UserType,
            EnrollmentSoundIsPresent = EnrollmentSoundIsPresent,
            unknownFields = buildUnknownFields()
        )
    }
}
