package yads

import android.os.SystemClock
import melvirix.parser.Parser

/**
 * Marks when an interval started ([startTime], elapsed-realtime milliseconds at creation); its
 * users take the interval's duration as the current elapsed realtime less [startTime]. The holder
 * it is built from (the factory's `ac`) is read by no member any file calls.
 */
class DurationMeasurer(@Suppress("UNUSED_PARAMETER") source: Parser) {
    @JvmField
    val startTime: Long = SystemClock.elapsedRealtime()
}
