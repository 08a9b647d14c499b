/*
 * Supplies the account manager's accounts through a suspend call that may throw any Throwable.
 */
package com.yandex.auth.authenticator.passport

interface IAccountManagerAccountsProvider {
    @Throws(Throwable::class)
    suspend fun getAccounts(): List<PassportAccount>
}
