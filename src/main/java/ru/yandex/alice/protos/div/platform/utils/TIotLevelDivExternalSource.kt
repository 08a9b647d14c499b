/*
 * Holds a proto3 message with an endpoint id string and a level-capability instance enum, and
 * converts it to and from protobuf bytes through the ADAPTER in the companion object. Instances
 * come from the constructor, copy or decode, since newBuilder always throws. Encoding skips a
 * field left at its default, so an empty id or UnknownInstance is never written and decodes back
 * to that same default. Fields the decoder does not recognize, including enum numbers with no
 * matching constant, are kept in unknownFields and written out again after the known fields.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TLevelCapability

/** Тип external данных в Div, который проставляется на IoT значения */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotLevelDivExternalSource(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    val EndpointId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TLevelCapability${'$'}EInstance#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "instance",
        schemaIndex = 1
    )
    val Instance: TLevelCapability.EInstance = TLevelCapability.EInstance.UnknownInstance,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotLevelDivExternalSource, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    /**
     * Always throws, so a changed value has to be built with the constructor or copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotLevelDivExternalSource) return false
        // Retained unknown bytes take part in equality: two values with the same id and instance
        // but different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        if (Instance != other.Instance) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and zero means not yet computed, so a hash
        // that works out to zero is recomputed on every call. Each field is folded in with factor
        // 37: a start of 5 and an id hash of 2 give 5 * 37 + 2 = 187 before the instance is added.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            result = result * 37 + Instance.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is passed through sanitize before printing, and unknownFields are left out of the
        // text.
        result += """EndpointId=${sanitize(EndpointId)}"""
        result += """Instance=$Instance"""
        return result.joinToString(prefix = "TIotLevelDivExternalSource{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown fields carry over unless another ByteString is passed, which is how redact clears
     * them.
     */
    fun copy(
        EndpointId: String = this.EndpointId,
        Instance: TLevelCapability.EInstance = this.Instance,
        unknownFields: ByteString = this.unknownFields
    ): TIotLevelDivExternalSource = TIotLevelDivExternalSource(EndpointId, Instance, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotLevelDivExternalSource> = object :
                ProtoAdapter<TIotLevelDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotLevelDivExternalSource::class, 
            "type.googleapis.com/NAlice.TIotLevelDivExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // Has to count exactly the bytes encode writes, so it uses the same default checks and
            // adds the unknown bytes as they are.
            override fun encodedSize(`value`: TIotLevelDivExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                if (value.Instance != TLevelCapability.EInstance.UnknownInstance) size += TLevelCapability.EInstance.ADAPTER.encodedSizeWithTag(2, value.Instance)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TIotLevelDivExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                if (value.Instance != TLevelCapability.EInstance.UnknownInstance) TLevelCapability.EInstance.ADAPTER.encodeWithTag(writer, 2, value.Instance)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknown fields first
            // and then tags 2 and 1 gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TIotLevelDivExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.Instance != TLevelCapability.EInstance.UnknownInstance) TLevelCapability.EInstance.ADAPTER.encodeWithTag(writer, 2, value.Instance)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotLevelDivExternalSource {
                var EndpointId: String = ""
                var Instance: TLevelCapability.EInstance = TLevelCapability.EInstance.UnknownInstance
                // forEachTag reads tags up to the end of this message and returns the bytes of
                // every field handed to readUnknownField or addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // If tag 1 appears more than once, the last value wins.
                    1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                    2 -> try {
                        Instance = TLevelCapability.EInstance.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // An enum number with no constant is kept as a varint unknown field so
                        // that re-encoding writes it back. Instance keeps its earlier value, which
                        // is UnknownInstance if no valid tag 2 came before.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                }
                }
                return TIotLevelDivExternalSource(
                    EndpointId = EndpointId,
                    Instance = Instance,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy that drops only the unknown fields and keeps the id and instance.
            override fun redact(`value`: TIotLevelDivExternalSource): TIotLevelDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
