/*
 * Casts each incoming value to MainState and emits just its initialized flag downstream, so a
 * value of any other type throws ClassCastException.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.FlowCollector

class InitializedFlowCollector30<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as MainState).initialized)
    }
}
