/*
 * Holds a time zone name with its UTC offset in minutes, and formats that offset as a signed
 * hours:minutes string.
 */
package com.yandex.auth.authenticator.support

import kotlin.math.absoluteValue

data class TimeZoneDetails(val name: String, val offsetMinutes: Long) {
    fun getOffset(): String {
        val absoluteMinutes = absoluteMinutes
        val hours = absoluteMinutes / HOUR_MINUTES
        val minutes = absoluteMinutes % HOUR_MINUTES

        val sign = if (offsetMinutes >= 0) "+" else "-"

        // The sign comes from offsetMinutes and the digits from its absolute value, so -330 gives
        // 5 hours and 30 minutes, formatted as "-05:30".
        return "$sign${hours.toPaddedString()}:${minutes.toPaddedString()}"
    }

    private val absoluteMinutes
        get() = offsetMinutes.absoluteValue

    /**
     * Two digits, zero-padded, so an offset of 5 minutes gives "+00:05".
     */
    private fun Long.toPaddedString() = toString().padStart(2, '0')

    private companion object {
        private const val HOUR_MINUTES = 60
    }
}
