/*
 * Wraps a Boolean lambda as a DivPreloader callback that forwards finish(isSuccess) to it.
 * Equality and hash come from the wrapped lambda, so two wrappers of the same function compare
 * equal.
 */
package com.yandex.divpro.divkit

import com.yandex.div.core.DivPreloader
import kotlin.jvm.internal.FunctionAdapter

class DivProScreenSaverSamCallback(
  val function: (Boolean) -> Unit,
) : DivPreloader.Callback, FunctionAdapter {
  override fun finish(isSuccess: Boolean) {
    function(isSuccess)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun equals(other: Any?): Boolean {
    if (other is DivPreloader.Callback && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
