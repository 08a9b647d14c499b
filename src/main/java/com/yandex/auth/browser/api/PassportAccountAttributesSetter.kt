package com.yandex.auth.browser.api

import com.yandex.auth.browser.api.account.PassportTokenInfo

/** Sets attributes of the account that a token belongs to. */
interface PassportAccountAttributesSetter {
    suspend fun setIsBrowserAccount(oAuthToken: PassportTokenInfo, value: Boolean): Result<Unit>
}
