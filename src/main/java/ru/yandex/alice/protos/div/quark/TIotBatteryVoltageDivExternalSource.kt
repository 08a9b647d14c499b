/*
 * Carries one optional string, EndpointId (tag 1), as a proto3 message that the Wire runtime
 * encodes and decodes through the companion ADAPTER. Instances are immutable: the builder path
 * always throws, and changes go through copy, which redact also uses to strip unknown bytes. Bytes
 * for tags other than 1 survive a decode and re-encode because they are stored in unknownFields
 * and written back after the known field.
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
class TIotBatteryVoltageDivExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0,
    )
    val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TIotBatteryVoltageDivExternalSource, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    /**
     * Always throws; the Nothing return type matches the second type argument of Message, so
     * callers build instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Cached in Message.hashCode; 0 means not computed yet.
    override fun hashCode(): Int {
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
            // For EndpointId "abc" the result is
            // TIotBatteryVoltageDivExternalSource{EndpointId=abc}; unknownFields never appear in
            // this text.
            add("EndpointId=" + sanitize(EndpointId))
        }.joinToString(prefix = "TIotBatteryVoltageDivExternalSource{", separator = ", ", postfix = "}")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotBatteryVoltageDivExternalSource) return false
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    fun copy(
        EndpointId: String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields,
    ): TIotBatteryVoltageDivExternalSource = TIotBatteryVoltageDivExternalSource(EndpointId, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // @JvmField exposes ADAPTER as a plain static field to Java. The constructor passes this
        // same object to Message, so serialization calls on an instance land here.
        // LENGTH_DELIMITED is how the message is framed when nested in another.
        @JvmField
        val ADAPTER: ProtoAdapter<TIotBatteryVoltageDivExternalSource> = object : ProtoAdapter<TIotBatteryVoltageDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotBatteryVoltageDivExternalSource::class, 
            "type.googleapis.com/NAlice.TIotBatteryVoltageDivExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotBatteryVoltageDivExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotBatteryVoltageDivExternalSource) {
                // Forward order: the known field first, then the preserved unknown bytes.
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TIotBatteryVoltageDivExternalSource) {
                // ReverseProtoWriter fills its buffer from the end, so calls run in the opposite
                // order to the ProtoWriter overload and produce the same byte layout.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotBatteryVoltageDivExternalSource {
                var endpointId: String = ""
                // forEachTag visits every field in the input and returns the bytes that
                // readUnknownField collected for tags other than 1.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> endpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotBatteryVoltageDivExternalSource(
                    EndpointId = endpointId,
                    unknownFields = unknownFields
                )
            }

            override fun redact(`value`: TIotBatteryVoltageDivExternalSource): TIotBatteryVoltageDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
