/*
 * Collects authentication statuses and sends the Started intent to the main store for each emitted
 * value, but only while the store reports that it is not yet initialized; the value itself is
 * never checked.
 */
package com.yandex.auth.authenticator.library.ui.components

import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.ApplicationIntents

import kotlinx.coroutines.flow.FlowCollector

internal class AuthenticationStatusStartCollector(private val store: MainStore) :
    FlowCollector<Authenticator.Status> {
    override suspend fun emit(value: Authenticator.Status) {
        if (store.state.initialized) return
        store.accept(ApplicationIntents.Started)
    }
}
