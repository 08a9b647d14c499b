/*
 * Carries trial state as a proto2 message: left_count under tag 1 and limit under tag 2, both
 * optional unsigned 64-bit values, plus any unrecognized fields kept as raw bytes. The ADAPTER in
 * the companion is what the Message base calls to size, write and read it. Decode fills the fields
 * by tag, and both writers emit tag 1, then tag 2, then the unknown bytes. Value equality and the
 * cached hash include the unknown bytes, so two states with equal counts can still differ.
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
 * Counts are held as signed Long although the wire type is UINT64, so values past Long.MAX_VALUE
 * appear negative.
 */
class AliceProTrialState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    schemaIndex = 0,
  )
  val left_count: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    schemaIndex = 1,
  )
  val limit: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AliceProTrialState, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; make modified instances through copy.
   */
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(limit = 10) keeps left_count and the
   * unknown bytes.
   */
  fun copy(
    left_count: Long? = this.left_count,
    limit: Long? = this.limit,
    unknownFields: ByteString = this.unknownFields,
  ): AliceProTrialState = AliceProTrialState(left_count, limit, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AliceProTrialState) return false
    if (unknownFields != other.unknownFields) return false
    if (left_count != other.left_count) return false
    if (limit != other.limit) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed yet; the computed value is written back for
    // later calls.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null count contributes 0, so a null and an absent count hash the same.
      result = result * 37 + (left_count?.hashCode() ?: 0)
      result = result * 37 + (limit?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (left_count != null) result += """left_count=$left_count"""
    if (limit != null) result += """limit=$limit"""
    return result.joinToString(prefix = "AliceProTrialState{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AliceProTrialState> = object : ProtoAdapter<AliceProTrialState>(
      FieldEncoding.LENGTH_DELIMITED, 
      AliceProTrialState::class, 
      "type.googleapis.com/quark.core.proto.AliceProTrialState", 
      Syntax.PROTO_2, 
      null, 
      "alice_pro_trial.proto"
    ) {
      override fun encodedSize(value: AliceProTrialState): Int {
        var size = value.unknownFields.size
        // A null field sizes to 0 bytes, matching encode, which writes nothing for it.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.left_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.limit)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AliceProTrialState) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.left_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.limit)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AliceProTrialState) {
        // Reverse writing goes back to front, hence unknown bytes first and tag 1 last, which
        // gives the forward byte order.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.limit)
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.left_count)
      }

      override fun decode(reader: ProtoReader): AliceProTrialState {
        var left_count: Long? = null
        var limit: Long? = null
        // Each field read replaces the previous value, so a duplicated tag keeps its last
        // occurrence; unmatched tags are collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> left_count = ProtoAdapter.UINT64.decode(reader)
            2 -> limit = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AliceProTrialState(
          left_count = left_count,
          limit = limit,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed; left_count and limit pass through unchanged.
      override fun redact(value: AliceProTrialState): AliceProTrialState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
