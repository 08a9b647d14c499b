/*
 * Maps each MainState from the source flow to its initialized flag, and every collect starts a new
 * collection of the source through InitializedFlowCollector29.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitializedFlow29(
    private val source: Flow<MainState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(InitializedFlowCollector29(collector))
    }
}
