/*
 * A hand-built continuation for a suspended emit call on a BindSourceCollector: when resumed, it
 * stores the result and re-enters emit with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.alice.vins.state

import com.galraro.mvi.BindSourceCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes a suspended emit call.
internal class EmitContinuation(val outer: BindSourceCollector, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // emit's return value, either a final result or the suspension marker, is passed straight
        // back to whoever resumed this continuation.
        return outer::emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
