/*
 * Maps the wire integers 0, 1 and 2 to UNDEFINED, BASE and PRO, and gives Wire an enum adapter
 * whose lookups go through fromValue.
 */
package ru.yandex.quasar.protobuf.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AliceMode(override val value: Int) : WireEnum {
  UNDEFINED(0),

  BASE(1),

  PRO(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AliceMode> = object : EnumAdapter<AliceMode>(
      AliceMode::class,
      Syntax.PROTO_2,
      UNDEFINED
    ) {
      override fun fromValue(`value`: Int): AliceMode? = AliceMode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): AliceMode? = when (value) {
      0 -> UNDEFINED
      1 -> BASE
      2 -> PRO
      else -> null
    }
  }
}
