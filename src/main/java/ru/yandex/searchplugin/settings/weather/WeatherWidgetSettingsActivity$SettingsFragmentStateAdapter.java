/*
 * Supplies a ViewPager2 page for each widget id, in array order. Each page is a
 * WeatherWidgetSettingsMainFragment that gets the activity's controllers provider and, in its
 * arguments, the widget id at that position.
 */
package ru.yandex.searchplugin.settings.weather;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ru.yandex.weatherplugin.widgets.settings.WeatherWidgetSettingsMainFragment;

public final class WeatherWidgetSettingsActivity$SettingsFragmentStateAdapter
extends FragmentStateAdapter {

    public final WeatherWidgetSettingsActivity activity;
    /**
     * Page count and the order of pages both come from this array; it is not copied, so later
     * changes to it show through.
     */
    public final int[] mWidgetsIds;

    public WeatherWidgetSettingsActivity$SettingsFragmentStateAdapter(WeatherWidgetSettingsActivity activity, WeatherWidgetSettingsActivity weatherWidgetSettingsActivity, int[] mWidgetsIds) {
        // The second activity argument becomes the adapter's host; the first is only used to reach
        // mControllersProvider.
        super(weatherWidgetSettingsActivity);
        this.activity = activity;
        this.mWidgetsIds = mWidgetsIds;
    }

    /** The page of one widget: the settings fragment, told its widget id by argument. */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new WeatherWidgetSettingsMainFragment(activity.mControllersProvider);
        Bundle args = new Bundle();
        // Position maps straight to an array index, so page 0 configures the first id.
        args.putInt("appWidgetId", mWidgetsIds[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.mWidgetsIds.length;
    }
}
