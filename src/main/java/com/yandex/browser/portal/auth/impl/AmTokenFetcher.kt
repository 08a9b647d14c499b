package com.yandex.browser.portal.auth.impl

import com.yandex.auth.browser.api.PassportApiFacade
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.browser.portal.auth.api.PortalAccountInfo

/**
 * Asks passport for the OAuth token of a portal account. A failed request gives null.
 */
class AmTokenFetcher(private val passportApiFacade: PassportApiFacade) {
    suspend fun fetchToken(info: PortalAccountInfo): String? {
        return when (val result = passportApiFacade.authTokenByUid(info.accountUid)) {
            is PassportApiResult.Success -> result.value.value
            is PassportApiResult.Fail -> null
        }
    }
}
