/*
 * Backs the country part of the region settings screen: it supplies the base fragment with this
 * screen's XML layout, preference keys and selection fragment, and reports and changes country
 * state through the geo settings manager. onCreate has to run before the other overrides, because
 * it fills the fields they use from the hosting activity's component. When auto detection is
 * switched on, a manually chosen country is cleared and the change is pushed to the home data
 * controller and the country synchronizer. The summary logic shows either the detected country or
 * the user's chosen one, never both.
 */
package com.yandex.browser.preferences.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl;
import com.yandex.browser.preferences.activities.CountrySettingsActivity;
import com.yandex.browser.preferences.geo.SettingsCountry;
import com.yandex.browser.preferences.CountryChangeSynchronizer;
import com.yandex.yazeka.R;

import flex.command.Command;

import ru.rustore.sdk.pushclient.app.b;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public class CountrySettingsFragment extends BaseRegionSettingsFragment {
    public GeoSettingsManager mGeoSettingsManager;
    public MordaDataController mMordaDataController;
    public b mGeoSettingsLogger;
    public CountryChangeSynchronizer mCountryChangeSynchronizer;

    @Override
    public final int getPreferencesResourceId() {
        return R.xml.country_settings;
    }

    @Override
    public final int getAutoPreferenceKey() {
        return R.string.settings_key_region_country_auto_detection;
    }

    @Override
    public final int getSelectionPreferenceKey() {
        return R.string.settings_key_region_country_select;
    }

    /**
     * The fromIntro flag is ignored, and a new CountrySelectionFragment is created on every call.
     */
    @Override
    public final Fragment createSelectionFragment(boolean fromIntro) {
        return new CountrySelectionFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes the host is a CountrySettingsActivity, and any other host throws
        // ClassCastException.
        CountrySettingsActivity activity = (CountrySettingsActivity) requireActivity();
        Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl component = activity.getComponent();

        mGeoSettingsManager = component.geoSettingsManager();
        mMordaDataController = component.mYazekaAppMainApplicationComponent.cacheMordaDataController();
        mGeoSettingsLogger = new b();
        // The synchronizer is created lazily and stored on the component, so later users of the
        // same component share one instance.
        CountryChangeSynchronizer productSynchronizer = component.mCountryChangeSynchronizerInstance;
        if (productSynchronizer == null) {
            productSynchronizer = new CountryChangeSynchronizer(component.mActivity, component.mYazekaAppMainApplicationComponent.cacheExperimentsLoader());
            component.mCountryChangeSynchronizerInstance = productSynchronizer;
        }
        mCountryChangeSynchronizer = productSynchronizer;
    }

    @Override
    public final boolean isDetectingAutomaticallyFromPrefs() {
        return mGeoSettingsManager.isCountryAutomaticallyDetected();
    }

    @Override
    public final void onAutoPreferenceChecked() {
        // The follow-up work runs only when a manual country was actually set, because only then
        // does turning on auto detection change the country in effect. With a null or empty value,
        // just the settings write below happens.
        String countryFromSettings = mGeoSettingsManager.getUserSetCountry();
        if (!TextUtils.isEmpty(countryFromSettings)) {
            mGeoSettingsLogger.getClass();
            Command.getLogsProvider().logAppSettingChangedEvent(18, countryFromSettings, null);

            mMordaDataController.forceUpdate(MordaUpdateCause.inputCause("country change by auto-preference"));
            mCountryChangeSynchronizer.onCountryChanged();
        }

        // This runs after the read above so the old manual value is still available for logging;
        // it then stores a null country with the auto flag true.
        mGeoSettingsManager.setUserCountrySettings(null, true);
    }

    @Override
    public final void setSelectionSummary(boolean isDetectingAutomatically) {
        // In auto mode the auto preference shows the detected country's name and the selection
        // summary is cleared. In manual mode the auto summary is cleared and the selection summary
        // shows the chosen country, or nothing if none is stored.
        if (isDetectingAutomatically) {
            Context context = requireContext();
            String currentCountryCode = mGeoSettingsManager.getCountry(context);
            String currentCountryName = SettingsCountry.getCountryNameFromCountryCode(context, currentCountryCode);
            mAutoPreference.setSummary(currentCountryName);
            mSelectionPreference.setSummary(null);
            return;
        }

        mAutoPreference.setSummary(null);

        String userSetCountryCode = mGeoSettingsManager.getUserSetCountry();
        if (TextUtils.isEmpty(userSetCountryCode)) {
            mSelectionPreference.setSummary(null);
            return;
        }

        String userSetCountryName = SettingsCountry.getCountryNameFromCountryCode(requireContext(), userSetCountryCode);
        mSelectionPreference.setSummary(userSetCountryName);
    }
}
