/*
 * Lets the URL-actions source run only when the query is non-blank, is recognised as a URL, and is
 * also accepted by the entrance-or-zero-suggest predicate with the same query, position and state.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.urlactions;

import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.mvp.SuggestState;

import flex.utils.android.DimensionKt;

import kotlin.text.StringsKt;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.EntranceOrZeroSuggestPredicate;

public final class UrlActionsPredicate implements PredicateByStateSuggestsSource.Predicate {
    public final EntranceOrZeroSuggestPredicate entranceOrZeroSuggestPredicate;

    public UrlActionsPredicate(EntranceOrZeroSuggestPredicate entranceOrZeroSuggestPredicate) {
        this.entranceOrZeroSuggestPredicate = entranceOrZeroSuggestPredicate;
    }

    @Override
    public final boolean test(String currentQuery, int position, SuggestState suggestState) {
        // The local checks come first, so the delegate predicate is consulted only for non-blank
        // URL queries. A null query returns false before isUrl is reached.
        if ((currentQuery == null || StringsKt.isBlank(currentQuery)) || !DimensionKt.isUrl(currentQuery)) {
            return false;
        }
        return this.entranceOrZeroSuggestPredicate.test(currentQuery, position, suggestState);
    }
}
