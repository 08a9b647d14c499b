/*
 * Contract for turning a suggest into a string key for counting shown suggests.
 */
package com.yandex.suggest.statistics

import com.yandex.suggest.model.BaseSuggest

interface ShownSuggestKeyResolver {
    fun resolveSuggest(suggest: BaseSuggest): String
}
