package com.yandex.suggest.history

import com.yandex.suggest.analitics.SuggestEventReporter
import com.yandex.suggest.history.storage.HistoryFixer
import com.yandex.suggest.history.storage.HistoryFixerFactory

/**
 *  Возвращает фиксер, который переносит записи из будущего на текущее время
 */
class FutureToNowHistoryFixerFactory : HistoryFixerFactory {
    override fun getTimeFixer(reporter: SuggestEventReporter, now: Long): HistoryFixer {
        // The `now` argument is ignored. Every call returns a fresh fixer that moves future
        // entries to the current time.
        return FutureToNowHistoryFixerImpl(reporter)
    }
}
