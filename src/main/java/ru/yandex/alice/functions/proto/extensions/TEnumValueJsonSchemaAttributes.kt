/*
 * Defines an immutable proto3 message with three optional fields (a flag, a name string and a
 * description) plus preserved unknown bytes, serialized by a Wire adapter. Instances are built
 * directly or through the mutable Builder, and newBuilder copies every field back into one. The
 * companion ADAPTER sizes, encodes in both writer directions, decodes and redacts, and CREATOR
 * reuses it so Android parcels carry the same protobuf bytes. A null field means absent and is
 * left out of the encoding and of toString.
 */
package ru.yandex.alice.functions.proto.extensions

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

class TEnumValueJsonSchemaAttributes(
  @JvmField
  val ignore: Boolean? = null,
  @JvmField
  val enum_json_name: String? = null,
  @JvmField
  val description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TEnumValueJsonSchemaAttributes, TEnumValueJsonSchemaAttributes.Builder>(ADAPTER,
    unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ignore = ignore
    builder.enum_json_name = enum_json_name
    builder.description = description
    // Carries unknown bytes over so a message decoded from newer data re-encodes without losing
    // them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TEnumValueJsonSchemaAttributes) return false
    // Unknown bytes take part in equality, so two messages with equal fields but different unknown
    // tags are unequal.
    return unknownFields == other.unknownFields
        && ignore == other.ignore
        && enum_json_name == other.enum_json_name
        && description == other.description
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the value; 0 means not yet computed, so a result that is
    // itself 0 gets recomputed on every call. A null field adds 0 to the mix.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ignore.hashCode()
      result = result * 37 + enum_json_name.hashCode()
      result = result * 37 + description.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ignore != null) result += """ignore=$ignore"""
    if (enum_json_name != null) result += """enum_json_name=${sanitize(enum_json_name)}"""
    if (description != null) result += """description=${sanitize(description)}"""
    // Only non-null fields appear: just a description gives
    // TEnumValueJsonSchemaAttributes{description=...}, and none gives
    // TEnumValueJsonSchemaAttributes{}; strings go through sanitize.
    return result.joinToString(prefix = "TEnumValueJsonSchemaAttributes{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<TEnumValueJsonSchemaAttributes, Builder>() {
    @JvmField
    var ignore: Boolean? = null

    @JvmField
    var enum_json_name: String? = null

    @JvmField
    var description: String? = null

    override fun build(): TEnumValueJsonSchemaAttributes =
        TEnumValueJsonSchemaAttributes(ignore, enum_json_name, description, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TEnumValueJsonSchemaAttributes> = object :
        ProtoAdapter<TEnumValueJsonSchemaAttributes>(
        FieldEncoding.LENGTH_DELIMITED, 
        TEnumValueJsonSchemaAttributes::class, 
        "type.googleapis.com/NAlice.NMegamind.NLlmFunctionsPipeline.TEnumValueJsonSchemaAttributes", 
        Syntax.PROTO_3, 
        null, 
        "alice/functions/proto/extensions/extensions.proto"
      ) {
      override fun encodedSize(`value`: TEnumValueJsonSchemaAttributes): Int {
        // Starts from the raw unknown-field byte count, since encode appends those bytes unchanged
        // after the known fields.
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ignore)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.enum_json_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TEnumValueJsonSchemaAttributes) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ignore)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enum_json_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TEnumValueJsonSchemaAttributes) {
        // The reverse writer fills its buffer back to front, so writing unknown bytes first and
        // then tags 3, 2, 1 yields the same byte order as the forward encode: tag 1, 2, 3, then
        // unknown.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enum_json_name)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ignore)
      }

      override fun decode(reader: ProtoReader): TEnumValueJsonSchemaAttributes {
        var ignore: Boolean? = null
        var enum_json_name: String? = null
        var description: String? = null
        // forEachTag reads tags until the message ends and returns the bytes collected by
        // readUnknownField; a tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ignore = ProtoAdapter.BOOL.decode(reader)
            2 -> enum_json_name = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TEnumValueJsonSchemaAttributes(
          ignore = ignore,
          enum_json_name = enum_json_name,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field and drops only the unknown bytes.
      override fun redact(`value`: TEnumValueJsonSchemaAttributes): TEnumValueJsonSchemaAttributes =
          TEnumValueJsonSchemaAttributes(value.ignore, value.enum_json_name, value.description, ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TEnumValueJsonSchemaAttributes> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
