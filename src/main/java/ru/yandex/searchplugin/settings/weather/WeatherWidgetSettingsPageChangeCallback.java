package ru.yandex.searchplugin.settings.weather;

import androidx.viewpager2.widget.ViewPager2;

/** Makes the widget of the selected settings page the current one, which the accept button saves. */
public final class WeatherWidgetSettingsPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final WeatherWidgetSettingsActivity activity;
    private final int[] widgetsIds;

    public WeatherWidgetSettingsPageChangeCallback(WeatherWidgetSettingsActivity activity, int[] widgetsIds) {
        this.activity = activity;
        this.widgetsIds = widgetsIds;
    }

    @Override
    public void onPageSelected(int position) {
        activity.mCurrentWidgetID = widgetsIds[position];
    }
}
