package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

// Writes each emitted flag into the produced state.
internal class ProduceStateCollector25<T>(
    private val scope: ProduceStateScope<Boolean>
) : FlowCollector<Boolean> {

    /**
     * Each flag replaces the produced value; an equal consecutive flag causes no recomposition.
     */
    override suspend fun emit(value: Boolean) {
        scope.value = value
    }
}
