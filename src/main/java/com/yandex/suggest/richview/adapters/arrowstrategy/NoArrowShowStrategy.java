package com.yandex.suggest.richview.adapters.arrowstrategy;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;

/**
 * Hides the insert arrow for every suggest, ignoring both the query text and the suggest itself.
 */
public class NoArrowShowStrategy implements InsertArrowShowStrategy {

    public static NoArrowShowStrategy sInstance;

    @Override
    public final boolean isArrowShown(@NonNull String queryText, @NonNull BaseSuggest suggest) {
        return false;
    }
}
