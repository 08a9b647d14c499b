/*
 * Filters an untyped label stream down to server time shift updates, passing each matching label
 * through unchanged and dropping all others.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.labels.MaintenanceLabels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ServerTimeShiftFlow(
    private val source: Flow<Any?>
): Flow<MaintenanceLabels.ServerTimeShiftUpdated> {
    override suspend fun collect(collector: FlowCollector<MaintenanceLabels.ServerTimeShiftUpdated>) {
        source.collect {
            // The type check also smart-casts the label, so it can be emitted with the narrower
            // type.
            if (it is MaintenanceLabels.ServerTimeShiftUpdated) {
                collector.emit(it)
            }
        }
    }
}
