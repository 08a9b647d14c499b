/*
 * Launches cancelStatistics as a coroutine in the activity's UI scope on each deferred browser
 * start, without waiting for it to finish.
 */
package com.yandex.browser.tabs.books.statistics

import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.iot.common.service.cancelStatistics
import kotlinx.coroutines.launch

class BookStatisticsTrigger(
    private val bridge: BooksLibBridge,
    uiScope: ActivityCoroutineScope,
) : DeferredActivityStart {

    /**
     * This assignment compiles only because ActivityCoroutineScope is usable as a UiScope.
     */
    private val uiScope: UiScope = uiScope

    override fun onDeferredBrowserStart() {
        uiScope.launch {
            cancelStatistics()
        }
    }
}
