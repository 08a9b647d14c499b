/*
 * Resumes a suspended serializers.ping call: each resume stores the result value, sets the label's
 * top bit and calls ping again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.quark.utils.network.ping

import com.yandex.iot.js.JsSerializers
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PingContinuation(
    private val serializers: JsSerializers,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The lower bits of label are left unchanged.
        label = label or Int.MIN_VALUE
        return serializers.ping(this)
    }
}
