/*
 * Narrows an upstream flow to PinUpdated values by collecting it through a
 * SavedPinFilterCollector. SavedPinAwaiter takes the first item it emits.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SavedPinFilterFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(
            SavedPinFilterCollector(collector)
        )
    }
}
