/*
 * Base preference screen with an auto-detect switch and a manual selection entry. The XML resource
 * and the two keys come from subclasses. mLocalState holds the switch value across pause, resume
 * and recreation; while it is null, the stored preference decides. Each resume syncs the switch,
 * enables selection only when auto-detect is off, and refreshes the summary. An "open_selection"
 * argument opens the selection fragment straight away.
 */
package com.yandex.browser.preferences.fragments;

import java.util.concurrent.atomic.AtomicBoolean;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.galraro.prefs.TextWithSuggestsPreference$$ExternalSyntheticLambda0;
import com.yandex.browser.preferences.activities.RegionSettingsActivityBase;

import java.util.Objects;

public abstract class BaseRegionSettingsFragment extends PreferenceFragmentCompat {
    public TwoStatePreference mAutoPreference;
    /**
     * Null until the first pause or a restored bundle. Once set, it overrides
     * isDetectingAutomaticallyFromPrefs in onResume.
     */
    public AtomicBoolean mLocalState;
    public Preference mSelectionPreference;

    public abstract int getAutoPreferenceKey();

    public abstract int getPreferencesResourceId();

    public abstract int getSelectionPreferenceKey();

    public abstract boolean isDetectingAutomaticallyFromPrefs();

    public abstract void onAutoPreferenceChecked();

    public void onRegionSelectionClick() {
    }

    public abstract void setSelectionSummary(boolean detectAutomatically);

    public abstract Fragment createSelectionFragment(boolean addToBackStack);

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate, which builds the preferences, so the saved value is
        // already present when the screen is first shown.
        if (savedInstanceState != null && savedInstanceState.containsKey("KEY_AUTO_DETECT_ENABLED")) {
            this.mLocalState = new AtomicBoolean(savedInstanceState.getBoolean("KEY_AUTO_DETECT_ENABLED"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override // androidx.preference.PreferenceFragmentCompat
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // requireNonNull throws NullPointerException if the XML lacks either key.
        addPreferencesFromResource(getPreferencesResourceId());
        TwoStatePreference autoPreference = (TwoStatePreference) findPreference(getString(getAutoPreferenceKey()));
        Objects.requireNonNull(autoPreference);
        TwoStatePreference preference = autoPreference;
        this.mAutoPreference = preference;
        preference.setOnPreferenceChangeListener(new TextWithSuggestsPreference$$ExternalSyntheticLambda0(this, 1));
        Preference selectPreference = findPreference(getString(getSelectionPreferenceKey()));
        Objects.requireNonNull(selectPreference);
        Preference preference2 = selectPreference;
        this.mSelectionPreference = preference2;
        preference2.setOnPreferenceClickListener(new BaseRegionSettingsFragment$SelectionClickListener(this));
        Bundle args = getArguments();
        // The selection fragment is opened only when this argument is true and the host is a
        // RegionSettingsActivityBase. onRegionSelectionClick runs first, just as for a tap on the
        // entry.
        if (args != null && args.getBoolean("open_selection", false)) {
            FragmentActivity activity = getActivity();
            if (activity != null && (activity instanceof RegionSettingsActivityBase)) {
                RegionSettingsActivityBase settingsActivity = (RegionSettingsActivityBase) activity;
                Fragment selectionFragment = createSelectionFragment(true);
                onRegionSelectionClick();
                settingsActivity.openFragment(selectionFragment);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        if (this.mLocalState == null) {
            this.mLocalState = new AtomicBoolean(false);
        }
        // Example: a user who switched auto-detect off has false kept here. The next resume then
        // shows the switch off even if the preferences still say true.
        this.mLocalState.set(this.mAutoPreference.isChecked());
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        boolean detectAutomatically = isDetectingAutomaticallyFromPrefs();
        AtomicBoolean selectionBoundary = this.mLocalState;
        if (selectionBoundary != null) {
            // The local state wins over the stored preference whenever it exists.
            detectAutomatically = selectionBoundary.get();
        }
        this.mAutoPreference.setChecked(detectAutomatically);
        // Manual selection can be used only while automatic detection is off.
        this.mSelectionPreference.setEnabled(!detectAutomatically);
        setSelectionSummary(detectAutomatically);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        AtomicBoolean selectionBoundary = this.mLocalState;
        // Written only once mLocalState exists; otherwise the recreated fragment falls back to the
        // stored preference.
        if (selectionBoundary != null) {
            outState.putBoolean("KEY_AUTO_DETECT_ENABLED", selectionBoundary.get());
        }
        super.onSaveInstanceState(outState);
    }
}
