/*
 * Maps the four access levels to their proto2 wire integers and back; the Wire adapter decodes
 * through fromValue, with A_PUBLIC as its identity value.
 */
package NAlice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EAccess (
  override val value: Int
) : WireEnum {
  A_PUBLIC(0),

  A_PRIVATE_REQUEST(1),

  A_PRIVATE_RESPONSE(2),

  A_PRIVATE_EVENTLOG(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EAccess> = object : EnumAdapter<EAccess>(
      EAccess::class,
      Syntax.PROTO_2,
      A_PUBLIC
    ) {
      override fun fromValue(value: Int): EAccess? = EAccess.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): EAccess? = when (value) {
      0 -> A_PUBLIC
      1 -> A_PRIVATE_REQUEST
      2 -> A_PRIVATE_RESPONSE
      4 -> A_PRIVATE_EVENTLOG
      else -> null
    }
  }
}
