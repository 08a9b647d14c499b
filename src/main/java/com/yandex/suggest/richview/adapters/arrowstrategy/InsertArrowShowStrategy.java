package com.yandex.suggest.richview.adapters.arrowstrategy;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;

/**
 * Decides whether a suggest row shows the arrow that puts the suggest into the search line.
 */
public interface InsertArrowShowStrategy {
    boolean isArrowShown(@NonNull String queryText, @NonNull BaseSuggest suggest);
}
