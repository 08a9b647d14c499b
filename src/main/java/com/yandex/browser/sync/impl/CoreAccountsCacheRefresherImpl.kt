/*
 * Refreshes the core accounts cache on demand. It first notifies the passport accounts observe
 * queue with the given update source. It then suspends until the account manager facade's accounts
 * request settles, returning normally on success or rethrowing that request's error.
 */
package com.yandex.browser.sync.impl

import com.yandex.auth.browser.AccountManagerFacadeProviderImpl
import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.impl.unsafe.InternalPassportAccountsObserveQueue
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.sync.CoreAccountsCacheRefresher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CoreAccountsCacheRefresherImpl(
    private val passportAccountsObserveQueue: InternalPassportAccountsObserveQueue,
    private val accountManagerFacadeProvider: AccountManagerFacadeProviderImpl,
    private val singletonScope: SingletonCoroutineScope
) : CoreAccountsCacheRefresher {

    suspend fun refresh(accountsUpdateSource: AccountsUpdateSource) {
        passportAccountsObserveQueue.notifyObservers(accountsUpdateSource)
        // Bridges the callback result into the coroutine. If the caller is cancelled, the wait
        // ends but the request itself is not cancelled.
        suspendCancellableCoroutine<Unit> { cont ->
            accountManagerFacadeProvider.get().accounts
                .then({ cont.resume(Unit) }, { cont.resumeWithException(it) })
        }
    }
}
