/*
 * Defines an immutable Wire message holding one optional string Id plus any unrecognised field
 * bytes read from the wire. Instances are built only through the constructor. All encoding and
 * decoding goes through the shared ADAPTER in the companion, which TTrialGroupAdapter implements.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class TTrialGroup(
  public val Id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTrialGroup, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, who create a new instance
   * through the constructor instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTrialGroup) return false
    // Unknown bytes count toward equality, so two groups with the same Id but different
    // unrecognised fields are unequal.
    return unknownFields == other.unknownFields
        && Id == other.Id
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, and zero means it has not been computed yet. A real hash of
    // zero is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (Id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null Id is left out entirely, giving TTrialGroup{}. Otherwise the value passes through
    // sanitize before it is joined.
    if (Id != null) result += """Id=${sanitize(Id)}"""
    return result.joinToString(prefix = "TTrialGroup{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TTrialGroup> = TTrialGroupAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      TTrialGroup::class,
      "type.googleapis.com/quark.core.proto.TAliceModelsState.TAliceModel.TTrialRequests.TTrialGroup",
      Syntax.PROTO_3,
      null,
      "alice_pro_state.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
