/*
 * A collector that writes each Boolean it receives into a produce-state scope, so the state it
 * holds always shows the latest value.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1_1_2<T>(
    private val scope: ProduceStateScope<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        scope.value = value
    }
}
