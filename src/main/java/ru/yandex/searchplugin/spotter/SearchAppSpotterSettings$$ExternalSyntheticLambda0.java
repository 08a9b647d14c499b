/*
 * Listens for changes to the app shared preferences and, for any changed key, asks every
 * registered spotter observer to refresh its spotting state.
 */
package ru.yandex.searchplugin.spotter;

import android.content.SharedPreferences;

import com.yandex.browser.speech.alice.SpotterStateHolder;

import java.util.Iterator;

public final class SearchAppSpotterSettings$$ExternalSyntheticLambda0 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SearchAppSpotterSettings settings;

    public SearchAppSpotterSettings$$ExternalSyntheticLambda0(final SearchAppSpotterSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        // The changed key is ignored, so unrelated preference writes also trigger a refresh; each
        // observer must be a SpotterStateHolder or the cast fails.
        final Iterator<?> iterator = settings.mSpotterStateObservers.iterator();
        while (iterator.hasNext()) {
            ((SpotterStateHolder) iterator.next()).this$0.updateSpottingState();
        }
    }
}
