/*
 * Wraps a status flow and passes on only AUTHENTICATED values, dropping the rest; each collector
 * collects the upstream again and gets every AUTHENTICATED value, repeats included.
 */
package com.yandex.auth.authenticator.library.ui.components

import com.yandex.auth.authenticator.library.security.Authenticator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthenticatedStatusFilterFlow(
    private val upstream: Flow<Authenticator.Status>,
) : Flow<Authenticator.Status> {
    override suspend fun collect(collector: FlowCollector<Authenticator.Status>) {
        upstream.collect {
            if (it == Authenticator.Status.AUTHENTICATED) {
                collector.emit(it)
            }
        }
    }
}
