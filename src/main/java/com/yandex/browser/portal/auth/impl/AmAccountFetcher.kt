/*
 * Looks up a passport account by the portal account's uid and converts the provider's own result
 * type into the module's success or failure type.
 */
package com.yandex.browser.portal.auth.impl

import com.yandex.auth.browser.api.PassportAccountsCacheParams
import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.impl.passport.PassportAccountResult

/**
 * Finds the passport account that a portal account stands for. With skipCache the cached accounts
 * are not used.
 */
class AmAccountFetcher(private val accountsProvider: PassportAccountsProvider) {
    internal suspend fun fetchFor(from: PortalAccountInfo, skipCache: Boolean): PassportAccountResult {
        // shouldUseCache is the negation of skipCache, so skipCache=true makes the call with cache
        // use turned off.
        val cacheParams = PassportAccountsCacheParams(shouldUseCache = !skipCache)
        // The when covers both Success and Fail, so it needs no else branch; a Fail's throwable is
        // carried into Failure and not thrown.
        return when (val result = accountsProvider.accountByUid(from.accountUid, cacheParams)) {
            is PassportApiResult.Success -> PassportAccountResult.Success(result.value)
            is PassportApiResult.Fail -> PassportAccountResult.Failure(result.throwable)
        }
    }
}
