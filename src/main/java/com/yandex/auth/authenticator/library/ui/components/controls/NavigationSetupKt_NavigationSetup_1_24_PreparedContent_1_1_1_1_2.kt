package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

// Forwards the initialized flag of every store state to the downstream collector.
internal class NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1_1_1_2<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MainState> {
    /**
     * Every state is passed through, so equal flags in a row are re-emitted. Nothing here drops
     * duplicates.
     */
    override suspend fun emit(value: MainState) {
        collector.emit(value.initialized)
    }
}
