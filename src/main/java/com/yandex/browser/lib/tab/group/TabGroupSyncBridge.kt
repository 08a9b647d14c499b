/*
 * Passes tab group events to collectors through a shared flow, emitting each from a coroutine
 * launched in the given scope so callers never suspend.
 */
package com.yandex.browser.lib.tab.group

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TabGroupSyncBridge(
    uiScope: ActivityCoroutineScope,
) {

    private val uiScope: UiScope = uiScope

    /**
     * Keeps the last 20 events, so a collector that subscribes late still receives them.
     */
    private val _eventsFlow = MutableSharedFlow<TabGroupEvent>(replay = 20)

    val eventsFlow: SharedFlow<TabGroupEvent> = _eventsFlow.asSharedFlow()

    fun emit(event: TabGroupEvent) {
        uiScope.launch {
            _eventsFlow.emit(event)
        }
    }
}
