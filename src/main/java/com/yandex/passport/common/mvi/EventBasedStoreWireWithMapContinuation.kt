package com.yandex.passport.common.mvi

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class `EventBasedStore$wireWith$$inlined$map$1$2$1`(
    public val outer: `Store$bindSource$$inlined$map$1$2`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null

    var label = 0

    /**
     * Stores the resumed result, flags the call as resumed and re-enters emit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is the resumed flag; the lower bits of label stay intact.
        label = label or Integer.MIN_VALUE
        return outer.emit(null, this)
    }
}
