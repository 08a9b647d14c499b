/*
 * Turns off preselectSavePin for one Yandex account: it loads the list, finds the account's
 * position, swaps in a copy with the flag cleared, stores the whole list and returns the copy.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.indexById
import com.yandex.auth.authenticator.repository.IAccountsRepository

class RefusePinSavingUseCase(
    private val accountsRepository: IAccountsRepository
) : UseCase<RefusePinSavingUseCase.Arguments, Account?> {

    override suspend fun execute(arguments: Arguments): Account? {
        val accounts = accountsRepository.load()
        // Returns null without storing if the account is not found or the entry at that index is
        // not a Yandex account.
        val index = accounts.indexById(arguments.account) ?: return null
        val account = (accounts[index] as? Account.Yandex)
            ?.copy(preselectSavePin = false) ?: return null

        accounts
            .toMutableList()
            .apply { set(index, account) }
            .toList()
            .also {
                // The store result is not checked; the updated account is returned either way.
                accountsRepository.store(it)
            }
        return account
    }

    data class Arguments(val account: Account.Yandex)
}
