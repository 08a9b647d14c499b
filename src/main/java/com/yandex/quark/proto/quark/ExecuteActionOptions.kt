/*
 * Models an options message whose only field, tag 1, is an optional nested message carrying one
 * boolean, and converts both levels to and from protobuf wire bytes through their ADAPTER objects.
 * The outer adapter passes every size, write, read and redact of the nested field to the nested
 * ADAPTER, so a change to the nested encoding flows upward with no edit here. Both classes keep
 * unrecognised fields in unknownFields, which equality and hashing include and redaction drops.
 * Instances are immutable apart from the hash cached lazily by the Message base.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A null uniproxy_options means tag 1 was absent; it is then neither written nor counted in the
 * encoded size.
 */
class ExecuteActionOptions(
    val uniproxy_options: UniproxyOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ExecuteActionOptions, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered here and calling this always throws, so build instances with the
     * constructor and named arguments.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExecuteActionOptions) {
            return false
        }
        // Two messages that differ only in their retained unknown bytes compare unequal.
        return unknownFields == other.unknownFields &&
                uniproxy_options == other.uniproxy_options
    }

    override fun hashCode(): Int {
        // The hash is computed once and stored in the base class field; 0 doubles as the
        // not-yet-computed marker, so a result that happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null uniproxy_options contributes 0 here through Kotlin's nullable hashCode.
            result = result * 37 + uniproxy_options.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Absent options are left out, so a message without them prints as ExecuteActionOptions{}.
        if (uniproxy_options != null) {
            result += "uniproxy_options=$uniproxy_options"
        }
        return result.joinToString(", ", "ExecuteActionOptions{", "}")
    }

    /**
     * use_database has no null state: under proto3 rules false is the default, so false and an
     * absent tag 1 decode identically.
     */
    class UniproxyOptions(
        val use_database: Boolean,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<UniproxyOptions, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is UniproxyOptions) {
                return false
            }
            return unknownFields == other.unknownFields &&
                    use_database == other.use_database
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + use_database.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Unlike the outer toString, the boolean is always listed because it cannot be null.
            result += "use_database=$use_database"
            return result.joinToString(", ", "UniproxyOptions{", "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<UniproxyOptions> = object : ProtoAdapter<UniproxyOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                UniproxyOptions::class, 
                "type.googleapis.com/MileDor.ExecuteActionOptions.UniproxyOptions", 
                Syntax.PROTO_3, 
                null, 
                "execute_action_options.proto"
            ) {
                override fun encodedSize(value: UniproxyOptions): Int {
                    var size = value.unknownFields.size
                    // Only true is counted, and encode writes only true; false costs zero bytes
                    // and is restored by decode's default. When true the field takes two bytes,
                    // one key byte for tag 1 and one varint byte for the value.
                    if (value.use_database) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_database)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: UniproxyOptions) {
                    if (value.use_database) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_database)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so unknown bytes go first and
                // fields follow in descending tag order; the final byte sequence matches the
                // forward encode above.
                override fun encode(writer: ReverseProtoWriter, value: UniproxyOptions) {
                    writer.writeBytes(value.unknownFields)
                    if (value.use_database) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_database)
                }

                override fun decode(reader: ProtoReader): UniproxyOptions {
                    // Starts at the proto3 default so a message lacking tag 1 decodes as false.
                    var use_database: Boolean = false
                    // forEachTag runs the block for each tag until the message ends and returns
                    // the bytes gathered by readUnknownField for unrecognised tags; a repeated tag
                    // 1 overwrites the earlier value.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> use_database = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return UniproxyOptions(
                        use_database = use_database,
                        unknownFields = unknownFields
                    )
                }

                // Redaction keeps the boolean and discards only the retained unknown bytes.
                override fun redact(value: UniproxyOptions): UniproxyOptions = UniproxyOptions(
                    use_database = value.use_database,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExecuteActionOptions> = object : ProtoAdapter<ExecuteActionOptions>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExecuteActionOptions::class, 
            "type.googleapis.com/MileDor.ExecuteActionOptions", 
            Syntax.PROTO_3, 
            null, 
            "execute_action_options.proto"
        ) {
            override fun encodedSize(value: ExecuteActionOptions): Int {
                var size = value.unknownFields.size
                // A null nested message adds nothing here, and encodeWithTag writes nothing for
                // it; otherwise the size covers the key, the length prefix and the nested
                // message's own encodedSize.
                size += ExecuteActionOptions.UniproxyOptions.ADAPTER.encodedSizeWithTag(1, value.uniproxy_options)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ExecuteActionOptions) {
                ExecuteActionOptions.UniproxyOptions.ADAPTER.encodeWithTag(writer, 1, value.uniproxy_options)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ExecuteActionOptions) {
                writer.writeBytes(value.unknownFields)
                ExecuteActionOptions.UniproxyOptions.ADAPTER.encodeWithTag(writer, 1, value.uniproxy_options)
            }

            override fun decode(reader: ProtoReader): ExecuteActionOptions {
                var uniproxy_options: ExecuteActionOptions.UniproxyOptions? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later occurrence of tag 1 replaces the previously decoded nested
                        // message.
                        1 -> uniproxy_options = ExecuteActionOptions.UniproxyOptions.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExecuteActionOptions(
                    uniproxy_options = uniproxy_options,
                    unknownFields = unknownFields
                )
            }

            // The nested message, if present, is redacted by its own adapter so its unknown bytes
            // are dropped too; null stays null.
            override fun redact(value: ExecuteActionOptions): ExecuteActionOptions = ExecuteActionOptions(
                uniproxy_options = value.uniproxy_options?.let(ExecuteActionOptions.UniproxyOptions.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
