/*
 * Builds the settings row for choosing the search engine. Title, description and preference key
 * come from fixed resources, the value is the current default engine's name, and the row shows
 * only once the engine list has loaded. The constructor unwraps the engine manager once and
 * attaches a lifecycle observer built around this instance. Callers register Runnables through
 * addObserver and removeObserver, which share one ObserverList.
 */
package com.yandex.browser.preferences.behavior.search;

import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.onboarding.restrictions.AppearanceLifecycleObserver;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.SearchEnginesManager;

public final class SearchEnginePreferenceAppearance implements PreferenceAppearance {
    public final ObserverList mObservers = new ObserverList();
    public final Resources mResources;
    public final SearchEnginesManager mSearchEnginesManager;

    public SearchEnginePreferenceAppearance(Resources resources, Lifecycle lifecycle, SearchEnginesManagerWrapper searchEnginesManager) {
        this.mResources = resources;
        // The wrapper is unwrapped once here, so every later call to getValue and isVisible uses
        // this same manager.
        this.mSearchEnginesManager = searchEnginesManager.get();
        lifecycle.addObserver(new AppearanceLifecycleObserver(this));
    }

    @Override
    public final String getContentDescription() {
        return this.mResources.getString(R.string.descr_title_search_system);
    }

    @Override
    public final int getKeyRes() {
        return R.string.app_preference_key_search_engine;
    }

    @Override
    public final String getTitle() {
        return this.mResources.getString(R.string.bro_settings_main_search_system);
    }

    @Override
    public final String getValue() {
        String defaultSearchEngineName = this.mSearchEnginesManager.getDefaultSearchEngineName();
        // A null name becomes an empty string, so the value is never null and the row shows
        // nothing while no default engine is known.
        return defaultSearchEngineName != null ? defaultSearchEngineName : "";
    }

    @Override
    public final boolean isVisible() {
        // The row stays hidden until the manager reports its engines loaded.
        return this.mSearchEnginesManager.isLoaded();
    }

    @Override
    public final void addObserver(Runnable runnable) {
        this.mObservers.addObserver(runnable);
    }

    @Override
    public final void removeObserver(Runnable runnable) {
        this.mObservers.removeObserver(runnable);
    }
}
