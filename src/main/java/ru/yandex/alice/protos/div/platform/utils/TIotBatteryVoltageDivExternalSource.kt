/*
 * Holds a proto3 message with one string field, EndpointId at tag 1, and turns it to and from wire
 * bytes through the companion ADAPTER. Decoding keeps any tag it does not know as raw
 * unknownFields, and both encode paths write those bytes back out, so a round trip does not lose
 * them. equals and the cached hashCode cover the field and unknownFields, while toString shows
 * only the field. Instances are immutable, so copy is how a changed value is made.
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
 * EndpointId defaults to the empty string, and that value is never written to the wire, so an
 * empty id and an absent tag 1 decode to the same message.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TIotBatteryVoltageDivExternalSource(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "endpoint_id", schemaIndex = 0)
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotBatteryVoltageDivExternalSource, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a changed
     * message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotBatteryVoltageDivExternalSource) return false
        // Messages with the same EndpointId but different preserved unknown bytes count as
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        // A result of 0 is read as "not yet computed" and is cached in super.hashCode; a hash that
        // really comes out as 0 is just recomputed each call, with the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // unknownFields are left out, so two unequal messages can print the same text.
        result += """EndpointId=${EndpointId}"""
        return result.joinToString(prefix = "TIotBatteryVoltageDivExternalSource{", separator = ", ", postfix = "}")
    }

    public fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields,
    ): TIotBatteryVoltageDivExternalSource = TIotBatteryVoltageDivExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotBatteryVoltageDivExternalSource> = object :
            ProtoAdapter<TIotBatteryVoltageDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotBatteryVoltageDivExternalSource::class, 
            "type.googleapis.com/NAlice.TIotBatteryVoltageDivExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun decode(reader: ProtoReader): TIotBatteryVoltageDivExternalSource {
                var endpointId: String = ""
                // forEachTag returns the bytes that readUnknownField gathered; if tag 1 appears
                // more than once, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> endpointId = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotBatteryVoltageDivExternalSource(
                    EndpointId = endpointId,
                    unknownFields = unknownFields
                )
            }

            override fun encodedSize(value: TIotBatteryVoltageDivExternalSource): Int {
                var size = value.unknownFields.size
                // Must agree with both encode methods. For example, "ab" costs 1 tag byte + 1
                // length byte + 2 data bytes = 4, and "" adds nothing.
                if (value.EndpointId != "") size += STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotBatteryVoltageDivExternalSource) {
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TIotBatteryVoltageDivExternalSource) {
                // The reverse writer builds output from back to front, so writing unknownFields
                // first places them after field 1, giving the same byte order as the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            // Only the unknown bytes are dropped; EndpointId is kept as is.
            override fun redact(value: TIotBatteryVoltageDivExternalSource): TIotBatteryVoltageDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
