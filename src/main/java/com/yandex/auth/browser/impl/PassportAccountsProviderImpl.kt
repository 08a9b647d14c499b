/*
 * Keeps Passport account data in sync between a remote facade and a local database, and answers
 * account lookups and list queries with configurable cache use. On construction it starts copying
 * the database's account flow into a read-only StateFlow and, if an idle runner is present,
 * schedules one initial remote fetch. Each remote list fetch first cancels that pending idle
 * fetch, and a successful one writes its result to the database on the IO dispatcher. Lookups may
 * read the cache first, then call the facade, and fall back to the cache after a failure under the
 * rules each method sets.
 */
package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.PassportAccountsCacheParams
import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.valueOrNull
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.unsafe.PassportAccountsWatcherUpdater
import com.yandex.auth.browser.db.api.PassportAccountsDatabaseApi
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.yatagan.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PassportAccountsProviderImpl internal constructor(
    private val databaseApi: PassportAccountsDatabaseApi,
    private val passportApiFacade: InternalPassportApiFacade,
    private val idleTaskRunner: Optional<PassportAccountsIdleTaskRunner>,
    private val coroutineDispatchers: ApplicationCoroutineDispatchers,
    private val coroutineScope: SingletonCoroutineScope
) : PassportAccountsProvider, PassportAccountsWatcherUpdater {

    /**
     * Set from the constructor and cleared on the main dispatcher; Volatile makes each write
     * visible across those threads.
     */
    @Volatile
    private var idleFetchDisposable: IdleTaskScheduler.Disposable? = null

    private val _accountsFlow = MutableStateFlow<List<PassportAccountInfo>>(emptyList())
    override val accountsFlow: StateFlow<List<PassportAccountInfo>> = _accountsFlow.asStateFlow()

    init {
        startListeningAccounts()
        runIdleFetch()
    }

    /**
     * Runs on the main dispatcher, so every fetchAccounts call switches to main before reaching
     * the facade.
     */
    private suspend fun cancelIdleFetch() = withContext(coroutineDispatchers.main) {
        idleFetchDisposable?.cancel()
        idleFetchDisposable = null
    }

    private suspend fun fetchAccounts(updateSource: AccountsUpdateSource): List<PassportAccountInfo>? {
        // Cancelling first keeps a pending initial idle fetch from running in addition to this
        // explicit one.
        cancelIdleFetch()
        return when (val result = passportApiFacade.accounts()) {
            is PassportApiResult.Success -> {
                val accs = result.value
                // The write is launched in the shared scope and not awaited, so the caller gets
                // the list before the database holds it, and a cache read right afterwards may
                // still see older data.
                launchOnIo {
                    databaseApi.setAccounts(updateSource, accs)
                }
                accs
            }
            is PassportApiResult.Fail -> {
                // Null marks a failure so that accounts() can choose whether to fall back to the
                // cache.
                null
            }
        }
    }

    private fun launchOnIo(block: suspend CoroutineScope.() -> Unit): Job =
        coroutineScope.launch(context = coroutineDispatchers.io, block = block)

    private fun runIdleFetch() {
        // With no runner present, no initial fetch happens and the handle stays null.
        idleFetchDisposable = idleTaskRunner.orNull()?.runOrDelayJob {
            launchOnIo {
                fetchAccounts(
                    updateSource = AccountsUpdateSource.INITIAL
                )
            }
        }
    }

    /**
     * Cache-first needs both flags; shouldUseCache alone only enables the fallback after a failed
     * remote call.
     */
    private fun PassportAccountsCacheParams.shouldUseCacheFirst() =
        shouldUseCache && isCacheFirst

    private fun startListeningAccounts() {
        launchOnIo {
            databaseApi.accountsFlow().collect {
                // Replaces the whole list on every emission, and StateFlow skips a value equal to
                // the current one.
                _accountsFlow.value = it
            }
        }
    }

    override suspend fun accountByName(
        name: String,
        cacheParams: PassportAccountsCacheParams
    ): PassportApiResult<PassportAccountInfo> {
        if (cacheParams.shouldUseCacheFirst()) {
            databaseApi.accountByAndroidAccountName(name)?.let {
                return PassportApiResult.Success(it)
            }
        }

        return when (val accountData = passportApiFacade.accountByName(name)) {
            is PassportApiResult.Success -> {
                PassportApiResult.Success(accountData.value)
            }
            is PassportApiResult.Fail -> {
                // Example: a Fail with RETRIES_EXHAUSTED and shouldUseCache true returns the
                // cached account for this name if one exists; any other failure reason comes back
                // unchanged.
                if (accountData.reason == PassportApiResult.FailureReason.RETRIES_EXHAUSTED && cacheParams.shouldUseCache) {
                    databaseApi.accountByAndroidAccountName(name)?.let {
                        PassportApiResult.Success(it)
                    } ?: accountData
                } else {
                    accountData
                }
            }
        }
    }

    override suspend fun accountByNameOrNull(
        name: String,
        cacheParams: PassportAccountsCacheParams
    ): PassportAccountInfo? {
        return accountByName(name, cacheParams).valueOrNull()
    }

    override suspend fun accountByUid(
        uid: AccountUid,
        cacheParams: PassportAccountsCacheParams
    ): PassportApiResult<PassportAccountInfo> {
        if (cacheParams.shouldUseCacheFirst()) {
            databaseApi.accountByUid(uid)?.let {
                return PassportApiResult.Success(it)
            }
        }

        return when (val accountData = passportApiFacade.accountByUid(uid)) {
            is PassportApiResult.Success -> {
                PassportApiResult.Success(accountData.value)
            }
            is PassportApiResult.Fail -> {
                // Same fallback rule as accountByName, keyed by uid.
                if (accountData.reason == PassportApiResult.FailureReason.RETRIES_EXHAUSTED && cacheParams.shouldUseCache) {
                    databaseApi.accountByUid(uid)?.let {
                        PassportApiResult.Success(it)
                    } ?: accountData
                } else {
                    accountData
                }
            }
        }
    }

    override suspend fun accountByUidOrNull(uid: AccountUid, cacheParams: PassportAccountsCacheParams): PassportAccountInfo? {
        return accountByUid(uid, cacheParams).valueOrNull()
    }

    override suspend fun accounts(
        updateSource: AccountsUpdateSource,
        cacheParams: PassportAccountsCacheParams
    ): List<PassportAccountInfo> {
        if (cacheParams.shouldUseCacheFirst()) {
            // An empty cached list counts as a miss, so it still leads to a remote fetch.
            databaseApi.accounts()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    return it
                }
        }

        // Unlike the single-account lookups, this falls back to the cache on any failure. With
        // shouldUseCache false, a failure returns an empty list that callers cannot tell apart
        // from having no accounts.
        return fetchAccounts(updateSource)
            ?: if (cacheParams.shouldUseCache) {
                databaseApi.accounts()
            } else {
                emptyList()
            }
    }

    override suspend fun onAccountsChanged(updateSource: AccountsUpdateSource) {
        // The returned list is discarded; the useful effect is the database write, which reaches
        // accountsFlow through the database flow.
        fetchAccounts(updateSource)
    }
}
