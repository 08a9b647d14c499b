/*
 * Frame that lets a RecordingFlowCollector emit call pick up after suspending. Each resume records
 * the value in result, flags label with the sign bit, and calls emit again, passing this frame as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.smartcamera.search2.freeze.text

import com.yandex.smartcamera.multimodal.arch.RecordingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TextPreviewViewControllerEnableMap3Continuation(@JvmField val collector: RecordingFlowCollector,
                                                      completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    public @JvmField var label: Int = 0
    public @JvmField var result: Any? = null
    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result is stored as its failure object here and is not rethrown at this point.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return collector::emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
