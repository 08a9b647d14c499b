/*
 * Reacts to a city-id change by handing an AppStarter$1 task, built around the topics settings
 * controller, to that controller's executor, so the work runs there rather than inside the
 * callback.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.settings.region.CitySettingChangeNotifier$Listener;

import ru.yandex.searchplugin.AppStarter$1;

public final class DatasyncAppBridgeCityListener implements CitySettingChangeNotifier$Listener {
    public final TopicsSettingsControllerImpl controller;

    public DatasyncAppBridgeCityListener(TopicsSettingsControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void onCityIdChanged() {
        controller.mExecutorService.execute(new AppStarter$1(controller));
    }
}
