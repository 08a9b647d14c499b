/*
 * Keeps the current account and its OAuth token, each readable as a StateFlow.
 */
package com.yandex.auth.browser.db.api

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportTokenInfo
import kotlinx.coroutines.flow.StateFlow

/** The stored current account and its token. */
interface PassportCurrentAccountDatabaseApi {
    /**
     * A StateFlow always holds a value: null while no account is stored.
     */
    fun accountFlow(): StateFlow<PassportAccountInfo?>

    fun oAuthTokenFlow(): StateFlow<PassportTokenInfo?>

    /**
     * The token may be null, storing an account with none.
     */
    suspend fun setAccount(account: PassportAccountInfo, oAuthToken: PassportTokenInfo?)

    suspend fun clearAccount()

    /**
     * Clears only the token, not the account.
     */
    suspend fun clearOAuthToken()
}
