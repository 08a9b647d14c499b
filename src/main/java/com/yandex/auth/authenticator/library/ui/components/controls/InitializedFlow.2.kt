package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitializedFlow(private val source: Flow<MainState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Maps each main state to its initialized flag, without dropping repeated values.
        source.collect {
            collector.emit(it.initialized)
        }
    }
}
