/*
 * Wraps a repeated list of TEnrollmentHeader messages under tag 1 and serializes it through its
 * own ADAPTER, which passes each element to TEnrollmentHeader.ADAPTER. Decoding appends one
 * element for each tag-1 record, in the order read. Other tags go into unknownFields, which are
 * written back after the list. The list is copied at construction, so later changes to the
 * caller's list do not reach the message.
 */
package ru.yandex.alice.megamind.protos.guest.enrollment_headers.quark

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TEnrollmentHeaders(
    headers: List<TEnrollmentHeader> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TEnrollmentHeaders, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.megamind.protos.guest.enrollment_headers.quark.TEnrollmentHeader#ADAPTER",
        jsonName = "headers",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * The copy means the mutable list built in decode, or any list a caller passes, is not shared
     * with the message.
     */
    val headers: List<TEnrollmentHeader> = immutableCopyOf("Headers", headers)

    @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TEnrollmentHeaders) return false
        return unknownFields == other.unknownFields
            && headers == other.headers
    }

    /**
     * Uses the same lazy cache as TEnrollmentHeader, with 0 as the not-yet-computed marker; the
     * list's hash combines the element hashes, and each element caches its own.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + headers.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list is left out, so an empty message prints TEnrollmentHeaders{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (headers.isNotEmpty()) result += """Headers=$headers"""
        return result.joinToString(prefix = "TEnrollmentHeaders{", separator = ", ", postfix = "}")
    }

    fun copy(
        headers: List<TEnrollmentHeader> = this.headers,
        unknownFields: ByteString = this.unknownFields
    ): TEnrollmentHeaders = TEnrollmentHeaders(headers, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TEnrollmentHeaders> = object : ProtoAdapter<TEnrollmentHeaders>(
            FieldEncoding.LENGTH_DELIMITED,
            TEnrollmentHeaders::class,
            "type.googleapis.com/NAlice.TEnrollmentHeaders",
            Syntax.PROTO_3,
            null,
            "alice/megamind/protos/guest/enrollment_headers/enrollment_headers.proto"
        ) {
            // asRepeated sizes each element as its own tag-1 length-delimited record, and an empty
            // list adds 0. Example: one all-default header has a 0-byte body, so its record costs
            // 1 key byte + 1 length byte = 2.
            override fun encodedSize(value: TEnrollmentHeaders): Int {
                var size = value.unknownFields.size
                size += TEnrollmentHeader.ADAPTER.asRepeated().encodedSizeWithTag(1, value.headers)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TEnrollmentHeaders) {
                TEnrollmentHeader.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.headers)
                writer.writeBytes(value.unknownFields)
            }

            // Reverses the forward order: the unknown bytes are written first so that they end up
            // after the list.
            override fun encode(writer: ReverseProtoWriter, value: TEnrollmentHeaders) {
                writer.writeBytes(value.unknownFields)
                TEnrollmentHeader.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.headers)
            }

            // Each tag-1 record is decoded as a full header and appended, so N records give N
            // elements in wire order.
            override fun decode(reader: ProtoReader): TEnrollmentHeaders {
                val headers = mutableListOf<TEnrollmentHeader>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> headers.add(TEnrollmentHeader.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TEnrollmentHeaders(
                    headers = headers,
                    unknownFields = unknownFields
                )
            }

            // redactElements runs each header through TEnrollmentHeader.ADAPTER.redact, so unknown
            // bytes are dropped at both levels while the header fields stay.
            override fun redact(value: TEnrollmentHeaders): TEnrollmentHeaders = value.copy(
                headers = value.headers.redactElements(TEnrollmentHeader.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
