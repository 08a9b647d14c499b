/*
 * Continuation for a suspended WebQueryParamsServiceStartMapCollector emit. Each resume saves the
 * incoming result, marks label and calls emit again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.iot.qr_multiple.ui.ui

import com.yandex.iot.web.domain.WebQueryParamsServiceStartMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScanQrScreenFilterIsInstanceLambda21Continuation(val collector: WebQueryParamsServiceStartMapCollector, continuation: Continuation<Any?>): ContinuationImpl(continuation) {
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // high bit tells emit that it is being resumed
        label = label or Int.MIN_VALUE
        // The value passed to emit is always null, and the state travels through this object's
        // label and result fields.
        return collector.emit(null, this)
    }
}
