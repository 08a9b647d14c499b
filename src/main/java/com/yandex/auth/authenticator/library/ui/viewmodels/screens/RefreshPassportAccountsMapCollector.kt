/*
 * Casts each upstream value to MainState and forwards its unbound Passport accounts downstream. A
 * value that is not a MainState throws ClassCastException during collection.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.store.main.unboundPassportAccounts

import kotlinx.coroutines.flow.FlowCollector

class RefreshPassportAccountsMapCollector<T>(
    private val collector: FlowCollector<List<PassportAccount>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as MainState).unboundPassportAccounts)
    }
}
