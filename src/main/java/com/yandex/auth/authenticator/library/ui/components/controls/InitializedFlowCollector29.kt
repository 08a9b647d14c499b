/*
 * Forwards only the initialized flag of each value to the wrapped Boolean collector; a value that
 * is not a MainState fails the cast with ClassCastException.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.FlowCollector

class InitializedFlowCollector29<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as MainState).initialized)
    }
}
