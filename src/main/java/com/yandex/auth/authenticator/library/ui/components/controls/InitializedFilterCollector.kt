/*
 * Adapts a Boolean collector to accept MainState: each incoming state is reduced to its
 * initialized flag and forwarded.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.FlowCollector

internal class InitializedFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MainState> {

    override suspend fun emit(value: MainState) = collector.emit(value.initialized)
}
