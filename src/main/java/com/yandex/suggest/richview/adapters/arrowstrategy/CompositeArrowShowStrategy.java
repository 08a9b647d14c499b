/*
 * Combines strategies so the arrow shows only when every one of them shows it.
 */
package com.yandex.suggest.richview.adapters.arrowstrategy;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;

import java.util.Collection;
import java.util.List;

public class CompositeArrowShowStrategy
        implements InsertArrowShowStrategy {

    public final Collection<InsertArrowShowStrategy> mStrategies;

    public CompositeArrowShowStrategy(List<InsertArrowShowStrategy> strategies) {
        // Keeps the given list itself rather than a copy, so later changes to it change the
        // result.
        mStrategies = strategies;
    }

    @Override
    public final boolean isArrowShown(@NonNull String queryText, @NonNull BaseSuggest suggest) {
        // Stops at the first strategy that hides the arrow; with no strategies the arrow is shown.
        for (InsertArrowShowStrategy strategy : mStrategies) {
            if (!strategy.isArrowShown(queryText, suggest)) {
                return false;
            }
        }
        return true;
    }
}
