package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the initialization flag of each state to the downstream collector.
 */
class NavigationSetupFlowCollector34 (
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MainState> {
    override suspend fun emit(it: MainState) {
        // Emits once per upstream state, so repeated flags reach downstream unchanged and are not
        // deduplicated.
        collector.emit(it.initialized)
    }
}
