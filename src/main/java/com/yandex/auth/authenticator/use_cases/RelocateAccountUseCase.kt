/*
 * Moves one account to a new position in the stored list, saves the reordered list and returns it
 * together with the moved account.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.repository.IAccountsRepository

class RelocateAccountUseCase(
    private val accountsRepository: IAccountsRepository
) : UseCase<RelocateAccountUseCase.Arguments, RelocateAccountUseCase.Result?> {

    data class Arguments(
        val fromIndex: Int,
        val toIndex: Int
    )

    data class Result(
        val accounts: List<Account>,
        val updatedAccount: Account
    )

    override suspend fun execute(arguments: Arguments): Result? {
        val fromIndex = arguments.fromIndex
        val toIndex = arguments.toIndex
        val accounts: List<Account> = accountsRepository.load()
        /**
         * Both indices must be in 0 until size; otherwise, including on an empty list, null is
         * returned and nothing is stored.
         */
        if (fromIndex < 0 || fromIndex >= accounts.size || toIndex < 0 || toIndex >= accounts.size) {
            return null
        }
        /**
         * With the same position nothing changes, so the loaded list is returned without a write.
         */
        if (fromIndex == toIndex) {
            return Result(accounts, accounts[fromIndex])
        }
        val mutableAccounts = accounts.toMutableList()
        /**
         * Remove-then-insert shifts the accounts in between by one: [A, B, C, D] moving 0 to 2
         * becomes [B, C, A, D], and index 2 holds A.
         */
        mutableAccounts.add(toIndex, mutableAccounts.removeAt(fromIndex))
        val modifiedAccounts = mutableAccounts.toList()
        val updatedAccount = modifiedAccounts[toIndex]
        accountsRepository.store(modifiedAccounts)
        return Result(modifiedAccounts, updatedAccount)
    }
}
