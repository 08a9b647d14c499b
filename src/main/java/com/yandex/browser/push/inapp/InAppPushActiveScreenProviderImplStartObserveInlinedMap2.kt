/*
 * Adapts a Screen flow into an ActiveScreen flow by collecting the source through
 * InAppPushActiveScreenProviderImplStartObserveInlinedMap2Collector, so each screen emission
 * yields one ActiveScreen; nothing runs until it is collected.
 */
package com.yandex.browser.push.inapp

import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen` as ActiveScreen
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider.Screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InAppPushActiveScreenProviderImplStartObserveInlinedMap2(private val source: Flow<Screen?>, private val impl: InAppPushActiveScreenProviderImpl) : Flow<ActiveScreen?> {
    override suspend fun collect(collector: FlowCollector<ActiveScreen?>) {
        source.collect(InAppPushActiveScreenProviderImplStartObserveInlinedMap2Collector(collector, impl))
    }
}
