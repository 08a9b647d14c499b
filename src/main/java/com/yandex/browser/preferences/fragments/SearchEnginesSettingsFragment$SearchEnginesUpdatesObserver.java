/*
 * Wraps one SearchEnginesSettingsFragment so it can be added to, and removed from, the search
 * engine facade's observers.
 */
package com.yandex.browser.preferences.fragments;

public final class SearchEnginesSettingsFragment$SearchEnginesUpdatesObserver {
    public final SearchEnginesSettingsFragment fragment;

    public SearchEnginesSettingsFragment$SearchEnginesUpdatesObserver(SearchEnginesSettingsFragment searchEnginesSettingsFragment) {
        this.fragment = searchEnginesSettingsFragment;
    }
}
