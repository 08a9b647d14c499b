/*
 * Derives time-step counters from a clock shifted by a server time offset. The time since
 * startTime is split into validity periods, and each counter is paired with the time left until
 * the next counter starts. The counter flow emits on every wake-up, then sleeps until the next
 * update-attempt boundary, so one counter is emitted many times per period.
 * produceTimeBasedCounter computes a single value for any timestamp without the loop.
 */
package com.yandex.auth.authenticator.timer

import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.otp.TimeBasedCounter
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CounterTicker(
    private val clock: IClock,
    private val counterValidityPeriod: Time,
    private val updateAttemptPeriod: Time,
    private val serverTimeShift: () -> Time = { Time.ZERO },
    private val startTime: Time = Time.ZERO,
) {
    // Cold flow: each collector runs its own endless loop, which stops when the collecting
    // coroutine is cancelled.
    internal val counter = flow {
        while (true) {
            val now = getNow()
            val counter = produceCounter(now)

            val timeBasedCounter = getTimeBasedCounter(counter, now)

            emit(timeBasedCounter)

            delay(getSilencePeriod(counter, now))
        }
    }

    private fun getCounterStartTime(counter: Counter): Time {
        val validityPeriodInSeconds = counterValidityPeriod.seconds
        // Counter n starts at startTime plus n periods; with startTime zero and a 30-second
        // period, counter 3 starts at 90 seconds.
        return startTime + Time((counter.value * validityPeriodInSeconds).seconds)
    }

    private fun getCounterValueAge(counter: Counter, time: Time) = time - getCounterStartTime(counter)

    private fun getNow(): Time = clock.now + serverTimeShift()

    // Time left until the next update attempt boundary
    private fun getSilencePeriod(counter: Counter, time: Time): Time {
        val ageMilliseconds = getCounterValueAge(counter, time).milliseconds.toLong()
        val updateAttemptPeriodMillis = updateAttemptPeriod.milliseconds.toLong()

        // With a 100 ms attempt period and an age of 2,350 ms, this waits 100 - 50 = 50 ms; at an
        // exact boundary it waits a full period, not zero.
        val silencePeriodMilliseconds = updateAttemptPeriodMillis - ageMilliseconds % updateAttemptPeriodMillis
        return Time(silencePeriodMilliseconds.milliseconds)
    }

    private fun getTimeBasedCounter(
        counter: Counter,
        time: Time,
    ): TimeBasedCounter {
        val nextCounter = counter.next()
        val timeTillNextCounter = getTimeTillCounter(nextCounter, time)
        return TimeBasedCounter(counter, timeTillNextCounter)
    }

    private fun getTimeTillCounter(
        nextCounter: Counter,
        time: Time
    ): Time = getCounterStartTime(nextCounter) - time

    private fun produceCounter(time: Time): Counter {
        val timeFromStart = time - startTime
        val secondsFromStart = timeFromStart.seconds
        val periodInSeconds = counterValidityPeriod.seconds

        // Floor division, so times before the start map to negative counters
        val counterValue = if (secondsFromStart>=0) {
            // For example, 95 seconds with a 30-second period gives counter 3.
            secondsFromStart /  periodInSeconds
        } else {
            (secondsFromStart - (periodInSeconds - 1))/ periodInSeconds
        }

        return Counter(counterValue)
    }

    fun produceTimeBasedCounter(timestamp: Time, applyServerTimeShift: Boolean): TimeBasedCounter {
        // The server shift is optional here, while getNow always adds it.
        val time = timestamp + (if (applyServerTimeShift) serverTimeShift() else Time.ZERO)
        val counter = produceCounter(time)
        return getTimeBasedCounter(counter, time)
    }
}
