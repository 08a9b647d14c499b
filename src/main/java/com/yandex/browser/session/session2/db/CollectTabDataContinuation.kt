// The coroutine base classes and Result's raw value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.yandex.browser.session.session2.db

import com.yandex.browser.utils.Barrier

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of SessionDatabaseFacade.collectTabData, with a field for a Barrier.
 * invokeSuspend stores the resume value, flags label as a resume through its high bit and
 * re-enters that function with a null argument and this object as continuation.
 */
class CollectTabDataContinuation(
    val facade: SessionDatabaseFacade,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var savedBarrier: Barrier? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return (SessionDatabaseFacade::collectTabData as (SessionDatabaseFacade, Any?, Any?) -> Any?)(facade, null, this)
    }
}
