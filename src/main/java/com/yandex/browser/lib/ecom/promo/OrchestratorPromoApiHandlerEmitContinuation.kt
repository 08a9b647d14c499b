/*
 * Holds the saved state of a suspended emit call on a StoreBindSourceMapCollector, so that on
 * resume the result is stored and emit is called again with this object to continue. The
 * file-level suppression allows reading the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.lib.ecom.promo

import com.galraro.mvi.StoreBindSourceMapCollector
import com.yandex.browser.lib.slidepanel.tab.JsEvent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending emit call: keeps the resumed result and re-enters emit.
 */
class OrchestratorPromoApiHandlerEmitContinuation(
    @JvmField val `this$0`: StoreBindSourceMapCollector,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    /**
     * The JsEvent kept across the suspension.
     */
    @JvmField
    var `L$0`: JsEvent? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label while keeping its lower bits, before emit is re-entered with
        // this object.
        this.label = this.label or Integer.MIN_VALUE
        return `this$0`.emit(null, this)
    }
}
