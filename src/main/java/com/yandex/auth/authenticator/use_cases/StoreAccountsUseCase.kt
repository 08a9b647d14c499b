package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.repository.IAccountsRepository

class StoreAccountsUseCase(
    private val accountsRepository: IAccountsRepository
) : UseCase<List<Account>, Boolean> {

    override suspend fun execute(arguments: List<Account>): Boolean {
        // Requests a UI update but no remote sync; returns the repository's success flag.
        return accountsRepository.store(
            accounts = arguments,
            requestUIUpdate = true,
            requestRemoteSync = false,
        )
    }
}
