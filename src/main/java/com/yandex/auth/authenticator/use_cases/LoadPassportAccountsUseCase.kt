/*
 * Fetches the accounts reported by the accounts provider and returns them as they arrive, with no
 * filtering, mapping or caching.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.passport.IAccountManagerAccountsProvider
import com.yandex.auth.authenticator.passport.PassportAccount

class LoadPassportAccountsUseCase(
    private val accountsProvider: IAccountManagerAccountsProvider
) : UseCase<Unit, List<PassportAccount>> {

    override suspend fun execute(arguments: Unit): List<PassportAccount> {
        return accountsProvider.getAccounts()
    }
}
