/*
 * Holds one enrollment header (a person id, a version string, a user type and a flag for an
 * enrollment sound) and serializes it as a proto3 message through the companion ADAPTER. Encoding
 * leaves out each field equal to its default (empty string, OWNER, false), so an all-default
 * header writes only its unknown fields. Decoding starts from those same defaults and overwrites
 * each field whose tag appears. Bytes for other tags, and unrecognized user type numbers, are kept
 * in unknownFields and written back on encode, so they pass through unchanged. Instances are
 * immutable, and copy builds changed versions.
 */
package ru.yandex.alice.megamind.protos.guest.enrollment_headers.quark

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
 * Each parameter's annotation gives its tag and adapter; OMIT_IDENTITY marks a field that is
 * dropped from the output while it holds its default.
 */
class TEnrollmentHeader(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "person_id",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val personId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "version",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val version: String = "",
    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.megamind.protos.guest.enrollment_headers.quark.EUserType#ADAPTER",
        jsonName = "user_type",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val userType: EUserType = EUserType.OWNER,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "enrollment_sound_is_present",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val enrollmentSoundIsPresent: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TEnrollmentHeader, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin callers and always throws; copy is the way to derive a changed header.
     */
    @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so two headers with the same four fields but different
     * preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TEnrollmentHeader) return false
        return unknownFields == other.unknownFields
            && personId == other.personId
            && version == other.version
            && userType == other.userType
            && enrollmentSoundIsPresent == other.enrollmentSoundIsPresent
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
     * header whose hash really is 0 is recomputed on every call. Caching holds because every field
     * is a val.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + personId.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + userType.hashCode()
            result = result * 37 + enrollmentSoundIsPresent.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every field is printed even at its default, e.g. an empty header gives
     * TEnrollmentHeader{PersonId=, Version=, UserType=OWNER, EnrollmentSoundIsPresent=false};
     * unknownFields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """PersonId=${sanitize(personId)}"""
        result += """Version=${sanitize(version)}"""
        result += """UserType=$userType"""
        result += """EnrollmentSoundIsPresent=$enrollmentSoundIsPresent"""
        return result.joinToString(prefix = "TEnrollmentHeader{", separator = ", ", postfix = "}")
    }

    /**
     * Unspecified arguments keep this instance's values, unknownFields included; redact relies on
     * this to clear only those bytes.
     */
    fun copy(
        personId: String = this.personId,
        version: String = this.version,
        userType: EUserType = this.userType,
        enrollmentSoundIsPresent: Boolean = this.enrollmentSoundIsPresent,
        unknownFields: ByteString = this.unknownFields
    ): TEnrollmentHeader = TEnrollmentHeader(personId, version, userType, enrollmentSoundIsPresent,
        unknownFields)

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
            // Must skip exactly the fields that encode skips, or the length prefix written for a
            // nested header would disagree with its bytes. Example: personId "a" alone costs 1 key
            // byte + 1 length byte + 1 data byte = 3 bytes, plus the size of unknownFields.
            override fun encodedSize(value: TEnrollmentHeader): Int {
                var size = value.unknownFields.size
                if (value.personId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.personId)
                if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.version)
                if (value.userType != EUserType.OWNER) size +=
                    EUserType.ADAPTER.encodedSizeWithTag(3, value.userType)
                if (value.enrollmentSoundIsPresent) size +=
                    ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enrollmentSoundIsPresent)
                return size
            }

            // Writes fields in ascending tag order and the preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: TEnrollmentHeader) {
                if (value.personId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.personId)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                if (value.userType != EUserType.OWNER) EUserType.ADAPTER.encodeWithTag(writer, 3,
                    value.userType)
                if (value.enrollmentSoundIsPresent) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                    value.enrollmentSoundIsPresent)
                writer.writeBytes(value.unknownFields)
            }

            // This writer builds the output from the end backwards, so the steps run in the
            // opposite order: unknown bytes first and tag 1 last give the same byte layout as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TEnrollmentHeader) {
                writer.writeBytes(value.unknownFields)
                if (value.enrollmentSoundIsPresent) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                    value.enrollmentSoundIsPresent)
                if (value.userType != EUserType.OWNER) EUserType.ADAPTER.encodeWithTag(writer, 3,
                    value.userType)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                if (value.personId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.personId)
            }

            // Locals start at the proto3 defaults, so absent tags leave them unchanged; if a tag
            // repeats, the last value read wins.
            override fun decode(reader: ProtoReader): TEnrollmentHeader {
                var personId: String = ""
                var version: String = ""
                var userType: EUserType = EUserType.OWNER
                var enrollmentSoundIsPresent: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> personId = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        // Example: user type 7 leaves userType as OWNER and is stored as a varint
                        // under tag 3, so re-encoding writes the 7 back.
                        3 -> try {
                            userType = EUserType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> enrollmentSoundIsPresent = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TEnrollmentHeader(
                    personId = personId,
                    version = version,
                    userType = userType,
                    enrollmentSoundIsPresent = enrollmentSoundIsPresent,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; none of the four fields is marked for redaction, so
            // personId and the rest stay as they are.
            override fun redact(value: TEnrollmentHeader): TEnrollmentHeader = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
