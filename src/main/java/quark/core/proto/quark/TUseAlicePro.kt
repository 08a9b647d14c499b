/*
 * Defines a Wire message with no declared fields. An instance holds nothing but the unrecognised
 * bytes it was decoded with. The companion ADAPTER, implemented by TUseAliceProAdapter, does all
 * reading and writing.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class TUseAlicePro(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TUseAlicePro, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Throws AssertionError on every call and is hidden from Kotlin.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TUseAlicePro) return false
    // Equality rests only on the unknown bytes, so two default instances compare equal.
    return unknownFields == other.unknownFields
  }

  /**
   * Computed fresh on every call. Unlike the messages that have fields, nothing is cached in the
   * base class.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Always yields TUseAlicePro{}, since no fields are added and the unknown bytes are not shown.
    return result.joinToString(prefix = "TUseAlicePro{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TUseAlicePro> = TUseAliceProAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      TUseAlicePro::class,
      "type.googleapis.com/quark.core.proto.TAliceModelsState.TAliceModel.TTrialRequests.TUseAlicePro",
      Syntax.PROTO_3,
      null,
      "alice_pro_state.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
