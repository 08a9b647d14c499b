/*
 * Creates a fresh TotpGenerator for each request and asks it for the password at a single
 * timestamp. The account path reads the period from the account's TOTP settings. The arguments
 * path always uses OtpAlgorithm.DEFAULT_COUNTER_UPDATE_PERIOD.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.timer.CounterTickerBuilder
import com.yandex.auth.authenticator.timer.IClock

internal class OnDemandOtpGenerator internal constructor(
    private val otpGenerator: OtpGenerator,
    private val counterTickerBuilder: CounterTickerBuilder,
    private val clock: IClock
) : IOnDemandOtpGenerator {

    /**
     * Precondition: the account's secret must use TOTP, because any other algorithm makes the cast
     * throw ClassCastException.
     */
    override fun generate(account: Account): TimeBasedPassword {
        val totpGenerator = TotpGenerator(
            account.secret,
            (account.secret.otpAlgorithm as OtpAlgorithm.Totp).period,
            counterTickerBuilder,
            otpGenerator
        )
        return totpGenerator.passwordForTimestamp(clock.now, true)
    }

    override fun generate(arguments: IOnDemandOtpGenerator.Arguments): TimeBasedPassword {
        val totpGenerator = TotpGenerator(
            arguments.secret,
            OtpAlgorithm.DEFAULT_COUNTER_UPDATE_PERIOD,
            counterTickerBuilder,
            otpGenerator
        )
        // An explicit timestamp is used as given and passes false as the flag. Without one, the
        // clock's current time is used and the flag is true, as on the account path.
        return totpGenerator.passwordForTimestamp(
            arguments.timestamp ?: clock.now,
            arguments.timestamp == null
        )
    }
}
