/*
 * Keeps push subscriptions in line with the Yandex accounts in the store. After start, one job
 * watches initialized states, takes the uids of Yandex accounts, skips a list equal to the last
 * one, and joins it with a token signal. Each new uid list, or each pushTokenUpdated call, sends
 * the current uids to the subscriber.
 */
package com.yandex.auth.authenticator.push

import com.yandex.auth.authenticator.common.UuidGenerator
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber
import com.yandex.auth.authenticator.store.main.MainStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.arkivanov.mvikotlin.extensions.coroutines.states

class PushSubscriptionsObserver(
    private val store: MainStore,
    val accountsManagerPushSubscriber: IAccountManagerPushSubscriber,
    private val scope: CoroutineScope
) : IPushSubscriptionsObserver {

    private var job: Job? = null
    /**
     * Starts with a random id so combine can emit before any token update. A StateFlow drops equal
     * values, so each update needs a new id.
     */
    private val mutablePushTokenUpdated = MutableStateFlow(pushSignal())

    private fun pushSignal(): String {
        return UuidGenerator.generate()
    }

    override fun pushTokenUpdated() {
        scope.launch {
            mutablePushTokenUpdated.value = pushSignal()
        }
    }

    override fun start() {
        // Cancels any earlier job so that only one collection is active.
        stop()
        job = scope.launch {
            store.states
                .filter { it.initialized }
                .map { appState ->
                    appState.accounts.filterIsInstance<Account.Yandex>().mapNotNull { it.uid }
                }
                .distinctUntilChanged()
                // A fresh push signal re-emits the current uids so subscriptions are renewed
                .combine(mutablePushTokenUpdated) { uids, _ ->
                    uids
                }
                .collect {
                    // This can repeat an unchanged uid list when only the token signal changed.
                    accountsManagerPushSubscriber(it)
                }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }
}
