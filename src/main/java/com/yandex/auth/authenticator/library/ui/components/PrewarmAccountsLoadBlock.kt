/*
 * Sends the passport-accounts load intent to the main store and returns right away, without
 * waiting for any resulting state.
 */
package com.yandex.auth.authenticator.library.ui.components

import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import kotlinx.coroutines.CoroutineScope

internal class PrewarmAccountsLoadBlock(
    private val store: MainStore
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        store.accept(AccountIntents.LoadPassportAccounts)
    }
}
