// The coroutine base classes and Result's raw value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.yandex.browser.session.session2.db

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of SessionDatabaseFacade.clearTabStateData and carries fields for a
 * database, an iterator and an int. invokeSuspend stores the resume value, sets the high bit of
 * label and re-enters that function with both arguments null and this object as the continuation.
 */
class ClearTabStateDataContinuation(
    val facade: SessionDatabaseFacade,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedInt = 0
    var label = 0
    var result: Any? = null
    var savedDatabase: SessionDatabase? = null
    var savedIterator: Iterator<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return (SessionDatabaseFacade::clearTabStateData as (SessionDatabaseFacade, Any?, Any?, Any?) -> Any?)(facade, null, null, this)
    }
}
