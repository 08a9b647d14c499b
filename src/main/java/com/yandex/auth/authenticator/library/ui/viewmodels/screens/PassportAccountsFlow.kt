/*
 * A cold flow that collects the main store's states each time it is collected. For every state it
 * emits the list of unbound Passport accounts through PassportAccountsFlowCollector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassportAccountsFlow(
    private val source: Flow<MainState>,
    private val settings: ISettings,
) : Flow<List<PassportAccount>> {
    override suspend fun collect(collector: FlowCollector<List<PassportAccount>>) {
        source.collect(PassportAccountsFlowCollector(collector, settings))
    }
}
