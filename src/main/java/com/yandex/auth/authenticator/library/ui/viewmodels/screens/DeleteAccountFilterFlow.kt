/*
 * Narrows an upstream flow to AccountDeleted values by collecting it through a
 * DeleteAccountFilterCollector. Nothing is filtered or emitted until this flow is collected.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DeleteAccountFilterFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(
            DeleteAccountFilterCollector(collector)
        )
    }
}
