/*
 * Adapts a flow of MainState into a flow of Boolean initialization flags by wrapping each
 * downstream collector in NavigationSetupFlowCollector34.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the store's states to their initialization flag.
 */
class NavigationSetupFlow34 (
    private val flow: Flow<MainState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call re-collects the upstream flow and emits one flag per state.
        flow.collect(
            NavigationSetupFlowCollector34(
                collector = collector,
            )
        )
    }
}
