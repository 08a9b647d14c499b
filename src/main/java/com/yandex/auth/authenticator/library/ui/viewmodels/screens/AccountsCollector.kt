/*
 * Forwards only the account list from each main state to the wrapped collector, one emission for
 * each incoming state.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

class AccountsCollector(private val collector: FlowCollector<List<Account>>) : FlowCollector<MainState> {

    override suspend fun emit(value: MainState) {
        collector.emit(value.accounts)
    }

}
