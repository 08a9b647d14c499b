/*
 * Lists the available search engines as a radio group and lets the user pick the default.
 * onActivityCreated gets the SearchEngineFacade from the application component, subscribes
 * mSearchEnginesUpdatesObserver to it and does a first load. Each later
 * onSearchEnginesManagerUpdated call repeats the load. tryLoadSearchEngines rebuilds every button
 * from the sorted engine list, checks the current default and attaches the checked-change listener
 * last. onDetach unsubscribes the same observer instance.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.config.Config;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.settings.UnlockTypeCheckedListener;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.searchengine.SearchEngineFacade;
import com.yandex.browser.searchengine.SearchEngineFacade$SearchEnginesObserver;
import com.yandex.browser.preferences.RadioButtonUtils;
import com.yandex.yazeka.R;

import java.util.Arrays;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.chrome.browser.SearchEnginesManager$SearchEnginesManagerObserver;

public class SearchEnginesSettingsFragment extends Fragment implements SearchEnginesManager$SearchEnginesManagerObserver, TitleProvider {
    public RadioGroup mRadioGroup;
    public final LazyProvider mComponentLazy = LazyProvider.lazy(new SearchEnginesSettingsFragment$ComponentSupplier(this));
    public SearchEngineFacade mSearchEnginesFacade;
    /**
     * A single instance is kept so that onDetach removes exactly the object added in
     * onActivityCreated.
     */
    public final SearchEnginesSettingsFragment$SearchEnginesUpdatesObserver mSearchEnginesUpdatesObserver = new SearchEnginesSettingsFragment$SearchEnginesUpdatesObserver(this);

    @Override // com.yandex.app.lib.preferences.TitleProvider
    public final String getSettingTitle() {
        return requireActivity().getString(R.string.bro_settings_main_search_system);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Config.isBrowser();
        // 8 is View.GONE, so the title view takes no space.
        getView().findViewById(R.id.bro_title).setVisibility(8);
        this.mRadioGroup = (RadioGroup) getView().findViewById(R.id.bro_settings_search_engines_radio_group);
        this.mSearchEnginesFacade = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).getSearchEngineFacade();
        ObserverList observerList = this.mSearchEnginesFacade.observers;
        // Emptiness is read before adding. Only the first subscriber makes the facade register its
        // one observer on the search engines manager, and later subscribers reuse it.
        boolean isEmpty = observerList.isEmpty();
        observerList.addObserver(this.mSearchEnginesUpdatesObserver);
        if (isEmpty) {
            SearchEngineFacade searchEngineFacade = this.mSearchEnginesFacade;
            searchEngineFacade.searchEnginesManager.addSingletonObserver(new SearchEngineFacade$SearchEnginesObserver(searchEngineFacade, 0));
        }
        // If the browser process or engine list is not ready yet, this draws nothing and the
        // screen stays empty until an update triggers another load.
        tryLoadSearchEngines();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.bro_settings_fragment_search_engines, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        // The facade is fetched again from the component, so removal does not rely on
        // mSearchEnginesFacade having been set earlier.
        this.mSearchEnginesFacade = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).getSearchEngineFacade();
        this.mSearchEnginesFacade.observers.removeObserver(this.mSearchEnginesUpdatesObserver);
    }

    @Override // org.chromium.chrome.browser.SearchEnginesManager$SearchEnginesManagerObserver
    public final void onSearchEnginesManagerUpdated() {
        tryLoadSearchEngines();
    }

    public final void tryLoadSearchEngines() {
        SearchEngineFacade searchEngineFacade = this.mSearchEnginesFacade;
        BrowserLoadingController browserLoadingController = searchEngineFacade.browserLoadingController;
        SearchEnginesManagerWrapper searchEnginesManagerWrapper = searchEngineFacade.searchEnginesManager;
        // Returns an empty array unless the browser process is ready and the manager reports it is
        // loaded. The array is then ordered by the facade's comparator.
        SearchEnginesManager.SearchEngineDescription[] populateSearchEngines = (browserLoadingController.isBrowserProcessReady() && searchEnginesManagerWrapper.get().isLoaded()) ? searchEnginesManagerWrapper.get().populateSearchEngines() : new SearchEnginesManager.SearchEngineDescription[0];
        Arrays.sort(populateSearchEngines, searchEngineFacade.comparator);
        // An empty result, or a fragment no longer attached to an activity, leaves the existing
        // buttons as they are.
        if (populateSearchEngines.length > 0 && getActivity() != null) {
            this.mRadioGroup.removeAllViews();
            // The listener stays detached while buttons are added and checked. This keeps the
            // setChecked calls from reaching it, and it is reattached at the end.
            this.mRadioGroup.setOnCheckedChangeListener(null);
            SearchEngineFacade searchEngineFacade2 = this.mSearchEnginesFacade;
            BrowserLoadingController browserLoadingController2 = searchEngineFacade2.browserLoadingController;
            SearchEnginesManagerWrapper searchEnginesManagerWrapper2 = searchEngineFacade2.searchEnginesManager;
            // -1 when not ready, which matches no engine id, so no button starts checked.
            int defaultSearchEngine = (browserLoadingController2.isBrowserProcessReady() && searchEnginesManagerWrapper2.get().isLoaded()) ? searchEnginesManagerWrapper2.get().getDefaultSearchEngine() : -1;
            for (int i = 0; i < populateSearchEngines.length; i++) {
                // Entries of type 2 get no button. Of the rest, only type 0 buttons are enabled,
                // and others are shown but cannot be selected.
                if (populateSearchEngines[i].type != 2) {
                    RadioButton radioButton = (RadioButton) getActivity().getLayoutInflater().inflate(R.layout.bro_settings_fragment_radio_button, this.mRadioGroup, false);
                    radioButton.setText(populateSearchEngines[i].name);
                    // The view id is the engine id, so a checked-change callback identifies the
                    // engine by the id it receives.
                    radioButton.setId(populateSearchEngines[i].id);
                    radioButton.setContentDescription(getResources().getString(R.string.bro_cold_start_search_on_alternative, populateSearchEngines[i].name));
                    radioButton.setChecked(populateSearchEngines[i].id == defaultSearchEngine);
                    radioButton.setEnabled(populateSearchEngines[i].type == 0);
                    // The test uses the array index. For example, with four sorted entries the
                    // background is set only if entry 3 is itself shown.
                    if (i == populateSearchEngines.length - 1) {
                        radioButton.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
                    }
                    RadioButtonUtils.setDrawableEnd(radioButton);
                    // Only the button that is checked at build time gets this click listener.
                    if (radioButton.isChecked()) {
                        radioButton.setOnClickListener(new ProgressDialog$$ExternalSyntheticLambda1(this, 21));
                    }
                    this.mRadioGroup.addView(radioButton);
                }
            }
            // Attached after every button exists, so only user changes from here on reach it.
            this.mRadioGroup.setOnCheckedChangeListener(new UnlockTypeCheckedListener(this, 1));
        }
    }
}
