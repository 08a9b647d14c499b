package com.yandex.searchapp.authenticator.impl

import com.yandex.auth.authenticator.library.passport.PassportAccount
import com.yandex.auth.authenticator.library.passport.PassportAccountsProvider
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportUid

/**
 * Every lookup finishes at once, without suspending, with a Result failure that wraps
 * NotImplementedError.
 */
class PassportAccountsProviderStub : PassportAccountsProvider {

    override suspend fun getAccount(id: PassportUid): Result<PassportAccount?> = stub()

    override suspend fun getAccounts(filter: PassportFilter): Result<List<PassportAccount>?> = stub()

    override suspend fun isXTokenValid(uid: PassportUid): Result<Boolean?> = stub()

    override suspend fun getAccount(machineReadableLogin: String): Result<PassportAccount?> = stub()

    private companion object {
        /**
         * Builds a new failure and a new error for each call.
         */
        fun <T> stub(): Result<T> = Result.failure(NotImplementedError())
    }
}
