/*
 * Maps each incoming Screen through getActiveScreenInternal and emits the result downstream, one
 * output per input.
 */
package com.yandex.browser.push.inapp

import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen` as ActiveScreen
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider.Screen

import kotlinx.coroutines.flow.FlowCollector

class InAppPushActiveScreenProviderImplStartObserveInlinedMap2Collector(
    private val downstream: FlowCollector<ActiveScreen?>,
    private val impl: InAppPushActiveScreenProviderImpl
) : FlowCollector<Screen?> {
    override suspend fun emit(value: Screen?) {
        // With screenActivity null, the activity check never discards the screen; a null screen
        // still maps to Other.
        val activeScreenInternal = impl.getActiveScreenInternal(screen = value, screenActivity = null)
        downstream.emit(activeScreenInternal)
    }
}
