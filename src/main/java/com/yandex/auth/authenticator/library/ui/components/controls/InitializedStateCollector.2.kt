package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

class InitializedStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MainState> {
    /**
     * Maps each state to its initialized flag; repeats are forwarded, not filtered.
     */
    override suspend fun emit(value: MainState) {
        collector.emit(value.initialized)
    }
}
