/*
 * Models a proto3 message whose only field is the string EndpointId at tag 1, and serializes it
 * with the Wire runtime. The companion ADAPTER does all the byte work: sizing and encoding skip an
 * empty EndpointId, decoding keeps unrecognized tags in unknownFields, and redact clears those
 * bytes. equals, hashCode and copy all cover both EndpointId and unknownFields.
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
class TIotBatteryPercentageDivExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotBatteryPercentageDivExternalSource, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Cached in Message.hashCode; 0 means not computed yet.
    override fun hashCode(): Int {
        // super.hashCode starts at 0, so the first call computes and stores the hash and later
        // calls reuse it; a hash that happens to be 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: with EndpointId "" its String hash is 0, so the result is just
            // unknownFields.hashCode() * 37.
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        mutableListOf<String>().apply {
            add("EndpointId=" + sanitize(EndpointId))
        }.joinToString(prefix = "TIotBatteryPercentageDivExternalSource{", separator = ", ", postfix = "}")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotBatteryPercentageDivExternalSource) return false
        // Unknown bytes count toward equality, so a decoded message with an extra unrecognized tag
        // differs from one built with the same EndpointId.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields,
    ): TIotBatteryPercentageDivExternalSource = TIotBatteryPercentageDivExternalSource(EndpointId, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TIotBatteryPercentageDivExternalSource> = object :
                ProtoAdapter<TIotBatteryPercentageDivExternalSource>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TIotBatteryPercentageDivExternalSource::class, 
                    "type.googleapis.com/NAlice.TIotBatteryPercentageDivExternalSource", 
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/div/div_external_variable_sources.proto"
                ) {
            override fun encodedSize(value: TIotBatteryPercentageDivExternalSource): Int {
                var size = value.unknownFields.size
                // This empty check must match encode exactly, or the size and the bytes written
                // disagree. Example: EndpointId "ab" with no unknown bytes gives 1 key byte + 1
                // length byte + 2 = 4.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotBatteryPercentageDivExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TIotBatteryPercentageDivExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotBatteryPercentageDivExternalSource {
                // Starts at the proto3 default, so input without tag 1 decodes to an empty
                // EndpointId; if tag 1 repeats, the last value wins.
                var endpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> endpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotBatteryPercentageDivExternalSource(
                    EndpointId = endpointId,
                    unknownFields = unknownFields
                )
            }

            // Only unknown bytes are cleared; EndpointId is not marked redacted in its WireField,
            // so it stays.
            override fun redact(`value`: TIotBatteryPercentageDivExternalSource): TIotBatteryPercentageDivExternalSource =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }
    }
}
