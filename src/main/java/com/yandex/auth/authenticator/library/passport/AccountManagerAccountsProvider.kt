/*
 * Supplies accounts by querying PassportAccountsProvider with the general filter and mapping each
 * result to its xplatPassportAccount. getOrThrow rethrows a failed result to the caller, and a
 * null list becomes an empty one.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.auth.authenticator.library.di.GeneralPassportFilter
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.passport.IAccountManagerAccountsProvider
import com.yandex.passport.api.PassportFilter

@KeyScoped
class AccountManagerAccountsProvider(
    private val accountsProvider: PassportAccountsProvider,
    @GeneralPassportFilter
    private val filter: PassportFilter,
) : IAccountManagerAccountsProvider {
    override suspend fun getAccounts(): List<com.yandex.auth.authenticator.passport.PassportAccount> =
        accountsProvider.getAccounts(filter).getOrThrow().orEmpty().map { it.xplatPassportAccount }
}
