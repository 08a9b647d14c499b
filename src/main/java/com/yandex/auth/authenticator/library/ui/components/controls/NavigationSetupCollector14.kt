/*
 * Hands each MainState's initialized flag to the downstream collector; NavigationSetupFlowMap14
 * creates one for every collect call.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

class NavigationSetupCollector14(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        collector.emit(value.initialized)
    }
}
