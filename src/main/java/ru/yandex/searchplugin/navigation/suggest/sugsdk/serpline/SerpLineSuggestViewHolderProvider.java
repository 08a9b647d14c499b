/*
 * A single provider class serves two suggest types, chosen by the classId given at construction.
 * With 0 it maps type 1010 to holder type 1 and builds SerpLineSuggestViewHolder. With any other
 * value it maps type 1002 and builds FeatureSuggestViewHolder. What factory must be depends on
 * classId, so the two constructor arguments have to agree.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline;

import com.yandex.alice.icon.Logger;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest.FeatureSuggestViewHolder;

public final class SerpLineSuggestViewHolderProvider implements SuggestViewHolderProvider {

    /**
     * Cast to Logger when classId is 0 and to DarkTheme otherwise. A mismatched object throws
     * ClassCastException only when a holder is requested, not at construction.
     */
    public final Object factory;
    // 0 provides SERP line holders, any other value provides feature suggest holders.
    public final int classId;

    public SerpLineSuggestViewHolderProvider(Object obj, int i) {
        this.classId = i;
        this.factory = obj;
    }

    @Override
    public int getHolderType(int i) {
        switch (classId) {
        case 0: {
            return (i == 1010) ? 1 : 0;
        }
        default: {
            return (i == 1002) ? 1 : 0;
        }
        }
    }

    @Override
    public BaseSuggestViewHolder provideHolder(int i) {
        switch (classId) {
        case 0: {
            if (i == 1010) {
                // The holder's three dependencies come from the activity component reached through
                // the factory's metricaReporter, and they are looked up each time a holder is
                // created.
                final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl metricaReporter =
                        (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl) ((Logger) factory).metricaReporter;
                final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl mYazekaBrowserMainActivityComponent =
                        metricaReporter.mYazekaBrowserMainActivityComponent;
                return new SerpLineSuggestViewHolder(mYazekaBrowserMainActivityComponent.cacheActiveTabHolder(),
                        mYazekaBrowserMainActivityComponent.cacheSerpLineSuggestButtonsControllerImpl(),
                        mYazekaBrowserMainActivityComponent.cacheSwitchThemeController());
            }
            // Unmatched types get null, in line with getHolderType returning 0 for them.
            return null;
        }
        default: {
            if (i == 1002) {
                return new FeatureSuggestViewHolder((DarkTheme) factory);
            }
            return null;
        }
        }
    }
}
