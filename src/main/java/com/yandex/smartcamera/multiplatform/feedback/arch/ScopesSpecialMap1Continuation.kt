/*
 * A coroutine continuation that, when resumed, records the result and marks its label before
 * starting the collector's emit again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.smartcamera.multiplatform.feedback.arch

import com.yandex.smartcamera.multimodal.arch.RecordingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the suspended emit of the collector after it was interrupted.
class ScopesSpecialMap1Continuation(
    @JvmField val collector: RecordingFlowCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so label turns negative without losing its
        // value.
        label = label or Int.MIN_VALUE
        // Passes null as emit's value and this as the completion, and returns emit's result or the
        // suspended marker.
        return collector::emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
