/*
 * Lets the user pick one of two spotter activation phrases with a pair of check views backed by
 * one boolean preference, where true means the Alice phrase. onActivityCreated loads the stored
 * value, checks the matching view and installs a click handler on each view. A click updates both
 * views, stores the choice, passes the config's active spotter model to the spotter manager and
 * then asks the activity controller to go back. createPreferences returns an empty list because
 * the screen is a custom layout rather than a preference list.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;
import com.yandex.browser.root.MainRoot;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public class SpotterActivationPhraseFragment extends BaseSettingsFragment implements TitleProvider {
    public PreferenceHolder mSpotterUseAlicePhrasePreference;
    public CheckedTextView mYandexPhraseView;
    /**
     * Resolved only when a phrase is clicked, so nothing is built until the user makes a choice.
     */
    public final LazyProvider mComponentLazy = LazyProvider.lazy(new SpotterActivationPhraseFragment$ComponentSupplier(this));
    public CheckedTextView mAlicePhraseView;

    @Override
    public final List createPreferences() {
        // Always empty; both options come from the inflated layout.
        return new ArrayList();
    }

    @Override
    public final String getSettingTitle() {
        return requireActivity().getString(R.string.bro_settings_spotter_activation_phrase_choice);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Read from the application-wide component rather than the fragment's own component.
        this.mSpotterUseAlicePhrasePreference = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cachePreferencesManager().spotterUseAlicePhrase;
        View requireView = requireView();
        this.mAlicePhraseView = (CheckedTextView) requireView.findViewById(R.id.phrase_alice_radio_button);
        this.mYandexPhraseView = (CheckedTextView) requireView.findViewById(R.id.phrase_yandex_radio_button);
        // Sets the initial check state from the stored value, so the screen opens showing the
        // saved choice.
        setAlicePhraseSelected(((Boolean) this.mSpotterUseAlicePhrasePreference.retrieve()).booleanValue());
        CheckedTextView checkedTextView = this.mAlicePhraseView;
        // getClass() throws NullPointerException here if the layout lacks this view, before a
        // listener is set.
        checkedTextView.getClass();
        checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                setAlicePhraseSelected(true);
                // The choice is stored before the active model is fetched from the config and
                // passed to the spotter manager, and navigation back happens only after both
                // steps.
                mSpotterUseAlicePhrasePreference.store(Boolean.TRUE);
                BaseSettingsFragmentWithNavigationComponent baseSettingsFragmentWithNavigationComponent = (BaseSettingsFragmentWithNavigationComponent) mComponentLazy.get();
                baseSettingsFragmentWithNavigationComponent.spotterManager().setActiveModel(baseSettingsFragmentWithNavigationComponent.spotterConfig().getActiveSpotterModel());
                ((BaseSettingsFragmentWithNavigationComponent) mComponentLazy.get()).getActivityController().goBackIfAllowed();
            }
        });
        CheckedTextView checkedTextView2 = this.mYandexPhraseView;
        checkedTextView2.getClass();
        checkedTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Mirrors the Alice handler but stores false and checks the Yandex view.
                setAlicePhraseSelected(false);
                mSpotterUseAlicePhrasePreference.store(Boolean.FALSE);
                BaseSettingsFragmentWithNavigationComponent baseSettingsFragmentWithNavigationComponent = (BaseSettingsFragmentWithNavigationComponent) mComponentLazy.get();
                baseSettingsFragmentWithNavigationComponent.spotterManager().setActiveModel(baseSettingsFragmentWithNavigationComponent.spotterConfig().getActiveSpotterModel());
                ((BaseSettingsFragmentWithNavigationComponent) mComponentLazy.get()).getActivityController().goBackIfAllowed();
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        return layoutInflater.inflate(R.layout.bro_settings_fragment_activation_phrase, viewGroup, false);
    }

    /**
     * Keeps the two views exclusive: true checks Alice and unchecks Yandex, and false does the
     * reverse.
     */
    public final void setAlicePhraseSelected(boolean z) {
        CheckedTextView checkedTextView = this.mAlicePhraseView;
        checkedTextView.getClass();
        checkedTextView.setChecked(z);
        CheckedTextView checkedTextView2 = this.mYandexPhraseView;
        checkedTextView2.getClass();
        checkedTextView2.setChecked(!z);
    }
}
