/*
 * Emits one ActiveScreen downstream for each Boolean it receives; the Boolean itself is ignored.
 */
package com.yandex.browser.push.inapp

import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen` as ActiveScreen

import kotlinx.coroutines.flow.FlowCollector

class InAppPushActiveScreenProviderImplStartObserveInlinedMap1Collector(
    private val downstream: FlowCollector<ActiveScreen?>,
    private val impl: InAppPushActiveScreenProviderImpl
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The screen is the provider's current value and incognito is re-read inside
        // getActiveScreenInternal, so an incognito change re-emits the same screen with the new
        // flag.
        val activeScreenInternal = impl.getActiveScreenInternal(
            screen = impl.activeScreenProvider.get().screen.value,
            screenActivity = null
        )
        downstream.emit(activeScreenInternal)
    }
}
