/*
 * Maps each MainState from the source flow to whether its account list is non-empty, emitting once
 * per state, repeated values included.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal  class HasAccountsFlow(
    private val source: Flow<MainState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            collector.emit(it.accounts.isNotEmpty())
        }
    }
}
