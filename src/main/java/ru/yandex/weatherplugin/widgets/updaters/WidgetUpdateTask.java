package ru.yandex.weatherplugin.widgets.updaters;

import ru.yandex.searchlib.InstallManager;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

/**
 * One widget update, queued on the update controller's executor: the first weather request
 * attempt (step 0; WeatherWidgetRequestCallback retries with the next steps).
 */
public final class WidgetUpdateTask implements Runnable {
    public final InstallManager controller;
    public final WeatherWidgetConfig config;

    public WidgetUpdateTask(InstallManager controller, WeatherWidgetConfig config) {
        this.controller = controller;
        this.config = config;
    }

    @Override
    public void run() {
        controller.updateWidgetImpl(config, 0);
    }
}
