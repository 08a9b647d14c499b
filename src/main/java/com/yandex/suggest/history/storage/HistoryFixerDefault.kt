/*
 * Checks timestamps without correcting any. A timestamp ahead of now is recorded as a warning if
 * it is within a day, otherwise as an error. Null is always returned, so no value moves.
 */
package com.yandex.suggest.history.storage

import com.yandex.suggest.analitics.SuggestEventReporter

import java.util.ArrayList

class HistoryFixerDefault(reporter: SuggestEventReporter) : HistoryFixerBaseTimestamps(reporter) {
    override fun checkUnixtime(now: Long, unixtime: Long, errorsToReport: ArrayList<Long>, warnsToReport: ArrayList<Long>): Long? {
        return if (now >= unixtime) {
            null
        } else if (unixtime - now > nonFarFutureSecs) {
            errorsToReport.add(unixtime)
            null
        } else {
            warnsToReport.add(unixtime)
            null
        }
    }
}
