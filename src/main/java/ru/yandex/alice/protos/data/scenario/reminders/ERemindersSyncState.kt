/*
 * Converts the proto3 integers for the reminders sync state to ERemindersSyncState and back.
 * Decoding through ADAPTER reuses the same fromValue mapping.
 */
package ru.yandex.alice.protos.data.scenario.reminders

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ERemindersSyncState(
  override val `value`: Int,
) : WireEnum {
  Undefined(0),
  Normal(1),
  NoSync(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ERemindersSyncState> = object : EnumAdapter<ERemindersSyncState>(
      ERemindersSyncState::class,
      Syntax.PROTO_3,
      Undefined
    ) {
      public override fun fromValue(`value`: Int): ERemindersSyncState? =
          ERemindersSyncState.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ERemindersSyncState? = when (value) {
      0 -> Undefined
      1 -> Normal
      2 -> NoSync
      else -> null
    }
  }
}
