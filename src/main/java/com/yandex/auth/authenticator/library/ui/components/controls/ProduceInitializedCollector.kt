/*
 * Forwards each Boolean from a flow into a produceState scope, so the Compose state always holds
 * the latest emitted value.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

internal class ProduceInitializedCollector(private val scope: ProduceStateScope<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        scope.value = value
    }
}
