/*
 * Continuation used to resume a suspending request on repository: it stores the resumed value,
 * flags label, and re-enters request_gIAlu_s with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.smartcamera.search2.data

import io.noties.markwon.MarkwonVisitorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of the suspending request call; resumes it and wraps a finished value in Result
class `OcrRepository$request$1`(
    @JvmField val repository: MarkwonVisitorImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var i0: Int = 0
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label while keeping its lower bits, so 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        val o = repository.request_gIAlu_s(null, this)
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too, and any other
        // value counts as finished.
        if (o === COROUTINE_SUSPENDED) {
            return o
        }
        return Result.success(o)
    }
}
