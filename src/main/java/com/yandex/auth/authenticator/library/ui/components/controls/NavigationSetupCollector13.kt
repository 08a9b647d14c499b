/*
 * Passes each MainState's initialized flag on to the wrapped Boolean collector;
 * NavigationSetupFlowMap13 builds one per collection.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

class NavigationSetupCollector13(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        collector.emit(value.initialized)
    }
}
