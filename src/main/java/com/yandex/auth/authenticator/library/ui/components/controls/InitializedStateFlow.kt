/*
 * Exposes a MainState flow as a Boolean flow by routing each source value through
 * InitializedFilterCollector to the downstream collector.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitializedStateFlow(
    private val source: Flow<MainState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The flow is cold: every collect call collects source again from the start.
        source.collect(InitializedFilterCollector(collector))
    }
}
