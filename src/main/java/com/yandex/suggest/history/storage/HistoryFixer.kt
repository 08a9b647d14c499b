package com.yandex.suggest.history.storage

import com.yandex.suggest.helpers.UnixtimeSparseArray

/**
 * Фиксер в случае ошибки.
 */
interface HistoryFixer {
    /**
     * Проверяет SparseArray и устраняет проблему в случае ее наличия.
     *
     * @param sparseArray проверяемый список
     * @return Фиксер что-то изменил.
     */
    fun <T> fixSparseArray(sparseArray: UnixtimeSparseArray<T>, now: Long): Boolean
}
