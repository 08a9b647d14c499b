/*
 * One change listener serves two search switches, and the type given at construction picks the
 * branch. Type 0 handles app search; any other type handles saving search history. Each branch
 * writes the new Boolean under its own key in the preferences that Cache$Companion.get returns for
 * the hosting activity. It then reports the change through the activity's mSearchSettingsStat with
 * a matching name. Returning true lets the switch take the new checked state.
 */
package ru.yandex.searchlib.preferences.search;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import okhttp3.Cache$Companion;

import ru.yandex.searchlib.widget.ext.preferences.search.WidgetSearchSettingsActivity;

public final class SearchSettingsFragment$1 implements Preference.OnPreferenceChangeListener {
    public final SearchSettingsFragment fragment;
    public final int type;

    public SearchSettingsFragment$1(SearchSettingsFragment obj, int type) {
        this.type = type;
        this.fragment = obj;
    }

    @Override // androidx.preference.Preference$OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Only 0 selects app search, so 1 or any other number falls through to the history branch.
        switch (this.type) {
            case 0:
                SearchSettingsFragment settingsFragment = this.fragment;
                // The cast requires the fragment to be hosted by WidgetSearchSettingsActivity; any
                // other host throws ClassCastException.
                WidgetSearchSettingsActivity widgetSearchSettingsActivity = (WidgetSearchSettingsActivity) settingsFragment.getContext();
                boolean booleanValue = ((Boolean) newValue).booleanValue();
                // The result is unused, but the call dereferences the activity, so a detached
                // fragment's null context fails here before anything is written.
                widgetSearchSettingsActivity.getClass();
                SharedPreferences.Editor edit = Cache$Companion.get(widgetSearchSettingsActivity).edit();
                edit.putBoolean("search_for_apps", booleanValue);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                edit.apply();
                widgetSearchSettingsActivity.mSearchSettingsStat.reportSearchSettingsChanged("apps_search", booleanValue);
                return true;
            default:
                SearchSettingsFragment settingsFragment2 = this.fragment;
                WidgetSearchSettingsActivity widgetSearchSettingsActivity2 = (WidgetSearchSettingsActivity) settingsFragment2.getContext();
                boolean booleanValue2 = ((Boolean) newValue).booleanValue();
                widgetSearchSettingsActivity2.getClass();
                SharedPreferences.Editor edit2 = Cache$Companion.get(widgetSearchSettingsActivity2).edit();
                edit2.putBoolean("save_search_history", booleanValue2);
                edit2.apply();
                widgetSearchSettingsActivity2.mSearchSettingsStat.reportSearchSettingsChanged("save_history", booleanValue2);
                return true;
        }
    }
}
