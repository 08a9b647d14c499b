// The coroutine base classes and Result's raw value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.yandex.browser.session.session2.db

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of SessionDatabaseFacade.collectTabGroupData. On each resume,
 * invokeSuspend keeps the raw result, sets the high bit of label and calls that function again
 * with a null argument and this object as its continuation.
 */
class CollectTabGroupDataContinuation(
    val facade: SessionDatabaseFacade,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return (SessionDatabaseFacade::collectTabGroupData as (SessionDatabaseFacade, Any?, Any?) -> Any?)(facade, null, this)
    }
}
