/*
 * Pairs an instant with a timezone. Ordering, equality and hashing use only the instant, and the
 * timezone only shapes the formatted text.
 */
package com.yandex.div.evaluable.types

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** A moment of an expression: milliseconds since the epoch, shown in [timezone]. */
class DateTime(val timestampMillis: Long, val timezone: TimeZone) : Comparable<DateTime> {
    override fun compareTo(other: DateTime) = timestampMillis.compareTo(other.timestampMillis)

    /**
     * So the same instant shown in two timezones is equal.
     */
    override fun equals(other: Any?) = other is DateTime && timestampMillis == other.timestampMillis

    override fun hashCode() = timestampMillis.hashCode()

    override fun toString(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = timezone }.format(timestampMillis)
}
