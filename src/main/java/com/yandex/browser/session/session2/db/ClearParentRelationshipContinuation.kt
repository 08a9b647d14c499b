// The coroutine base classes and Result's raw value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.yandex.browser.session.session2.db

import java.util.UUID

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of SessionDatabaseFacade.clearParentRelationship. invokeSuspend stores
 * the resume value, then re-enters that function with a null argument and this object as its
 * continuation.
 */
class ClearParentRelationshipContinuation(
    val facade: SessionDatabaseFacade,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var parentTabId: UUID? = null
    var savedFacade: SessionDatabaseFacade? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit marks a resume, while the low bits still name the step the function
        // reached.
        label = label or Integer.MIN_VALUE
        return (SessionDatabaseFacade::clearParentRelationship as (SessionDatabaseFacade, Any?, Any?) -> Any?)(facade, null, this)
    }
}
