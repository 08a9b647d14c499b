/*
 * Holds one immutable proto2 launcher configuration message: nested paths and limits messages,
 * several strings, two tri-state flags, a capability config and a region, plus any unrecognised
 * wire bytes in unknownFields. Bytes enter through ADAPTER.decode, which reads tag by tag into
 * locals and calls the constructor. Bytes leave through the two encode overloads, which write tags
 * 1 to 9 and then the kept unknown bytes. Builder and newBuilder give a mutable path from one
 * instance to a changed one, and CREATOR lets the same ADAPTER carry an instance across an Android
 * Parcel.
 */
package ru.yandex.quasar.scaffolding.proto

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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import ru.yandex.quasar.protobuf.ConfigCapabilityProto

/**
 * Every field is nullable and defaults to null, so an unset field and one never sent on the wire
 * look the same. Each WireField tag must match the literal tag numbers used in ADAPTER's size,
 * encode and decode methods, or reads and writes will disagree.
 */
class LauncherConfig(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.quasar.scaffolding.proto.PathsConfig#ADAPTER",
        schemaIndex = 0
    )
    val paths: PathsConfig? = null,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.quasar.scaffolding.proto.LimitsConfig#ADAPTER",
        schemaIndex = 1
    )
    val limits: LimitsConfig? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    val auth_code: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3
    )
    val device_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    val ca_certificates_path: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 5
    )
    val disable_background_services: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 6
    )
    val use_network_ipc: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "ru.yandex.quasar.protobuf.ConfigCapabilityProto#ADAPTER",
        schemaIndex = 7
    )
    val config: ConfigCapabilityProto? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8
    )
    val default_device_region: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LauncherConfig, LauncherConfig.Builder>(ADAPTER, unknownFields) {
    // Each parameter defaults to the current value, so copy(device_id = "x") changes one field and
    // keeps the rest, including unknownFields. ADAPTER.redact relies on this to swap only the
    // nested messages and the unknown bytes.
    fun copy(
        paths: PathsConfig? = this.paths,
        limits: LimitsConfig? = this.limits,
        auth_code: String? = this.auth_code,
        device_id: String? = this.device_id,
        ca_certificates_path: String? = this.ca_certificates_path,
        disable_background_services: Boolean? = this.disable_background_services,
        use_network_ipc: Boolean? = this.use_network_ipc,
        config: ConfigCapabilityProto? = this.config,
        default_device_region: String? = this.default_device_region,
        unknownFields: ByteString = this.unknownFields
    ): LauncherConfig = LauncherConfig(paths, limits, auth_code, device_id, ca_certificates_path, disable_background_services, use_network_ipc, config,
            default_device_region, unknownFields)

    // The identity check is a shortcut only. Equality otherwise needs identical unknown bytes as
    // well as equal known fields, so two messages decoded from inputs that differ only in an
    // unrecognised tag are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LauncherConfig) return false
        return unknownFields == other.unknownFields
                && paths == other.paths
                && limits == other.limits
                && auth_code == other.auth_code
                && device_id == other.device_id
                && ca_certificates_path == other.ca_certificates_path
                && disable_background_services == other.disable_background_services
                && use_network_ipc == other.use_network_ipc
                && config == other.config
                && default_device_region == other.default_device_region
    }

    // The hashCode field inherited from the message base caches the result, with 0 meaning not yet
    // computed. A message whose real hash is 0 is therefore recomputed on every call. Each null
    // field adds 0, so with only paths set the result is (unknownFields hash × 37 + paths hash)
    // multiplied by 37 eight more times, since eight null fields follow.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (paths?.hashCode() ?: 0)
            result = result * 37 + (limits?.hashCode() ?: 0)
            result = result * 37 + (auth_code?.hashCode() ?: 0)
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + (ca_certificates_path?.hashCode() ?: 0)
            result = result * 37 + (disable_background_services?.hashCode() ?: 0)
            result = result * 37 + (use_network_ipc?.hashCode() ?: 0)
            result = result * 37 + (config?.hashCode() ?: 0)
            result = result * 37 + (default_device_region?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Copies every field and the unknown bytes into a fresh Builder, so building it again without
    // changes yields an equal message. Later edits to the builder do not touch this instance.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.paths = paths
        builder.limits = limits
        builder.auth_code = auth_code
        builder.device_id = device_id
        builder.ca_certificates_path = ca_certificates_path
        builder.disable_background_services = disable_background_services
        builder.use_network_ipc = use_network_ipc
        builder.config = config
        builder.default_device_region = default_device_region
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Lists only non-null fields, in tag order. With only device_id set, the output is
    // LauncherConfig{ followed by device_id= and the sanitized value, then }. String fields go
    // through Wire's sanitize helper, while nested messages and booleans use their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (paths != null) result += """paths=$paths"""
        if (limits != null) result += """limits=$limits"""
        if (auth_code != null) result += """auth_code=${sanitize(auth_code)}"""
        if (device_id != null) result += """device_id=${sanitize(device_id)}"""
        if (ca_certificates_path != null) result += """ca_certificates_path=${sanitize(ca_certificates_path)}"""
        if (disable_background_services != null) result += """disable_background_services=$disable_background_services"""
        if (use_network_ipc != null) result += """use_network_ipc=$use_network_ipc"""
        if (config != null) result += """config=$config"""
        if (default_device_region != null) result += """default_device_region=${sanitize(default_device_region)}"""
        return result.joinToString(prefix = "LauncherConfig{", separator = ", ", postfix = "}")
    }

    // Builder fields are public JvmFields so Java callers can set them directly. Each setter
    // stores its argument, with null clearing the field, and returns the same builder for
    // chaining.
    class Builder : Message.Builder<LauncherConfig, Builder>() {
        @JvmField
        var paths: PathsConfig? = null
        @JvmField
        var limits: LimitsConfig? = null
        @JvmField
        var auth_code: String? = null
        @JvmField
        var device_id: String? = null
        @JvmField
        var ca_certificates_path: String? = null
        @JvmField
        var disable_background_services: Boolean? = null
        @JvmField
        var use_network_ipc: Boolean? = null
        @JvmField
        var config: ConfigCapabilityProto? = null
        @JvmField
        var default_device_region: String? = null

        fun paths(paths: PathsConfig?): Builder {
            this.paths = paths
            return this
        }

        fun limits(limits: LimitsConfig?): Builder {
            this.limits = limits
            return this
        }

        fun auth_code(auth_code: String?): Builder {
            this.auth_code = auth_code
            return this
        }

        fun device_id(device_id: String?): Builder {
            this.device_id = device_id
            return this
        }

        fun ca_certificates_path(ca_certificates_path: String?): Builder {
            this.ca_certificates_path = ca_certificates_path
            return this
        }

        fun disable_background_services(disable_background_services: Boolean?): Builder {
            this.disable_background_services = disable_background_services
            return this
        }

        fun use_network_ipc(use_network_ipc: Boolean?): Builder {
            this.use_network_ipc = use_network_ipc
            return this
        }

        fun config(config: ConfigCapabilityProto?): Builder {
            this.config = config
            return this
        }

        fun default_device_region(default_device_region: String?): Builder {
            this.default_device_region = default_device_region
            return this
        }

        /**
         * Unknown bytes come from whatever addUnknownFields received, for example the ones
         * newBuilder copies over. The builder itself is not reset, so calling build again gives
         * another equal message.
         */
        override fun build(): LauncherConfig = LauncherConfig(paths, limits, auth_code, device_id, ca_certificates_path, disable_background_services, use_network_ipc,
                config, default_device_region, buildUnknownFields())
    }

    // ADAPTER is the single codec that the constructor passes to the base class, that CREATOR
    // wraps and that this class's own code uses for encoding.
    companion object {
        /**
         * Fixed version id for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<LauncherConfig> = object : ProtoAdapter<LauncherConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            LauncherConfig::class,
            "type.googleapis.com/LauncherConfig",
            Syntax.PROTO_2,
            null,
            "yandex_io/scaffolding/proto/config.proto"
        ) {
            // Wire's encodedSizeWithTag contributes 0 for a null value, so the size counts only
            // present fields plus the raw unknown bytes. This must match exactly what encode
            // writes.
            override fun encodedSize(`value`: LauncherConfig): Int = value.unknownFields.size + PathsConfig.ADAPTER.encodedSizeWithTag(1, value.paths) +
                    LimitsConfig.ADAPTER.encodedSizeWithTag(2, value.limits) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.auth_code) +
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_id) +
                    ProtoAdapter.STRING.encodedSizeWithTag(5, value.ca_certificates_path) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(6, value.disable_background_services) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(7, value.use_network_ipc) +
                    ConfigCapabilityProto.ADAPTER.encodedSizeWithTag(8, value.config) +
                    ProtoAdapter.STRING.encodedSizeWithTag(9, value.default_device_region)

            // Fields are written in ascending tag order and null fields are skipped by
            // encodeWithTag. Unknown bytes are appended last, so they reappear after the known
            // fields on re-encoding.
            override fun encode(writer: ProtoWriter, `value`: LauncherConfig) {
                PathsConfig.ADAPTER.encodeWithTag(writer, 1, value.paths)
                LimitsConfig.ADAPTER.encodeWithTag(writer, 2, value.limits)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.auth_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ca_certificates_path)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.disable_background_services)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.use_network_ipc)
                ConfigCapabilityProto.ADAPTER.encodeWithTag(writer, 8, value.config)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.default_device_region)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end. Writing the unknown bytes first and
            // tags 9 down to 1 afterwards therefore produces the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: LauncherConfig) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.default_device_region)
                ConfigCapabilityProto.ADAPTER.encodeWithTag(writer, 8, value.config)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.use_network_ipc)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.disable_background_services)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ca_certificates_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.auth_code)
                LimitsConfig.ADAPTER.encodeWithTag(writer, 2, value.limits)
                PathsConfig.ADAPTER.encodeWithTag(writer, 1, value.paths)
            }

            // Fields start as null, so any tag absent from the input stays null rather than taking
            // a proto default.
            override fun decode(reader: ProtoReader): LauncherConfig {
                var paths: PathsConfig? = null
                var limits: LimitsConfig? = null
                var auth_code: String? = null
                var device_id: String? = null
                var ca_certificates_path: String? = null
                var disable_background_services: Boolean? = null
                var use_network_ipc: Boolean? = null
                var config: ConfigCapabilityProto? = null
                var default_device_region: String? = null
                // forEachTag calls the block once per tag read and returns the bytes gathered by
                // readUnknownField. Tags outside 1 to 9 are kept instead of dropped. If a tag
                // appears twice, the later plain assignment replaces the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> paths = PathsConfig.ADAPTER.decode(reader)
                        2 -> limits = LimitsConfig.ADAPTER.decode(reader)
                        3 -> auth_code = ProtoAdapter.STRING.decode(reader)
                        4 -> device_id = ProtoAdapter.STRING.decode(reader)
                        5 -> ca_certificates_path = ProtoAdapter.STRING.decode(reader)
                        6 -> disable_background_services = ProtoAdapter.BOOL.decode(reader)
                        7 -> use_network_ipc = ProtoAdapter.BOOL.decode(reader)
                        8 -> config = ConfigCapabilityProto.ADAPTER.decode(reader)
                        9 -> default_device_region = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor receives the collected unknown bytes, so encoding this result
                // writes them back.
                return LauncherConfig(paths, limits, auth_code, device_id, ca_certificates_path, disable_background_services, use_network_ipc, config,
                        default_device_region, unknownFields)
            }

            // No field is nulled here: the strings and flags stay as they are. Only nested
            // messages are passed through their own adapters' redact, and the unknown bytes are
            // cleared.
            override fun redact(`value`: LauncherConfig): LauncherConfig = value.copy(
                paths = value.paths?.let(PathsConfig.ADAPTER::redact),
                limits = value.limits?.let(LimitsConfig.ADAPTER::redact),
                config = value.config?.let(ConfigCapabilityProto.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Built from ADAPTER, so parcelling uses the same wire encoding as encode and decode.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LauncherConfig> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs the lambda on a new Builder, then builds it. For example, build { device_id = "d" }
         * yields a message with only device_id set and no unknown bytes.
         */
        fun build(body: Builder.() -> Unit): LauncherConfig {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
