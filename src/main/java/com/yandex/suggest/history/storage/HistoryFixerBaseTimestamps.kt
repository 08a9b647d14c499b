package com.yandex.suggest.history.storage

import com.yandex.suggest.analitics.HistoryFixAnaliticsEvent
import com.yandex.suggest.analitics.SuggestEventReporter
import com.yandex.suggest.helpers.UnixtimeSparseArray

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Базовый класс, занимающийся перебором таймштампов истории.
 * Для каждого таймштампа [checkUnixtime] решает, нужно ли его исправить, и собирает ошибки и предупреждения,
 * которые затем отправляются в аналитику.
 *
 * В зависимости от реализации [checkUnixtime] может изменить данные в массиве.
 */
abstract class HistoryFixerBaseTimestamps(
        val reporter: SuggestEventReporter
) : HistoryFixer {

    /**
     * Returns true only if at least one key was moved. Reports go out once per category after the
     * loop, and only for non-empty lists.
     */
    override fun <T> fixSparseArray(sparseArray: UnixtimeSparseArray<T>, now: Long): Boolean {
        var answer = false
        val errorsToReport = ArrayList<Long>()
        val warnsToReport = ArrayList<Long>()
        val fixedToReport = ArrayList<Long>()
        val size = sparseArray.size()
        for (i in 0 until size) {
            val unixtime = sparseArray.keyAt(i)
            val fixTime = checkUnixtime(now, unixtime, errorsToReport, warnsToReport)
            if (fixTime == null) {
                continue
            }
            fixedToReport.add(unixtime)
            val value = sparseArray.valueAt(i)
            // The old key is removed before the new one is put, so the value is not kept under
            // both times.
            sparseArray.remove(unixtime)
            sparseArray.put(fixTime, value)
            answer = true
        }
        logResult("HISTORY_TIME_ERROR", errorsToReport)
        logResult("HISTORY_TIME_WARN", warnsToReport)
        logResult("HISTORY_TIME_FIXED", fixedToReport)
        return answer
    }

    /**
     * One day is 86400 seconds. Keys up to this far ahead of `now` are warnings, not errors.
     */
    val nonFarFutureSecs = TimeUnit.DAYS.toSeconds(1L) //допустимое опережение текущего времени - сутки

    /**
     * Contract: return the new key to move the entry, or null to leave it as is. The
     * implementation may append `unixtime` to the error or warning list.
     */
    abstract fun checkUnixtime(now: Long, unixtime: Long, errorsToReport: ArrayList<Long>, warnsToReport: ArrayList<Long>): Long?

    fun logResult(name: String, data: ArrayList<Long>) {
        if (data.size > 0) {
            reporter.reportEvent(HistoryFixAnaliticsEvent(name, data))
        }
    }
}
