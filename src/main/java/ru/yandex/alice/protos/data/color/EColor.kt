/*
 * Fixes the wire number of each of the fifteen color constants and turns numbers back into
 * constants, so Wire can read and write this enum in proto3 messages.
 */
package ru.yandex.alice.protos.data.color

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class EColor(
  public override val `value`: Int,
) : WireEnum {
  UndefinedColor(0),
  Black(1),
  Gray(2),
  White(3),
  Red(4),
  Pink(5),
  Blue(6),
  Beige(7),
  Yellow(8),
  Copper(9),
  Green(10),
  Cyan(11),
  Violet(12),
  Tiffany(13),
  Purple(14),
  ;

  public companion object {
    /**
     * Wire treats UndefinedColor as the proto3 identity value, and decoding of numbers goes
     * through fromValue below.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EColor> = object : EnumAdapter<EColor>(
      EColor::class,
      Syntax.PROTO_3,
      UndefinedColor
    ) {
      public override fun fromValue(`value`: Int): EColor? = EColor.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): EColor? = when (value) {
      0 -> UndefinedColor
      1 -> Black
      2 -> Gray
      3 -> White
      4 -> Red
      5 -> Pink
      6 -> Blue
      7 -> Beige
      8 -> Yellow
      9 -> Copper
      10 -> Green
      11 -> Cyan
      12 -> Violet
      13 -> Tiffany
      14 -> Purple
      else -> null
    }
  }
}
