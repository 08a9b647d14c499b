/*
 * Defines an immutable Wire message with three optional unsigned 64-bit values, Count, Limit and
 * TimeLimitSec, plus any unrecognised field bytes. Values are set only through the constructor.
 * They are serialized by the companion's ADAPTER, implemented in TTrialRequestAdapter, which maps
 * them to tags 1, 2 and 3.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class TTrialRequest(
  public val Count: Long? = null,
  public val Limit: Long? = null,
  public val TimeLimitSec: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTrialRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin, so only Java callers can reach it.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTrialRequest) return false
    // Two requests are equal only when all three fields and the unknown bytes match. A null field
    // and a field holding 0 are treated as different.
    return unknownFields == other.unknownFields
        && Count == other.Count
        && Limit == other.Limit
        && TimeLimitSec == other.TimeLimitSec
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class after the first computation. Each field is folded in
    // with multiplier 37, and a null field counts as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (Count?.hashCode() ?: 0)
      result = result * 37 + (Limit?.hashCode() ?: 0)
      result = result * 37 + (TimeLimitSec?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so Count=3 with the others null prints
    // TTrialRequest{Count=3}.
    if (Count != null) result += """Count=$Count"""
    if (Limit != null) result += """Limit=$Limit"""
    if (TimeLimitSec != null) result += """TimeLimitSec=$TimeLimitSec"""
    return result.joinToString(prefix = "TTrialRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TTrialRequest> = TTrialRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      TTrialRequest::class,
      "type.googleapis.com/quark.core.proto.TAliceModelsState.TAliceModel.TTrialRequests.TTrialRequest",
      Syntax.PROTO_3,
      null,
      "alice_pro_state.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
