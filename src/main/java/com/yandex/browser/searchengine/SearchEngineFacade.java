/*
 * Groups the search engine manager wrapper, preferences and browser loading controller with an
 * observer list and a comparator that orders engine descriptions by type. The list starts empty. A
 * SearchEnginesObserver created with classId 0 and this facade as owner reads the list on each
 * manager update.
 */
package com.yandex.browser.searchengine;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.search.SearchEnginesManagerWrapper;

import org.chromium.base.ObserverList;

public final class SearchEngineFacade {
    public final BrowserLoadingController browserLoadingController;
    public final SearchEngineComparator comparator;
    /**
     * Holds settings-fragment update observers, which SearchEnginesObserver notifies on every
     * manager update.
     */
    public final ObserverList observers;
    public final PreferencesManager preferences;
    public final SearchEnginesManagerWrapper searchEnginesManager;

    public SearchEngineFacade(
            final SearchEnginesManagerWrapper searchEnginesManager,
            final PreferencesManager preferences,
            final BrowserLoadingController browserLoadingController) {
        this.searchEnginesManager = searchEnginesManager;
        this.preferences = preferences;
        this.browserLoadingController = browserLoadingController;
        observers = new ObserverList();
        comparator = new SearchEngineComparator();
    }
}
