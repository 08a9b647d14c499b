/*
 * Holds upload limits as an immutable proto3 message and converts them to and from wire bytes
 * through a Wire ProtoAdapter. The outer message carries a string-to-string map, a map from string
 * keys to nested per-format limits, and an optional multi-file count; the nested message carries
 * an optional size limit and an optional multi-file flag. Encoding, decoding and redaction go
 * through each message's companion ADAPTER. The outer adapter handles nested values through a map
 * adapter built on the nested ADAPTER, so each nested message is written inside its own map entry.
 * Tags that decode does not recognise are kept in unknownFields and written back out on encode.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Both map parameters pass through immutableCopyOf, labelled with the field name, before being
 * exposed as read-only fields; MaxMultiFileCount is stored as given, with null standing for a
 * count absent from the input.
 */
class TFileUploadParams(
        SupportedFormats: Map<String, String>,
        SupportedFormatsParams: Map<String, TSupportedFormatParams>,
        @JvmField
        val MaxMultiFileCount: Long?,
        unknownFields: ByteString) : Message<TFileUploadParams, Nothing>(ADAPTER, unknownFields) {
    @JvmField
    val SupportedFormats: Map<String, String> = immutableCopyOf("SupportedFormats", SupportedFormats)

    @JvmField
    val SupportedFormatsParams: Map<String, TSupportedFormatParams> =
            immutableCopyOf("SupportedFormatsParams", SupportedFormatsParams)

    /**
     * Unknown bytes take part in the comparison, so a message decoded from input with extra tags
     * is not equal to one built with the same known fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TFileUploadParams) return false
        return (unknownFields == other.unknownFields
                && SupportedFormats == other.SupportedFormats
                && SupportedFormatsParams == other.SupportedFormatsParams
                && MaxMultiFileCount == other.MaxMultiFileCount)
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means "not yet computed", so a
     * hash that really comes out as 0 is recomputed on every call. With unknown-bytes hash u, map
     * hashes a and b and a null count, the result is ((u*37+a)*37+b)*37+0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + SupportedFormats.hashCode()
            result = result * 37 + SupportedFormatsParams.hashCode()
            result = result * 37 + (MaxMultiFileCount?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Always throws because this message has no builder; create instances through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Empty maps and a null count are left out, so a message with nothing set prints as
     * TFileUploadParams{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (SupportedFormats.isNotEmpty()) result += """SupportedFormats=$SupportedFormats"""
        if (SupportedFormatsParams.isNotEmpty()) result += """SupportedFormatsParams=$SupportedFormatsParams"""
        if (MaxMultiFileCount != null) result += """MaxMultiFileCount=$MaxMultiFileCount"""
        return result.joinToString(prefix = "TFileUploadParams{", separator = ", ", postfix = "}")
    }

    /**
     * Per-format limits, used as the values of SupportedFormatsParams; both fields stay null when
     * their tag is absent, rather than defaulting to 0 or false.
     */
    class TSupportedFormatParams(
            @JvmField
            val MaxSize: Long?,
            @JvmField
            val SupportMultiFileInRequest: Boolean?,
            unknownFields: ByteString) : Message<TSupportedFormatParams, Nothing>(ADAPTER, unknownFields) {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSupportedFormatParams) return false
            return (unknownFields == other.unknownFields
                    && MaxSize == other.MaxSize
                    && SupportMultiFileInRequest == other.SupportMultiFileInRequest)
        }

        /**
         * Uses the same lazy caching and 37-multiplier folding as the outer hashCode, and a null
         * field contributes 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (MaxSize?.hashCode() ?: 0)
                result = result * 37 + (SupportMultiFileInRequest?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun newBuilder(): Nothing = throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (MaxSize != null) result += """MaxSize=$MaxSize"""
            if (SupportMultiFileInRequest != null) result += """SupportMultiFileInRequest=$SupportMultiFileInRequest"""
            return result.joinToString(prefix = "TSupportedFormatParams{", separator = ", ", postfix = "}")
        }

        /**
         * Field 1 is MaxSize as an unsigned 64-bit varint and field 2 is the boolean flag; the
         * message as a whole is length-delimited when it is embedded in a map entry.
         */
        private class SupportedFormatParamsAdapter internal constructor(
        ) : ProtoAdapter<TSupportedFormatParams>(
                FieldEncoding.LENGTH_DELIMITED, 
                TSupportedFormatParams::class, 
                "type.googleapis.com/quark.core.proto.TFileUploadParams.TSupportedFormatParams",
                Syntax.PROTO_3, 
                null, 
                "alice_pro_state.proto"
        ) {
            /**
             * Size is the retained unknown bytes plus each tagged field; encodedSizeWithTag gives
             * 0 for a null value, so absent fields add nothing.
             */
            override fun encodedSize(value: TSupportedFormatParams): Int {
                var size = value.unknownFields.size
                // Because the field is uint64, a negative Long is treated as a large unsigned
                // value and costs the full 10-byte varint plus its one-byte key.
                size += UINT64.encodedSizeWithTag(1, value.MaxSize)
                size += BOOL.encodedSizeWithTag(2, value.SupportMultiFileInRequest)
                return size
            }

            /**
             * Writes the fields in ascending tag order, then appends the unknown bytes unchanged.
             */
            override fun encode(writer: ProtoWriter, value: TSupportedFormatParams) {
                UINT64.encodeWithTag(writer, 1, value.MaxSize)
                BOOL.encodeWithTag(writer, 2, value.SupportMultiFileInRequest)
                writer.writeBytes(value.unknownFields)
            }

            /**
             * ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
             * order to the forward encode in order to produce the same byte sequence.
             */
            override fun encode(writer: ReverseProtoWriter, value: TSupportedFormatParams) {
                writer.writeBytes(value.unknownFields)
                BOOL.encodeWithTag(writer, 2, value.SupportMultiFileInRequest)
                UINT64.encodeWithTag(writer, 1, value.MaxSize)
            }

            /**
             * A tag that appears more than once overwrites the earlier value, so the last value
             * wins; forEachTag returns the bytes of every skipped tag as the new unknownFields.
             */
            override fun decode(reader: ProtoReader): TSupportedFormatParams {
                var maxSize: Long? = null
                var supportMultiFileInRequest: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> maxSize = UINT64.decode(reader)
                        2 -> supportMultiFileInRequest = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TSupportedFormatParams(
                        MaxSize = maxSize,
                        SupportMultiFileInRequest = supportMultiFileInRequest,
                        unknownFields = unknownFields
                )
            }

            /**
             * Keeps both known fields unchanged and drops only the unknown bytes.
             */
            override fun redact(value: TSupportedFormatParams): TSupportedFormatParams = TSupportedFormatParams(
                    MaxSize = value.MaxSize,
                    SupportMultiFileInRequest = value.SupportMultiFileInRequest,
                    unknownFields = ByteString.EMPTY
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TSupportedFormatParams> = SupportedFormatParamsAdapter()

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Each map is written as repeated entries under its own tag (1 or 2), and each entry holds a
     * string key and its value.
     */
    private class FileUploadParamsAdapter internal constructor(
    ) : ProtoAdapter<TFileUploadParams>(
            FieldEncoding.LENGTH_DELIMITED, 
            TFileUploadParams::class, 
            "type.googleapis.com/quark.core.proto.TFileUploadParams",
            Syntax.PROTO_3, 
            null, 
            "alice_pro_state.proto"
    ) {
        /**
         * Map adapters are created on first use; the second one reuses the nested ADAPTER for
         * entry values, so nested encoding and decoding follow the rules of that adapter.
         */
        private val supportedFormatsAdapter by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        private val supportedFormatsParamsAdapter by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, TSupportedFormatParams.ADAPTER)
        }

        override fun encodedSize(value: TFileUploadParams): Int {
            var size = value.unknownFields.size
            size += supportedFormatsAdapter.encodedSizeWithTag(1, value.SupportedFormats)
            size += supportedFormatsParamsAdapter.encodedSizeWithTag(2, value.SupportedFormatsParams)
            // A null count adds nothing, while 0 still adds a key and a one-byte varint because
            // the value is not null.
            size += UINT64.encodedSizeWithTag(3, value.MaxMultiFileCount)
            return size
        }

        override fun encode(writer: ProtoWriter, value: TFileUploadParams) {
            supportedFormatsAdapter.encodeWithTag(writer, 1, value.SupportedFormats)
            supportedFormatsParamsAdapter.encodeWithTag(writer, 2, value.SupportedFormatsParams)
            UINT64.encodeWithTag(writer, 3, value.MaxMultiFileCount)
            writer.writeBytes(value.unknownFields)
        }

        /**
         * Same bytes as the forward encode, produced back to front: the unknown bytes first, then
         * tag 3, then 2, then 1.
         */
        override fun encode(writer: ReverseProtoWriter, value: TFileUploadParams) {
            writer.writeBytes(value.unknownFields)
            UINT64.encodeWithTag(writer, 3, value.MaxMultiFileCount)
            supportedFormatsParamsAdapter.encodeWithTag(writer, 2, value.SupportedFormatsParams)
            supportedFormatsAdapter.encodeWithTag(writer, 1, value.SupportedFormats)
        }

        /**
         * Each tag 1 or 2 occurrence decodes a single map entry, which is merged into the growing
         * map. Entries spread across the input therefore build one map, and a repeated key keeps
         * the later value: an entry ("pdf","a") followed by ("pdf","b") leaves {"pdf"="b"}.
         */
        override fun decode(reader: ProtoReader): TFileUploadParams {
            val supportedFormats = mutableMapOf<String, String>()

            val supportedFormatsParams = mutableMapOf<String, TSupportedFormatParams>()

            var maxMultiFileCount: Long? = null
            val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> supportedFormats.putAll(supportedFormatsAdapter.decode(reader))
                    2 -> supportedFormatsParams.putAll(supportedFormatsParamsAdapter.decode(reader))
                    // A repeated tag 3 keeps the last count read; if the tag never appears, the
                    // count stays null.
                    3 -> maxMultiFileCount = UINT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return TFileUploadParams(
                    SupportedFormats = supportedFormats,
                    SupportedFormatsParams = supportedFormatsParams,
                    MaxMultiFileCount = maxMultiFileCount,
                    unknownFields = unknownFields
            )
        }

        /**
         * Each nested value is redacted through its own adapter, which clears its unknown bytes,
         * while the string map and the count pass through unchanged and the outer unknown bytes
         * are dropped.
         */
        override fun redact(value: TFileUploadParams): TFileUploadParams = TFileUploadParams(
                SupportedFormats = value.SupportedFormats,
                SupportedFormatsParams = value.SupportedFormatsParams.redactElements(TSupportedFormatParams.ADAPTER),
                MaxMultiFileCount = value.MaxMultiFileCount,
                unknownFields = ByteString.EMPTY
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TFileUploadParams> = FileUploadParamsAdapter()

        private const val serialVersionUID: Long = 0L
    }
}
