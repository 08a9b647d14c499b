/*
 * Exposes a MainState flow as a Flow<Boolean>: each collection collects the source through
 * InitializedFilterCollector. Repeated equal flags are not filtered out.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitializedFlow(
    private val source: Flow<MainState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(InitializedFilterCollector(collector))
    }
}
