/*
 * Holds a proto2 response with two optional unsigned 64-bit counts, LeftCount under tag 1 and
 * Limit under tag 2. Any fields it does not recognize are kept as raw bytes. The companion
 * ADAPTER, handed to the Message base, does all serialization: size, forward encode, reverse
 * encode and decode each route values by tag number. A null count is left off the wire and skipped
 * by toString. equals, hashCode and copy cover both counts and the unknown bytes.
 */
package ru.yandex.quasar.protobuf.quark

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
 * UINT64 values are kept in a signed Long, so a count above Long.MAX_VALUE reads as negative.
 */
class AliceProTrialRequestsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    schemaIndex = 0,
  )
  val LeftCount: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    schemaIndex = 1,
  )
  val Limit: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AliceProTrialRequestsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to get an instance with changed fields.
   */
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    LeftCount: Long? = this.LeftCount,
    Limit: Long? = this.Limit,
    unknownFields: ByteString = this.unknownFields,
  ): AliceProTrialRequestsResponse = AliceProTrialRequestsResponse(LeftCount, Limit,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AliceProTrialRequestsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (LeftCount != other.LeftCount) return false
    if (Limit != other.Limit) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, and 0 means it is not computed yet, so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, with LeftCount 5 and Limit null the result is (unknownHash*37 +
      // 5.hashCode())*37 + 0.
      result = result * 37 + (LeftCount?.hashCode() ?: 0)
      result = result * 37 + (Limit?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (LeftCount != null) result += """LeftCount=$LeftCount"""
    if (Limit != null) result += """Limit=$Limit"""
    return result.joinToString(prefix = "AliceProTrialRequestsResponse{", separator = ", ",
        postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AliceProTrialRequestsResponse> = object :
        ProtoAdapter<AliceProTrialRequestsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AliceProTrialRequestsResponse::class, 
      "type.googleapis.com/QuarkJniProtos.AliceProTrialRequestsResponse", 
      Syntax.PROTO_2, 
      null, 
      "alice_pro_trial_requests_api_response.proto"
    ) {
      override fun encodedSize(value: AliceProTrialRequestsResponse): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag yields 0 for null, so an absent count adds no bytes; this total must
        // match what encode writes.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.LeftCount)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.Limit)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AliceProTrialRequestsResponse) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.LeftCount)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Limit)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AliceProTrialRequestsResponse) {
        // ReverseProtoWriter fills from the end, so writing unknown bytes, then Limit, then
        // LeftCount produces the same byte order as the forward encode: tag 1, tag 2, unknown
        // fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Limit)
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.LeftCount)
      }

      override fun decode(reader: ProtoReader): AliceProTrialRequestsResponse {
        var LeftCount: Long? = null
        var Limit: Long? = null
        // forEachTag reads every field and returns the bytes of unmatched tags; a repeated tag 1
        // or 2 overwrites, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> LeftCount = ProtoAdapter.UINT64.decode(reader)
            2 -> Limit = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AliceProTrialRequestsResponse(
          LeftCount = LeftCount,
          Limit = Limit,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; both counts stay as they are.
      override fun redact(value: AliceProTrialRequestsResponse): AliceProTrialRequestsResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
