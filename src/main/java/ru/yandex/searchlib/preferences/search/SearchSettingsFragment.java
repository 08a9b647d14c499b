/*
 * Settings screen with two search switches, one for searching apps and one for saving history,
 * plus a hidden clear-history entry. onCreatePreferences inflates the XML, finds the rows by key
 * and attaches listeners. onActivityCreated, which runs later, sets both checked states from
 * stored booleans, each defaulting to true.
 */
package ru.yandex.searchlib.preferences.search;

import android.os.Build;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.yandex.yazeka.R;

import okhttp3.Cache$Companion;

import ru.rustore.sdk.pushclient.handler.PushClientAdapter;
import ru.yandex.searchlib.widget.ext.preferences.search.WidgetSearchSettingsActivity;

public class SearchSettingsFragment extends PreferenceFragmentCompat {
    public TwoStatePreference mSaveHistoryPreference;
    public TwoStatePreference mSearchForAppsPreference;

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The apps switch is visible only on SDK 29 and lower; on SDK 30 it is hidden but still
        // gets its checked state.
        this.mSearchForAppsPreference.setVisible(Build.VERSION.SDK_INT <= 29);
        // getContext() is cast to WidgetSearchSettingsActivity, so hosting this fragment in any
        // other activity throws ClassCastException.
        this.mSearchForAppsPreference.setChecked(Cache$Companion.get((WidgetSearchSettingsActivity) getContext()).getBoolean("search_for_apps", true));
        this.mSaveHistoryPreference.setChecked(Cache$Companion.get((WidgetSearchSettingsActivity) getContext()).getBoolean("save_search_history", true));
    }

    @Override // androidx.preference.PreferenceFragmentCompat
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.searchlib_search_preferences);

        this.mSearchForAppsPreference = (TwoStatePreference) findPreference("searchlibSearchSettingsSearchForApps");

        this.mSaveHistoryPreference = (TwoStatePreference) findPreference("searchlibSearchSettingsSaveSearchHistory");

        TwoStatePreference saveHistoryCheckBox = this.mSaveHistoryPreference;
        // Both listeners share one class and differ only by the second argument: 0 for apps and 1
        // for history.
        this.mSearchForAppsPreference.setOnPreferenceChangeListener(new SearchSettingsFragment$1(this, 0));

        saveHistoryCheckBox.setOnPreferenceChangeListener(new SearchSettingsFragment$1(this, 1));

        final Preference deleteHistory = (Preference) findPreference("searchlibSearchSettingsClearSearchHistory");
        deleteHistory.setVisible(false);

        deleteHistory.setOnPreferenceClickListener(new PushClientAdapter(this));
    }
}
