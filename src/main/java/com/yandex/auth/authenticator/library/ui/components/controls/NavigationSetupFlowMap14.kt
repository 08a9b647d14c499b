package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [MainState] of the upstream flow to its initialized flag.
 */
class NavigationSetupFlowMap14(
    private val upstream: Flow<MainState>,
) : Flow<Boolean> {
    /**
     * Each collect wraps the downstream collector afresh, so concurrent collectors never share a
     * mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NavigationSetupCollector14(collector))
    }
}
