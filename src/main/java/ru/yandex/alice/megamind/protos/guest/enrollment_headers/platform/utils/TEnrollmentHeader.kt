/*
 * Holds one enrollment header of four proto3 scalar fields and converts it to and from protobuf
 * bytes through the companion ADAPTER. A field absent on the wire equals its default: empty
 * string, OWNER or false. So decode starts from those defaults, and encodedSize and both encode
 * methods skip any field that still holds one. Bytes under tags the decoder does not recognise are
 * kept in unknownFields and written after the known fields, so a decode-then-encode round trip
 * preserves them. Instances are immutable; copy produces changed versions.
 */
package ru.yandex.alice.megamind.protos.guest.enrollment_headers.platform.utils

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
 * OMIT_IDENTITY on every field means a default value is never written, so an empty PersonId and a
 * missing one decode to the same object.
 */
class TEnrollmentHeader(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "person_id",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val PersonId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "version",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val Version: String = "",
  @field:WireField(
    tag = 3,
    adapter = "ru.yandex.alice.megamind.protos.guest.enrollment_headers.platform.utils.EUserType#ADAPTER",
    jsonName = "user_type",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val UserType: EUserType = EUserType.OWNER,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enrollment_sound_is_present",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val EnrollmentSoundIsPresent: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TEnrollmentHeader, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to change values.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    PersonId: String = this.PersonId,
    Version: String = this.Version,
    UserType: EUserType = this.UserType,
    EnrollmentSoundIsPresent: Boolean = this.EnrollmentSoundIsPresent,
    unknownFields: ByteString = this.unknownFields
  ): TEnrollmentHeader = TEnrollmentHeader(PersonId, Version, UserType, EnrollmentSoundIsPresent, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TEnrollmentHeader) return false
    // unknownFields take part in equality, so two headers with identical known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (PersonId != other.PersonId) return false
    if (Version != other.Version) return false
    if (UserType != other.UserType) return false
    if (EnrollmentSoundIsPresent != other.EnrollmentSoundIsPresent) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed; a header whose real
    // hash is 0 is recomputed on every call.
    var result = super.hashCode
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """PersonId=${sanitize(PersonId)}"""
    result += """Version=${sanitize(Version)}"""
    // All four fields are listed even at their defaults, while unknownFields never appear.
    result += """UserType=$UserType"""
    result += """EnrollmentSoundIsPresent=$EnrollmentSoundIsPresent"""
    return result.joinToString(prefix = "TEnrollmentHeader{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TEnrollmentHeader> = object : ProtoAdapter<TEnrollmentHeader>(
      FieldEncoding.LENGTH_DELIMITED, 
      TEnrollmentHeader::class, 
      "type.googleapis.com/NAlice.TEnrollmentHeader", 
      Syntax.PROTO_3, 
      null, 
      "alice/megamind/protos/guest/enrollment_headers/enrollment_headers.proto"
    ) {
      // The skip conditions must match both encode methods exactly, or the length prefix written
      // for this message will not match its bytes. For example, PersonId "ab" alone gives 1 tag
      // byte + 1 length byte + 2 = 4.
      override fun encodedSize(value: TEnrollmentHeader): Int {
        var size = value.unknownFields.size
        if (value.PersonId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.PersonId)
        if (value.Version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Version)
        if (value.UserType != EUserType.OWNER) size += EUserType.ADAPTER.encodedSizeWithTag(3, value.UserType)
        if (value.EnrollmentSoundIsPresent != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.EnrollmentSoundIsPresent)
        return size
      }

      // ReverseProtoWriter builds output from the end backwards, so fields are emitted in reverse:
      // unknown bytes first, then tag 4 down to 1. The result matches the forward encode, with
      // tags 1 to 4 followed by unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: TEnrollmentHeader) {
        writer.writeBytes(value.unknownFields)
        if (value.EnrollmentSoundIsPresent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.EnrollmentSoundIsPresent)
        if (value.UserType != EUserType.OWNER) EUserType.ADAPTER.encodeWithTag(writer, 3, value.UserType)
        if (value.Version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Version)
        if (value.PersonId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.PersonId)
      }

      override fun encode(writer: ProtoWriter, value: TEnrollmentHeader) {
        if (value.PersonId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.PersonId)
        if (value.Version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Version)
        if (value.UserType != EUserType.OWNER) EUserType.ADAPTER.encodeWithTag(writer, 3, value.UserType)
        if (value.EnrollmentSoundIsPresent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.EnrollmentSoundIsPresent)
        writer.writeBytes(value.unknownFields)
      }

      // Only unknownFields are cleared; PersonId and the other known fields are kept as they are.
      override fun redact(value: TEnrollmentHeader): TEnrollmentHeader = value.copy(
        unknownFields = ByteString.EMPTY
      )

      override fun decode(reader: ProtoReader): TEnrollmentHeader {
        var PersonId: String = ""
        var Version: String = ""
        var UserType: EUserType = EUserType.OWNER
        var EnrollmentSoundIsPresent: Boolean = false
        // forEachTag runs the block once per tag until the message ends and returns the bytes
        // gathered by readUnknownField and addUnknownField. If a tag repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> PersonId = ProtoAdapter.STRING.decode(reader)
            2 -> Version = ProtoAdapter.STRING.decode(reader)
            // An unrecognised number such as 5 leaves UserType at OWNER and stores 5 as a varint
            // under tag 3 in unknownFields, so re-encoding emits it again.
            3 -> try {
              UserType = EUserType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields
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
    }
  }
}
