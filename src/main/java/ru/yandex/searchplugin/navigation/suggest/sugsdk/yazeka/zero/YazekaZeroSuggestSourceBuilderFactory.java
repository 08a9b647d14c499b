/*
 * Holds a single provider for the zero suggest source builder as a public field; no method here
 * reads it.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class YazekaZeroSuggestSourceBuilderFactory {

    public final Yatagan$PilotServiceComponent$ProviderImpl yazekaZeroSuggestSourceBuilderProvider;

    public YazekaZeroSuggestSourceBuilderFactory(final Yatagan$PilotServiceComponent$ProviderImpl yazekaZeroSuggestSourceBuilderProvider) {
        this.yazekaZeroSuggestSourceBuilderProvider = yazekaZeroSuggestSourceBuilderProvider;
    }
}
