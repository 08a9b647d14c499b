/*
 * Turns each main state into the set of uid values for passport accounts that support picture
 * login, and forwards that set downstream.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

class AccountWithPicturesCollector(
    private val collector: FlowCollector<Set<String>>
) : FlowCollector<MainState> {

    override suspend fun emit(value: MainState) {
        collector.emit(
            value.passportAccounts.filter { it.isPicturesLoginSupported }.map { it.uid.value }.toSet()
        )
    }

}
