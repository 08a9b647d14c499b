/*
 * Stores a new counter value for an account whose secret uses the counter-based Hotp algorithm,
 * and returns the account updated to match when storage reports success.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter

class UpdateAccountCounterUseCase(private val secretsDataStore: ISecretsSecureStorageDataSource) :
    UseCase<UpdateAccountCounterUseCase.Arguments, Account> {


    override suspend fun execute(arguments: Arguments): Account {
        val account = arguments.account
        val secret = account.secret
        val algorithm = secret.otpAlgorithm
        // Accounts not using Hotp have no counter to store, so they come back untouched and
        // storage is never called.
        if (algorithm !is OtpAlgorithm.Hotp) {
            return account
        }
        val result = secretsDataStore.updateCounter(account.id, arguments.counter)
        if (result) {
            // Only Regular accounts are rebuilt with the new counter, and their secret is cast to
            // Secret.Rfc for this; Yandex accounts come back as they were.
            return when (account) {
                is Account.Regular -> account.copy(
                    secret = (secret as Secret.Rfc).copy(
                        otpAlgorithm = algorithm.copy(
                            counter = arguments.counter
                        )
                    )
                )
                is Account.Yandex -> account
            }
        } else {
            return account
        }
    }

    data class Arguments(val account: Account, val counter: Counter)
}
