/*
 * Passes on to the wrapped collector only the passport accounts loaded labels among any values the
 * upstream flow emits.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.labels.AccountLabels.PassportAccountsLoaded

import kotlinx.coroutines.flow.FlowCollector

class AddPassportAccountFilterCollector<T>(private val collector: FlowCollector<PassportAccountsLoaded>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value is dropped without error, and the type check lets the label be emitted
        // as the downstream type.
        if (value is PassportAccountsLoaded) {
            collector.emit(value)
        }
    }
}
