/*
 * Copies each emitted Boolean into a produceState scope's value, so the latest emission becomes
 * the composition's state.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

internal class InitializedStateCollector(
    private val scope: ProduceStateScope<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        scope.value = value
    }
}
