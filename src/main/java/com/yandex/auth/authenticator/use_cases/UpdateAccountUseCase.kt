/*
 * Updates one account by wrapping it in a single-item list for the repository's update extension,
 * and returns the first result or, if that list is empty, the account passed in.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.extensions.update
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.repository.IAccountsRepository

class UpdateAccountUseCase(private val accountsRepository: IAccountsRepository) :
    UseCase<UpdateAccountUseCase.Arguments, Account> {

    class Arguments(val account: Account)

    override suspend fun execute(arguments: Arguments): Account {
        val updated = accountsRepository.update(listOf(arguments.account)).firstOrNull()

        return updated ?: arguments.account
    }
}
