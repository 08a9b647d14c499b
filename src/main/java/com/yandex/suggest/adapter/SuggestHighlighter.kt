package com.yandex.suggest.adapter

import com.yandex.suggest.model.BaseSuggest

/**
 * Builds the highlighted display text for a suggest against the typed query.
 */
interface SuggestHighlighter {
    /**
     * The transform may return null, but the result is never null.
     */
    fun getHighlightedTextBy(
        query: String,
        suggest: BaseSuggest,
        transform: (CharSequence) -> CharSequence?
    ): CharSequence
}
