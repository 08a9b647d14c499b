/*
 * Lets zero suggest through only for a null or blank query in a tab that is not incognito.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;

import kotlin.text.StringsKt;

public final class ZeroSuggestNonIncognitoPredicate implements PredicateSuggestsSource.Predicate {
    public final TabProfile tabProfile;

    public ZeroSuggestNonIncognitoPredicate(TabProfile tabProfile) {
        this.tabProfile = tabProfile;
    }

    @Override // com.yandex.suggest.composite.predicate.PredicateSuggestsSource.Predicate
    public final boolean test(int i, String query) {
        // The && short-circuits, so the possibly blocking incognito check runs only for blank
        // queries. For example, "  " reaches it, but "a" does not.
        return (query == null || StringsKt.isBlank(query)) && !this.tabProfile.isIncognito();
    }
}
