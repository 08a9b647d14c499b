/*
 * Immutable protobuf message that holds a capability config either as a file path or as an inline
 * JSON string, together with a map of string placeholders. The constructor makes a read-only copy
 * of the map and rejects a message where both config fields are set. Builder setters clear the
 * other config field, so a chained build keeps that rule. Encoding and decoding go through
 * ADAPTER, and CREATOR reuses ADAPTER for Parcelable.
 */
package ru.yandex.quasar.protobuf

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Message containing the configuration for creating a Capability, given either as a path or as JSON,
 * together with placeholder values.
 */
public class ConfigCapabilityProto(
    /**
     * File path to json definition of capability.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "Config",
        schemaIndex = 0,
    )
    public val config_path: String? = null,
    /**
     * Dump of json definition of capability.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "Config",
        schemaIndex = 1,
    )
    public val config_json: String? = null,
    placeholders: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ConfigCapabilityProto, ConfigCapabilityProto.Builder>(ADAPTER, unknownFields) {
    /**
     * Placeholder substitution definitions.
     */
    @field:WireField(
        tag = 3,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    /**
     * The stored map is a read-only copy, so later changes to the caller's map, such as the
     * decoder's mutable map, do not reach this message.
     */
    public val placeholders: Map<String, String> = immutableCopyOf("placeholders", placeholders)

    init {
        // The two config fields form the "Config" oneof. Setting both throws
        // IllegalArgumentException, while setting neither is allowed: config_path = "a" with
        // config_json = "{}" fails, but all defaults pass.
        require(countNonNull(config_path, config_json) <= 1) { "At most one of config_path, config_json may be non-null" }
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfigCapabilityProto) return false
        // Unknown field bytes count for equality, so two messages with the same known fields but
        // different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (config_path != other.config_path) return false
        if (config_json != other.config_json) return false
        if (placeholders != other.placeholders) return false
        return true
    }

    public override fun hashCode(): Int {
        // The cached hash lives in the inherited hashCode field, and 0 means not yet computed. A
        // real hash of 0 is simply recomputed on every call, and the result is still correct.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0 before the next multiply by 37, so each field's position still
            // affects the result.
            result = result * 37 + (config_path?.hashCode() ?: 0)
            result = result * 37 + (config_json?.hashCode() ?: 0)
            result = result * 37 + placeholders.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.config_path = config_path
        builder.config_json = config_json
        // The map can be handed over without copying because this message already holds it
        // read-only.
        builder.placeholders = placeholders
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (config_path != null) result += """config_path=${sanitize(config_path)}"""
        if (config_json != null) result += """config_json=${sanitize(config_json)}"""
        // Null fields and an empty map are skipped, so a default message prints
        // "ConfigCapabilityProto{}".
        if (placeholders.isNotEmpty()) result += """placeholders=$placeholders"""
        return result.joinToString(prefix = "ConfigCapabilityProto{", separator = ", ", postfix = "}")
    }

    /**
     * This goes through the constructor, so the oneof check runs again. Calling copy(config_json =
     * "x") on a message whose config_path is set throws.
     */
    public fun copy(
        config_path: String? = this.config_path,
        config_json: String? = this.config_json,
        placeholders: Map<String, String> = this.placeholders,
        unknownFields: ByteString = this.unknownFields,
    ): ConfigCapabilityProto = ConfigCapabilityProto(config_path, config_json, placeholders, unknownFields)

    public class Builder : Message.Builder<ConfigCapabilityProto, Builder>() {
        @JvmField
        public var config_path: String? = null

        @JvmField
        public var config_json: String? = null

        @JvmField
        public var placeholders: Map<String, String> = emptyMap()

        /**
         * File path to json definition of capability.
         */
        public fun config_path(config_path: String?): Builder {
            this.config_path = config_path
            // Clearing the other oneof member means the last setter called wins, and build cannot
            // fail through these setters.
            this.config_json = null
            return this
        }

        /**
         * Dump of json definition of capability.
         */
        public fun config_json(config_json: String?): Builder {
            this.config_json = config_json
            // This mirrors config_path(): setting JSON drops any previously set path.
            this.config_path = null
            return this
        }

        /**
         * Placeholder substitution definitions.
         */
        public fun placeholders(placeholders: Map<String, String>): Builder {
            this.placeholders = placeholders
            return this
        }

        // Assigning both @JvmField config fields directly, without the setters, makes this
        // constructor call throw.
        override fun build(): ConfigCapabilityProto = ConfigCapabilityProto(
            config_path = config_path,
            config_json = config_json,
            placeholders = placeholders,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ConfigCapabilityProto> = ConfigCapabilityProtoAdapter()

        @JvmField
        public val CREATOR: Parcelable.Creator<ConfigCapabilityProto> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the block to a fresh Builder and then builds, so the block's setter calls follow
         * the same oneof rules.
         */
        public inline fun build(block: Builder.() -> Unit): ConfigCapabilityProto = Builder().apply(block).build()
    }
}
