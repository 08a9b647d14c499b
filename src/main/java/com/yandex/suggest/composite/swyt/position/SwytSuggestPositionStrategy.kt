package com.yandex.suggest.composite.swyt.position

import com.yandex.suggest.composite.SuggestsSourceResult

/**
 * Determine if WYT suggest has any suggest that could be under user's typed text
 */
interface SwytSuggestPositionStrategy {
    /**
     * A result of -1 means no suggest matched, as the no-position strategy returns.
     */
    fun getPosition(query: String, result: SuggestsSourceResult): Int
}
