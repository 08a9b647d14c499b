package ru.yandex.alice.protos.data.dialog_type.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of a dialog. Values are numbered in the order they are listed; UNKNOWN (0) is the
 * proto3 default.
 */
enum class EDialogType(
  override val value: Int,
) : WireEnum {
  UNKNOWN(0),
  EXTERNAL_SKILL(1),
  DEDICATED_CHAT(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EDialogType> = object : EnumAdapter<EDialogType>(
      EDialogType::class,
      Syntax.PROTO_3,
      UNKNOWN
    ) {
      override fun fromValue(value: Int): EDialogType? = EDialogType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): EDialogType? = entries.firstOrNull { it.value == value }
  }
}
