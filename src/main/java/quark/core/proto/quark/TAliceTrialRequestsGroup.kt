/*
 * Holds one Alice trial requests group, an Id with a count, a limit and a time limit in seconds,
 * as an immutable proto3 message with its own Wire ProtoAdapter. ADAPTER sizes, encodes and
 * decodes it with tags 1 to 4. Unrecognised tags are kept in unknownFields, which carries them
 * through a round trip and makes them part of equality and hashing.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field here, Id included, is nullable, and none is skipped for holding a default value.
 */
class TAliceTrialRequestsGroup(
  @JvmField
  val Id: String?,
  @JvmField
  val Count: Long?,
  @JvmField
  val Limit: Long?,
  @JvmField
  val TimeLimitSec: Long?,
  unknownFields: ByteString
) : Message<TAliceTrialRequestsGroup, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; new values come only from the constructor.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAliceTrialRequestsGroup) return false
    if (unknownFields != other.unknownFields) return false
    if (Id != other.Id) return false
    if (Count != other.Count) return false
    if (Limit != other.Limit) return false
    if (TimeLimitSec != other.TimeLimitSec) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Folds fields in declaration order with a factor of 37, counting null as 0, then stores the
    // result in the base class cache.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (Id?.hashCode() ?: 0)
      result = result * 37 + (Count?.hashCode() ?: 0)
      result = result * 37 + (Limit?.hashCode() ?: 0)
      result = result * 37 + (TimeLimitSec?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Id goes through Wire's sanitize before printing; an instance with only Id and Count set
    // prints just those two entries.
    if (Id != null) result += """Id=${sanitize(Id)}"""
    if (Count != null) result += """Count=$Count"""
    if (Limit != null) result += """Limit=$Limit"""
    if (TimeLimitSec != null) result += """TimeLimitSec=$TimeLimitSec"""
    return result.joinToString(prefix = "TAliceTrialRequestsGroup{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TAliceTrialRequestsGroup> = object :
        ProtoAdapter<TAliceTrialRequestsGroup>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceTrialRequestsGroup::class, 
      "type.googleapis.com/quark.core.proto.TAliceModelsState.TAliceTrialRequestsGroup", 
      Syntax.PROTO_3, 
      null, 
      "alice_pro_state.proto"
    ) {
      override fun encodedSize(value: TAliceTrialRequestsGroup): Int {
        var size = value.unknownFields.size
        // A null Id adds no bytes; a non-null one adds its tag, a length prefix and its UTF-8
        // bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.Count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.Limit)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.TimeLimitSec)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TAliceTrialRequestsGroup) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.Limit)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.TimeLimitSec)
        // Unknown bytes are written after all known fields, so re-encoded output keeps them at the
        // end.
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse, unknown bytes first and then tags 4 down to 1, because the reverse
      // writer prepends and the result must match the forward order.
      override fun encode(writer: ReverseProtoWriter, value: TAliceTrialRequestsGroup) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.TimeLimitSec)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.Limit)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Count)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
      }

      override fun decode(reader: ProtoReader): TAliceTrialRequestsGroup {
        var Id: String? = null
        var Count: Long? = null
        var Limit: Long? = null
        var TimeLimitSec: Long? = null
        // A tag seen twice keeps its last value; any tag outside 1 to 4 is collected as raw bytes
        // into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Id = ProtoAdapter.STRING.decode(reader)
            2 -> Count = ProtoAdapter.UINT64.decode(reader)
            3 -> Limit = ProtoAdapter.UINT64.decode(reader)
            4 -> TimeLimitSec = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields never seen in the input stay null rather than taking a proto3 default.
        return TAliceTrialRequestsGroup(
          Id = Id,
          Count = Count,
          Limit = Limit,
          TimeLimitSec = TimeLimitSec,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field and only drops the unknown bytes.
      override fun redact(value: TAliceTrialRequestsGroup): TAliceTrialRequestsGroup = TAliceTrialRequestsGroup(
        value.Id,
        value.Count,
        value.Limit,
        value.TimeLimitSec,
        ByteString.EMPTY
      )
    }
  }
}
