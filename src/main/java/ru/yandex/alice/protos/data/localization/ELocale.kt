/*
 * Converts the integer locale numbers used in proto3 messages to ELocale constants and back. The
 * adapter and the static fromValue share one lookup, so a new locale needs both a constant and a
 * branch there.
 */
package ru.yandex.alice.protos.data.localization

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ELocale(
  override val `value`: Int,
) : WireEnum {
  LOCALE_UNK(0),
  LOCALE_RU_RU(1),
  LOCALE_AR_SA(2),
  LOCALE_EN_US(3),
  LOCALE_KK_KZ(4),
  LOCALE_TR_TR(5),
  LOCALE_AR_EG(6),
  LOCALE_UZ_UZ(7),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ELocale> = object : EnumAdapter<ELocale>(
      ELocale::class,
      Syntax.PROTO_3,
      LOCALE_UNK
    ) {
      public override fun fromValue(`value`: Int): ELocale? = ELocale.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ELocale? = when (value) {
      0 -> LOCALE_UNK
      1 -> LOCALE_RU_RU
      2 -> LOCALE_AR_SA
      3 -> LOCALE_EN_US
      4 -> LOCALE_KK_KZ
      5 -> LOCALE_TR_TR
      6 -> LOCALE_AR_EG
      7 -> LOCALE_UZ_UZ
      else -> null
    }
  }
}
