/*
 * Maps the wire numbers 0, 1 and 100 to three user kinds. ADAPTER reads and writes them as proto3
 * enums with OWNER as the default, and looks each number up through fromValue.
 */
package ru.yandex.alice.megamind.protos.guest.enrollment_headers.platform.utils

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EUserType(
  override val value: Int
) : WireEnum {
  OWNER(0),

  GUEST(1),

  `__SYSTEM_OWNER_DO_NOT_USE_AFTER_2021`(100);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EUserType> = object : EnumAdapter<EUserType>(
      EUserType::class,
      Syntax.PROTO_3,
      OWNER
    ) {
      override fun fromValue(value: Int): EUserType? = EUserType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): EUserType? = when (value) {
      0 -> OWNER
      1 -> GUEST
      100 -> `__SYSTEM_OWNER_DO_NOT_USE_AFTER_2021`
      else -> null
    }
  }
}
