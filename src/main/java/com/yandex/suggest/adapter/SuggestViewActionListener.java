/*
 * Receives user actions from suggest view holders as an action id plus the suggest, its position
 * and an optional UI name. The collapse and insert defaults funnel into onSuggestAction with ids 9
 * and 4 and a null UI name, ignoring the holder and, for insert, the url. The copy and share
 * defaults throw, so implementers that use them must override both.
 */
package com.yandex.suggest.adapter;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.cut.CutSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.omniurl.OmniUrlSuggest;

public interface SuggestViewActionListener {

    /**
     * Action ids seen in these holders: 0 for a row click, 1 and 2 for deletes, 4 for insert and 9
     * for collapse.
     */
    void onSuggestAction(final int actionId,
                         @NonNull final BaseSuggest suggest,
                         final SuggestPosition position,
                         final String uiName);

    /** The cut end row's click: action 9 ("collapsed" in SessionStatistics). */
    default void onCutViewCollapse(BaseSuggestViewHolder<?> holder, @NonNull CutSuggest suggest,
                                   SuggestPosition position) {
        onSuggestAction(9, suggest, position, null);
    }

    /** The omni-url row's insert button: action 4 ("insert"), which inserts the suggest. */
    default void onAppendToOmnibox(BaseSuggestViewHolder<?> holder, @NonNull OmniUrlSuggest suggest,
                                   String url, SuggestPosition position) {
        onSuggestAction(4, suggest, position, null);
    }

    default void onCopyOmniUrl(BaseSuggestViewHolder<?> holder, OmniUrlSuggest suggest,
                               SuggestPosition position) {
        // Throws IllegalStateException unless overridden.
        throw new IllegalStateException("body in no file");
    }

    default void onShareOmniUrl(BaseSuggestViewHolder<?> holder, OmniUrlSuggest suggest,
                                SuggestPosition position) {
        // Throws IllegalStateException unless overridden.
        throw new IllegalStateException("body in no file");
    }
}
