/*
 * Bundles the injected providers for the browsing source builder and the browsing sources reducer
 * as public final fields; the class only stores them.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.browsing;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class YazekaBrowsingSuggestSourceBuilderFactory {
    public final Yatagan$PilotServiceComponent$ProviderImpl yazekaBrowsingSuggestSourceBuilder;
    public final Yatagan$PilotServiceComponent$ProviderImpl yazekaBrowsingSuggestSourcesReducer;

    public YazekaBrowsingSuggestSourceBuilderFactory(
            Yatagan$PilotServiceComponent$ProviderImpl yazekaBrowsingSuggestSourceBuilder,
            Yatagan$PilotServiceComponent$ProviderImpl yazekaBrowsingSuggestSourcesReducer
    ) {
        this.yazekaBrowsingSuggestSourceBuilder = yazekaBrowsingSuggestSourceBuilder;
        this.yazekaBrowsingSuggestSourcesReducer = yazekaBrowsingSuggestSourcesReducer;
    }
}
