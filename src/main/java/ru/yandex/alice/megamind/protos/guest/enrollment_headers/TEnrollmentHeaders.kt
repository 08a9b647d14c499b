/*
 * Wraps a list of enrollment headers as a proto3 message whose only field, tag 1, is repeated. It
 * converts to and from wire bytes and Android parcels through the companion ADAPTER, which hands
 * each element to the single-header adapter. The list is made immutable when the message is
 * constructed, and changes go through copy or a Builder. Order is kept: elements are written and
 * read back in list order.
 */
package ru.yandex.alice.megamind.protos.guest.enrollment_headers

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
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * NAlice.TEnrollmentHeaders object describes a group of headers
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@Suppress("PropertyName")
class TEnrollmentHeaders(
    Headers: List<TEnrollmentHeader> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TEnrollmentHeaders, TEnrollmentHeaders.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.megamind.protos.guest.enrollment_headers.TEnrollmentHeader#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "headers",
        schemaIndex = 0,
    )
    /**
     * The constructor argument is stored through immutableCopyOf, so later changes to a caller's
     * mutable list do not reach this message.
     */
    val Headers: List<TEnrollmentHeader> = immutableCopyOf("Headers", Headers)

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
            override fun encodedSize(value: TEnrollmentHeaders): Int {
                var size = value.unknownFields.size
                // Each element is written as its own tag-1 length-delimited record, even an empty
                // header. Two all-default headers therefore cost 4 bytes (a key byte and a zero
                // length byte each), and an empty list costs nothing.
                size += TEnrollmentHeader.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Headers)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TEnrollmentHeaders) {
                TEnrollmentHeader.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Headers)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown fields are written first because the reverse writer builds output from the
            // end, which leaves them after the headers, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TEnrollmentHeaders) {
                writer.writeBytes(value.unknownFields)
                TEnrollmentHeader.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Headers)
            }

            override fun decode(reader: ProtoReader): TEnrollmentHeaders {
                val Headers = mutableListOf<TEnrollmentHeader>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every tag-1 record appends one element, so repeated records accumulate
                        // in input order rather than replacing each other.
                        1 -> Headers.add(TEnrollmentHeader.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TEnrollmentHeaders(
                    Headers = Headers,
                    unknownFields = unknownFields
                )
            }

            // Redacts each element through the header adapter, which drops each header's unknown
            // fields, and also drops this message's own unknown fields.
            override fun redact(value: TEnrollmentHeaders): TEnrollmentHeaders = value.copy(
                Headers = value.Headers.redactElements(TEnrollmentHeader.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<TEnrollmentHeaders> = AndroidMessage.newCreator(ADAPTER)

        inline fun build(block: Builder.() -> Unit): TEnrollmentHeaders =
            Builder().apply(block).build()
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        // Shares this message's list with the builder; build passes it through immutableCopyOf
        // again.
        builder.Headers = Headers
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TEnrollmentHeaders) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements pairwise in order, so the same headers in a different
        // order are unequal.
        if (Headers != other.Headers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Headers.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, giving TEnrollmentHeaders{}.
        if (Headers.isNotEmpty()) result += """Headers=$Headers"""
        return result.joinToString(prefix = "TEnrollmentHeaders{", separator = ", ", postfix = "}")
    }

    fun copy(
        Headers: List<TEnrollmentHeader> = this.Headers,
        unknownFields: ByteString = this.unknownFields
    ): TEnrollmentHeaders = TEnrollmentHeaders(
        Headers = Headers,
        unknownFields = unknownFields
    )

    class Builder : Message.Builder<TEnrollmentHeaders, Builder>() {
        @JvmField
        var Headers: List<TEnrollmentHeader> = listOf()

        // Rejects null elements before storing the list; assigning the Headers field directly
        // skips this check.
        fun Headers(Headers: List<TEnrollmentHeader>): Builder {
            checkElementsNotNull(Headers)
            this.Headers = Headers
            return this
        }

        override fun build(): TEnrollmentHeaders = TEnrollmentHeaders(
            Headers = Headers,
            unknownFields = buildUnknownFields()
        )
    }
}
