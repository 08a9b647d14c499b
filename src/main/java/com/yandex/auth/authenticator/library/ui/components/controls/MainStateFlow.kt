/*
 * Maps a MainState flow to its initialized flags: each collect runs the source through
 * InitializedFilter, forwarding one Boolean per state, repeats included.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainStateFlow(
    private val flow: Flow<MainState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(InitializedFilter(collector = collector))
    }
}
