/*
 * Adapts a coroutine-based accounts provider for callers that use CompletableFuture and observer
 * callbacks. Each lookup runs the provider's suspend call in the caller lifecycle's coroutine
 * scope through wrapFuture. thenApply then turns the PassportApiResult into a plain value or null,
 * and rethrows only when retries are exhausted. Observers live in the shared delegate: adding the
 * first one starts a single collection of the provider's accounts flow, which notifies every
 * registered observer, and removing the last one cancels it.
 */
package com.yandex.auth.browser.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.PassportAccountsCacheParams
import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.java.PassportAccountsProviderJava
import com.yandex.browser.base.utils.ObservableDelegate
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.future.future

class PassportAccountsProviderJavaImpl(
    private val providerImpl: Provider<PassportAccountsProvider>,
    private val observableDelegate: ObservableDelegate<PassportAccountsProviderJava.Observer>,
    private val coroutineScope: Provider<CoroutineScope>,
) : PassportAccountsProviderJava {
    /**
     * Collection of accountsFlow; set when an observer is added to an empty delegate, and
     * cancelled and cleared when a removal leaves none.
     */
    private var observableJob: Job? = null

    private fun <T> wrapFuture(lifecycle: Lifecycle, launch: suspend CoroutineScope.() -> T): CompletableFuture<T> {
        val completableFuture = CompletableFuture<T>()
        // Runs in the lifecycle's coroutine scope, so the work is cancelled when that lifecycle is
        // destroyed.
        val future = lifecycle.coroutineScope.future { launch() }
        future.whenComplete { data: T, e: Throwable? ->
            var finished = true
            // isDone is already true if the caller completed or cancelled the returned future, so
            // it is not completed twice.
            if (completableFuture.isDone) {
                finished = false
            }
            if (finished) {
                // A cancellation is swallowed, so the returned future stays pending and its
                // dependent stages never run; any other error is passed on.
                if (e == null) {
                    completableFuture.complete(data)
                } else if (e is CancellationException) {
                    // Do nothing.
                } else {
                    completableFuture.completeExceptionally(e)
                }
            }
        }
        return completableFuture
    }

    /**
     * Builds the mapper for thenApply: Success(v) gives handler(v), FATAL_ERROR gives
     * handler(null), and RETRIES_EXHAUSTED throws. So a fatal lookup gives null from
     * getAccountByUid and false from accountExists, not an error.
     */
    private fun <T, R> handlePassportApiResultFutureFunction(
        handler: (T?) -> R
    ): (PassportApiResult<T>) -> R = { passportApiResult ->
        when (passportApiResult) {
            is PassportApiResult.Success -> {
                handler(passportApiResult.value)
            }
            is PassportApiResult.Fail -> {
                when (passportApiResult.reason) {
                    PassportApiResult.FailureReason.FATAL_ERROR -> {
                        handler(null)
                    }
                    PassportApiResult.FailureReason.RETRIES_EXHAUSTED -> {
                        // Thrown inside thenApply, so the chained future completes exceptionally,
                        // with this cause wrapped in a CompletionException.
                        throw passportApiResult.cause
                    }
                }
            }
        }
    }

    override fun getAccountByUid(
        lifecycle: Lifecycle,
        uid: AccountUid
    ): CompletableFuture<PassportAccountInfo?> {
        return wrapFuture(lifecycle) {
            providerImpl
                .get()
                .accountByUid(uid)
        }.thenApply(handlePassportApiResultFutureFunction { it })
    }

    override fun getAccounts(
        source: AccountsUpdateSource,
        lifecycle: Lifecycle
    ): CompletableFuture<List<PassportAccountInfo>> {
        // No result mapping here: the value of the provider call completes the future as it is.
        return wrapFuture(lifecycle) {
            providerImpl
                .get()
                .accounts(source)
        }
    }

    /**
     * Reads the flow's current value synchronously, with no lifecycle and no suspension.
     */
    override fun getAccountsCache(): List<PassportAccountInfo> {
        return providerImpl
            .get()
            .accountsFlow
            .value
    }

    override fun accountExists(
        lifecycle: Lifecycle,
        uid: AccountUid
    ): CompletableFuture<Boolean> {
        return wrapFuture(lifecycle) {
            providerImpl
                .get()
                .accountByUid(uid)
        }.thenApply(handlePassportApiResultFutureFunction { it != null })
    }

    override fun getAccountByName(
        lifecycle: Lifecycle,
        name: String
    ): CompletableFuture<PassportAccountInfo?> {
        return wrapFuture(lifecycle) {
            providerImpl
                .get()
                .accountByName(name)
        }.thenApply(handlePassportApiResultFutureFunction { it })
    }

    override fun accountExists(
        lifecycle: Lifecycle,
        name: String,
        cacheParams: PassportAccountsCacheParams
    ): CompletableFuture<Boolean> {
        // Same as the uid check, but cacheParams is passed through to the name lookup.
        return wrapFuture(lifecycle) {
            providerImpl
                .get()
                .accountByName(name, cacheParams)
        }.thenApply(handlePassportApiResultFutureFunction { it != null })
    }

    override fun addObserver(observer: PassportAccountsProviderJava.Observer) {
        // Registration happens in a launched coroutine, so the observer may not be registered yet
        // when this method returns.
        coroutineScope
            .get()
            .launch {
                // The check runs before this observer is added, so only the first registration
                // starts the collection job.
                if (observableDelegate.observers.isEmpty()) {
                    observableJob = coroutineScope
                        .get()
                        .launch {
                            providerImpl
                                .get()
                                .accountsFlow
                                .collect {
                                    // Each emission calls onAccountsChanged on every observer
                                    // registered at that moment; the emitted accounts are not
                                    // passed on.
                                    observableDelegate.observers.forEach { registered ->
                                        run {
                                            (registered as PassportAccountsProviderJava.Observer).onAccountsChanged()
                                        }
                                    }
                                }
                        }
                }
                observableDelegate.addObserver(observer)
            }
    }

    override fun removeObserver(observer: PassportAccountsProviderJava.Observer) {
        coroutineScope
            .get()
            .launch {
                observableDelegate.removeObserver(observer)
                // Removal comes first, so removing the last observer finds the delegate empty and
                // stops the collection.
                if (observableDelegate.observers.isEmpty()) {
                    observableJob?.cancel()
                    observableJob = null
                }
            }
    }

    companion object {
        /** The login that the account is known by; null where it has none. */
        @JvmStatic
        fun loginOf(account: PassportAccountInfo): String? = account.machineReadableLogin
    }
}
