/*
 * Finds passport's accounts by name or uid, or lists them. Each call takes cache params that say
 * whether cached accounts may stand in for passport. accountsFlow exposes the current list as a
 * StateFlow.
 */
package com.yandex.auth.browser.api

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import kotlinx.coroutines.flow.StateFlow

/** The accounts that passport holds on this device, fetched or taken from the cache. */
interface PassportAccountsProvider {
    /**
     * As a StateFlow, it always holds a value, and each new collector gets the current list at
     * once.
     */
    val accountsFlow: StateFlow<List<PassportAccountInfo>>

    /**
     * The default params allow the cache only as a fallback and ask passport first.
     */
    suspend fun accountByName(
        name: String,
        params: PassportAccountsCacheParams = PassportAccountsCacheParams(),
    ): PassportApiResult<PassportAccountInfo>

    suspend fun accountByNameOrNull(
        name: String,
        cacheParams: PassportAccountsCacheParams = PassportAccountsCacheParams(),
    ): PassportAccountInfo?

    suspend fun accountByUid(
        uid: AccountUid,
        cacheParams: PassportAccountsCacheParams = PassportAccountsCacheParams(),
    ): PassportApiResult<PassportAccountInfo>

    suspend fun accountByUidOrNull(
        uid: AccountUid,
        cacheParams: PassportAccountsCacheParams = PassportAccountsCacheParams(),
    ): PassportAccountInfo?

    suspend fun accounts(
        updateSource: AccountsUpdateSource,
        cacheParams: PassportAccountsCacheParams = PassportAccountsCacheParams(),
    ): List<PassportAccountInfo>
}
