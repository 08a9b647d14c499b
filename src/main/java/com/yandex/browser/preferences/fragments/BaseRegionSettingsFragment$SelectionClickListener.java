package com.yandex.browser.preferences.fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.yandex.browser.preferences.activities.RegionSettingsActivityBase;

/**
 * A tap on the manual selection entry: as the open_selection argument does, the click hook runs
 * and the selection fragment opens, in a RegionSettingsActivityBase only. Stood under the merged
 * SafePdfLoader name, which holds no such role.
 */
public final class BaseRegionSettingsFragment$SelectionClickListener implements Preference.OnPreferenceClickListener {
    public final BaseRegionSettingsFragment fragment;

    public BaseRegionSettingsFragment$SelectionClickListener(BaseRegionSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof RegionSettingsActivityBase) {
            fragment.onRegionSelectionClick();
            ((RegionSettingsActivityBase) activity).openFragment(fragment.createSelectionFragment(true));
        }
        return true;
    }
}
