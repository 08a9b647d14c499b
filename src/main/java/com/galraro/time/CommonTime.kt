/*
 * Formats a millisecond duration with a date-style pattern in two passes. format first turns the
 * pattern into a list of Token objects, each holding either a field letter with a count or a
 * StringBuilder of literal text. It then splits durationMs into days, hours, minutes and seconds,
 * but only for the fields the pattern uses, and writes each token through HtmlUtils.paddedValue.
 */
package com.galraro.time

import androidx.media3.ui.HtmlUtilsApp as HtmlUtils
import com.galraro.util.`CommonTimeFormatHelper$Token` as Token
import kotlin.math.max

/**
 * In milliseconds.
 */
@JvmInline
value class CommonTime(
    val durationMs: Long
) : Comparable<CommonTime> {

    override fun compareTo(other: CommonTime) = durationMs.compareTo(other.durationMs)

    // Hours are only shown for durations of at least one hour.
    override fun toString() = format(if (durationMs / 60_000L / 60 > 0L) "HH:mm:ss" else "mm:ss")

    /**
     * Unquoted y, M, d, H, m, s and S are fields. Text between single quotes and every other
     * character is copied as literal text. An unclosed quote throws IllegalArgumentException, but
     * only after the whole pattern has been read.
     */
    fun format(pattern: String): String {
        val tokens = ArrayList<Token>(pattern.length)
        var inLiteral = false
        var buffer: StringBuilder? = null
        var currentToken: Token? = null
        var value: Any?
        for (i in pattern.indices) {
            value = null
            val char = pattern[i]
            // Inside a quote, every character except the closing quote goes to the open literal
            // buffer, so letters there are not fields.
            if (inLiteral && char != '\'') {
                buffer!!.append(char)
                continue
            }
            when (char) {
                'y' -> value = "y"
                'M' -> value = "M"
                'd' -> value = "d"
                'H' -> value = "H"
                'm' -> value = "m"
                's' -> value = "s"
                'S' -> value = "S"
                '\'' -> {
                    inLiteral = !inLiteral;
                    if (inLiteral) {
                        // Opening a quote always starts a new literal token, so quoted text never
                        // joins earlier unquoted text.
                        buffer = StringBuilder()
                        tokens.add(Token(buffer))
                    } else {
                        buffer = null
                    }
                }
                else -> {
                    // Plain characters such as ':' join the current literal buffer, or start one
                    // if the last token was a field.
                    if (buffer == null) {
                        buffer = StringBuilder()
                        tokens.add(Token(buffer))
                    }
                    buffer.append(char)
                }
            }
            if (value != null) {
                // A letter equal to the value of the last field token raises that token's count
                // instead of adding a token, so "HH" gives one H token.
                if (currentToken != null && currentToken.value == value) {
                    currentToken.count++
                } else {
                    currentToken = Token(value)
                    tokens.add(currentToken)
                }
                // Clearing the buffer makes text after a field start a new literal token, which
                // keeps the output in pattern order.
                buffer = null
            }
        }
        if (!inLiteral) {
            val tokenArray = tokens.toTypedArray()
            var rest = durationMs
            val days: Long
            val hours: Long
            val minutes: Long
            val seconds: Long
            // A unit is taken out of rest only when its letter is present, so a missing larger
            // unit folds into the next one. With 3_723_456 ms, "HH:mm:ss" gives hours 1, minutes
            // 2, seconds 3 and rest 456. "mm:ss" gives minutes 62 and seconds 3.
            if (Token.containsTokenWithValue(tokenArray, "d")) {
                days = rest / 86_400_000L
                rest -= days * 86_400_000L
            } else {
                days = 0L
            }
            if (Token.containsTokenWithValue(tokenArray, "H")) {
                hours = rest / 3_600_000L
                rest -= hours * 3_600_000L
            } else {
                hours = 0L
            }
            if (Token.containsTokenWithValue(tokenArray, "m")) {
                minutes = rest / 60_000L
                rest -= minutes * 60_000L
            } else {
                minutes = 0L
            }
            if (Token.containsTokenWithValue(tokenArray, "s")) {
                seconds = rest / 1000
                rest -= seconds * 1000
            } else {
                seconds = 0L
            }
            val sb = StringBuilder()
            // Only an s field sets this, and any later field clears it; literal tokens leave it
            // alone.
            var shouldPad = false
            for (count in tokenArray) {
                val value = count.value
                val tokenSize = count.count
                when {
                    value is StringBuilder -> {
                        sb.append(value.toString())
                    }
                    // y and M are always written as zero, because the duration is never split into
                    // years or months.
                    value == "y" -> {
                        shouldPad = false
                        sb.append(HtmlUtils.paddedValue(tokenSize, 0L))
                    }
                    value == "M" -> {
                        shouldPad = false
                        sb.append(HtmlUtils.paddedValue(tokenSize, 0L))
                    }
                    value == "d" -> {
                        shouldPad = false
                        sb.append(HtmlUtils.paddedValue(tokenSize, days))
                    }
                    value == "H" -> {
                        shouldPad = false
                        sb.append(HtmlUtils.paddedValue(tokenSize, hours))
                    }
                    value == "m" -> {
                        shouldPad = false
                        sb.append(HtmlUtils.paddedValue(tokenSize, minutes))
                    }
                    value == "s" -> {
                        shouldPad = true;
                        sb.append(HtmlUtils.paddedValue(tokenSize, seconds))
                    }
                    // rest holds the milliseconds left after the chosen units. Right after a
                    // seconds field, the first argument is raised to at least 3, so "ss.S" passes
                    // 3 rather than the S count.
                    value == "S" -> {
                        if (shouldPad) {
                            shouldPad = false;
                            sb.append(HtmlUtils.paddedValue(max(3, tokenSize), rest))
                        } else {
                            sb.append(HtmlUtils.paddedValue(tokenSize, rest))
                        }
                    }
                }
            }
            return sb.toString()
        } else {
            throw IllegalArgumentException("Unmatched quote in format: $pattern")
        }
    }

}
