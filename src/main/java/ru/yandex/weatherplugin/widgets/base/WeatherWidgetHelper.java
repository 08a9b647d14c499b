/*
 * Schedules weather widget refreshes. onUpdateImpl logs a heartbeat, builds a WeatherWidgetConfig
 * for one widget id and hands a WidgetUpdateTask to the controller's executor.
 * handleActionAllWidgetsUpdate looks up every WeatherNowcastWidget id and calls onUpdateImpl for
 * each, so both paths return before any update has run.
 */
package ru.yandex.weatherplugin.widgets.base;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import org.chromium.ui.base.SPenSupport;

import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.teaser.UrlTeaser;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.weather.WeatherNowcastWidget;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

import ru.yandex.weatherplugin.widgets.updaters.WidgetUpdateTask;

public final class WeatherWidgetHelper {
    /**
     * Its mBarSplashConfig field is used as the ExecutorService for update tasks.
     */
    public final InstallManager controller;

    public WeatherWidgetHelper(InstallManager controller, MordaConfigModule$$ExternalSyntheticLambda3 configLambda, UrlTeaser teaser) {
        this.controller = controller;
    }

    /**
     * Logs the heartbeat and builds a fresh config for each call, even for the same widget id. The
     * cast of mBarSplashConfig throws ClassCastException if that field holds anything other than
     * an ExecutorService.
     */
    public final void onUpdateImpl(Context context, int widgetId) {
        SPenSupport.logHeartBeat("weather_nowcast_4x2");
        WeatherWidgetConfig config = new WeatherWidgetConfig(context, widgetId, false);
        InstallManager controller = this.controller;
        // Run the widget update on the controller's executor
        ((ExecutorService) controller.mBarSplashConfig).execute(new WidgetUpdateTask(controller, config));
    }

    public final void handleActionAllWidgetsUpdate(Context context) {
        int[] widgetIds = Device.getWidgetIds(context, WeatherNowcastWidget.class);
        // With no widgets placed, returns at once, so no heartbeat is logged and no task is
        // queued.
        if (widgetIds.length == 0) {
            return;
        }
        int length = widgetIds.length;
        int index = 0;
        // Each id gets its own config, heartbeat and task. For three widgets, three tasks are
        // queued, and their finishing order depends on the executor, not on this loop.
        while (index < length) {
            int widgetId = widgetIds[index];
            onUpdateImpl(context, widgetId);
            index++;
        }
    }
}
