/*
 * Assembles OnDemandOtpGenerator instances. Each call builds a new OtpGenerator from a code length
 * and the hash processor chosen by HashProcessorFactory, then pairs it with the shared
 * counterTickerBuilder and a clock. Nothing is cached, so every invoke returns a separate
 * generator.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.timer.CounterTickerBuilder
import com.yandex.auth.authenticator.timer.IClock

class OnDemandOtpGeneratorFactory internal constructor(
    private val counterTickerBuilder: CounterTickerBuilder,
    private val clock: IClock
) : IOnDemandOtpGeneratorFactory {

    override operator fun invoke(account: Account): IOnDemandOtpGenerator {
        return onDemandOtpGenerator(
            OtpGenerator(
                account.otpLength,
                HashProcessorFactory.invoke(account)
            ),
            clock
        )
    }

    /**
     * The clock parameter shadows the property, so this overload uses the caller's clock instead
     * of the one given at construction.
     */
    override operator fun invoke(account: Account, clock: IClock): IOnDemandOtpGenerator {
        return onDemandOtpGenerator(
            OtpGenerator(
                account.otpLength,
                HashProcessorFactory.invoke(account)
            ),
            clock
        )
    }

    private fun onDemandOtpGenerator(
        generator: OtpGenerator,
        clock: IClock
    ) = OnDemandOtpGenerator(generator, counterTickerBuilder, clock)

    override operator fun invoke(version: Account.Yandex.Version): IOnDemandOtpGenerator {
        // The version alone fixes both code length and processor: V1 pairs OtpLength.Yandex with
        // YandexOtpHashProcessor, and V2 pairs OtpLength.Default with RfcOtpHashProcessor. The
        // factory's own clock is used.
        val length = when (version) {
            Account.Yandex.Version.V1 -> OtpLength.Yandex
            Account.Yandex.Version.V2 -> OtpLength.Default
        }
        return onDemandOtpGenerator(
            OtpGenerator(
                length,
                HashProcessorFactory.invoke(version)
            ), clock
        )
    }
}
