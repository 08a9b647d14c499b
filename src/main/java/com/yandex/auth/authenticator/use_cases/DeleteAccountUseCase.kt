/*
 * Removes an account by id from the stored list and returns the same id.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.copyDeletingAccount
import com.yandex.auth.authenticator.repository.IAccountsRepository

class DeleteAccountUseCase(
    private val accountsRepository: IAccountsRepository
) : UseCase<DeleteAccountUseCase.Arguments, Id> {
    class Arguments(val id: Id)

    override suspend fun execute(arguments: Arguments): Id {
        val accounts: List<Account> = accountsRepository.load()
        val newAccountsList = accounts.copyDeletingAccount(id = arguments.id)
        /**
         * The list is stored only when exactly one account was removed. If the id is missing, the
         * difference is 0, the repository is left untouched, and the id is still returned.
         */
        if (accounts.size - newAccountsList.size == 1) {
            accountsRepository.store(newAccountsList)
        }
        return arguments.id
    }
}
