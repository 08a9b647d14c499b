/*
 * Shows a list of countries loaded in the background by a sorting loader, and reports once when
 * that list is first shown. After the view is created, the fragment starts its loader.
 * onCreateLoader builds that loader from a country provider taken from the lazily built component.
 * onLoadFinished then reads the user's current country, logs it together with the locale language,
 * and binds the loaded list to the layout's ListView.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl;
import com.yandex.browser.preferences.SortingCountriesLoader;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.List;
import java.util.Locale;

import org.chromium.chrome.browser.yandex.UserCountryService;
import org.chromium.content.browser.picker.DateTimeSuggestionListAdapter;

public class CountriesFragment extends BaseFragmentWithReporting implements LoaderManager.LoaderCallbacks, TitleProvider {
    public String mCurrentCountry;
    /**
     * Built on the first get() and reused afterwards, so lifecycleCallbacks and onCreateLoader
     * both work from the same component instance.
     */
    public final LazyProvider mComponentLazy = LazyProvider.lazy(new CountriesFragment$ComponentSupplier(this));
    public final CountriesFragment$CountryClickListener mItemClickListener = new CountriesFragment$CountryClickListener(this);

    @Override
    public final String getSettingTitle() {
        return requireActivity().getString(R.string.bro_settings_region);
    }

    @Override
    public final SettingsFragmentLifecycleCallbacks lifecycleCallbacks() {
        return ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl) mComponentLazy.get())
                .settingsLifecycleCallbacks();
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        // The loader gets the activity and the component's country provider, and it produces the
        // List that onLoadFinished receives as data.
        return new SortingCountriesLoader(getActivity(),
            ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl) mComponentLazy.get())
                .mAppSettingsActivitySubcomponent.cacheCountryProvider());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bro_settings_fragment_search_filtering, container, false);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        List countries = (List) data;
        // Read again on every load result and kept in a field, so the latest value stays available
        // to other code after loading.
        mCurrentCountry = UserCountryService.getUserCountryWithOther();
        // Once the flag is set, later deliveries from the loader skip the report, so the event is
        // logged at most once while the flag stays true.
        if (!mUserEnterReported) {
            Locale locale = getResources().getConfiguration().locale;
            String country = mCurrentCountry;
            String localeLang = locale.getLanguage();
            // The country and the language are joined with a spaced dash; for example, "de" and
            // "en" give "de - en".
            String message = country + " - " + localeLang;
            ReportManager.getReporter("main").logEvent("settings", "region_shown", message);
            mUserEnterReported = true;
        }
        // This relies on the inflated layout holding this id, and on getView() being non-null,
        // which holds only while the view exists.
        ListView listView = (ListView) getView().findViewById(R.id.listview);
        // A new adapter is built and set on each result, replacing any list shown before.
        DateTimeSuggestionListAdapter adapter = new DateTimeSuggestionListAdapter(this, loader.getContext(),countries);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.bro_title).setVisibility(View.GONE);
        // Loading starts only once the view exists, so onLoadFinished can find the ListView.
        getLoaderManager().initLoader(this);
    }
}
