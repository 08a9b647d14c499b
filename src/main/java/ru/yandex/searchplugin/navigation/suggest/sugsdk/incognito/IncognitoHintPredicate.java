/*
 * Decides whether the incognito hint should answer a request. It passes only when the tab profile
 * reports incognito and SuggestHelper treats the query as empty.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.incognito;

import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.suggest.model.SuggestHelper;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;

public final class IncognitoHintPredicate implements PredicateSuggestsSource.Predicate {

    public final TabProfile tabProfile;

    public IncognitoHintPredicate(TabProfile tabProfile) {
        this.tabProfile = tabProfile;
    }

    @Override
    public boolean test(int reqID, String query) {
        // The request id is ignored, so the outcome depends only on the profile state and the
        // query text.
        return tabProfile.isIncognito() && SuggestHelper.isQueryEmpty(query);
    }

}
