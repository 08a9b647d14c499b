/*
 * Adapts a Boolean collector to accept MainState values, forwarding each state's initialized flag,
 * one emission per state.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

internal class InitializedFilter(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MainState> {

    override suspend fun emit(value: MainState) {
        collector.emit(value.initialized)
    }
}
