/*
 * Passes a list of accounts to the repository's update extension and returns whatever list it
 * yields, with no fallback to the input for accounts missing from it.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.extensions.update
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.repository.IAccountsRepository

class UpdateAccountsUseCase(private val accountsRepository: IAccountsRepository) :
    UseCase<UpdateAccountsUseCase.Arguments, List<Account>> {

    data class Arguments(val accounts: List<Account>)

    override suspend fun execute(arguments: Arguments): List<Account> {
        val updated = accountsRepository.update(arguments.accounts)

        return updated
    }
}
