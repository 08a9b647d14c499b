/*
 * City picker for the Morda region setting. onCreateView takes the GeoSettingsManager from the
 * hosting RegionSettingsActivity's component. The base class hooks then read the preselected city
 * from it and write the chosen region id and name back to it. Closing waits 200 ms on the UI
 * thread before the base closeFragment runs.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.preferences.activities.RegionSettingsActivity;
import com.yandex.pay.base.api.YPay;

public class MordaCitySelectionFragment extends AbstractCitySelectionFragment {
    public GeoSettingsManager mGeoSettingsManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Assigned before super.onCreateView; preselectedCity and onSetNewCity dereference it, so
        // they depend on onCreateView having run first.
        mGeoSettingsManager = ((RegionSettingsActivity) requireActivity()).getComponent().geoSettingsManager();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final String preselectedCity() {
        return mGeoSettingsManager.getLastMordaRegionName();
    }

    @Override
    public final void onSetNewCity(final int regionId, final String regionName) {
        mGeoSettingsManager.setRegionSettings(regionId, regionName, false);
    }

    @Override
    public final void closeFragment() {
        YPay.postOnUiThreadDelayed(MordaCitySelectionFragment.super::closeFragment, 200L);
    }
}
