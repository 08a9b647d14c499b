package ru.yandex.weatherplugin.widgets.settings;

import android.widget.CompoundButton;

import com.yandex.yazeka.R;

/**
 * Applies the background mode of the checked radio button of the widget settings: image 1, dark 2,
 * light 3, system 4; the transparency controls show for dark and light only.
 */
public final class WidgetBackgroundModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final WeatherWidgetSettingsInfoFragment fragment;

    public WidgetBackgroundModeCheckedListener(WeatherWidgetSettingsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int id = button.getId();
        if (id == R.id.widget_background_image) {
            WeatherWidgetSettingsInfoFragment._$$Nest$mactivateBackgroundMode(fragment, button, 1, false);
        } else if (id == R.id.widget_background_dark) {
            WeatherWidgetSettingsInfoFragment._$$Nest$mactivateBackgroundMode(fragment, button, 2, true);
        } else if (id == R.id.widget_background_light) {
            WeatherWidgetSettingsInfoFragment._$$Nest$mactivateBackgroundMode(fragment, button, 3, true);
        } else if (id == R.id.widget_background_system) {
            WeatherWidgetSettingsInfoFragment._$$Nest$mactivateBackgroundMode(fragment, button, 4, false);
        }
    }
}
