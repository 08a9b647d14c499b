/*
 * Stores a proto3 string (tag 1) and a TLevelCapability.EInstance enum (tag 2) in an immutable
 * Wire message, encoded and decoded by the companion ADAPTER. Each field is written only when it
 * differs from its default, "" or UnknownInstance. decode starts from those same defaults, so a
 * missing field and a default one read back alike. Unrecognised tags are kept in unknownFields and
 * written again on encode, as are enum numbers with no EInstance constant. equals and hashCode
 * include those bytes, and redact clears them.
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

import okio.ByteString

import ru.yandex.alice.protos.endpoint.capabilities.quark.TLevelCapability

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotLevelDivExternalSource @JvmOverloads constructor(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "endpoint_id", schemaIndex = 0)
    val EndpointId: String = "",
    @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TLevelCapability${'$'}EInstance#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "instance", schemaIndex = 1)
    val Instance: TLevelCapability.EInstance = TLevelCapability.EInstance.UnknownInstance,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotLevelDivExternalSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers and always throws; instances change only by building new ones,
     * for example with copy.
     */
    @Deprecated(message = "Builders are not supported in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps this instance's value, unknownFields included.
     */
    fun copy(
        EndpointId: String = this.EndpointId,
        Instance: TLevelCapability.EInstance = this.Instance,
        unknownFields: ByteString = this.unknownFields
    ): TIotLevelDivExternalSource = TIotLevelDivExternalSource(EndpointId, Instance, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotLevelDivExternalSource) return false
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        if (Instance != other.Instance) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed. It folds
        // unknownFields, EndpointId, then Instance with multiplier 37, covering the same fields
        // equals compares.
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
        result += """EndpointId=$EndpointId"""
        result += """Instance=$Instance"""
        return result.joinToString(prefix = "TIotLevelDivExternalSource{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotLevelDivExternalSource> = object : ProtoAdapter<TIotLevelDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TIotLevelDivExternalSource::class,
            "type.googleapis.com/NAlice.TIotLevelDivExternalSource",
            Syntax.PROTO_3,
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotLevelDivExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                // An enum costs a one-byte key for tag 2 plus the varint of the constant's number.
                // UnknownInstance adds nothing, matching the skip in both encoders.
                if (value.Instance != TLevelCapability.EInstance.UnknownInstance) size += TLevelCapability.EInstance.ADAPTER.encodedSizeWithTag(2, value.Instance)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotLevelDivExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                if (value.Instance != TLevelCapability.EInstance.UnknownInstance) TLevelCapability.EInstance.ADAPTER.encodeWithTag(writer, 2, value.Instance)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the order is unknownFields, then tag 2, then tag 1.
            // The final bytes read tag 1, tag 2, unknown fields, as the forward encoder produces.
            override fun encode(writer: ReverseProtoWriter, value: TIotLevelDivExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.Instance != TLevelCapability.EInstance.UnknownInstance) TLevelCapability.EInstance.ADAPTER.encodeWithTag(writer, 2, value.Instance)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotLevelDivExternalSource {
                var endpointId: String = ""
                var instance: TLevelCapability.EInstance = TLevelCapability.EInstance.UnknownInstance
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> endpointId = ProtoAdapter.STRING.decode(reader)
                        // A number with no EInstance constant makes decode throw
                        // EnumConstantNotFoundException. The catch stores the raw number as a
                        // varint unknown field so that re-encoding keeps it. instance keeps its
                        // earlier value, which is UnknownInstance if no valid tag 2 was seen yet.
                        2 -> try {
                            instance = TLevelCapability.EInstance.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotLevelDivExternalSource(
                    EndpointId = endpointId,
                    Instance = instance,
                    unknownFields = unknownFields
                )
            }

            // Both declared fields are kept and only unknownFields is cleared. This also discards
            // any unmatched enum numbers saved by decode.
            override fun redact(value: TIotLevelDivExternalSource): TIotLevelDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
