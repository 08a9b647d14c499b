/*
 * Tells every observer from the provider that accounts changed, on the main dispatcher. The
 * Runnable form starts a coroutine in the singleton scope, awaits the suspend form, then runs the
 * optional onFinished, so completion follows all observer calls.
 */
package com.yandex.auth.browser.impl.unsafe

import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.unsafe.PassportAccountsObserveQueue
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.SingletonCoroutineScope
import javax.inject.Provider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class InternalPassportAccountsObserveQueue(
    private val coroutineDispatchers: ApplicationCoroutineDispatchers,
    private val observers: Provider<@JvmSuppressWildcards Iterable<PassportAccountsObserveQueue.Observer>>,
    private val singletonCoroutineScope: SingletonCoroutineScope
) : PassportAccountsObserveQueue {

    override fun notifyObservers(
        source: AccountsUpdateSource,
        onFinished: Runnable?
    ) {
        singletonCoroutineScope.launch {
            notifyObservers(source)
            onFinished?.run()
        }
    }

    override suspend fun notifyObservers(source: AccountsUpdateSource) {
        // The dispatchers are cast to ApplicationCoroutineDispatchersImpl to reach mainImmediate,
        // and observers are fetched from the provider on each notification, so the set is resolved
        // at call time.
        withContext((coroutineDispatchers as ApplicationCoroutineDispatchersImpl).mainImmediate) {
            observers.get().forEach { it.onAccountsChanged(source) }
        }
    }
}
