/*
 * Converts ConfigCapabilityProto to and from the proto2 wire format for the Wire library. The
 * size, forward encoding and reverse encoding methods handle the same fields: tags 1 and 2 as
 * strings, tag 3 as map entries, and the preserved unknown bytes. Decoding collects values into
 * locals and then builds through the message constructor, so the oneof check applies to input
 * bytes too.
 */
package ru.yandex.quasar.protobuf

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ConfigCapabilityProtoAdapter : ProtoAdapter<ConfigCapabilityProto>(
  FieldEncoding.LENGTH_DELIMITED, 
  ConfigCapabilityProto::class, 
  "type.googleapis.com/quasar.proto.ConfigCapabilityProto", 
  Syntax.PROTO_2, 
  null, 
  "yandex_io/capabilities/config/protos/config.proto"
) {
    /**
     * Each map entry is written as its own tag-3 record holding a string key and a string value.
     */
    private val placeholdersAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }

    override fun encodedSize(value: ConfigCapabilityProto): Int {
        var size = value.unknownFields.size
        // A null config field adds nothing to the size, and neither does an empty map.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.config_path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.config_json)
        size += placeholdersAdapter.encodedSizeWithTag(3, value.placeholders)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ConfigCapabilityProto) {
        // Output order is placeholders, then path, then JSON, then unknown bytes.
        placeholdersAdapter.encodeWithTag(writer, 3, value.placeholders)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.config_json)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: ConfigCapabilityProto) {
        // The reverse writer fills its buffer from back to front, so these calls run in the
        // opposite order to produce the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.config_json)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_path)
        placeholdersAdapter.encodeWithTag(writer, 3, value.placeholders)
    }

    override fun decode(reader: ProtoReader): ConfigCapabilityProto {
        var config_path: String? = null
        var config_json: String? = null
        val placeholders = mutableMapOf<String, String>()
        // Unknown tags are kept as raw bytes and returned here, so re-encoding preserves them.
        val unknownFields: ByteString = reader.forEachTag { tag ->
            when (tag) {
                1 -> config_path = ProtoAdapter.STRING.decode(reader)
                // A repeated tag keeps its last value. If input has both tag 1 and tag 2, the
                // constructor below throws.
                2 -> config_json = ProtoAdapter.STRING.decode(reader)
                // Entries from every tag-3 record are merged, and a later entry with the same key
                // replaces an earlier one.
                3 -> placeholders.putAll(placeholdersAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return ConfigCapabilityProto(
            config_path = config_path,
            config_json = config_json,
            placeholders = placeholders,
            unknownFields = unknownFields
        )
    }

    /**
     * Only unknown bytes are dropped. Path, JSON and placeholders stay in the redacted copy.
     */
    override fun redact(value: ConfigCapabilityProto): ConfigCapabilityProto = value.copy(
        unknownFields = ByteString.EMPTY
    )
}
