/*
 * Maps the four wire numbers 0 to 3 of a proto3 enum onto named dialog states and back for Wire,
 * and UNKNOWN serves as the adapter's default when no value is written.
 */
package ru.yandex.alice.protos.api.dialog_history.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class EExternalDialogState(
  public override val `value`: Int,
) : WireEnum {
  UNKNOWN(0),
  COMMON(1),
  INACTIVE(2),
  FINISHED(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EExternalDialogState> = object :
        EnumAdapter<EExternalDialogState>(EExternalDialogState::class, Syntax.PROTO_3, UNKNOWN) {
      public override fun fromValue(`value`: Int): EExternalDialogState? =
          EExternalDialogState.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): EExternalDialogState? = when (value) {
      0 -> UNKNOWN
      1 -> COMMON
      2 -> INACTIVE
      3 -> FINISHED
      else -> null
    }
  }
}
