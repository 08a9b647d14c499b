package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each main state of the wrapped flow to its accounts. */
class RefreshKeyAccountsFlow(
    private val flow: Flow<MainState>,
) : Flow<List<Account>> {
    /**
     * Emits one list per state, so identical account lists are passed on again without
     * deduplication.
     */
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        flow.collect(RefreshKeyAccountsMapCollector(collector))
    }
}
