/*
 * Turns a Boolean flow into an ActiveScreen flow: each collection collects the source through
 * InAppPushActiveScreenProviderImplStartObserveInlinedMap1Collector, which maps every emission to
 * the current screen of impl.
 */
package com.yandex.browser.push.inapp

import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen` as ActiveScreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InAppPushActiveScreenProviderImplStartObserveInlinedMap1(private val source: Flow<Boolean>, private val impl: InAppPushActiveScreenProviderImpl) : Flow<ActiveScreen?> {
    override suspend fun collect(collector: FlowCollector<ActiveScreen?>) {
        source.collect(InAppPushActiveScreenProviderImplStartObserveInlinedMap1Collector(collector, impl))
    }
}
