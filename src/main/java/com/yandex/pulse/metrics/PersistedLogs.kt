/*
 * Keeps an in-memory list of log entries, fills it from a PrefAccessor and writes a trimmed copy
 * back through the same accessor. loadPersistedUnsentLogs appends stored entries and records read
 * status 0 on success or 1 when nothing is stored. persistUnsentLogs scans from the end of the
 * list to choose a tail to keep, then records and skips entries that are too large. It stores the
 * rest or null and leaves list itself unchanged.
 */
package com.yandex.pulse.metrics

import java.util.ArrayList
import java.util.Collections

class PersistedLogs (val prefAccessor: PrefAccessor, val minLogCount: Int, maxLogSize: Int) : com.yandex.pulse.metrics.LogStore() {
    val maxLogSize: Int
    val list = ArrayList<MetricsStateProtos.LogInfo>()
    var stagedLogIndex = -1

    fun getHasStagedLog(): Boolean {
        return stagedLogIndex != -1
    }

    init {
        // A limit of 0 means no per-log size limit.
        this.maxLogSize = if (maxLogSize == 0) Int.MAX_VALUE else maxLogSize
    }

    interface PrefAccessor {
        fun getLogQueue(): Array<MetricsStateProtos.LogInfo>?
        fun setLogQueue(logs: Array<MetricsStateProtos.LogInfo>?)
    }

    fun loadPersistedUnsentLogs() {
        val logQueue = prefAccessor.getLogQueue()
        if (logQueue == null) {
            PersistedLogsMetrics.readStatusHistogram.addImpl(1)
            return
        }
        // Entries are appended, so a second load duplicates them.
        Collections.addAll(list, *logQueue)
        PersistedLogsMetrics.readStatusHistogram.addImpl(0)
    }

    fun persistUnsentLogs() {
        val logsToSave = ArrayList<MetricsStateProtos.LogInfo>()
        var bytesToSave = 0
        var logsToSaveCount = 0
        var i = list.size
        while (i > 0) {
            val size = list[i - 1].compressedLogData.size()
            // The scan stops only when both limits are met. With minLogCount 2 and newest sizes
            // 200000 and 150000, the check after two entries sees 350000 bytes and 2 logs, so it
            // stops with i at the boundary.
            if (bytesToSave >= 300_000 && logsToSaveCount >= minLogCount) break
            // Oversized entries still move i but add nothing to the totals.
            if (size <= maxLogSize) {
                bytesToSave += size
                ++logsToSaveCount
            }
            --i
        }
        // Older logs that did not fit are counted as dropped too.
        var dropCounter = i
        // Keeps the tail in its original order.
        for (j in i until list.size) {
            val size = list[j].compressedLogData.size()
            if (size > maxLogSize) {
                PersistedLogsMetrics.droppedLogSizeHistogram.addImpl(size)
                ++dropCounter
                continue
            }
            logsToSave.add(list[j])
        }
        if (dropCounter > 0) {
            PersistedLogsMetrics.droppedLogsNumHistogram.addImpl(dropCounter)
        }
        if (logsToSave.isEmpty()) {
            // Null, not an empty array, is stored when nothing is kept.
            prefAccessor.setLogQueue(null)
        } else {
            prefAccessor.setLogQueue(logsToSave.toTypedArray())
        }
    }
}
