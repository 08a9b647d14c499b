/*
 * Suspending token API for accounts: a lookup by name yields a sealed result holding either access
 * token data or the auth exception, and a token can be invalidated.
 */
package com.yandex.browser.sync

import com.yandex.auth.browser.api.account.PassportTokenValue

import org.chromium.components.signin.AccessTokenData
import org.chromium.components.signin.AuthException

interface CoreAccountManagerTokenFacade {
    sealed interface TokenResult {
        data class Success(val tokenData: AccessTokenData) : TokenResult

        data class Fail(val exception: AuthException) : TokenResult
    }

    suspend fun authTokenByName(
        name: String,
    ): TokenResult

    suspend fun invalidateAuthToken(
        token: PassportTokenValue,
    )
}
