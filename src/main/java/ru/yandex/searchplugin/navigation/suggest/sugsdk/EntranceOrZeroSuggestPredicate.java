/*
 * Predicate that passes unless raw zero suggest is on, or a non-blank query has been followed by
 * different queries after the start query.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.mvp.SuggestState;

import kotlin.text.StringsKt;

import ru.yandex.searchplugin.navigation.suggest.zero.RawZeroSuggestStatus;

public final class EntranceOrZeroSuggestPredicate implements PredicateByStateSuggestsSource.Predicate {
    public final RawZeroSuggestStatus rawZeroSuggestStatus;

    public EntranceOrZeroSuggestPredicate(RawZeroSuggestStatus rawZeroSuggestStatus) {
        this.rawZeroSuggestStatus = rawZeroSuggestStatus;
    }

    public final boolean test(String str, int i, SuggestState suggestState) {
        boolean blank;
        if (str == null || StringsKt.isBlank(str)) {
            blank = true;
        } else {
            blank = false;
        }
        // Example: with rawZeroSuggest false, a query of spaces counts as blank, so the result is
        // true even if the state flag is set; the query "abc" with the flag set gives false.
        if (this.rawZeroSuggestStatus.rawZeroSuggest || (!blank && suggestState.mHadDifferentQueriesAfterSetQueryOnStart)) {
            return false;
        }
        return true;
    }
}
