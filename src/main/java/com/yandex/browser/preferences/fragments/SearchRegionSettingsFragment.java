/*
 * A search region settings screen whose automatic flag and manual name are read from a
 * TabCloseReason helper rather than from the geo manager. The manager supplies the last received
 * region name and the region-change notifications. onCreate installs the factory before the base
 * class is created. onResume and onPause add and remove both the refresh runnable and the data
 * listener.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import yads.TabCloseReason;

public final class SearchRegionSettingsFragment extends BaseRegionSettingsFragment {
    public final GeoSettingsManager mGeoSettingsManager;
    public final TabCloseReason mDataProvidingHelper;
    public final SearchRegionSettingsFragmentFactory mFragmentFactory;
    public final SearchRegionSettingsFragment$RegionDataChangeListener mRegionDataListener;

    public final SearchRegionSettingsFragment$$ExternalSyntheticLambda0 mLastReceivedCityChangeListener = new SearchRegionSettingsFragment$$ExternalSyntheticLambda0(this, 0);

    public SearchRegionSettingsFragment(TabCloseReason tabCloseReason, GeoSettingsManager geoSettingsManager, SearchRegionSettingsFragmentFactory searchRegionSettingsFragmentFactory) {
        this.mRegionDataListener = new SearchRegionSettingsFragment$RegionDataChangeListener(this);
        this.mDataProvidingHelper = tabCloseReason;
        this.mGeoSettingsManager = geoSettingsManager;
        this.mFragmentFactory = searchRegionSettingsFragmentFactory;
    }

    @Override
    public final int getAutoPreferenceKey() {
        return R.string.settings_key_morda_city_region_auto_detection;
    }

    @Override
    public final int getPreferencesResourceId() {
        return R.xml.region_settings;
    }

    @Override
    public final int getSelectionPreferenceKey() {
        return R.string.settings_key_morda_city_city_list;
    }

    @Override
    public final boolean isDetectingAutomaticallyFromPrefs() {
        // The automatic state comes from the helper's e field, not from the geo manager.
        return this.mDataProvidingHelper.e;
    }

    @Override
    public final void onAutoPreferenceChecked() {
        // A disabled selection preference sets e to true and shows the automatic summary; an
        // enabled one sets e to false and shows the selection summary.
        boolean z = !this.mSelectionPreference.isEnabled();
        TabCloseReason tabCloseReason = this.mDataProvidingHelper;
        if (!z) {
            tabCloseReason.e = false;
            setSelectionSummary(false);
        } else {
            tabCloseReason.e = true;
            setSelectionSummary(true);
        }
        if (tabCloseReason.e && TextUtils.isEmpty((String) tabCloseReason.c)) {
            tabCloseReason.e = true;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The factory must be in place before super.onCreate, because child fragments restored
        // there are built through it, and SearchRegionSelectionFragment has no no-argument
        // constructor.
        getChildFragmentManager().setFragmentFactory(this.mFragmentFactory);
        super.onCreate(bundle);
    }

    @Override
    public final void onPause() {
        // Both registrations are undone, mirroring the two added in onResume, so neither fires
        // while the fragment is paused.
        this.mGeoSettingsManager.removeLastReceiveRegionChangeListener();
        ((ArrayList) this.mDataProvidingHelper.b).remove(this.mRegionDataListener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mGeoSettingsManager.addLastReceivedRegionChangeListener(this.mLastReceivedCityChangeListener);
        ((ArrayList) this.mDataProvidingHelper.b).add(this.mRegionDataListener);
    }

    @Override
    public final void setSelectionSummary(boolean z) {
        // The geo name is always fetched with true. In manual mode it is replaced by the helper's
        // c string only when d is not -1 and c is non-null; for example, with d equal to -1 the
        // geo name is shown under the selection.
        String lastMordaRegionName = this.mGeoSettingsManager.getLastMordaRegionName(true);
        if (z) {
            this.mAutoPreference.setSummary(lastMordaRegionName);
            this.mSelectionPreference.setSummary(null);
            return;
        }
        TabCloseReason tabCloseReason = this.mDataProvidingHelper;
        if (tabCloseReason.d != -1 && ((String) tabCloseReason.c) != null) {
            lastMordaRegionName = (String) tabCloseReason.c;
        }
        this.mAutoPreference.setSummary(null);
        this.mSelectionPreference.setSummary(lastMordaRegionName);
    }

    @Override
    public final Fragment createSelectionFragment(boolean z) {
        // The flag is ignored; the picker always gets the helper held by the fragment factory.
        return new SearchRegionSelectionFragment(this.mFragmentFactory.dataProvidingHelper);
    }
}
