/*
 * Presents an untyped upstream flow as a flow of account lists. Each collection starts a new
 * upstream collection through a new accounts collector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used in [IdentityConfirmationScreenViewModel]
 */
internal class IdentityConfirmationAccountsFlow constructor(
    private val upstream: Flow<Any>
) : Flow<List<Account>> {

    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        upstream.collect(IdentityConfirmationAccountsCollector(collector))
    }
}
