/*
 * Wraps a list of MordaTrigger values as a serializable SharedData.Slice, encoding each element
 * through MordaTriggerSerializer, with equality and hashing delegated to the list.
 */
package com.yandex.browser.flexntp.data

import com.yandex.browser.flexntp.triggers.MordaTrigger
import com.yandex.browser.flexntp.triggers.MordaTriggerSerializer
import flex.core.model.SharedData

import kotlinx.serialization.Serializable

@Serializable
public class MordaTriggersSharedData(
  public val triggers: kotlin.collections.List<@Serializable(with = MordaTriggerSerializer::class) MordaTrigger>,
) : SharedData.Slice {
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    return when {
        this === other -> true
        else -> other is MordaTriggersSharedData &&
                this.triggers == other.triggers
    }
  }

  override fun hashCode(): kotlin.Int {
    return triggers.hashCode()
  }

  /**
   * Replaces rather than combines: an incoming MordaTriggersSharedData wins wholesale, and any
   * other slice type leaves this one as it is.
   */
  override fun merge(slice: SharedData.Slice): SharedData.Slice =
        slice as? MordaTriggersSharedData ?: this

  override fun toString(): kotlin.String {
    return "MordaTriggersSharedData(" +
          "triggers=" + "$triggers" +
          ")"
  }
}
