/*
 * Wraps a repeated list of TEnrollmentHeader messages under tag 1 and serialises it with the
 * companion ADAPTER. That adapter hands each element to TEnrollmentHeader.ADAPTER through
 * asRepeated. Decoding collects elements in wire order, and encoding writes them back in list
 * order followed by any unrecognised bytes. Equality, hashing and redaction all extend to the
 * elements through their own methods.
 */
package ru.yandex.alice.megamind.protos.guest.enrollment_headers.platform.utils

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TEnrollmentHeaders(
  Headers: List<TEnrollmentHeader> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TEnrollmentHeaders, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.megamind.protos.guest.enrollment_headers.platform.utils.TEnrollmentHeader#ADAPTER",
    jsonName = "headers",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  val Headers: List<TEnrollmentHeader> = immutableCopyOf("Headers", Headers)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(Headers: List<TEnrollmentHeader> = this.Headers, unknownFields: ByteString = this.unknownFields):
      TEnrollmentHeaders = TEnrollmentHeaders(Headers, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TEnrollmentHeaders) return false
    if (unknownFields != other.unknownFields) return false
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
    // An empty list is left out entirely, giving "TEnrollmentHeaders{}".
    if (Headers.isNotEmpty()) result += """Headers=$Headers"""
    return result.joinToString(prefix = "TEnrollmentHeaders{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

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
        // asRepeated sizes each header as its own tag-1 length-delimited record, and an empty list
        // adds 0. For example, two headers each encoding to 4 bytes cost 2 × (1 + 1 + 4) = 12.
        size += TEnrollmentHeader.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Headers)
        return size
      }

      // Unknown bytes are written first because the reverse writer prepends. They therefore end up
      // after the headers, as in the forward encode below.
      override fun encode(writer: ReverseProtoWriter, value: TEnrollmentHeaders) {
        writer.writeBytes(value.unknownFields)
        TEnrollmentHeader.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Headers)
      }

      override fun encode(writer: ProtoWriter, value: TEnrollmentHeaders) {
        TEnrollmentHeader.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Headers)
        writer.writeBytes(value.unknownFields)
      }

      // Each element is passed through TEnrollmentHeader's redact, so unknown bytes are removed at
      // both the list level and each header level.
      override fun redact(value: TEnrollmentHeaders): TEnrollmentHeaders = value.copy(
        Headers = value.Headers.redactElements(TEnrollmentHeader.ADAPTER),
        unknownFields = ByteString.EMPTY
      )

      override fun decode(reader: ProtoReader): TEnrollmentHeaders {
        // The list stays null until the first tag 1 arrives, so a message without headers
        // allocates nothing, and orEmpty then supplies an empty list.
        var Headers_: MutableList<TEnrollmentHeader>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one header, so headers arriving in separate, non-adjacent
            // records are still joined in arrival order.
            1 -> (Headers_ ?: mutableListOf<TEnrollmentHeader>().also { Headers_ = it }).add(TEnrollmentHeader.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TEnrollmentHeaders(
          Headers = Headers_.orEmpty(),
          unknownFields = unknownFields
        )
      }
    }
  }
}
