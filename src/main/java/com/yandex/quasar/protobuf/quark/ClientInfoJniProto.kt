/*
 * Models a proto2 message of fifteen optional string fields about a client app and its device, and
 * converts it to and from the protobuf wire format. Each instance keeps its values plus any
 * unrecognised input bytes in unknownFields. equals and hashCode cover both the fields and the
 * unknown bytes, while toString lists only the non-null fields. All encoding and decoding goes
 * through the shared ADAPTER in the companion. encodedSize and both encode overloads emit tags 1
 * to 15 in ascending order followed by the unknown bytes, and decode reads them back into a new
 * immutable instance.
 */
package com.yandex.quasar.protobuf.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means absent: the adapter writes nothing for it, and decode
 * leaves it null when its tag never appears. unknownFields holds the bytes of tags this class does
 * not know, so they survive a decode-then-encode round trip; it defaults to empty.
 */
class ClientInfoJniProto(
  val app_id: String?,
  val app_version: String?,
  val platform: String?,
  val device_id: String?,
  val device_model: String?,
  val os_version: String?,
  val lang: String?,
  val uuid: String?,
  val timezone: String?,
  val device_manufacturer: String?,
  val device_color: String?,
  val quasmodrom_group: String?,
  val quasmodrom_subgroup: String?,
  val device_firmware: String?,
  val integration_type: String?,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientInfoJniProto, Nothing>(ADAPTER, unknownFields) {
  /**
   * Kotlin code builds instances through the constructor instead. Calling this always throws
   * AssertionError, and the Nothing return type matches the Nothing builder type given to the
   * Message supertype.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only if their unknown bytes and all fifteen fields match, where null
   * equals only null. Fields are compared in declaration order, and the first mismatch returns
   * false.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientInfoJniProto) return false
    if (unknownFields != other.unknownFields) return false
    if (app_id != other.app_id) return false
    if (app_version != other.app_version) return false
    if (platform != other.platform) return false
    if (device_id != other.device_id) return false
    if (device_model != other.device_model) return false
    if (os_version != other.os_version) return false
    if (lang != other.lang) return false
    if (uuid != other.uuid) return false
    if (timezone != other.timezone) return false
    if (device_manufacturer != other.device_manufacturer) return false
    if (device_color != other.device_color) return false
    if (quasmodrom_group != other.quasmodrom_group) return false
    if (quasmodrom_subgroup != other.quasmodrom_subgroup) return false
    if (device_firmware != other.device_firmware) return false
    if (integration_type != other.integration_type) return false
    return true
  }

  /**
   * Combines the field hashes with a multiply-by-37 scheme and caches the result in the inherited
   * hashCode property.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cache as empty, so a message whose combined hash really is zero is recomputed
    // on every call.
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Null fields add 0. For example, if the running result were 1 and app_id hashed to 2, this
    // step would give 1 * 37 + 2 = 39.
    result = result * 37 + (app_id?.hashCode() ?: 0)
    result = result * 37 + (app_version?.hashCode() ?: 0)
    result = result * 37 + (platform?.hashCode() ?: 0)
    result = result * 37 + (device_id?.hashCode() ?: 0)
    result = result * 37 + (device_model?.hashCode() ?: 0)
    result = result * 37 + (os_version?.hashCode() ?: 0)
    result = result * 37 + (lang?.hashCode() ?: 0)
    result = result * 37 + (uuid?.hashCode() ?: 0)
    result = result * 37 + (timezone?.hashCode() ?: 0)
    result = result * 37 + (device_manufacturer?.hashCode() ?: 0)
    result = result * 37 + (device_color?.hashCode() ?: 0)
    result = result * 37 + (quasmodrom_group?.hashCode() ?: 0)
    result = result * 37 + (quasmodrom_subgroup?.hashCode() ?: 0)
    result = result * 37 + (device_firmware?.hashCode() ?: 0)
    result = result * 37 + (integration_type?.hashCode() ?: 0)
    // Caching holds because every field is a val, so the message never changes after construction.
    hashCode = result
    return result
  }

  /**
   * Only non-null fields appear, each passed through sanitize, in declaration order. A message
   * with every field null prints ClientInfoJniProto{}, and unknownFields is never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (app_id != null) result += """app_id=${sanitize(app_id)}"""
    if (app_version != null) result += """app_version=${sanitize(app_version)}"""
    if (platform != null) result += """platform=${sanitize(platform)}"""
    if (device_id != null) result += """device_id=${sanitize(device_id)}"""
    if (device_model != null) result += """device_model=${sanitize(device_model)}"""
    if (os_version != null) result += """os_version=${sanitize(os_version)}"""
    if (lang != null) result += """lang=${sanitize(lang)}"""
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    if (timezone != null) result += """timezone=${sanitize(timezone)}"""
    if (device_manufacturer != null) result += """device_manufacturer=${sanitize(device_manufacturer)}"""
    if (device_color != null) result += """device_color=${sanitize(device_color)}"""
    if (quasmodrom_group != null) result += """quasmodrom_group=${sanitize(quasmodrom_group)}"""
    if (quasmodrom_subgroup != null) result += """quasmodrom_subgroup=${sanitize(quasmodrom_subgroup)}"""
    if (device_firmware != null) result += """device_firmware=${sanitize(device_firmware)}"""
    if (integration_type != null) result += """integration_type=${sanitize(integration_type)}"""
    return result.joinToString(prefix = "ClientInfoJniProto{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Single adapter used by the Message supertype and by all callers. It declares a
     * length-delimited proto2 message from client_info.proto.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ClientInfoJniProto> = object : ProtoAdapter<ClientInfoJniProto>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientInfoJniProto::class, 
      "type.googleapis.com/MileDor.ClientInfoJniProto", 
      Syntax.PROTO_2, 
      null, 
      "client_info.proto"
    ) {
      // Returns the exact byte count that encode produces: the raw unknown bytes plus, for each
      // non-null field, its tag, length prefix and string bytes. Null fields contribute 0. This
      // must stay in step with both encode overloads, or the length prefix an enclosing message
      // writes for this one would not match the bytes that follow.
      override fun encodedSize(value: ClientInfoJniProto): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.platform)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.os_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.lang)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.timezone)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.device_manufacturer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.device_color)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.quasmodrom_group)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.quasmodrom_subgroup)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.device_firmware)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.integration_type)
        return size
      }

      // Writes the fields in ascending tag order, skipping nulls, then copies the preserved
      // unknown bytes unchanged at the end.
      override fun encode(writer: ProtoWriter, value: ClientInfoJniProto) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.lang)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.timezone)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.device_manufacturer)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.device_color)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.quasmodrom_group)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.quasmodrom_subgroup)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.device_firmware)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.integration_type)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards, so the calls run in the
      // opposite order: unknown bytes first, then tag 15 down to 1. The resulting bytes match the
      // forward encode, with tags ascending and unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: ClientInfoJniProto) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.integration_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.device_firmware)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.quasmodrom_subgroup)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.quasmodrom_group)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.device_color)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.device_manufacturer)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.timezone)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.lang)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id)
      }

      // Every field starts at null, so any tag missing from the input stays absent in the result.
      override fun decode(reader: ProtoReader): ClientInfoJniProto {
        var app_id: String? = null
        var app_version: String? = null
        var platform: String? = null
        var device_id: String? = null
        var device_model: String? = null
        var os_version: String? = null
        var lang: String? = null
        var uuid: String? = null
        var timezone: String? = null
        var device_manufacturer: String? = null
        var device_color: String? = null
        var quasmodrom_group: String? = null
        var quasmodrom_subgroup: String? = null
        var device_firmware: String? = null
        var integration_type: String? = null
        // forEachTag runs the block once per field in the input, whatever order the tags come in.
        // It returns the bytes gathered by readUnknownField for tags outside 1 to 15. If a tag
        // repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_id = ProtoAdapter.STRING.decode(reader)
            2 -> app_version = ProtoAdapter.STRING.decode(reader)
            3 -> platform = ProtoAdapter.STRING.decode(reader)
            4 -> device_id = ProtoAdapter.STRING.decode(reader)
            5 -> device_model = ProtoAdapter.STRING.decode(reader)
            6 -> os_version = ProtoAdapter.STRING.decode(reader)
            7 -> lang = ProtoAdapter.STRING.decode(reader)
            8 -> uuid = ProtoAdapter.STRING.decode(reader)
            9 -> timezone = ProtoAdapter.STRING.decode(reader)
            10 -> device_manufacturer = ProtoAdapter.STRING.decode(reader)
            11 -> device_color = ProtoAdapter.STRING.decode(reader)
            12 -> quasmodrom_group = ProtoAdapter.STRING.decode(reader)
            13 -> quasmodrom_subgroup = ProtoAdapter.STRING.decode(reader)
            14 -> device_firmware = ProtoAdapter.STRING.decode(reader)
            15 -> integration_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the immutable result only after the whole input has been consumed.
        return ClientInfoJniProto(
          app_id = app_id,
          app_version = app_version,
          platform = platform,
          device_id = device_id,
          device_model = device_model,
          os_version = os_version,
          lang = lang,
          uuid = uuid,
          timezone = timezone,
          device_manufacturer = device_manufacturer,
          device_color = device_color,
          quasmodrom_group = quasmodrom_group,
          quasmodrom_subgroup = quasmodrom_subgroup,
          device_firmware = device_firmware,
          integration_type = integration_type,
          unknownFields = unknownFields
        )
      }

      // Copies all fifteen fields unchanged, because none is marked for redaction, and drops only
      // the unknown bytes.
      override fun redact(value: ClientInfoJniProto): ClientInfoJniProto = ClientInfoJniProto(
        app_id = value.app_id,
        app_version = value.app_version,
        platform = value.platform,
        device_id = value.device_id,
        device_model = value.device_model,
        os_version = value.os_version,
        lang = value.lang,
        uuid = value.uuid,
        timezone = value.timezone,
        device_manufacturer = value.device_manufacturer,
        device_color = value.device_color,
        quasmodrom_group = value.quasmodrom_group,
        quasmodrom_subgroup = value.quasmodrom_subgroup,
        device_firmware = value.device_firmware,
        integration_type = value.integration_type,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
