// The coroutine base classes and Result's raw value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.yandex.browser.session.session2.db

import com.yandex.browser.session.tab.DataFeatureFlags
import com.yandex.browser.ui.NavigationBarSystemState

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of SessionDatabaseFacade.fetchTabData, with fields for two ints, a
 * long, a database, DataFeatureFlags and a NavigationBarSystemState. invokeSuspend stores the
 * resume value, sets the high bit of label and re-enters the function with a null argument and
 * this object as continuation.
 */
class FetchTabDataContinuation(
    val facade: SessionDatabaseFacade,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedInt0 = 0
    var savedInt1 = 0
    var savedLong = 0L
    var label = 0
    var result: Any? = null
    var savedDatabase: SessionDatabase? = null
    var savedFlags: DataFeatureFlags? = null
    var savedState: NavigationBarSystemState? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return (SessionDatabaseFacade::fetchTabData as (SessionDatabaseFacade, Any?, Any?) -> Any?)(facade, null, this)
    }
}
