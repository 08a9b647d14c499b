package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [MainState] of the upstream flow to its initialized flag.
 */
class NavigationSetupFlowMap13(
    private val upstream: Flow<MainState>,
) : Flow<Boolean> {
    /**
     * Cold: each collect call subscribes to upstream anew and forwards every state's flag,
     * including repeats.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NavigationSetupCollector13(collector))
    }
}
