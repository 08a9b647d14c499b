/*
 * Counts events in a sliding time window, capped at a maximum count, by storing their timestamps
 * as a comma-separated list of epoch milliseconds in SharedPreferences under the prefix plus
 * identifier. increment appends the current time and then prunes. get prunes before it counts.
 * Both paths write the pruned value back, so stale records leave storage on the next read.
 */
package com.yandex.browser.utils

import android.content.SharedPreferences
import androidx.core.content.edit

open class WindowedCounter(
    identifier: String,
    windowTimeMs: Long,
    maxEventsPerWindow: Int,
    preferences: SharedPreferences,
) {
    @JvmField val identifier: String
    @JvmField val windowTimeMs: Long
    @JvmField val maxEventsPerWindow: Int
    @JvmField val preferences: SharedPreferences
    private val w4c2_PREFIX = "w4c2_"
    private val CSV_MAIN_DELIMITER = ','
    @JvmField val clock = SystemClock()
    init {
        this.identifier = identifier
        this.windowTimeMs = windowTimeMs
        this.maxEventsPerWindow = maxEventsPerWindow
        this.preferences = preferences
    }

    /**
     * The raw value is written back unchanged; the pruned result is only returned, and get stores
     * it.
     */
    private fun loadTimeFrame(): String {
        val loadTimeFrame =
            preferences.getString(w4c2_PREFIX + identifier, "") ?: ""
        setTimeFrame(loadTimeFrame)
        return removeExcessiveRecords(System.currentTimeMillis(), loadTimeFrame)
    }

    fun get(): Int {
        val timeFrame = loadTimeFrame()
        setTimeFrame(timeFrame)
        if (timeFrame.isEmpty()) {
            return 0
        }
        // One more record than there are delimiters.
        return timeFrame.count { it == CSV_MAIN_DELIMITER } + 1
    }

    fun increment() {
        val currentTime = System.currentTimeMillis()
        val key = w4c2_PREFIX + identifier
        val existing = preferences.getString(key, null) ?: ""
        setTimeFrame(existing)
        val result = if (existing.isEmpty()) currentTime.toString() else "$existing,$currentTime"
        setTimeFrame(removeExcessiveRecords(currentTime, result))
    }

    /**
     * Drops records at or before currentTimeMs - windowTimeMs, then keeps the newest
     * maxEventsPerWindow: window 1000, max 2, now 5000 turns "3900,4200,4500,4800" into
     * "4500,4800". A non-numeric record makes toLong throw.
     */
    fun removeExcessiveRecords(currentTimeMs: Long, frame: String): String {
        if (frame.isEmpty()) return ""
        val records = frame.split(',').map { it.toLong() }
        return records
            .filter { it > currentTimeMs - windowTimeMs }
            .takeLast(maxEventsPerWindow)
            .joinToString(",")
    }

    fun setTimeFrame(timeFrame: String) {
        preferences.edit {
            putString("$w4c2_PREFIX$identifier", timeFrame)
        }
    }
}
