/*
 * Creates the settings fragments that need constructor arguments, which the default
 * FragmentFactory cannot supply. It matches the requested class name and passes in the shared
 * helper and geo manager. Any other name falls back to the superclass instantiate.
 */
package com.yandex.browser.preferences.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.yandex.android.geo.GeoSettingsManager;

import yads.TabCloseReason;

public final class SearchRegionSettingsFragmentFactory extends FragmentFactory {
    public final TabCloseReason dataProvidingHelper;
    public final GeoSettingsManager geoSettingsManager;

    public SearchRegionSettingsFragmentFactory(TabCloseReason dataProvidingHelper, GeoSettingsManager geoSettingsManager) {
        this.dataProvidingHelper = dataProvidingHelper;
        this.geoSettingsManager = geoSettingsManager;
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String str) {
        // The settings fragment also receives this factory instance, while the selection fragment
        // needs only the helper.
        if (str.equals(SearchRegionSettingsFragment.class.getName())) {
            return new SearchRegionSettingsFragment(this.dataProvidingHelper, this.geoSettingsManager, this);
        }
        if (str.equals(SearchRegionSelectionFragment.class.getName())) {
            return new SearchRegionSelectionFragment(this.dataProvidingHelper);
        }
        return super.instantiate(classLoader, str);
    }
}
