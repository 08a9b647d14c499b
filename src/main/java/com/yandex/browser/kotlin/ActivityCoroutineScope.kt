/*
 * Ties a main-thread coroutine scope to an activity: it registers itself with the dispatcher on
 * construction and cancels running children when the activity is destroyed.
 */
package com.yandex.browser.kotlin

import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class ActivityCoroutineScope constructor(dispatcher: ActivityCallbackDispatcher) : UiScope, ActivityDestroy {
    val job = SupervisorJob()

    init {
        dispatcher.addListener(this)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * cancelChildren leaves the SupervisorJob itself active.
     */
    override fun onActivityDestroy() {
        coroutineContext.cancelChildren()
    }
}
