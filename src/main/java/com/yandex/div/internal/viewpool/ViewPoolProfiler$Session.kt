package com.yandex.div.internal.viewpool

import androidx.collection.ArrayMap

/**
 * The view pool profiler's accumulators and their flush (the merged AppLaunchInfo's kind 20, moved
 * here, bodies unchanged): all view obtaining, long view requests, and blocking obtaining by type.
 */
class `ViewPoolProfiler$Session` {
    @JvmField
    val total = ProfilingSession.Accumulator()

    @JvmField
    val longRequests = ProfilingSession.Accumulator()

    @JvmField
    val blocking = ArrayMap<String, ProfilingSession.Accumulator>(0)

    /**
     * Accumulated times are divided by 1000 to match the µs labels. Example: count 3 and
     * accumulated 10_000_000 give an average of 3_333_333, then 3333 before roundRoughly. Types
     * with a zero count are left out, and the long-request keys appear only when that count is
     * above zero.
     */
    fun flush(): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        total.apply {
            map["view obtaining - total count"] = count()
            map["view obtaining - total time (µs)"] = roundRoughly(accumulated / 1000)
        }

        blocking.entries.forEach { (type, acc) ->
            if (acc.count() > 0) {
                map["blocking view obtaining for $type - count"] = acc.count()
                map["blocking view obtaining for $type - avg time (µs)"] = roundRoughly(
                    (if (acc.count() == 0) 0L else acc.accumulated / acc.count()) / 1000
                )
            }
        }

        longRequests.apply {
            if (count() > 0) {
                map["long view requests - count"] = count()
                map["long view requests - avg time (µs)"] = roundRoughly(
                    (if (count() == 0) 0L else accumulated / count()) / 1000
                )
            }
        }

        return map
    }

    /** Keeps the two leading digits of a reported time (3333 gives 3300); below 100 it stays exact. */
    private fun roundRoughly(value: Long): Long {
        var scale = 1L
        while (value / scale >= 100) {
            scale *= 10
        }
        return value / scale * scale
    }
}
