/*
 * Describes a configuration record of ten optional fields as a protobuf message: an embedded Paths
 * message, several strings, three booleans and a string-to-string placeholder map. The companion
 * ADAPTER turns it into wire bytes and back. Sizing, both encoders and decode all work field by
 * field through tags 1 to 10, handing field 1 to Paths.ADAPTER and field 3 to one map adapter
 * shared inside the companion. The map is copied into an unmodifiable map at construction, while
 * every other field is stored as given. equals, hashCode and toString cover all ten fields plus
 * unknownFields.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * config_placeholders is a plain constructor parameter rather than a property, so the map passed
 * in is never stored; only the copy declared below is.
 */
class QuarkConfig(
    val paths: Paths?,
    val device_id: String?,
    config_placeholders: Map<String, String>,
    val locale_string: String?,
    val country_string: String?,
    val download_sounds: Boolean?,
    val hardware_revision: String?,
    val enable_sound_logger: Boolean?,
    val wait_for_auth_to_register: Boolean?,
    val uuid: String?,
    unknownFields: ByteString,
) : Message<QuarkConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * The copy stops later changes to the caller's map, such as the mutable map filled by decode,
     * from altering this message.
     */
    val config_placeholders: Map<String, String> = 
            immutableCopyOf("config_placeholders", config_placeholders)

    /**
     * Always throws an AssertionError, so construct values directly.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Unknown bytes take part, so two configs with the same known fields differ if only one was
     * decoded with extra tags. paths is compared through Paths.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QuarkConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (paths != other.paths) return false
        if (device_id != other.device_id) return false
        if (config_placeholders != other.config_placeholders) return false
        if (locale_string != other.locale_string) return false
        if (country_string != other.country_string) return false
        if (download_sounds != other.download_sounds) return false
        if (hardware_revision != other.hardware_revision) return false
        if (enable_sound_logger != other.enable_sound_logger) return false
        if (wait_for_auth_to_register != other.wait_for_auth_to_register) return false
        if (uuid != other.uuid) return false
        return true
    }

    /**
     * Cached the same way as in Paths, with 0 meaning not yet computed. The map always adds its
     * hash, which is 0 for an empty map. Null fields add 0 through the elvis operator.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (paths?.hashCode() ?: 0)
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + config_placeholders.hashCode()
            result = result * 37 + (locale_string?.hashCode() ?: 0)
            result = result * 37 + (country_string?.hashCode() ?: 0)
            result = result * 37 + (download_sounds?.hashCode() ?: 0)
            result = result * 37 + (hardware_revision?.hashCode() ?: 0)
            result = result * 37 + (enable_sound_logger?.hashCode() ?: 0)
            result = result * 37 + (wait_for_auth_to_register?.hashCode() ?: 0)
            result = result * 37 + (uuid?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty placeholder map are left out, so a config with nothing set prints
     * QuarkConfig{}. paths prints through Paths.toString and the map through its own toString, and
     * neither goes through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        paths?.run { result += """paths=$this""" }
        device_id?.run { result += """device_id=${sanitize(this)}""" }
        if (config_placeholders.isNotEmpty()) 
                result += """config_placeholders=$config_placeholders"""
        locale_string?.run { result += """locale_string=${sanitize(this)}""" }
        country_string?.run { result += """country_string=${sanitize(this)}""" }
        download_sounds?.run { result += """download_sounds=$this""" }
        hardware_revision?.run { result += """hardware_revision=${sanitize(this)}""" }
        enable_sound_logger?.run { result += """enable_sound_logger=$this""" }
        wait_for_auth_to_register?.run { result += """wait_for_auth_to_register=$this""" }
        uuid?.run { result += """uuid=${sanitize(this)}""" }
        return result.joinToString(prefix = "QuarkConfig{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<QuarkConfig> = object : ProtoAdapter<QuarkConfig>(
            FieldEncoding.LENGTH_DELIMITED, 
            QuarkConfig::class, 
            "type.googleapis.com/quark.core.QuarkConfig", 
            Syntax.PROTO_2, 
            null, 
            "quark_config.proto"
        ) {
            // Writes each map entry as its own field-3 record, with the key as field 1 and the
            // value as field 2. The adapter is created on first use and then reused by sizing,
            // encoding and decoding.
            private val config_placeholdersAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // Example: only download_sounds = true and no unknown bytes gives 1 tag byte + 1 value
            // byte = 2. An empty map and null fields add 0.
            override fun encodedSize(value: QuarkConfig): Int {
                var size = value.unknownFields.size
                size += Paths.ADAPTER.encodedSizeWithTag(1, value.paths)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
                size += config_placeholdersAdapter.encodedSizeWithTag(3, value.config_placeholders)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.locale_string)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.country_string)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.download_sounds)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.hardware_revision)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.enable_sound_logger)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.wait_for_auth_to_register)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.uuid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: QuarkConfig) {
                Paths.ADAPTER.encodeWithTag(writer, 1, value.paths)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
                config_placeholdersAdapter.encodeWithTag(writer, 3, value.config_placeholders)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale_string)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country_string)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.download_sounds)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.hardware_revision)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.enable_sound_logger)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.wait_for_auth_to_register)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.uuid)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in the reverse order of the forward encode because this writer prepends. The
            // final bytes still go from tag 1 to tag 10, with the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: QuarkConfig) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.uuid)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.wait_for_auth_to_register)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.enable_sound_logger)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.hardware_revision)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.download_sounds)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country_string)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale_string)
                config_placeholdersAdapter.encodeWithTag(writer, 3, value.config_placeholders)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
                Paths.ADAPTER.encodeWithTag(writer, 1, value.paths)
            }

            override fun decode(reader: ProtoReader): QuarkConfig {
                var paths: Paths? = null
                var device_id: String? = null
                val config_placeholders = mutableMapOf<String, String>()
                var locale_string: String? = null
                var country_string: String? = null
                var download_sounds: Boolean? = null
                var hardware_revision: String? = null
                var enable_sound_logger: Boolean? = null
                var wait_for_auth_to_register: Boolean? = null
                var uuid: String? = null
                // A scalar tag seen twice keeps its last value. A second field 1 replaces the
                // earlier Paths as a whole.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> paths = Paths.ADAPTER.decode(reader)
                        2 -> device_id = ProtoAdapter.STRING.decode(reader)
                        // Each occurrence of tag 3 carries one entry, so putAll accumulates them.
                        // A key seen again overwrites its earlier value.
                        3 -> config_placeholders.putAll(config_placeholdersAdapter.decode(reader))
                        4 -> locale_string = ProtoAdapter.STRING.decode(reader)
                        5 -> country_string = ProtoAdapter.STRING.decode(reader)
                        // BOOL resolves to ProtoAdapter.BOOL. It can be written without a
                        // qualifier because this object extends ProtoAdapter.
                        6 -> download_sounds = BOOL.decode(reader)
                        7 -> hardware_revision = ProtoAdapter.STRING.decode(reader)
                        8 -> enable_sound_logger = BOOL.decode(reader)
                        9 -> wait_for_auth_to_register = BOOL.decode(reader)
                        10 -> uuid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return QuarkConfig(
                    paths = paths,
                    device_id = device_id,
                    config_placeholders = config_placeholders,
                    locale_string = locale_string,
                    country_string = country_string,
                    download_sounds = download_sounds,
                    hardware_revision = hardware_revision,
                    enable_sound_logger = enable_sound_logger,
                    wait_for_auth_to_register = wait_for_auth_to_register,
                    uuid = uuid,
                    unknownFields = unknownFields
                )
            }

            // Every field is kept. Unknown bytes are dropped here, and also inside paths through
            // Paths.ADAPTER.redact. A null paths stays null.
            override fun redact(value: QuarkConfig): QuarkConfig = QuarkConfig(
                paths = value.paths?.let(Paths.ADAPTER::redact),
                device_id = value.device_id,
                config_placeholders = value.config_placeholders,
                locale_string = value.locale_string,
                country_string = value.country_string,
                download_sounds = value.download_sounds,
                hardware_revision = value.hardware_revision,
                enable_sound_logger = value.enable_sound_logger,
                wait_for_auth_to_register = value.wait_for_auth_to_register,
                uuid = value.uuid,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
