/*
 * Supplies a checkUnixtime that leaves past and present timestamps alone and warns on those at
 * most a day ahead. For timestamps further ahead, it returns a shifted time only inside a fixed
 * range and reports the rest as errors.
 */
package com.yandex.suggest.history.storage

import com.yandex.suggest.analitics.SuggestEventReporter

import java.util.ArrayList

/**
 * Таймштампы из будущего в диапазоне [minTimeToCorrect, 0x6FFFFFFF] сдвигаем назад на (1 shl 28) секунд
 */

class HistoryFixerBug1889(reporter: SuggestEventReporter) : HistoryFixerBaseTimestamps(reporter) {
    val minTimeToCorrect = 0x63000000L
    override fun checkUnixtime(now: Long, unixtime: Long, errorsToReport: ArrayList<Long>, warnsToReport: ArrayList<Long>): Long? {
        return if (now >= unixtime) {
            null
        } else if (unixtime - now > nonFarFutureSecs) {
            if (unixtime >= minTimeToCorrect && unixtime <= 0x6FFFFFFFL) {
                // The base class moves the value from the old key to this returned key.
                unixtime - (1L shl 28)
            } else {
                errorsToReport.add(unixtime)
                null
            }
        } else {
            warnsToReport.add(unixtime);
            null
        }
    }
}
