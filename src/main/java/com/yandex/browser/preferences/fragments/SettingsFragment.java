/*
 * Shows the children of the controller's current preference as a settings screen, attaches a
 * shared click dispatcher only while the fragment is resumed, and hands scroll restoration to a
 * one-shot helper. onCreateView builds the base view, then captures the preference list that
 * createPreferences returns and gives the scroll view to the helper. onResume and onPause walk the
 * same list with the same filter, so every listener added is later removed. The helper's fired
 * flag is saved with the state under "apply_scroll".
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.PreferenceScrollView;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.List;

public class SettingsFragment extends BaseSettingsFragmentWithNavigation {
    /**
     * Holds the current preference's children; it stays null until onCreateView assigns it.
     */
    public List mPrefs;
    public final OneShotInvoker mSettingsFragmentScrollingHelper = new OneShotInvoker((byte) 0, 19);
    public final PreferenceClickDispatcher mOnPreferenceClickListener = new PreferenceClickDispatcher(this, 5);

    @Override
    public final List createPreferences() {
        return mPrefs;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigned after super.onCreateView returns, so the base class's view setup runs before
        // this list exists.
        this.mPrefs = getComponent().controller().getCurrentPreference().getChildren();
        PreferenceScrollView scrollView = (PreferenceScrollView) view.findViewById(R.id.bro_scroll_view);
        SettingsFragment$ScrollTargetSupplier scrollCallback = new SettingsFragment$ScrollTargetSupplier(this);
        // The helper receives the scroll view, the saved state and a supplier of the scroll
        // target, so it can decide from the state whether to scroll.
        this.mSettingsFragmentScrollingHelper.onCreateView(scrollView, savedInstanceState, scrollCallback);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Iterator it = ((List) getPreferences()).iterator();
        while (it.hasNext()) {
            BasePreference basePreference = (BasePreference) it.next();
            // Only preferences that open a fragment get the dispatcher, and onPause applies the
            // same test when removing it.
            if (basePreference.getFragment() != null) {
                basePreference.removeOnClickListener(this.mOnPreferenceClickListener);
            }
        }
    }

    @Override
    public final void onPreferenceVisibilityChanged(BasePreference basePreference) {
        this.mSettingsFragmentScrollingHelper.onPreferenceVisibilityChanged(basePreference);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Iterator it = ((List) getPreferences()).iterator();
        while (it.hasNext()) {
            BasePreference basePreference = (BasePreference) it.next();
            if (basePreference.getFragment() != null) {
                basePreference.addOnClickListener(this.mOnPreferenceClickListener);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores whether the helper has already fired, so a recreated fragment can read it back
        // under the same key.
        bundle.putBoolean("apply_scroll", this.mSettingsFragmentScrollingHelper.mWasInvoked);
    }
}
