@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.profile.login.impl.internal.portal

import com.galraro.mvi.StoreBindSourceMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending emit in the mapped accounts flow.
 * [invokeSuspend] stores the result, marks the call as resumed and re-enters the [collector]'s emit.
 */
class AccountManagerPortalAvailableAccountsProviderContinuation(
  @JvmField val collector: StoreBindSourceMapCollector,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  @JvmField var label: Int = 0
  @JvmField var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Setting the sign bit marks this frame as resumed, so emit continues from the saved label
    // instead of treating the call as a new one.
    this.label = this.label or Int.MIN_VALUE
    return collector.emit(null, this)
  }
}
