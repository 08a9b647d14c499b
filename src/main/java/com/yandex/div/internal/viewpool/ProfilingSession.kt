package com.yandex.div.internal.viewpool

/** Timings of view obtaining from the view pool, gathered per window and flushed to a report. */
class ProfilingSession {
    /** A count of events and their summed time in nanoseconds. */
    class Accumulator {
        @JvmField
        var accumulated: Long = 0L

        @JvmField
        var count: Int = 0

        fun count(): Int = count
    }
}
