/*
 * A Boolean flow built over a flow of main states. Each collection starts a collection of the
 * source flow and passes on every state's initialized flag.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1_1_1(
    private val flow: Flow<MainState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1_1_1_2<Boolean>(collector))
    }
}
