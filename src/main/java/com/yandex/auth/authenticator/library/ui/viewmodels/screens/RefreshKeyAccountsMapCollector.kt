/*
 * Collector behind RefreshKeyAccountsFlow that emits each main state's account list downstream.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.FlowCollector

class RefreshKeyAccountsMapCollector<T>(
    private val collector: FlowCollector<List<Account>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a MainState throws ClassCastException; otherwise the value is
        // smart-cast for the next line.
        value as MainState
        collector.emit(value.accounts)
    }
}
