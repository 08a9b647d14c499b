package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.labels.AccountLabels.AccountDeleted

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the account deletion labels of the wrapped flow. */
class DeleteAccountFilterFlow(private val flow: Flow<Any?>) : Flow<AccountDeleted> {

    /**
     * Each collect subscribes to the wrapped flow anew, so a cold source restarts for every
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<AccountDeleted>) {
        flow.collect(DeleteAccountFilterCollector(collector))
    }
}
