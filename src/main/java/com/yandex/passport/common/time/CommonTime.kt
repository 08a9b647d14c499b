package com.yandex.passport.common.time

import flex.command.Command

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * An immutable time
 */
@JvmInline
value class CommonTime(
    val durationMs: Long,
) : Comparable<CommonTime> {

    /**
     * Creates a [CommonTime] from the given period values.
     * Each value is interpreted as a "complete" period of that duration, not a fractional value.
     * For example, 90s is interpreted as 1m 30s (1 minute, 30 seconds).
     */
    constructor(hours: Long = 0, minutes: Long = 0, seconds: Long = 0, millis: Long = 0) : this(
        TimeUnit.HOURS.toMillis(hours) +
            TimeUnit.MINUTES.toMillis(minutes) +
            TimeUnit.SECONDS.toMillis(seconds) +
            millis
    )

    /**
     * Creates a [CommonTime] from the given hours, seconds, milliseconds.
     */
    constructor(hour: Int = 0, second: Int = 0, millis: Int = 0) :
        this(hour.toLong(), 0L, second.toLong(), millis.toLong())

    override fun compareTo(other: CommonTime): Int = durationMs.compareTo(other.durationMs)

    /**
     * Formats the duration to a string using the pattern mm:ss
     * or (if the length is at least 1 hour) HH:mm:ss.
     */
    override fun toString(): String {
        // 60000 * 60 ms is one hour; 3,599,999 ms gives 0 here and so the mm:ss pattern.
        val hours = durationMs / 60000L / 60

        val pattern = if (hours > 0) {
            "HH:mm:ss"
        } else {
            "mm:ss"
        }

        return format(pattern)
    }

    /**
     * Formats the duration to a string.
     *
     * @param pattern the pattern with which to format the length
     */
    fun format(pattern: String): String {
        // Each unit present in the pattern takes its share from this remainder, largest unit
        // first.
        var duration = durationMs
        // Whether we are inside a quoted literal
        var inLiteral = false

        var buffer: StringBuilder? = null
        // Last letter token, so a run such as "mm" becomes one token with count 2.
        var previous: CommonTimeFormatHelper.Token? = null
        val tokens = ArrayList<CommonTimeFormatHelper.Token>(pattern.length)
        for (i in pattern.indices) {
            val c = pattern[i]
            // See if we are inside a quoted string
            if (inLiteral && c != '\'') {
                buffer!!.append(c)
                continue
            }
            // Only these letters are fields; any other character outside quotes goes into the
            // current literal buffer.
            val value: String? = when (c) {
                '\'' -> {
                    if (inLiteral) {
                        inLiteral = false
                        // Clearing the buffer makes the next unquoted literal start a new token.
                        buffer = null
                    } else {
                        buffer = StringBuilder()
                        tokens.add(CommonTimeFormatHelper.Token(buffer))
                        inLiteral = true
                    }
                    null
                }
                'd' -> "d"
                'H' -> "H"
                'm' -> "m"
                's' -> "s"
                'S' -> "S"
                'y' -> "y"
                'M' -> "M"
                else -> {
                    // Consecutive non-letter characters share one literal token.
                    if (buffer == null) {
                        buffer = StringBuilder()
                        tokens.add(CommonTimeFormatHelper.Token(buffer))
                    }
                    buffer!!.append(c)
                    null
                }
            }
            if (value != null) {
                // A letter equal to the last letter token widens that token
                if (previous != null && previous.value == value) {
                    previous.count++
                } else {
                    previous = CommonTimeFormatHelper.Token(value)
                    tokens.add(previous)
                }
                // A field token ends the current literal run.
                buffer = null
            }
        }

        // Throw an exception if we're still inside a quote at the end of parsing
        if (inLiteral) {
            throw IllegalArgumentException("Unmatched quote in format: $pattern")
        }

        // Units absent from the pattern are not subtracted, so their time rolls into the next
        // smaller unit present: 5,400,000 ms gives 90 minutes with "mm:ss", but 1 hour and 30
        // minutes with "HH:mm:ss".
        var days: Long = 0

        for (token in tokens) {
            if (token.value === "d") {
                // 86400000 ms is one day.
                days = duration / 86400000L
                duration -= 86400000L * days
                break
            }
        }

        var hours: Long = 0

        for (token in tokens) {
            if (token.value === "H") {
                // 3600000 ms is one hour.
                hours = duration / 3600000L
                duration -= hours * 3600000L
                break
            }
        }

        var minutes: Long = 0
        for (token in tokens) {
            if (token.value === "m") {
                minutes = duration / 60000L
                duration -= minutes * 60000L
                break
            }
        }

        var seconds: Long = 0
        for (token in tokens) {
            if (token.value === "s") {
                seconds = duration / 1000L
                duration -= seconds * 1000L
                break
            }
        }

        val result = StringBuilder()
        // Tracks whether the token just written was seconds, for the S width rule.
        var lastOutputSeconds = false

        for (token in tokens) {
            val value = token.value
            val count = token.count
            if (value is StringBuilder) {
                result.append(value.toString())
            } else {
                if (value == "y") {
                    // Years and months are never computed; these tokens always print 0.
                    result.append(Command.paddedValue(count, 0L))
                    lastOutputSeconds = false
                } else if (value == "M") {
                    result.append(Command.paddedValue(count, 0L))
                    lastOutputSeconds = false
                } else if (value == "d") {
                    result.append(Command.paddedValue(count, days))
                    lastOutputSeconds = false
                } else if (value == "H") {
                    result.append(Command.paddedValue(count, hours))
                    lastOutputSeconds = false
                } else if (value == "m") {
                    result.append(Command.paddedValue(count, minutes))
                    lastOutputSeconds = false
                } else if (value == "s") {
                    result.append(Command.paddedValue(count, seconds))
                    lastOutputSeconds = true
                } else if (value == "S") {
                    if (lastOutputSeconds) {
                        // When the previous token has been the seconds token
                        // (s), then this token needs to have a minimum of 3
                        // digits (pad with leading zeroes)
                        result.append(Command.paddedValue(Math.max(3.0, count.toDouble()).toInt(), duration))
                    } else {
                        // Without a preceding s token, S receives all milliseconds left over, e.g.
                        // 1,500 ms with pattern "S" gives 1500.
                        result.append(Command.paddedValue(count, duration))
                    }
                    lastOutputSeconds = false
                }
            }
        }

        return result.toString()
    }
}
