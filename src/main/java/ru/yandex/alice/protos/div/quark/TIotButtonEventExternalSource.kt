/*
 * Wraps a single EndpointId string as a proto3 message for the Wire runtime, with the companion
 * ADAPTER turning it into bytes and back. Encoding writes tag 1 only for a non-empty value and
 * then appends any unknown bytes kept from an earlier decode. Decoding fills EndpointId and
 * gathers every other tag into unknownFields. Value semantics come from equals, hashCode and copy,
 * each covering both fields.
 */
package ru.yandex.alice.protos.div.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotButtonEventExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotButtonEventExternalSource, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Cached in Message.hashCode; 0 means not computed yet.
    override fun hashCode(): Int {
        // Both inputs to the hash are vals, so a stored hash never goes stale once set.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        mutableListOf<String>().apply {
            add("EndpointId=" + sanitize(EndpointId))
        }.joinToString(prefix = "TIotButtonEventExternalSource{", separator = ", ", postfix = "}")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotButtonEventExternalSource) return false
        // Because unknownFields are compared, redact(x) equals x only when x has no unknown bytes.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    /**
     * Defaults take this message's values, so copy(EndpointId = "x") keeps the unknown bytes; the
     * result is a new instance.
     */
    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields,
    ): TIotButtonEventExternalSource = TIotButtonEventExternalSource(EndpointId, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotButtonEventExternalSource> = object : ProtoAdapter<TIotButtonEventExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotButtonEventExternalSource::class, 
            "type.googleapis.com/NAlice.TIotButtonEventExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotButtonEventExternalSource): Int {
                var size = value.unknownFields.size
                // Mirrors the check in both encode overloads, so an empty EndpointId adds 0.
                // Example: a 200-character ASCII id costs 1 key byte + 2 length bytes + 200 = 203.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotButtonEventExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TIotButtonEventExternalSource) {
                writer.writeBytes(value.unknownFields)
                // Written after the unknown bytes here because the reverse writer prepends; the
                // final layout still has tag 1 first.
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotButtonEventExternalSource {
                var endpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag 1 overwrites an earlier one; absence leaves the empty
                        // default.
                        1 -> endpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotButtonEventExternalSource(
                    EndpointId = endpointId,
                    unknownFields = unknownFields
                )
            }

            // Drops unknown bytes so redacted output shows only the declared field; EndpointId is
            // kept because its WireField has no redacted flag.
            override fun redact(`value`: TIotButtonEventExternalSource): TIotButtonEventExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
