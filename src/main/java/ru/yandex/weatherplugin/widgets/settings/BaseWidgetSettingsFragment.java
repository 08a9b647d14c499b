/*
 * Shared base for the widget settings fragments: the constructor takes the settings controller and
 * keeps it together with the controller's WeatherWidgetConfig, so every fragment built from one
 * controller edits the same config object.
 */
package ru.yandex.weatherplugin.widgets.settings;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

public abstract class BaseWidgetSettingsFragment extends Fragment {

    @NonNull
    public final WeatherWidgetConfig mWidgetConfig;
    @NonNull
    public final WeatherWidgetSettingsController mSettingsController;

    @MainThread
    public BaseWidgetSettingsFragment(@NonNull WeatherWidgetSettingsController settingsController) {
        mWidgetConfig = settingsController.mWidgetConfig;
        mSettingsController = settingsController;
    }
}
