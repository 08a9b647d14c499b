/*
 * Wraps a flow of untyped values so that each collect call passes them through
 * RefreshKeyAccountsMapCollector around the given collector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshKeyAccountsMapFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RefreshKeyAccountsMapCollector(collector))
    }
}
