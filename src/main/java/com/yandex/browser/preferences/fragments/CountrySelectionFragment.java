/*
 * Lets the user pick a country from the fixed set of SettingsCountry values, shown in a
 * RecyclerView. onCreate pulls its collaborators from the host activity's component, so it must
 * run before onViewCreated uses the geo settings manager. onViewCreated compares the stored
 * country code against each SettingsCountry value in turn. It then passes any match to the
 * adapter, along with a callback that holds this fragment.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl;
import com.yandex.browser.country.UserCountryServiceWrapper;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.browser.preferences.activities.CountrySettingsActivity;
import com.yandex.browser.preferences.geo.SettingsCountry;
import com.yandex.browser.preferences.CountryChangeSynchronizer;
import com.yandex.promopopup.pages.PromoPopupAdapter;

import ru.rustore.sdk.pushclient.app.b;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public class CountrySelectionFragment extends Fragment {
    public GeoSettingsManager mGeoSettingsManager;
    public MordaDataController mMordaDataController;
    public b mGeoSettingsLogger;
    public UserCountryServiceWrapper mUserCountryServiceWrapper;
    public CountryChangeSynchronizer mCountryChangeSynchronizer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than CountrySettingsActivity.
        Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl component =
            ((CountrySettingsActivity) requireActivity()).getComponent();
        mGeoSettingsManager = component.geoSettingsManager();
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        mMordaDataController = appComponent.cacheMordaDataController();
        // This one is built directly, while the other collaborators are taken from a component.
        mGeoSettingsLogger = new b();
        mUserCountryServiceWrapper = appComponent.cacheUserCountryServiceWrapper();
        CountryChangeSynchronizer synchronizer = component.mCountryChangeSynchronizerInstance;
        // The synchronizer is created on first use and stored on the component, so later fragments
        // served by the same component reuse that single instance.
        if (synchronizer == null) {
            synchronizer = new CountryChangeSynchronizer(component.mActivity, appComponent.cacheExperimentsLoader());
            component.mCountryChangeSynchronizerInstance = synchronizer;
        }
        this.mCountryChangeSynchronizer = synchronizer;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is a bare RecyclerView with no layout file, and onViewCreated depends on this
        // when it casts the view back.
        RecyclerView recyclerView = new RecyclerView(requireActivity());
        return recyclerView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) view;
        // A RecyclerView lays out no items until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        String currentCountry = mGeoSettingsManager.getCountry(requireContext());
        SettingsCountry selectedCountry = null;
        SettingsCountry[] countries = SettingsCountry.values();
        int count = countries.length;

        // The scan runs in declaration order and stops at the first value whose code equals the
        // stored country. If nothing matches, selectedCountry stays null.
        for(int index = 0; index < count; ++index) {
            SettingsCountry country = countries[index];
            if (currentCountry.equals(country.mCountryCode)) {
                selectedCountry = country;
                break;
            }
        }

        // The adapter receives the matched country, which may be null, together with a callback
        // built around this fragment.
        PromoPopupAdapter adapter = new PromoPopupAdapter(this.requireContext(), selectedCountry,
                new PopupWindow$$ExternalSyntheticLambda0(this, 19));
        recyclerView.setAdapter(adapter);
    }

}
