/*
 * Turns an untyped flow of store states into account lists: each value is cast to MainState and
 * its accounts are passed downstream.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.FlowCollector

internal class IdentityConfirmationAccountsCollector constructor(
    private val collector: FlowCollector<List<Account>>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value of any other type throws ClassCastException and ends the collection.
        val mainState = value as MainState
        collector.emit(mainState.accounts)
    }
}
