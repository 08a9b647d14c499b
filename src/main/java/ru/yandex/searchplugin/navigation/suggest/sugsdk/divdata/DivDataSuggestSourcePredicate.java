/*
 * Decides whether the div data suggest applies to a request. Two parameters of the DIV_IN_SUGGEST
 * feature, read once in the constructor and defaulting to false, shape the check. One can reject
 * any query containing non-whitespace text. The other picks which of the two entrance-or-zero
 * predicates makes the final decision.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.mvp.SuggestState;

import kotlin.text.StringsKt;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.EntranceOrZeroSuggestNonIncognitoPredicate;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.EntranceOrZeroSuggestPredicate;

public final class DivDataSuggestSourcePredicate implements PredicateByStateSuggestsSource.Predicate {
    @NonNull
    public final EntranceOrZeroSuggestPredicate entranceOrZeroSuggestPredicate;
    @NonNull
    public final EntranceOrZeroSuggestNonIncognitoPredicate entranceOrZeroSuggestNonIncognitoPredicate;
    public final boolean onlyForEmptyQuery;
    public final boolean isAllowedInIncognito;

    public DivDataSuggestSourcePredicate(
            @NonNull EntranceOrZeroSuggestPredicate entranceOrZeroSuggestPredicate,
            @NonNull EntranceOrZeroSuggestNonIncognitoPredicate entranceOrZeroSuggestNonIncognitoPredicate) {
        this.entranceOrZeroSuggestPredicate = entranceOrZeroSuggestPredicate;
        this.entranceOrZeroSuggestNonIncognitoPredicate = entranceOrZeroSuggestNonIncognitoPredicate;

        // Both flags are read only here, so a change to the feature parameters affects only
        // predicates built afterwards.
        onlyForEmptyQuery = ConfigCore.getParam_gJ3kvFI(Features.DIV_IN_SUGGEST, "only_empty_query", false);
        isAllowedInIncognito = ConfigCore.getParam_gJ3kvFI(Features.DIV_IN_SUGGEST, "allow_in_incognito", false);
    }

    @Override
    public boolean test(@Nullable String query, int requestType, @NonNull SuggestState suggestState) {
        // Null, empty and whitespace-only queries pass this check. For example, with
        // onlyForEmptyQuery true, "  " goes on to the delegate, while "abc" returns false at once.
        if (query != null && !StringsKt.isBlank(query) && onlyForEmptyQuery) {
            return false;
        }

        // With isAllowedInIncognito false, which is the default, the non-incognito variant
        // decides.
        PredicateByStateSuggestsSource.Predicate predicate = isAllowedInIncognito ? this.entranceOrZeroSuggestPredicate : this.entranceOrZeroSuggestNonIncognitoPredicate;
        return predicate.test(query, requestType, suggestState);
    }
}
