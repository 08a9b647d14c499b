/*
 * Keeps the nowcast widget in step with the city setting: when the city id changes, it broadcasts
 * an update for all widgets, but only if WeatherNowcastWidget.hasInstance finds a placed widget.
 */
package ru.yandex.searchplugin.widgets.weather;

import android.app.Application;

import com.yandex.settings.region.CitySettingChangeNotifier$Listener;

public final class WeatherWidgetCitySynchronizer$1 implements CitySettingChangeNotifier$Listener {
    public final Application $application;

    @Override // com.yandex.settings.region.CitySettingChangeNotifier$Listener
    public final void onCityIdChanged() {
        Application application = this.$application;
        if (WeatherNowcastWidget.hasInstance(application)) {
            WeatherNowcastWidget.sendUpdateAppWidget(application);
        }
    }

    public WeatherWidgetCitySynchronizer$1(Application application) {
        this.$application = application;
    }
}
