/*
 * Decides whether the SERP line row appears for a request by checking three conditions in order.
 * First, the active tab config must allow the hint. Second, the activator's current activation
 * must be the current tab. Third, either the config allows the row without a query, or the
 * entrance predicate accepts the query. A missing config or activation yields false before the
 * query is examined.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabConfigImpl;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabConfigProviderImpl;
import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.mvp.SuggestState;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.EntranceNotBlankQuerySuggestPredicate;

public final class SerpLineSuggestSourcePredicate implements PredicateByStateSuggestsSource.Predicate {

    public final ActiveTabConfigProviderImpl activeTabConfigProvider;
    public final Activator activator;
    public final EntranceNotBlankQuerySuggestPredicate entranceNotBlankQuerySuggestPredicate;

    public SerpLineSuggestSourcePredicate(ActiveTabConfigProviderImpl activeTabConfigProvider,
                                          EntranceNotBlankQuerySuggestPredicate entranceNotBlankQuerySuggestPredicate,
                                          Activator activator) {
        this.activeTabConfigProvider = activeTabConfigProvider;
        this.entranceNotBlankQuerySuggestPredicate = entranceNotBlankQuerySuggestPredicate;
        this.activator = activator;
    }

    @Override
    public boolean test(String query, int requestId, SuggestState suggestState) {
        // The latest config value is read on each test, and a null value hides the row.
        final ActiveTabConfigImpl activeTabConfig = (ActiveTabConfigImpl) activeTabConfigProvider.config.getValue();
        if (activeTabConfig == null || !activeTabConfig.canShowSuggestSerpHint) {
            return false;
        }
        final ActivationInfo currentActivation = activator.mCurrentActivation;
        //noinspection SimplifiableIfStatement
        if (currentActivation == null || !currentActivation.isCurrentTab()) {
            return false;
        }
        // When canShowSuggestSerpHintWithoutQuery is true, the entrance predicate is never called.
        // When it is false, that predicate's result decides.
        return activeTabConfig.canShowSuggestSerpHintWithoutQuery ||
                entranceNotBlankQuerySuggestPredicate.test(query, requestId, suggestState);
    }
}
