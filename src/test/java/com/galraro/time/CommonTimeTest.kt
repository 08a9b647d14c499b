/*
 * Checks, under Robolectric, how CommonTime renders a span of time, both as default text and
 * through format patterns that include quoted literal text and an unclosed quote.
 */
package com.galraro.time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class CommonTimeTest {

    @Test
    fun aPlayersProgressShowsHoursOnlyForAnHourOrMore() {
        assertEquals("01:02:03", CommonTime(time(hours = 1, minutes = 2, seconds = 3)).toString())
        assertEquals("02:05", CommonTime(time(minutes = 2, seconds = 5)).toString())
    }

    @Test
    fun missingUnitsRollIntoSmallerOnesAndQuotedTextIsKept() {
        // This span is 1 day, 1 h, 1 min and 1.5 s; with no hour or day field in the pattern, mm
        // takes all of it as 24 × 60 + 60 + 1 = 1501 minutes.
        val t = CommonTime(time(days = 1, hours = 1, minutes = 1, seconds = 1, milliseconds = 500))

        assertEquals("1501:01", t.format("mm:ss"))
        assertEquals("1d 01h 01:01.500", t.format("d'd' HH'h' mm:ss.S"))
        // Year and month fields print as zero, and SS holds the whole span in milliseconds: 90061
        // s × 1000 + 500 = 90061500.
        assertEquals("00-00 90061500", t.format("yy-MM SS"))
        // A quote left open makes format throw rather than print the rest as text.
        assertThrows(IllegalArgumentException::class.java) { t.format("HH 'open") }
    }
}
