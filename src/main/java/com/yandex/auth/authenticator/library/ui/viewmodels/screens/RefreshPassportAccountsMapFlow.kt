/*
 * Exposes a MainState flow as a flow of unbound Passport account lists. Each collect call wraps
 * the downstream collector in RefreshPassportAccountsMapCollector, so one list is emitted per
 * state.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshPassportAccountsMapFlow(
    private val flow: Flow<MainState>,
) : Flow<List<PassportAccount>> {
    override suspend fun collect(collector: FlowCollector<List<PassportAccount>>) {
        flow.collect(RefreshPassportAccountsMapCollector(collector))
    }
}
