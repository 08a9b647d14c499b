/*
 * Holds two optional path strings as a protobuf message and converts it to and from wire bytes
 * through the companion ADAPTER. Encoding asks encodedSize for the byte count, then either encode
 * variant emits field 1, field 2 and the kept unknown bytes in that order. decode reads tags in
 * any order into locals and then builds one instance. Instances are immutable. equals, hashCode
 * and toString all cover the same two fields plus unknownFields.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * unknownFields keeps the bytes of tags this type does not recognise, so decoding and then
 * re-encoding writes them back unchanged.
 */
class Paths(
    val working_directory_path: String?,
    val config_path: String?,
    unknownFields: ByteString,
) : Message<Paths, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call throws, so new values can only come from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Paths) return false
        if (unknownFields != other.unknownFields) return false
        if (working_directory_path != other.working_directory_path) return false
        if (config_path != other.config_path) return false
        return true
    }

    /**
     * The result is cached in super.hashCode, where 0 means not yet computed, so a hash that works
     * out to 0 is recomputed on each call. With both fields null the result is the unknownFields
     * hash times 37 times 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (working_directory_path?.hashCode() ?: 0)
            result = result * 37 + (config_path?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        working_directory_path?.run { result += """working_directory_path=${sanitize(this)}""" }
        config_path?.run { result += """config_path=${sanitize(this)}""" }
        return result.joinToString(prefix = "Paths{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Paths> = object : ProtoAdapter<Paths>(
            FieldEncoding.LENGTH_DELIMITED, 
            Paths::class, 
            "type.googleapis.com/quark.core.Paths", 
            Syntax.PROTO_2, 
            null, 
            "quark_config.proto"
        ) {
            // Null fields add nothing. Example: working_directory_path "ab", config_path null and
            // no unknown bytes gives 1 tag byte + 1 length byte + 2 content bytes = 4.
            override fun encodedSize(value: Paths): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.working_directory_path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.config_path)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Paths) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.working_directory_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.config_path)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run backwards to
            // produce the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Paths) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.config_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.working_directory_path)
            }

            override fun decode(reader: ProtoReader): Paths {
                var working_directory_path: String? = null
                var config_path: String? = null
                // If a tag repeats, the last value wins. Unrecognised tags are collected and
                // returned as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> working_directory_path = ProtoAdapter.STRING.decode(reader)
                        2 -> config_path = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Paths(
                    working_directory_path = working_directory_path,
                    config_path = config_path,
                    unknownFields = unknownFields
                )
            }

            // Both strings are kept, and only the unknown bytes are dropped.
            override fun redact(value: Paths): Paths = Paths(
                working_directory_path = value.working_directory_path,
                config_path = value.config_path,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
