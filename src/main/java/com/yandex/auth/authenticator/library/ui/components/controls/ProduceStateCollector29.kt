/*
 * Writes each emitted Boolean into a produceState scope's value, which updates the State that
 * composition reads.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope

import kotlinx.coroutines.flow.FlowCollector

class ProduceStateCollector29(
    private val scope: ProduceStateScope<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        scope.value = value
    }
}
