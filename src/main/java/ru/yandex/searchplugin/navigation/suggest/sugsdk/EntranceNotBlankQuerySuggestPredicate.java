/*
 * Predicate that passes only when the query is non-blank and no different query has replaced the
 * start query.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.mvp.SuggestState;

import kotlin.text.StringsKt;

public final class EntranceNotBlankQuerySuggestPredicate implements PredicateByStateSuggestsSource.Predicate {
    public final boolean test(String str, int i, SuggestState suggestState) {
        // Null or whitespace-only strings short-circuit to false, so suggestState is not read for
        // them.
        return (str == null || StringsKt.isBlank(str)) ? false : !suggestState.mHadDifferentQueriesAfterSetQueryOnStart;
    }
}
