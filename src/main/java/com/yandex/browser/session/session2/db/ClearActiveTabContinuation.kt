// The coroutine base classes and Result's raw value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.yandex.browser.session.session2.db

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries clearActiveTab across suspensions. invokeSuspend re-enters that method with this same
 * object.
 */
class ClearActiveTabContinuation(
    val facade: SessionDatabaseFacade,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumed call, and the lower bits of label still hold the step to
        // continue from.
        label = label or Integer.MIN_VALUE
        return (SessionDatabaseFacade::clearActiveTab as (SessionDatabaseFacade, Any?) -> Any?)(facade, this)
    }
}
