/*
 * Passes the given account list to the repository's store call unchanged, adding no checks or
 * merging of its own.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.repository.IAccountsRepository

class StoreAccountsUseCase(
    private val accountsRepository: IAccountsRepository
) : UseCase<List<Account>, Boolean> {

    override suspend fun execute(arguments: List<Account>): Boolean {
        // Returns the repository's success flag.
        return accountsRepository.store(arguments)
    }
}
