/*
 * A cold flow that collects MainState each time it is collected. It emits the Yandex accounts the
 * view model allows, filtered by YandexAccountsFlowCollector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class YandexAccountsFlow(
    private val source: Flow<MainState>,
    private val model: AccountSelectionScreenViewModel,
) : Flow<List<Account.Yandex>> {
    override suspend fun collect(collector: FlowCollector<List<Account.Yandex>>) {
        source.collect(YandexAccountsFlowCollector(collector, model))
    }
}
