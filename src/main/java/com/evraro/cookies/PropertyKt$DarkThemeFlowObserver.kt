package com.evraro.cookies

import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.`DarkTheme$Observer`
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * The dark-theme observer of [asFlow]: each theme change sends the current enabled state to the
 * flow. Moved out of DarkThemeUtilsAsFlowObserver (classId 0), body unchanged.
 */
class `PropertyKt$DarkThemeFlowObserver`(val first: Any, val second: Any) : `DarkTheme$Observer` {
    override fun onDarkThemeStateChanged() {
        // first is the flow's producer and second the observed theme; every change
        // forwards the current enabled state.
        (first as ProducerScope<Boolean>).trySendBlocking((second as DarkTheme).isEnabled())
    }
}
