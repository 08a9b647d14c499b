/*
 * Turns the facade's observer callbacks into cold flows. Each collection registers its own
 * observer, forwards event payloads into the channel and unregisters when the collector stops. The
 * account flow starts with the current account, and observeAccountChanges skips that first value.
 */
package com.yandex.browser.portal.auth.utils

import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.PortalAccountObserver
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent
import com.yandex.browser.portal.auth.api.PortalAccountTokenObserver
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.drop

fun PortalAccountFacadeImpl.tokenFlow(): Flow<String?> = callbackFlow {
    // The event is cast to the token event type, so any other event type throws. trySend never
    // suspends and drops the value if the channel cannot take it.
    val observer = PortalAccountTokenObserver { this.trySend((it as PortalAccountTokenEvent).newToken) }

    addTokenObserver(observer)

    // Suspends until the collector is cancelled or completes, then detaches the observer so the
    // facade keeps no reference to a closed channel.
    awaitClose {
        removeTokenObserver(observer)
    }
}

fun PortalAccountFacadeImpl.observeAccount(): Flow<PortalAccountInfo?> = callbackFlow {
    // The observer is added before the current account is sent, so a change made in between is
    // still delivered as a later value.
    val observer = PortalAccountObserver { this.trySend((it as PortalAccountEvent).newAccount) }

    addAccountObserver(observer)

    // Emit the current account right away
    this.trySend(accountInfo)

    awaitClose {
        removeAccountObserver(observer)
    }
}

/** Runs [onChange] on each account change after the call (not for the current account), until cancelled. */
suspend fun PortalAccountFacadeImpl.observeAccountChanges(onChange: () -> Unit) =
    observeAccount().drop(1).collect { onChange() }
