/*
 * Builds a suggest position strategy from a URL converter supplied by the caller.
 */
package com.yandex.suggest.composite.swyt.position

import com.yandex.suggest.UrlConverter

interface SwytSuggestPositionStrategyFactory{
    fun create(converter: UrlConverter): SwytSuggestPositionStrategy
}
