/*
 * Loads the stored account list from the accounts repository and returns it unchanged, taking no
 * input of its own.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.repository.IAccountsRepository

class LoadAccountsUseCase(
    private val accountsRepository: IAccountsRepository
) : UseCase<Unit, List<Account>> {

    override suspend fun execute(arguments: Unit): List<Account> {
        return accountsRepository.load()
    }
}
