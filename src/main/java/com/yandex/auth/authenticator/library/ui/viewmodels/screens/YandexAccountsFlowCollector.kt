/*
 * Reduces each MainState's accounts to the Yandex accounts whose version is in the view model's
 * accountsVersionToShow and which pass isAvailableForMagicLogin. It emits the result even when it
 * is empty.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

internal class YandexAccountsFlowCollector(
    private val collector: FlowCollector<List<Account.Yandex>>,
    private val model: AccountSelectionScreenViewModel,
) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        value
            .accounts
            .filterIsInstance<Account.Yandex>()
            .filter { account ->
                account.version in model.accountsVersionToShow && model.isAvailableForMagicLogin(account)
            }
            .let { accounts ->
                collector.emit(accounts)
            }
    }
}
