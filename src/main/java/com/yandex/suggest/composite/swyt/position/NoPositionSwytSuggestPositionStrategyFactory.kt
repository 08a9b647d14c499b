/*
 * Supplies a position strategy that ignores the given URL converter and returns a new no-position
 * strategy.
 */
package com.yandex.suggest.composite.swyt.position

import com.yandex.suggest.UrlConverter

class NoPositionSwytSuggestPositionStrategyFactory : SwytSuggestPositionStrategyFactory {
    override fun create(converter: UrlConverter): SwytSuggestPositionStrategy = NoPositionSwytSuggestPositionStrategy()
}
