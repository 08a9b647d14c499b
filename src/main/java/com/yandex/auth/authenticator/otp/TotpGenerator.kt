/*
 * Produces time-based one-time passwords for a secret, either as a stream or for one timestamp. A
 * ticker built from the update period yields counters. Each counter goes to the OtpGenerator with
 * the secret as the HMAC argument, and the result is paired with the counter's validity time. The
 * secondary constructor reads the period from the account's TOTP algorithm.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.otp.hmac.HmacAlgorithmArgument
import com.yandex.auth.authenticator.timer.CounterTickerBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TotpGenerator(
    private val secret: Secret,
    private val updatePeriod: Time,
    private val counterTickerBuilder: CounterTickerBuilder,
    private val otpGenerator: OtpGenerator
) {

    /**
     * The cast throws ClassCastException when the account's algorithm is not Totp.
     */
    constructor(
        account: Account,
        counterTickerBuilder: CounterTickerBuilder,
        otpGenerator: OtpGenerator
    ) : this(
        secret = account.secret,
        updatePeriod = (account.secret.otpAlgorithm as OtpAlgorithm.Totp).period,
        counterTickerBuilder = counterTickerBuilder,
        otpGenerator = otpGenerator
    )

    /**
     * The ticker is built once, at construction. Generation runs for each counter the flow emits.
     */
    internal val passwords: Flow<TimeBasedPassword> =
        counterTickerBuilder
            .build(updatePeriod)
            .counter
            .map {
                TimeBasedPassword(
                    otpGenerator.generate(
                        secret,
                        HmacAlgorithmArgument(it.value)
                    ),
                    it.validFor
                )
            }

    fun getPasswords(): Flow<TimeBasedPassword> {
        return passwords
    }

    fun passwordForTimestamp(
        timestamp: Time,
        applyServerTimeShift: Boolean
    ): TimeBasedPassword {
        // Builds a new ticker on every call and passes the server time shift flag through.
        val counter: TimeBasedCounter = counterTickerBuilder
            .build(updatePeriod)
            .produceTimeBasedCounter(timestamp, applyServerTimeShift)

        return TimeBasedPassword(
            otpGenerator.generate(secret, HmacAlgorithmArgument(counter.value)),
            counter.validFor
        )
    }
}
