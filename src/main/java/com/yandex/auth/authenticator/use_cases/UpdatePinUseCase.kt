/*
 * Sets or clears the PIN in a Yandex account's secret, marks the PIN as set by the user, and sends
 * the account to the repository with updateSecret = true.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.extensions.update
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.repository.IAccountsRepository

class UpdatePinUseCase(private val accountsRepository: IAccountsRepository) :
    UseCase<UpdatePinUseCase.Arguments, Account.Yandex> {

    data class Arguments(val account: Account.Yandex, val pin: Pin?)

    override suspend fun execute(arguments: Arguments): Account.Yandex {
        val account = arguments.account
        /**
         * isPinSetByUser becomes true even when the pin is null.
         */
        val accountWithPin = account.copy(
            secret = account.secret.copy(
                pin = arguments.pin,
            ),
            isPinSetByUser = true,
        )

        /**
         * A null result from the repository returns the original account, which has neither the
         * new PIN nor the isPinSetByUser flag.
         */
        val result = accountsRepository.update(accountWithPin, updateSecret = true)
        return result ?: account
    }
}
