/*
 * Highlighter that applies no styling: it ignores the query and returns whatever text the supplied
 * function extracts from the suggest, and HIGHLIGHTER_NO is a shared instance with no state.
 */
package com.yandex.suggest.richview.adapters;

import com.yandex.suggest.adapter.SuggestHighlighter;
import com.yandex.suggest.model.BaseSuggest;

import kotlin.jvm.functions.Function1;

public class NoHighlightSuggestHighlighter implements SuggestHighlighter {
    public static final NoHighlightSuggestHighlighter HIGHLIGHTER_NO = new NoHighlightSuggestHighlighter();

    @Override // com.yandex.suggest.adapter.SuggestHighlighter
    public final CharSequence getHighlightedTextBy(String query, BaseSuggest suggest, Function1 f) {
        return (CharSequence) f.invoke(suggest);
    }
}
