/*
 * Produces counter-based (HOTP) passwords from a secret's stored counter and can advance that
 * counter through the main store. The secret-level generate wraps the counter in an
 * HmacAlgorithmArgument and leaves hashing and truncation to OtpGenerator. The account-level
 * generate calls it and, when asked, dispatches an UpdateAccountCounter intent.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.otp.hmac.HmacAlgorithmArgument
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents

class HotpGenerator internal constructor(
    private val store: MainStore,
    private val otpGenerator: OtpGenerator
) {

    fun generate(account: Account, saveAccount: Boolean): CounterBasedPassword? {
        val password = generate(account.secret)
        // The intent carries counter.next(), while the returned password keeps the counter it was
        // computed with. When saveAccount is false the account's counter is left as is, so the
        // same counter is used again on the next call.
        password?.counter?.let { counter ->
            if (saveAccount) {
                store.accept(
                    AccountIntents.UpdateAccountCounter(
                        account,
                        counter.next()
                    )
                )
            }
        }
        return password
    }

    fun generate(secret: Secret): CounterBasedPassword? {
        when (val algorithm = secret.otpAlgorithm) {
            is OtpAlgorithm.Hotp -> {
                val counter = algorithm.counter
                // Returns null for non-HOTP secrets and for HOTP secrets without a counter, so
                // callers must handle the missing password.
                if (counter != null) {
                    return CounterBasedPassword(
                        otpGenerator.generate(
                            secret,
                            HmacAlgorithmArgument(
                                counter
                            )
                        ),
                        counter
                    )
                }
            }
            else -> Unit
        }
        return null
    }
}
