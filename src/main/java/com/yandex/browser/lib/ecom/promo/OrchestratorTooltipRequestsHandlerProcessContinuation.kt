/*
 * Holds the saved state of a suspended process call made through FlavorConfig while it walks
 * TooltipShowRequest items. On resume it stores the result and calls process again through its
 * accessor with this object. The file-level suppression allows reading the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.lib.ecom.promo

import com.yandex.browser.lib.slidepanel.tab.elements.TooltipShowRequest
import com.yandex.iot.flavor.config.FlavorConfig

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending process call: keeps the resumed result and re-enters process.
 */
internal class OrchestratorTooltipRequestsHandlerProcessContinuation(
    @JvmField val `this$0`: FlavorConfig,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    /**
     * The iterator over the requests, kept so the walk can continue after resuming.
     */
    @JvmField
    var `L$3`: Iterator<TooltipShowRequest>? = null

    /**
     * The request being handled when the call suspended.
     */
    @JvmField
    var `L$0`: TooltipShowRequest? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label while keeping its lower bits.
        this.label = this.label or Integer.MIN_VALUE
        return FlavorConfig.`_access$process`(`this$0`, null, this)
    }
}
