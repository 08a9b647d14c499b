/*
 * Shows the arrow for insertable suggests unless they are deletable, so a suggest flagged both
 * insertable and deletable gets no arrow.
 */
package com.yandex.suggest.richview.adapters.arrowstrategy;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;

public class DeletableArrowHideStrategy extends ArrowShowForInsertableStrategy {

    public static DeletableArrowHideStrategy sHistorySrcInstance;

    @Override
    public final boolean isArrowShown(@NonNull String queryText, @NonNull BaseSuggest suggest) {
        return suggest.mInsertable && !suggest.mDeletable;
    }
}
