/*
 * Callback interface whose single no-argument method reports a city-id change.
 */
package com.yandex.settings.region;

public interface CitySettingChangeNotifier$Listener {
    void onCityIdChanged();
}
