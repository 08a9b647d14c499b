/*
 * Shows the insert arrow only for suggests marked insertable; several other strategies extend it
 * and override the check.
 */
package com.yandex.suggest.richview.adapters.arrowstrategy;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;

public class ArrowShowForInsertableStrategy implements InsertArrowShowStrategy {

    public static ArrowShowForInsertableStrategy sInstance;

    @Override
    public boolean isArrowShown(@NonNull String queryText, @NonNull BaseSuggest suggest) {
        return suggest.mInsertable;
    }
}
