/*
 * Wraps EntranceOrZeroSuggestPredicate so that it applies only in normal tabs: an incognito tab
 * profile makes this predicate fail whatever the query or state.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.mvp.SuggestState;

public final class EntranceOrZeroSuggestNonIncognitoPredicate implements PredicateByStateSuggestsSource.Predicate {
    public final EntranceOrZeroSuggestPredicate entranceOrZeroSuggestPredicate;
    public final TabProfile tabProfile;

    public EntranceOrZeroSuggestNonIncognitoPredicate(EntranceOrZeroSuggestPredicate entranceOrZeroSuggestPredicate, TabProfile tabProfile) {
        this.entranceOrZeroSuggestPredicate = entranceOrZeroSuggestPredicate;
        this.tabProfile = tabProfile;
    }

    public final boolean test(String str, int i, SuggestState suggestState) {
        // The incognito check runs first, so the wrapped predicate is never consulted in incognito
        // tabs.
        if (this.tabProfile.isIncognito()) {
            return false;
        }
        return this.entranceOrZeroSuggestPredicate.test(str, i, suggestState);
    }
}
