/*
 * Bolds the part of a suggest's text that matches the query, comparing the normalized query
 * against the lowercased text. It returns the plain text when the query is empty or nothing
 * matches, and otherwise a SpannableString with a single bold span.
 */
package com.yandex.suggest.richview.adapters;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.yandex.suggest.adapter.SuggestHighlighter;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.SuggestHelper;

import kotlin.jvm.functions.Function1;

public class OnClientBoldQuerySubstringInSuggestHighlighter implements SuggestHighlighter {
    public static OnClientBoldQuerySubstringInSuggestHighlighter sHighlighterFromStartOnly;
    public static OnClientBoldQuerySubstringInSuggestHighlighter sSuggestHighlighterEverywhere;
    /**
     * Created on the first match and then reused for every later result from this instance.
     */
    public StyleSpan mStyleSpan;
    public final boolean mFormatOnlyFromStart;

    public OnClientBoldQuerySubstringInSuggestHighlighter(boolean formatOnlyFromStart) {
        this.mFormatOnlyFromStart = formatOnlyFromStart;
    }

    @Override // com.yandex.suggest.adapter.SuggestHighlighter
    public final CharSequence getHighlightedTextBy(String query, BaseSuggest suggest, Function1 f) {
        String title = (String) f.invoke(suggest);
        if (SuggestHelper.isQueryEmpty(query)) {
            return title;
        }
        String queryNormalized = SuggestHelper.normalizeQuery(query);
        String titleLowered = title.toLowerCase();
        int matchPosition = -1;
        // A query longer than the text is cut to the text's length, so the query "weather" against
        // the text "weat" is cut to "weat" and matches at 0.
        if (titleLowered.length() < queryNormalized.length()) {
            queryNormalized = queryNormalized.substring(0, titleLowered.length());
        }
        // Bold the first occurrence of the query, or only a prefix match when mFormatOnlyFromStart is set
        if (!this.mFormatOnlyFromStart) {
            matchPosition = titleLowered.indexOf(queryNormalized);
        } else if (titleLowered.startsWith(queryNormalized)) {
            matchPosition = 0;
        }
        if (matchPosition > -1) {
            int matchEndPosition = Math.min(queryNormalized.length() + matchPosition, titleLowered.length());
            SpannableString spannableTitle = new SpannableString(title);
            if (this.mStyleSpan == null) {
                // Style 1 is Typeface.BOLD.
                this.mStyleSpan = new StyleSpan(1);
            }
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the bold range does not grow when text is
            // inserted at its edges.
            spannableTitle.setSpan(this.mStyleSpan, matchPosition, matchEndPosition, 33);
            return spannableTitle;
        }
        return title;
    }
}
