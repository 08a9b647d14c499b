/*
 * Converts the integer country numbers used in proto3 messages to ECountry constants and back.
 * ADAPTER sends its decoding through fromValue, so both paths share one table.
 */
package ru.yandex.alice.protos.data.localization

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ECountry(
  override val `value`: Int,
) : WireEnum {
  COUNTRY_UNK(0),
  COUNTRY_RU(1),
  COUNTRY_SA(2),
  COUNTRY_KZ(3),
  COUNTRY_TR(4),
  COUNTRY_EG(5),
  COUNTRY_UZ(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ECountry> = object : EnumAdapter<ECountry>(
      ECountry::class,
      Syntax.PROTO_3,
      COUNTRY_UNK
    ) {
      public override fun fromValue(`value`: Int): ECountry? = ECountry.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ECountry? = when (value) {
      0 -> COUNTRY_UNK
      1 -> COUNTRY_RU
      2 -> COUNTRY_SA
      3 -> COUNTRY_KZ
      4 -> COUNTRY_TR
      5 -> COUNTRY_EG
      6 -> COUNTRY_UZ
      else -> null
    }
  }
}
