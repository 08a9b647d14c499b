package com.yandex.suggest.history

import com.yandex.suggest.analitics.SuggestEventReporter
import com.yandex.suggest.helpers.UnixtimeSparseArray
import com.yandex.suggest.history.storage.HistoryFixer

class FutureToNowHistoryFixerImpl(val reporter: SuggestEventReporter) : HistoryFixer {
    /**
     * Делаем все значения с временем больше сегодня -- сегодняшними.
     */
    override fun <T> fixSparseArray(sparseArray: UnixtimeSparseArray<T>, now: Long): Boolean {
        // значения с временем из будущего
        val catched = sparseArray.getTailCopyFromIndex(
                sparseArray.findCeilingKeyIndex(now + 1)
        )
        // No future keys means the array is left untouched and nothing is reported.
        if (catched.size() == 0) {
            return false
        }
        // удаляем все значения после now
        val from = sparseArray.indexOfKey(catched.keyAt(0))
        // The future tail must be removed before reinsertion. Otherwise the old keys would stay
        // alongside their moved copies.
        sparseArray.removeAtRange(from, sparseArray.size())
        @Suppress("UNCHECKED_CAST")
        putValuesBeforeMaxTime(now, catched as UnixtimeSparseArray<T>, sparseArray)
        // This reports the original out-of-range span. Each reinsertion level also reports its own
        // HISTORY_TIME_FIXED event.
        reporter.reportEvent(
                HistoryFixAnaliticsEventBro(
                        catched.size(),
                        catched.keyAt(0),
                        catched.lastUnixtimeKey(),
                        "HISTORY_TIME_ERROR"
                )
        )
        return true
    }

    /**
     * Кладёт значения [values] на идущие подряд ключи, заканчивающиеся на [maxTime]. Уже существующие значения
     * на этих ключах рекурсивно сдвигаются в прошлое.
     */
    fun <T> putValuesBeforeMaxTime(maxTime: Long, values: UnixtimeSparseArray<T>, target: UnixtimeSparseArray<T>) {
        val size = values.size()
        if (size == 0) {
            return
        }
        // Example: maxTime 100 with 3 values gives keys 98, 99 and 100.
        val minTime = maxTime - size.toLong() + 1
        // Existing entries at or after minTime would collide with the new keys, so they are lifted
        // out first.
        val catched = target.getTailCopyFromIndex(target.findCeilingKeyIndex(minTime))
        if (catched.size() > 0) { //если на том же месте уже есть существующие значения
            val from = target.indexOfKey(catched.keyAt(0))
            target.removeAtRange(from, target.size())
            // Displaced entries are placed so that they end one second before the new block. This
            // repeats until a level finds no collision.
            @Suppress("UNCHECKED_CAST")
            putValuesBeforeMaxTime(minTime - 1, catched as UnixtimeSparseArray<T>, target)
        }
        // Values go one second apart in index order, so their relative order is kept.
        for (i in 0 until size) {
            val currentMax = minTime + i
            target.put(currentMax, values.valueAt(i))
        }
        reporter.reportEvent(
                HistoryFixAnaliticsEventBro(
                        size,
                        minTime,
                        minTime + size - 1,
                        "HISTORY_TIME_FIXED"
                )
        )
    }
}
