/*
 * Builds CounterTicker instances on the given clock, with a 30-second counter period and 100 ms
 * update attempts by default.
 */
package com.yandex.auth.authenticator.timer

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.settings.ISettings
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class CounterTickerBuilder(
    private val settings: ISettings,
    private val clock: IClock,
) {

    fun build(
        counterUpdateInterval: Time = REFRESH_PERIOD,
        tickerFrequency: Time = TICKER_FREQUENCY,
        startTime: Time = Time.ZERO,
    ): CounterTicker {
        return CounterTicker(
            clock = clock,
            counterValidityPeriod = counterUpdateInterval,
            updateAttemptPeriod = tickerFrequency,
            serverTimeShift = {
                val diff = settings.networkServerTimeDiff.takeIf { settings.applyServerTimeShift }
                diff ?: Time.ZERO
            },
            startTime = startTime,
        )
    }

    companion object {
        val REFRESH_PERIOD = Time(30.seconds)
        val TICKER_FREQUENCY = Time(100.milliseconds)
    }
}
