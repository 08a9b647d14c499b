package com.yandex.browser.preferences.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl;
import com.yandex.browser.base.utils.CountryItem;
import com.yandex.browser.preferences.AppSettingsController;
import com.yandex.browser.preferences.CountryChangeSynchronizer;
import com.yandex.browser.preferences.activities.BroSettingsActivity;
import com.yandex.report.ReportManager;

import org.chromium.chrome.browser.yandex.UserCountryService;

/**
 * The countries list's row click: stores the tapped country, reports the change, notifies the
 * country-change synchronizer and goes back. Moved, body unchanged, out of
 * androidx.preference.PreferenceApp$1 (kind 16).
 */
public final class CountriesFragment$CountryClickListener implements View.OnClickListener {
    public final CountriesFragment fragment;

    public CountriesFragment$CountryClickListener(CountriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Null means no activity component, and the synchronizer step is skipped.
        Object value = null;
        // The country is read before and after the write, so the report shows the change
        // as "old - new".
        String userCountryWithOther = UserCountryService.getUserCountryWithOther();
        UserCountryService.setUserCountryForever(((CountryItem) view.getTag()).mCountryCode);
        String userCountryWithOther2 = UserCountryService.getUserCountryWithOther();
        CountriesFragment countriesFragment = this.fragment;
        var componentLazy = countriesFragment.mComponentLazy;
        ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl) componentLazy.get()).mYazekaAppMainApplicationComponent.mApplicationStartComponent.cacheGeoSettingsManager().setUserCountrySettings(userCountryWithOther2, false);
        ReportManager.getReporter("main").logEvent("settings", "region_changed", userCountryWithOther + " - " + userCountryWithOther2);
        AppSettingsController appSettingsController = ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl) componentLazy.get()).mAppSettingsActivitySubcomponent.cacheAppSettingsController();
        // getActivity is null once the fragment is detached. The synchronizer step is then
        // skipped, but going back still happens.
        FragmentActivity activity = countriesFragment.getActivity();
        if (activity != null) {
            value = ((BroSettingsActivity) activity).getComponent();
        }
        if (value != null) {
            CountryChangeSynchronizer countryChangeSynchronizer = ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) value).mCountryChangeSynchronizerInstance;
            // The country-change synchronizer is built lazily and cached on the
            // subcomponent, so later changes reuse one instance.
            if (countryChangeSynchronizer == null) {
                countryChangeSynchronizer = new CountryChangeSynchronizer(((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) value).mActivity, ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) value).mYazekaAppMainApplicationComponent.cacheExperimentsLoader());
                ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) value).mCountryChangeSynchronizerInstance = countryChangeSynchronizer;
            }
            countryChangeSynchronizer.onCountryChanged();
        }
        // Runs last, after the country is stored and the synchronizer is notified.
        appSettingsController.goBackIfAllowed();
    }
}
