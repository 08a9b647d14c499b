/*
 * A region settings screen that keeps the chosen city and its automatic-detection mode in the
 * GeoSettingsManager from the hosting RegionSettingsActivity's component. onCreate snapshots the
 * mode, region id and region name before the base class is created. onResume and onPause add and
 * remove a runnable that refreshes the automatic summary when a new region arrives. Toggling the
 * auto preference can copy the last received region into the manual selection. onDestroy compares
 * the final state with the snapshot and reports a change to the logs provider only when one
 * happened.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.android.log.LogsProvider;
import com.yandex.browser.preferences.activities.RegionSettingsActivity;
import com.yandex.browser.preferences.activities.RegionSettingsActivityBase;
import com.yandex.yazeka.R;

import flex.command.Command;

import ru.rustore.sdk.pushclient.app.b;

public class RegionSettingsFragment extends BaseRegionSettingsFragment {
    /**
     * Assigned in onCreate and dereferenced by every other callback here, so none of them may run
     * before onCreate.
     */
    public GeoSettingsManager mGeoSettingsManager;
    public b mGeoSettingsLogger;
    public final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * These three snapshot fields are filled in onCreate. onDestroy compares the id and the mode
     * against the current values and logs the name as the old value.
     */
    public String mInitialCityName;
    public boolean mInitialIsDetectingAutomatically;
    public int mInitialCityId;

    /**
     * A single instance is reused, so the same object is registered in onResume on every resume.
     */
    public final RegionSettingsFragment$$ExternalSyntheticLambda0 mLastReceivedCityChangeListener = new RegionSettingsFragment$$ExternalSyntheticLambda0(this, 0);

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
        return this.mGeoSettingsManager.isDetectingRegionIdAutomatically();
    }

    @Override
    public final void onAutoPreferenceChecked() {
        // The new automatic flag is the inverse of the selection preference's enabled state, so an
        // enabled selection stores false. In that case a non-empty last received name is copied,
        // with its id, into the stored manual region and shown as the selection summary. A null or
        // empty name leaves the stored region untouched.
        boolean enabled = this.mSelectionPreference.isEnabled();
        GeoSettingsManager geoSettingsManager = this.mGeoSettingsManager;
        geoSettingsManager.setDetectingRegionIdAutomatically(!enabled);
        String lastMordaReceivedRegionName = geoSettingsManager.getLastMordaReceivedRegionName();
        if (enabled && !TextUtils.isEmpty(lastMordaReceivedRegionName)) {
            int lastMordaReceivedRegionId = geoSettingsManager.getLastMordaReceivedRegionId();
            geoSettingsManager.setRegionId(lastMordaReceivedRegionId);
            geoSettingsManager.setRegionName(lastMordaReceivedRegionId, lastMordaReceivedRegionName);
            setSelectionSummary(false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The cast throws ClassCastException if the hosting activity is not a
        // RegionSettingsActivity.
        RegionSettingsActivityBase child = (RegionSettingsActivity) requireActivity();
        this.mGeoSettingsManager = child.getComponent().geoSettingsManager();
        child.getComponent().getClass();
        this.mGeoSettingsLogger = new b();
        this.mInitialIsDetectingAutomatically = this.mGeoSettingsManager.isDetectingRegionIdAutomatically();
        this.mInitialCityId = this.mGeoSettingsManager.getRegionId();
        this.mInitialCityName = this.mGeoSettingsManager.getLastMordaRegionName();
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // z is true when the region id is unchanged and z2 when the mode is unchanged, so opening
        // and closing the screen without edits logs nothing. For example, initial id 5 with auto
        // mode and final id 5 with manual mode gives z true and z2 false, and the change is
        // logged.
        boolean z = this.mInitialCityId == this.mGeoSettingsManager.getRegionId();
        boolean z2 = this.mInitialIsDetectingAutomatically == this.mGeoSettingsManager.isDetectingRegionIdAutomatically();
        if (!z || !z2) {
            b geoSettingsLogger = this.mGeoSettingsLogger;
            int regionId = this.mGeoSettingsManager.getRegionId();
            // The mode is turned into "auto" or "manual" and then compared back against "auto" to
            // get the boolean that logMordaCitySettingsChanged takes.
            String str = this.mGeoSettingsManager.isDetectingRegionIdAutomatically() ? "auto" : "manual";
            String lastMordaRegionName = this.mInitialCityName;
            this.mGeoSettingsManager.getLastMordaRegionName();
            geoSettingsLogger.getClass();
            LogsProvider logsProvider = Command.getLogsProvider();
            logsProvider.logMordaCitySettingsChanged(regionId, str.equals("auto"));
            // The name passed here is the one saved at onCreate, logged together with the new
            // region id.
            logsProvider.logAppSettingChangedEvent(7, lastMordaRegionName, Integer.valueOf(regionId));
            // When a changed state ends with region id -1, automatic detection is switched back
            // on.
            if (this.mGeoSettingsManager.getRegionId() == -1) {
                this.mGeoSettingsManager.setDetectingRegionIdAutomatically(true);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so the refresh runnable can fire only
        // while the fragment is resumed.
        this.mGeoSettingsManager.removeLastReceiveRegionChangeListener();
    }

    @Override
    public final void onRegionSelectionClick() {
        this.mGeoSettingsLogger.getClass();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mGeoSettingsManager.addLastReceivedRegionChangeListener(this.mLastReceivedCityChangeListener);
    }

    @Override
    public final void setSelectionSummary(boolean z) {
        String lastMordaRegionName = this.mGeoSettingsManager.getLastMordaRegionName(z);
        if (z) {
            this.mAutoPreference.setSummary(lastMordaRegionName);
            this.mSelectionPreference.setSummary(null);
            return;
        }
        this.mAutoPreference.setSummary(null);
        this.mSelectionPreference.setSummary(lastMordaRegionName);
    }

    @Override
    public final Fragment createSelectionFragment(boolean z) {
        Fragment fragment = new MordaCitySelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_SELECT_INPUT", z);
        fragment.setArguments(bundle);
        return fragment;
    }
}
