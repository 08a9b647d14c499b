/*
 * Picks a HistoryFixer for a reporter, letting the choice depend on the current time.
 */
package com.yandex.suggest.history.storage

import com.yandex.suggest.analitics.SuggestEventReporter

/**
 * Фабрика фиксеров
 */
interface HistoryFixerFactory {
    fun getTimeFixer(reporter: SuggestEventReporter, now: Long): HistoryFixer
}
