/*
 * Wraps a downstream collector and forwards only AccountLabels.PinUpdated values, dropping
 * everything else. This is why SavedPinFilterFlow yields only PIN updates.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import kotlinx.coroutines.flow.FlowCollector

internal class SavedPinFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AccountLabels.PinUpdated) {
            collector.emit(value)
        }
    }
}
