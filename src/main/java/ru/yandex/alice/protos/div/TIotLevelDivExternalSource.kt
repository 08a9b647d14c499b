/*
 * Holds a proto3 message made of an endpoint id string and a level capability instance enum, and
 * converts it to and from the protobuf wire format with Wire. The companion ADAPTER does all
 * sizing, encoding and decoding. The message, its Builder, copy and CREATOR all go through it, so
 * its encode, reverse encode and decode methods must treat the fields the same way. A field equal
 * to its proto3 default, the empty string or UnknownInstance, is not written. Bytes for
 * unrecognized tags are kept in unknownFields, so they survive a decode followed by a re-encode.
 */
package ru.yandex.alice.protos.div

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import ru.yandex.alice.protos.endpoint.capabilities.TLevelCapability

/**
 * Both fields are vals, so the message is immutable; a change means a new instance made by copy or
 * newBuilder.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotLevelDivExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id"
    )
    @JvmField
    val EndpointId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.TLevelCapability\$EInstance#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "instance"
    )
    @JvmField
    val Instance: TLevelCapability.EInstance = TLevelCapability.EInstance.UnknownInstance,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TIotLevelDivExternalSource, TIotLevelDivExternalSource.Builder>(ADAPTER, unknownFields) {
    /**
     * Each argument defaults to the current value, so copy(instance = X) changes only Instance and
     * keeps EndpointId and the stored unknown bytes.
     */
    fun copy(
        endpointId: String = this.EndpointId,
        instance: TLevelCapability.EInstance = this.Instance,
        unknownFields: ByteString = this.unknownFields
    ): TIotLevelDivExternalSource = TIotLevelDivExternalSource(endpointId, instance, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotLevelDivExternalSource) return false
        // Unknown bytes count toward equality, so two messages with the same fields but different
        // preserved unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        if (Instance != other.Instance) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field inherited from Message caches the result, and zero means it has not
        // been computed yet; the sum is built once and then reused, which is valid because all its
        // inputs are immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            result = result * 37 + Instance.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): TIotLevelDivExternalSource.Builder {
        val builder = Builder()
        builder.EndpointId = EndpointId
        builder.Instance = Instance
        // Carrying the unknown bytes into the builder lets build() put them back, so
        // newBuilder().build() keeps them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """EndpointId=${sanitize(EndpointId)}"""
        result += """Instance=$Instance"""
        return result.joinToString(prefix = "TIotLevelDivExternalSource{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TIotLevelDivExternalSource, Builder>() {
        @JvmField
        var EndpointId: String = ""

        @JvmField
        var Instance: TLevelCapability.EInstance = TLevelCapability.EInstance.UnknownInstance

        fun EndpointId(EndpointId: String) = apply { this.EndpointId = EndpointId }

        fun Instance(Instance: TLevelCapability.EInstance) = apply { this.Instance = Instance }

        override fun build(): TIotLevelDivExternalSource = TIotLevelDivExternalSource(EndpointId, Instance,
                buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TIotLevelDivExternalSource> = object : ProtoAdapter<TIotLevelDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TIotLevelDivExternalSource::class,
            "type.googleapis.com/NAlice.TIotLevelDivExternalSource",
            PROTO_3,
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotLevelDivExternalSource): Int {
                var size = value.unknownFields.size
                // Worked size: EndpointId "abc" adds one key byte, one length byte and three data
                // bytes, 5 in total; an empty id adds nothing because OMIT_IDENTITY drops default
                // values.
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                if (value.Instance != TLevelCapability.EInstance.UnknownInstance)
                    size +=
                            TLevelCapability.EInstance.ADAPTER.encodedSizeWithTag(2, value.Instance)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotLevelDivExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                if (value.Instance != TLevelCapability.EInstance.UnknownInstance)
                    TLevelCapability.EInstance.ADAPTER.encodeWithTag(writer,
                            2, value.Instance)
                // Unknown bytes are written after the known fields, so they come last in the
                // output.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields from last to first.
            override fun encode(writer: ReverseProtoWriter, value: TIotLevelDivExternalSource) {
                // This writer fills its output from the end, so writing the unknown bytes first
                // still leaves them last in the final output, the same as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.Instance != TLevelCapability.EInstance.UnknownInstance)
                    TLevelCapability.EInstance.ADAPTER.encodeWithTag(writer,
                            2, value.Instance)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotLevelDivExternalSource {
                // The locals start at the proto3 defaults, so a missing tag leaves its field at
                // the default; if a tag repeats, the last value read wins.
                var EndpointId: String = ""
                var Instance: TLevelCapability.EInstance = TLevelCapability.EInstance.UnknownInstance
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        2 -> try {
                            Instance = TLevelCapability.EInstance.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no EInstance constant is kept as a raw varint
                            // unknown field instead of failing the decode, and Instance keeps
                            // whatever value it had before.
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

            // Only the unknown bytes are dropped; both known fields are kept as they are.
            override fun redact(value: TIotLevelDivExternalSource): TIotLevelDivExternalSource =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Parcelable support is built from ADAPTER, so parceled data uses the same encoding as the
         * methods above.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TIotLevelDivExternalSource> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin builder DSL: build { EndpointId = "id" } sets fields on a new Builder and returns
         * the built message.
         */
        inline fun build(body: Builder.() -> Unit): TIotLevelDivExternalSource = Builder().apply(body).build()
    }
}
