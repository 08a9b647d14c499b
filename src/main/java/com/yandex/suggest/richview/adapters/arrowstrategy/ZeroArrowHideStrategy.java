/*
 * Shows the arrow for insertable suggests only while SuggestHelper.isQueryEmpty reports the query
 * as not empty, so suggests shown for an empty query get no arrow.
 */
package com.yandex.suggest.richview.adapters.arrowstrategy;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.SuggestHelper;

public class ZeroArrowHideStrategy extends ArrowShowForInsertableStrategy {

    public static ZeroArrowHideStrategy sInstance;

    @Override
    public final boolean isArrowShown(@NonNull String queryText, @NonNull BaseSuggest suggest) {
        return suggest.mInsertable && !SuggestHelper.isQueryEmpty(queryText);
    }
}
