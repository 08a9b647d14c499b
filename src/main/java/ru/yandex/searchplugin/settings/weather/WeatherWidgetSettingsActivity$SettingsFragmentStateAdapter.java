package ru.yandex.searchplugin.settings.weather;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * One fragment page per widget id. The array is held by reference, not copied.
 */
public final class WeatherWidgetSettingsActivity$SettingsFragmentStateAdapter
extends FragmentStateAdapter {

    public final WeatherWidgetSettingsActivity activity;
    public final int[] mWidgetsIds;

    public WeatherWidgetSettingsActivity$SettingsFragmentStateAdapter(WeatherWidgetSettingsActivity activity, WeatherWidgetSettingsActivity weatherWidgetSettingsActivity, int[] mWidgetsIds) {
        // The second argument hosts the fragments, while the first is kept in the activity field.
        super(weatherWidgetSettingsActivity);
        this.activity = activity;
        this.mWidgetsIds = mWidgetsIds;
    }

    @Override
    public int getItemCount() {
        return this.mWidgetsIds.length;
    }
}
