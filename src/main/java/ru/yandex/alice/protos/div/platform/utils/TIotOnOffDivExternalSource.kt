/*
 * Defines an immutable proto3 message whose only known field is the string at tag 1, and keeps the
 * bytes of unrecognized tags so they survive a decode and re-encode round trip. Its companion
 * ProtoAdapter does the byte conversion. encodedSize and the two encode methods skip tag 1 when
 * the string is empty, and decode falls back to the empty string when tag 1 is absent, so the
 * default and the missing field coincide. equals, hashCode and copy all take unknownFields into
 * account.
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
 * EndpointId defaults to the empty string, and OMIT_IDENTITY means that value is not written out.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TIotOnOffDivExternalSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "endpoint_id",
        label = WireField.Label.OMIT_IDENTITY
    )
    public val EndpointId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TIotOnOffDivExternalSource, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * Builders are unsupported here: this call always throws AssertionError.
     */
    @Suppress("UNUSED")
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Compares unknownFields before EndpointId, so messages with equal ids but different retained
     * unknown bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotOnOffDivExternalSource) return false
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    /**
     * The inherited hashCode field acts as a cache with 0 meaning unset; the value is
     * unknownFields' hash times 37 plus the EndpointId hash.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + EndpointId.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * unknownFields are left out of the output; only EndpointId is shown.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += "EndpointId=$EndpointId"
        return result.joinToString(prefix = "TIotOnOffDivExternalSource{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(EndpointId = "x") keeps the existing
     * unknownFields.
     */
    public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
            TIotOnOffDivExternalSource = TIotOnOffDivExternalSource(EndpointId, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TIotOnOffDivExternalSource> = object :
                ProtoAdapter<TIotOnOffDivExternalSource>(
          FieldEncoding.LENGTH_DELIMITED, 
          TIotOnOffDivExternalSource::class, 
          "type.googleapis.com/NAlice.TIotOnOffDivExternalSource", 
          Syntax.PROTO_3, 
          null, 
          "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // An empty EndpointId adds nothing. A 200-byte id costs 1 tag byte, 2 varint length
            // bytes and 200 data bytes, 203 in total, on top of unknownFields.
            public override fun encodedSize(`value`: TIotOnOffDivExternalSource): Int {
                var size = value.unknownFields.size
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TIotOnOffDivExternalSource): Unit {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // Because this writer prepends, unknownFields are written first so that they end up
            // after tag 1, matching the forward encoder's layout.
            public override fun encode(writer: ReverseProtoWriter, `value`: TIotOnOffDivExternalSource): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            // A repeated tag 1 overwrites the earlier value; unrecognized tags are read into the
            // ByteString that forEachTag returns.
            public override fun decode(reader: ProtoReader): TIotOnOffDivExternalSource {
                var EndpointId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotOnOffDivExternalSource(
                  EndpointId = EndpointId,
                  unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; the endpoint string is kept.
            public override fun redact(`value`: TIotOnOffDivExternalSource): TIotOnOffDivExternalSource =
                    value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
