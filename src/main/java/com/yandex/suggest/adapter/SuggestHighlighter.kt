package com.yandex.suggest.adapter

import com.yandex.suggest.model.BaseSuggest

/**
 * Builds the highlighted display text for a suggest against the typed query.
 */
interface SuggestHighlighter {
    /**
     * The transform picks the suggest's text to highlight; it may return null, but the result is
     * never null.
     */
    fun <T : BaseSuggest> getHighlightedTextBy(
        query: String?,
        suggest: T,
        transform: (T) -> CharSequence?
    ): CharSequence
}
