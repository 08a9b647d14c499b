package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.labels.AccountLabels.PassportAccountsLoaded

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the passport accounts loaded labels of the wrapped flow. */
class AddPassportAccountFilterFlow(private val flow: Flow<Any?>) : Flow<PassportAccountsLoaded> {

    /**
     * Each collect subscribes to the wrapped flow anew and filters inside that same collection.
     */
    override suspend fun collect(collector: FlowCollector<PassportAccountsLoaded>) {
        flow.collect(AddPassportAccountFilterCollector(collector))
    }
}
