/*
 * Declares suspend lookups of Passport accounts by filter, uid or machine-readable login, plus an
 * xToken validity check, each wrapped in kotlin.Result with a nullable value.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportUid

import kotlin.Result

interface PassportAccountsProvider {
    suspend fun getAccounts(filter: PassportFilter) : Result<List<PassportAccount>?>
    suspend fun getAccount(id: PassportUid): Result<PassportAccount?>
    suspend fun getAccount(machineReadableLogin: String): Result<PassportAccount?>
    suspend fun isXTokenValid(uid: PassportUid): Result<Boolean?>
}
