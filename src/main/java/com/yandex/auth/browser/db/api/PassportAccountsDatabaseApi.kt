/*
 * Reads and replaces the cached accounts: point lookups, the whole list, and a flow of the list.
 */
package com.yandex.auth.browser.db.api

import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import kotlinx.coroutines.flow.Flow

/** The cached list of accounts, kept for when passport can't be reached. */
interface PassportAccountsDatabaseApi {
    /**
     * Null when no cached account has that Android account name.
     */
    suspend fun accountByAndroidAccountName(name: String): PassportAccountInfo?

    suspend fun accountByUid(uid: AccountUid): PassportAccountInfo?

    suspend fun accounts(): List<PassportAccountInfo>

    fun accountsFlow(): Flow<List<PassportAccountInfo>>

    /**
     * Replaces the stored list; source records what caused the update.
     */
    suspend fun setAccounts(source: AccountsUpdateSource, accounts: List<PassportAccountInfo>)
}
