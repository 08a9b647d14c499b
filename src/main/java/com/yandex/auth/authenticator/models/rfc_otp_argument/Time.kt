package com.yandex.auth.authenticator.models.rfc_otp_argument

import kotlin.time.Duration
import kotlin.time.DurationUnit

import kotlinx.serialization.Serializable

/**
 * Значение времени на основе Duration, используемое как аргумент OTP.
 */
@Serializable
data class Time internal constructor(internal val duration: Duration) : RfcOtpValue, Comparable<Time> {

    companion object {
        val ZERO = Time(Duration.ZERO)
    }

    /**
     * Значение времени в целых секундах.
     */
    val seconds: Long
        get() = duration.toLong(DurationUnit.SECONDS)

    /**
     * Значение времени в целых миллисекундах.
     */
    val milliseconds: Long
        get() = duration.inWholeMilliseconds

    /**
     * Unlike Counter, there is no clamping: 30 s minus 45 s gives a Time of -15 s.
     */
    operator fun minus(other: Time): Time = Time(this.duration - other.duration)
    operator fun plus(other: Time): Time = Time(this.duration + other.duration)

    /**
     * Ordering follows the wrapped Duration, so negative results sort below ZERO.
     */
    override fun compareTo(other: Time): Int {
        return this.duration.compareTo(other.duration)
    }
}
