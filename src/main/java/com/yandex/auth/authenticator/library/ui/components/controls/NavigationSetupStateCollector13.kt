/*
 * Writes each received Boolean into a produceState scope's value, so the Compose state holding it
 * updates.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class NavigationSetupStateCollector13(
    private val scope: ProduceStateScope<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        scope.value = value
    }
}
