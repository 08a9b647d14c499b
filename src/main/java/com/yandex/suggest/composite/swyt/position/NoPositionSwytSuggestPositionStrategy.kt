package com.yandex.suggest.composite.swyt.position

import com.yandex.suggest.composite.SuggestsSourceResult

/**
 * Such position strategy doesnt match source with any suggest.
 */
class NoPositionSwytSuggestPositionStrategy: SwytSuggestPositionStrategy {
    /**
     * Always returns -1, so no suggest is ever matched to the source.
     */
    override fun getPosition(query: String, result: SuggestsSourceResult): Int {
        return -1
    }
}
