/*
 * Serves as the continuation for a call to the collector's emit. Each resume records the incoming
 * result, updates the label and restarts emit with a null argument, with this object as its
 * continuation. Whatever emit returns, including a suspension marker, goes straight back to the
 * resumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.smartcam.screen.mode.switcher

import com.yandex.smartcam.screen.controller.tca.TcaScreenControllerFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ModeSwitcherViewModelMapContinuation(
    private val collector: TcaScreenControllerFlowCollector,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the Result wrapper itself, so readers of this field get a Result rather than the
        // bare value.
        this.result = result
        // Sign bit marks the call as a resumption.
        this.label = this.label or Integer.MIN_VALUE
        return collector::emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
