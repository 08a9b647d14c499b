package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationSetupKt_NavigationSetup_1_25_PreparedContent_1_1_1_1_2<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MainState> {
    override suspend fun emit(
        value: MainState
    ) {
        // emit suspends until the downstream collector has handled the flag, so states pass
        // through one at a time and in order.
        collector.emit(value.initialized)
    }
}
