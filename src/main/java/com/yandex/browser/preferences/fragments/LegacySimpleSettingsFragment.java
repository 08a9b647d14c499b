/*
 * Base for simple settings screens that adds one-shot scrolling behaviour to the base settings
 * view. onCreateView finds the PreferenceScrollView in the inflated view and hands it, the saved
 * state and a scroll target supplier to mSettingsFragmentScrollingHelper. Preference visibility
 * changes are forwarded to the same helper. The helper's invoked flag is saved under
 * "apply_scroll".
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.PreferenceScrollView;
import com.yandex.yazeka.R;

public abstract class LegacySimpleSettingsFragment extends BaseSettingsFragment {

    public final OneShotInvoker mSettingsFragmentScrollingHelper = new OneShotInvoker((byte) 0, 19);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view must contain R.id.bro_scroll_view, since the helper is given that scroll
        // view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        PreferenceScrollView scrollView = view.findViewById(R.id.bro_scroll_view);
        mSettingsFragmentScrollingHelper.onCreateView(scrollView, savedInstanceState,
                new LegacySimpleSettingsFragment$ScrollTargetSupplier(this));
        return view;
    }

    @Override
    public final void onPreferenceVisibilityChanged(BasePreference preference) {
        mSettingsFragmentScrollingHelper.onPreferenceVisibilityChanged(preference);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved Bundle comes back as savedInstanceState in onCreateView after recreation,
        // where it reaches the helper along with the "apply_scroll" flag.
        outState.putBoolean("apply_scroll", mSettingsFragmentScrollingHelper.mWasInvoked);
    }
}
