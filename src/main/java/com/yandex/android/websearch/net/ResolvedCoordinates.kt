package com.yandex.android.websearch.net

import android.os.SystemClock
import com.yandex.android.websearch.`DataFetchStrategy$1` as DataFetchStrategy
import com.yandex.android.websearch.net.`LocationResolver$ResolvedCoordinate`
import flex.engine.event.tracker.CompetitiveCoordinateForm

/** The saved form of the resolved coordinates, and the fetch strategies' strength codes. */
object ResolvedCoordinates {
    @JvmStatic
    fun save(addr: ArrayList<`LocationResolver$ResolvedCoordinate`>): String? {
        // No coordinates gives null, not a bare "V1" header.
        if (addr.isEmpty()) {
            return null
        }
        // Format is "V1" followed by "#<wall ms>#<strategy code>#<persisted coordinate>" for
        // each entry, in list order.
        val result = StringBuilder()
        result.append("V1")
        for (c in addr) {
            result.append("#")
            // Coordinate timestamps are on the elapsedRealtime clock, which means nothing
            // after a reboot. They are turned into wall-clock time by applying their age to
            // the current time. Example: elapsed now 10000, timestamp 7000, wall now 1000000
            // gives a diff of -3000 and writes 997000.
            val timestampDiff =
                c.timestamp - SystemClock.elapsedRealtime()
            result.append(System.currentTimeMillis() + timestampDiff)
            result.append("#")
            // Throws IllegalStateException for any strategy other than the two with codes, so
            // one such entry makes the whole save fail.
            result.append(getStrongnessCode(c.lbsFetchStrategy))
            result.append("#")
            // The persisted form is computed once and cached on the coordinate
            var persistedForm = c.mPersistedFormCached
            if (persistedForm == null) {
                persistedForm = CompetitiveCoordinateForm.saveToString(c.coordinate)
                c.mPersistedFormCached = persistedForm
            }
            result.append(persistedForm)
        }
        return result.toString()
    }

    /**
     * Returns the code of the given fetch strategy.
     *
     * @param lbsReason [DataFetchStrategy]
     * @return the code of the strategy
     */
    @JvmStatic
    fun getStrongnessCode(lbsReason: DataFetchStrategy?): Int {
        return if (lbsReason == DataFetchStrategy.RETURN_FAST) {
            0
        } else if (lbsReason == DataFetchStrategy.UPDATE_IF_NEEDED) {
            1
        } else {
            // Null and every other strategy land here; only RETURN_FAST (0) and
            // UPDATE_IF_NEEDED (1) have codes.
            throw IllegalStateException()
        }
    }
}
