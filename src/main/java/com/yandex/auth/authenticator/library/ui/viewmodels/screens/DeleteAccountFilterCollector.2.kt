package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.labels.AccountLabels.AccountDeleted

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only AccountDeleted values downstream; every other value, including null, is silently
 * dropped.
 */
class DeleteAccountFilterCollector<T>(private val collector: FlowCollector<AccountDeleted>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AccountDeleted) {
            collector.emit(value)
        }
    }
}
