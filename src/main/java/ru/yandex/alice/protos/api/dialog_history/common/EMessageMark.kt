/*
 * Gives the wire numbers 0, 1 and 2 of a proto3 enum named constants and converts them back for
 * Wire, with NOT_SET as the adapter's default value.
 */
package ru.yandex.alice.protos.api.dialog_history.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class EMessageMark(
  public override val `value`: Int,
) : WireEnum {
  NOT_SET(0),
  GOOD(1),
  BAD(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EMessageMark> = object :
        EnumAdapter<EMessageMark>(EMessageMark::class, Syntax.PROTO_3, NOT_SET) {
      public override fun fromValue(`value`: Int): EMessageMark? = EMessageMark.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): EMessageMark? = when (value) {
      0 -> NOT_SET
      1 -> GOOD
      2 -> BAD
      else -> null
    }
  }
}
