/*
 * Sends Yandex accounts that were not yet enriched to the main store as one enrich intent, with at
 * most one request outstanding. A coroutine started at construction listens to store labels: each
 * AccountsEnriched label adds its Yandex uids to lastUpdatedUids and clears operationInProgress,
 * so the next updateIfNecessary call can go ahead and skips those uids. clearCache makes every uid
 * eligible again. dispose cancels the listener, after which updateIfNecessary throws.
 */
package com.yandex.auth.authenticator.auto

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AccountsEnricher(
    private val store: MainStore,
    scope: CoroutineScope
) {
    @Volatile
    internal var operationInProgress = false

    @Volatile
    internal var lastUpdatedUids: Set<Uid> = emptySet()

    @Volatile
    var enabled = true

    private var job: Job? = null

    init {
        // Remember the uids of enriched accounts and release the in-progress flag
        job = scope.launch {
            store.labels
                .filterIsInstance<AccountLabels.AccountsEnriched>()
                .map { it.accounts }
                .collect {
                    // Only Yandex accounts carry a uid here; other account kinds are dropped.
                    lastUpdatedUids += it.mapNotNull { (it as? Account.Yandex)?.uid }
                    operationInProgress = false
                }
        }
    }

    fun clearCache() {
        lastUpdatedUids = emptySet()
    }

    fun dispose() {
        job?.cancel()
        job = null
    }

    fun updateIfNecessary(accounts: List<Account>): Boolean {
        // Without the listener the in-progress flag would never be cleared.
        if (job == null) {
            error("The class instance cannot be used after dispose")
        }
        if (operationInProgress) {
            return false
        }

        // Set before the checks below; it stays true until an AccountsEnriched label arrives.
        operationInProgress = true

        // Example: with lastUpdatedUids {1} and Yandex accounts with uids 1 and 2, only uid 2 is
        // sent.
        val toEnrich = accounts
            .filterIsInstance<Account.Yandex>()
            .filter { it.uid !in lastUpdatedUids }
        if (toEnrich.isEmpty()) {
            operationInProgress = false
            return false
        }
        if (!enabled) {
            operationInProgress = false
            return false
        }

        store.accept(AccountIntents.EnrichAndStoreAccounts(toEnrich))
        return true
    }
}
