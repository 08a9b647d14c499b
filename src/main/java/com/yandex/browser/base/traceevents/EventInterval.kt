/*
 * Pairs two event timestamps as an immutable interval and derives its length on two clocks, with
 * -1 standing for an unknown timestamp. Equality and hashing depend only on begin and end, so the
 * derived durations never affect them.
 */
package com.yandex.browser.base.traceevents

class EventInterval(
    @JvmField val begin: EventTimestamp,
    @JvmField val end: EventTimestamp,
) {
    companion object {
        @JvmField
        val EMPTY = EventInterval(EventTimestamp.EMPTY, EventTimestamp.EMPTY)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventInterval) return false

        if (begin != other.begin) return false
        if (end != other.end) return false

        return true
    }

    /**
     * If either side equals -1 the result is -1; e.g. begin 100 and end 250 give 150, while begin
     * -1 gives -1. No check keeps end after begin, so the result can be negative.
     */
    val durationElapsedRealtime: Long
        get() {
            val begin = begin.elapsedRealtime
            val end = end.elapsedRealtime

            return if (begin != -1L && end != -1L)
                end - begin
            else
                -1
        }
    val durationUptimeMillis: Long
        get() {
            val begin = begin.uptimeMillis
            val end = end.uptimeMillis

            return if (begin != -1L && end != -1L)
                end - begin
            else
                -1
        }

    override fun hashCode(): Int {
        var result = begin.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("EventInterval(begin=")
            append(begin)
            append(", end=")
            append(end)
            append(", durationUptimeMillis=")
            // Prints Unknown instead of the -1 sentinel whenever either uptime timestamp is
            // missing, and the same rule holds for elapsed realtime below.
            append(if (begin.uptimeMillis == -1L || end.uptimeMillis == -1L) "Unknown" else durationUptimeMillis)
            append(", durationElapsedRealtime=")
            append(if (begin.elapsedRealtime == -1L || end.elapsedRealtime == -1L) "Unknown" else durationElapsedRealtime)
            append(')')
        }
    }
}
