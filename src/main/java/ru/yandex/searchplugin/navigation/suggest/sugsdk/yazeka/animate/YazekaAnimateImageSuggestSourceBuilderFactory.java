/*
 * Bundles two injected providers, one for a source builder and one for a show predicate, as public
 * final fields for other code to read. The class itself does no work with them.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class YazekaAnimateImageSuggestSourceBuilderFactory {
    public final Yatagan$PilotServiceComponent$ProviderImpl builder;
    public final Yatagan$PilotServiceComponent$ProviderImpl showPredicate;

    public YazekaAnimateImageSuggestSourceBuilderFactory(
            Yatagan$PilotServiceComponent$ProviderImpl builder,
            Yatagan$PilotServiceComponent$ProviderImpl showPredicate) {
        this.builder = builder;
        this.showPredicate = showPredicate;
    }
}
