/*
 * Holds one SearchRegionSettingsFragment; onResume adds this wrapper to the helper's b list and
 * onPause removes it.
 */
package com.yandex.browser.preferences.fragments;

public final class SearchRegionSettingsFragment$RegionDataChangeListener {
    public final SearchRegionSettingsFragment fragment;

    public SearchRegionSettingsFragment$RegionDataChangeListener(SearchRegionSettingsFragment searchRegionSettingsFragment) {
        this.fragment = searchRegionSettingsFragment;
    }
}
