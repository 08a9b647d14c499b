/*
 * Writes every emitted Boolean straight into the produceState value, as
 * InitializedStateProduceCollector does, so the latest emission wins.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class StoreStateCollector(
    private val scope: ProduceStateScope<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        scope.value = value
    }
}
