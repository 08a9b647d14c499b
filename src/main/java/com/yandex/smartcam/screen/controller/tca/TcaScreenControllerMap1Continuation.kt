/*
 * Lets a suspended TcaScreenControllerFlowCollector.emit call resume: invokeSuspend saves the
 * delivered result, flags label, and calls emit again with a null argument and this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.smartcam.screen.controller.tca

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the resume state of a suspended TcaScreenControllerFlowCollector.emit call between
 * suspensions.
 */
class TcaScreenControllerMap1Continuation(
    private val collector: TcaScreenControllerFlowCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this object as being resumed, while the lower bits keep
        // whatever state emit stored there.
        label = label or Int.MIN_VALUE
        return collector::emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
