/*
 * A suggest-source predicate that accepts a query only when it is null, empty or whitespace-only,
 * ignoring the integer argument entirely.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.omniurl;

import androidx.annotation.Nullable;

import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;

import kotlin.text.StringsKt;

public final class YazekaOmniUrlSuggestPredicate implements PredicateSuggestsSource.Predicate {
    // Passes only when the query is absent or blank.
    @Override
    public boolean test(final int i, @Nullable final String s) {
        return s == null || StringsKt.isBlank(s);
    }
}
