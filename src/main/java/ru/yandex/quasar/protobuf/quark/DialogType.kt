/*
 * A Wire enum for proto2: each constant carries its wire number, and ADAPTER maps numbers back to
 * constants through fromValue. The adapter's identity value is UNKNOWN.
 */
package ru.yandex.quasar.protobuf.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of dialog a directive or request belongs to.
 */
enum class DialogType(override val value: Int) : WireEnum {
  UNKNOWN(0),

  EXTERNAL_SKILL(1),

  DEDICATED_CHAT(2),

  ENGLISH_TUTOR(3),

  CHERRY(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DialogType> = object : EnumAdapter<DialogType>(
      DialogType::class,
      Syntax.PROTO_2,
      UNKNOWN
    ) {
      override fun fromValue(`value`: Int): DialogType? = DialogType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): DialogType? = entries.firstOrNull { it.value == value }
  }
}
