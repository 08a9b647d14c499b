/*
 * Holds one unsigned 64-bit counter, LeftCount, as an immutable proto3 message and turns it into
 * protobuf bytes and back through the ADAPTER in the companion object. Decoding always builds a
 * fresh instance, and a changed value comes from copy, since newBuilder only throws. Tags the
 * adapter does not recognize are kept in unknownFields, which count toward equality and hashing
 * and are written back on every encode.
 */
package ru.yandex.alice.protos.api.alice_mode_info.platform.utils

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
 * LeftCount is read with the UINT64 adapter into a signed Long, so a count above Long.MAX_VALUE
 * shows up here as a negative number; 0 is the default and is never put on the wire.
 */
class TAlice2TrialState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "left_count",
    schemaIndex = 0,
  )
  @JvmField
  val LeftCount: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAlice2TrialState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared before LeftCount, so two states with equal counts but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAlice2TrialState) return false
    if (unknownFields != other.unknownFields) return false
    if (LeftCount != other.LeftCount) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means "not computed yet"; a hash that really
   * comes out as 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + LeftCount.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """LeftCount=$LeftCount"""
    return result.joinToString(prefix = "TAlice2TrialState{", separator = ", ", postfix = "}")
  }

  /**
   * copy keeps the current unknownFields unless they are replaced, so a copy of a decoded state
   * still re-encodes any unrecognized tags.
   */
  fun copy(
    LeftCount: Long = this.LeftCount,
    unknownFields: ByteString = this.unknownFields,
  ): TAlice2TrialState = TAlice2TrialState(LeftCount, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TAlice2TrialState> = object : ProtoAdapter<TAlice2TrialState>(
      FieldEncoding.LENGTH_DELIMITED,
      TAlice2TrialState::class,
      "type.googleapis.com/NAlice.TAlice2TrialState",
      Syntax.PROTO_3,
      null,
      "alice/protos/api/alice_mode_info.proto"
    ) {
      override fun encodedSize(`value`: TAlice2TrialState): Int {
        var size = value.unknownFields.size
        // Worked sizes: LeftCount 3 costs one tag byte plus one varint byte, 2 in all; 300 needs a
        // two-byte varint, 3 in all; a negative Long needs ten varint bytes, 11 in all.
        if (value.LeftCount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.LeftCount)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TAlice2TrialState) {
        // Zero is skipped here exactly as in encodedSize, so a default state encodes to its
        // unknown bytes alone and the sizes agree.
        if (value.LeftCount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.LeftCount)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknownFields first places
      // them after tag 1 in the finished bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: TAlice2TrialState) {
        writer.writeBytes(value.unknownFields)
        if (value.LeftCount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.LeftCount)
      }

      override fun decode(reader: ProtoReader): TAlice2TrialState {
        var LeftCount: Long = 0L
        // forEachTag collects whatever readUnknownField consumes and returns it as unknownFields;
        // if tag 1 appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> LeftCount = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TAlice2TrialState(
          LeftCount = LeftCount,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps LeftCount as it is and only drops the unrecognized bytes.
      override fun redact(`value`: TAlice2TrialState): TAlice2TrialState = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
