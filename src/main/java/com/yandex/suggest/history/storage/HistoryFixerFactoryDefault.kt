/*
 * Chooses the timestamp-shifting fixer when the current time is below a fixed threshold, and
 * otherwise the report-only default fixer.
 */
package com.yandex.suggest.history.storage

import com.yandex.suggest.analitics.SuggestEventReporter

/**
 * Дефолтная фабрика фиксеров
 */
class HistoryFixerFactoryDefault : HistoryFixerFactory {
    override fun getTimeFixer(reporter: SuggestEventReporter, now: Long): HistoryFixer {
        if (now < 0x60000000L) {
            return HistoryFixerBug1889(reporter)
        }
        return HistoryFixerDefault(reporter)
    }
}
