/*
 * Defines a proto3 message carrying one string, TimerId, stored under tag 2, plus the companion
 * ADAPTER that computes its size and encodes and decodes it. Any tag other than 2, tag 1 included,
 * is carried through decoding as unknownFields and written back out on encode. Equality, hashing
 * and copy all cover TimerId and those unknown bytes.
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

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TTimerRemainingFormattedDivExternalSource(
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 0,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "timer_id",
        )
        val TimerId: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTimerRemainingFormattedDivExternalSource, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws; make changed instances through copy.
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new message, and any argument left out keeps this instance's value.
     */
    fun copy(
            TimerId: String = this.TimerId,
            unknownFields: ByteString = this.unknownFields,
    ): TTimerRemainingFormattedDivExternalSource = TTimerRemainingFormattedDivExternalSource(TimerId, unknownFields)

    /**
     * Messages with equal TimerId but different unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTimerRemainingFormattedDivExternalSource) return false
        if (unknownFields != other.unknownFields) return false
        if (TimerId != other.TimerId) return false
        return true
    }

    /**
     * The hash is cached in the base class field with 0 meaning uncomputed, so a hash that is
     * truly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + TimerId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """TimerId=${sanitize(TimerId)}"""
        return result.joinToString(prefix = "TTimerRemainingFormattedDivExternalSource{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TTimerRemainingFormattedDivExternalSource> = object : ProtoAdapter<TTimerRemainingFormattedDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TTimerRemainingFormattedDivExternalSource::class, 
            "type.googleapis.com/NAlice.TTimerRemainingFormattedDivExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // An empty TimerId is the proto3 default and is skipped. Otherwise the key for tag 2
            // still fits in one byte, so "t1" costs 1 key byte + 1 length byte + 2 data bytes = 4.
            override fun encodedSize(`value`: TTimerRemainingFormattedDivExternalSource): Int {
                var size = value.unknownFields.size
                if (value.TimerId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.TimerId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TTimerRemainingFormattedDivExternalSource) {
                if (value.TimerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.TimerId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing unknown bytes before TimerId leaves TimerId
            // first in the output, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TTimerRemainingFormattedDivExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.TimerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.TimerId)
            }

            // Without tag 2, TimerId stays empty; a repeated tag 2 keeps the last value. A tag 1
            // here is not read as a field but kept among the unknown bytes.
            override fun decode(reader: ProtoReader): TTimerRemainingFormattedDivExternalSource {
                var TimerId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  2 -> TimerId = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
                return TTimerRemainingFormattedDivExternalSource(
                    TimerId = TimerId,
                    unknownFields = unknownFields
                )
            }

            // Strips only the unknown bytes; TimerId is kept.
            override fun redact(`value`: TTimerRemainingFormattedDivExternalSource): TTimerRemainingFormattedDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
