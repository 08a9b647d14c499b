/*
 * Holds one Alice Pro state record as an immutable proto3 message, and supplies the Wire
 * ProtoAdapter that converts it to and from protobuf bytes. Callers build an instance with the
 * constructor and hand it to ADAPTER. The adapter sizes it, writes tags 1 to 4 forward or in
 * reverse, and rebuilds it on decode. Tags it does not know are kept in unknownFields, so they
 * survive a decode and re-encode and also count in equals and hashCode.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * AliceProEnabled always has a value, defaulting to false, while the three counters are nullable
 * so an absent field stays distinct from zero.
 */
class TAliceProState(
  @JvmField
  val AliceProEnabled: Boolean,
  @JvmField
  val Count: Long?,
  @JvmField
  val Limit: Long?,
  @JvmField
  val TimeLimitSec: Long?,
  unknownFields: ByteString
) : Message<TAliceProState, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; to get a changed copy, call the constructor again.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAliceProState) return false
    // Two messages with equal known fields but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (AliceProEnabled != other.AliceProEnabled) return false
    if (Count != other.Count) return false
    if (Limit != other.Limit) return false
    if (TimeLimitSec != other.TimeLimitSec) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed, so a hash that truly comes out as zero is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + AliceProEnabled.hashCode()
      result = result * 37 + (Count?.hashCode() ?: 0)
      result = result * 37 + (Limit?.hashCode() ?: 0)
      result = result * 37 + (TimeLimitSec?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The flag is always printed and the counters only when set; for example true, 3, null, null
    // prints TAliceProState{AliceProEnabled=true, Count=3}.
    result += """AliceProEnabled=$AliceProEnabled"""
    if (Count != null) result += """Count=$Count"""
    if (Limit != null) result += """Limit=$Limit"""
    if (TimeLimitSec != null) result += """TimeLimitSec=$TimeLimitSec"""
    return result.joinToString(prefix = "TAliceProState{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TAliceProState> = object : ProtoAdapter<TAliceProState>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceProState::class, 
      "type.googleapis.com/quark.core.proto.TAliceProStateResponse.TAliceProState", 
      Syntax.PROTO_3, 
      null, 
      "alice_pro_state.proto"
    ) {
      override fun encodedSize(value: TAliceProState): Int {
        var size = value.unknownFields.size
        // Proto3 leaves a false bool off the wire, so false adds nothing; true adds one tag byte
        // plus one value byte.
        if (value.AliceProEnabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.AliceProEnabled)
        // A null counter adds nothing; Count = 3 adds two bytes, one for tag 2 and one for the
        // varint.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.Count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.Limit)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.TimeLimitSec)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TAliceProState) {
        if (value.AliceProEnabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.AliceProEnabled)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.Limit)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.TimeLimitSec)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes go in first and fields
      // from tag 4 down, giving the same final byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TAliceProState) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.TimeLimitSec)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.Limit)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Count)
        if (value.AliceProEnabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.AliceProEnabled)
      }

      override fun decode(reader: ProtoReader): TAliceProState {
        var AliceProEnabled: Boolean = false
        var Count: Long? = null
        var Limit: Long? = null
        var TimeLimitSec: Long? = null
        // A field repeated in the input overwrites the earlier value, so the last one wins; tags
        // other than 1 to 4 are kept as raw bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> AliceProEnabled = ProtoAdapter.BOOL.decode(reader)
            2 -> Count = ProtoAdapter.UINT64.decode(reader)
            3 -> Limit = ProtoAdapter.UINT64.decode(reader)
            4 -> TimeLimitSec = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TAliceProState(
          AliceProEnabled = AliceProEnabled,
          Count = Count,
          Limit = Limit,
          TimeLimitSec = TimeLimitSec,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field and clears only the unknown bytes.
      override fun redact(value: TAliceProState): TAliceProState = TAliceProState(
        value.AliceProEnabled,
        value.Count,
        value.Limit,
        value.TimeLimitSec,
        ByteString.EMPTY
      )
    }
  }
}
