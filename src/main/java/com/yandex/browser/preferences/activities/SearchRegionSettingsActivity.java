/*
 * Region picker that reports its choice to the caller. It reads region_name and region_id from the
 * intent extras (null and -1 when absent) into a TabCloseReason. It builds a fragment factory from
 * that object and the geo settings manager, then opens a SearchRegionSettingsFragment that shares
 * both. On back it returns RESULT_OK with the id, name and auto flag read from the same object,
 * and onDestroy clears its regionItems list.
 */
package com.yandex.browser.preferences.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.preferences.fragments.SearchRegionSettingsFragment;
import com.yandex.browser.preferences.fragments.SearchRegionSettingsFragmentFactory;

import java.util.ArrayList;

import yads.TabCloseReason;

public class SearchRegionSettingsActivity extends RegionSettingsActivityBase {

    /**
     * Shared with the factory and the fragment; onBackPressed reads its fields at that moment to
     * build the result.
     */
    public TabCloseReason mDataProvidingHelper;
    public SearchRegionSettingsFragmentFactory mFragmentFactory;

    @Override
    public final void onBackPressed() {
        Intent result = new Intent();
        result.putExtra("region_id", mDataProvidingHelper.regionId);
        result.putExtra("region_name", (String) mDataProvidingHelper.regionName);
        result.putExtra("region_auto", mDataProvidingHelper.regionAuto);
        // The result is set before super handles back, because it must be in place before the
        // activity finishes.
        setResult(Activity.RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();

        Bundle extras = getIntent().getExtras();
        String regionName = null;
        int regionId = -1;
        if (extras != null) {
            regionName = extras.getString("region_name");
            regionId = extras.getInt("region_id", -1);
        }
        // Extras are read before super.onCreate so this object exists before any fragment is
        // created.
        mDataProvidingHelper = new TabCloseReason(regionName, regionId);
        mFragmentFactory = new SearchRegionSettingsFragmentFactory(mDataProvidingHelper, getComponent()
                .geoSettingsManager());
        // The factory has to be set before super.onCreate, so fragments restored from saved state
        // are also built through it.
        getSupportFragmentManager().setFragmentFactory(mFragmentFactory);
        super.onCreate(savedInstanceState);
        SearchRegionSettingsFragment fragment = new SearchRegionSettingsFragment(
                mFragmentFactory.dataProvidingHelper, mFragmentFactory.geoSettingsManager, mFragmentFactory);
        openFragment(fragment);
    }

    @Override
    public final void onDestroy() {
        ((ArrayList) mDataProvidingHelper.regionItems).clear();
        super.onDestroy();
    }
}
