/*
 * Represents a single-field proto3 message, a string EndpointId under tag 1, plus the unknown
 * bytes carried through parsing. The companion ADAPTER reads tags in a loop, writes the field only
 * when it is non-empty, then writes the unknown bytes, and reports a size that matches. Equality
 * and the hash combine EndpointId with unknownFields, and the hash is computed once and reused.
 * copy and redact build new instances rather than changing this one.
 */
package ru.yandex.alice.protos.div.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * An empty EndpointId is both the default and what a message without tag 1 decodes to.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TIotButtonEventTimeExternalSource(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "endpoint_id", schemaIndex = 0)
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotButtonEventTimeExternalSource, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws AssertionError on every call and is hidden from Kotlin code.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotButtonEventTimeExternalSource) return false
        // Comparing unknownFields means that two messages that agree on EndpointId can still be
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        // Computed as unknownFields.hashCode() * 37 + EndpointId.hashCode() and cached in
        // super.hashCode; 0 means "not cached yet".
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The printed form omits unknownFields.
        result += """EndpointId=${EndpointId}"""
        return result.joinToString(prefix = "TIotButtonEventTimeExternalSource{", separator = ", ", postfix = "}")
    }

    public fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields,
    ): TIotButtonEventTimeExternalSource = TIotButtonEventTimeExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotButtonEventTimeExternalSource> = object :
            ProtoAdapter<TIotButtonEventTimeExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotButtonEventTimeExternalSource::class, 
            "type.googleapis.com/NAlice.TIotButtonEventTimeExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun decode(reader: ProtoReader): TIotButtonEventTimeExternalSource {
                var endpointId: String = ""
                // The returned ByteString holds every tag other than 1, as read by
                // readUnknownField; for a repeated tag 1, the last occurrence is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> endpointId = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotButtonEventTimeExternalSource(
                    EndpointId = endpointId,
                    unknownFields = unknownFields
                )
            }

            override fun encodedSize(value: TIotButtonEventTimeExternalSource): Int {
                var size = value.unknownFields.size
                // Skipping the empty string here mirrors both encode methods. "abc" needs 1 tag
                // byte + 1 length byte + 3 bytes = 5.
                if (value.EndpointId != "") size += STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotButtonEventTimeExternalSource) {
                // The forward writer emits field 1 first and the unknown bytes after it.
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TIotButtonEventTimeExternalSource) {
                // Written in reverse order because the reverse writer prepends, so the final bytes
                // match the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            // Clears only the unknown bytes and keeps EndpointId.
            override fun redact(value: TIotButtonEventTimeExternalSource): TIotButtonEventTimeExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed serialization version of 0 for the Java-serializable message.
        private const val serialVersionUID: Long = 0L
    }
}
