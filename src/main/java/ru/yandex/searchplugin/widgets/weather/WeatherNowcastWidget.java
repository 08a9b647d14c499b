/*
 * Provider for the nowcast weather widget that passes most of its real work to
 * WeatherWidgetJobService jobs scheduled through JobServiceUtils. Update broadcasts become one job
 * for all widgets or, when only a single appWidgetId is given, a job whose extras carry that id.
 * Option changes get their own job id. Enabling schedules a job, and disabling cancels it together
 * with the update job and logs the removal. Deleting clears each widget's stored preferences, and
 * the static helpers let other code check for a placed widget or refresh every instance.
 */
package ru.yandex.searchplugin.widgets.weather;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.PersistableBundle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.weather.widgets.WeatherWidgetJobService;
import com.yandex.yazeka.R;

import flex.command.Command;

import kotlin.io.CloseableAppKt;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.JobServiceUtils;

public class WeatherNowcastWidget extends AppWidgetProvider {
    public static final int initMarker;

    static {
        initMarker = 0;
    }

    /**
     * Looks only at the first reported id: true when a widget is placed and that id is nonzero; an
     * empty array gives false.
     */
    public static boolean hasInstance(Context context) {
        int[] widgetIds = Device.getWidgetIds(context, WeatherNowcastWidget.class);
        return (widgetIds.length == 0 ? 0 : widgetIds[0]) != 0;
    }

    /**
     * Sends the standard update broadcast listing every current widget id, which onReceive turns
     * into one job for all of them.
     */
    public static void sendUpdateAppWidget(Context context) {
        Intent intent = new Intent(context, WeatherNowcastWidget.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("appWidgetIds", Device.getWidgetIds(context, WeatherNowcastWidget.class));
        // Sets the data to the intent's own URI form; flag 1 is Intent.URI_INTENT_SCHEME.
        intent.setData(Uri.parse(intent.toUri(1)));
        context.sendBroadcast(intent);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        ((Yatagan$YazekaAppMainApplicationComponent) ((YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())).getWeatherWidgetHelper();
        // Each widget's keys in the weather_widgets file end in its id; for id 7 this removes
        // region_id_7, background_alpha_7 and, with no underscore, weather_widgets7.
        for (int appWidgetId : appWidgetIds) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("weather_widgets", 0);
            int maxAlpha = context.getResources().getInteger(R.integer.weather_widget_background_max_alpha);
            BaseBundle appWidgetOptions = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);
            int maxWidth = appWidgetOptions.getInt("appWidgetMaxWidth");
            int minWidth = appWidgetOptions.getInt("appWidgetMinWidth");
            String regionIdKey = "region_id_" + appWidgetId;
            String regionNameKey = "region_name_" + appWidgetId;
            String widgetStateKey = "widget_state_" + appWidgetId;
            String backgroundKey = "background_" + appWidgetId;
            String backgroundAlphaKey = "background_alpha_" + appWidgetId;
            // apply writes asynchronously, once for each deleted widget.
            sharedPreferences.edit().remove("weather_widgets" + appWidgetId).remove(backgroundKey).remove(backgroundAlphaKey).remove("debug_always_nowcast_" + appWidgetId).remove("debug_always_fact_" + appWidgetId).remove("debug_always_emercom_" + appWidgetId).remove("debug_should_fail_on_geo_receive_" + appWidgetId).remove("debug_should_fail_on_data_collect_" + appWidgetId).remove(regionIdKey).remove(regionNameKey).remove(widgetStateKey).apply();
        }
    }

    @Override
    public final void onDisabled(Context context) {
        String widgetType = "weather_nowcast_4x2";
        // Cancels both the job scheduled by onEnabled and the update job used by onUpdate and
        // onReceive, so nothing keeps refreshing once the last widget is gone.
        JobServiceUtils.cancelJobsAsync(context, 831662229, 235158153);
        ((Yatagan$YazekaAppMainApplicationComponent) ((YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())).getWeatherWidgetHelper();
        ((Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getWidgetCommonComponent()).getLogPreferencesManager().mSharedPreferences
                .edit().remove("last_assistant_heartbeat_weather_nowcast_4x2").apply();
        // The removal event uses the size taken from the same fixed type string that names the
        // heartbeat key removed above.
        Command.getLogsProvider().logWidgetLifecycleEvent(Device.getWidgetSizeForLogs(widgetType), "REMOVED");
        // The base class is called only after the cleanup.
        super.onDisabled(context);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first instance is placed and schedules, with no extras, the job that
        // onDisabled later cancels.
        JobServiceUtils.scheduleJobAsync(context, WeatherWidgetJobService.createJob(context, 235158153, null), null);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PersistableBundle persistableBundle = null;
        String action = intent.getAction();
        // 0 stands for no single id; the options branch passes this value on as is.
        int intExtra = intent.getIntExtra("appWidgetId", 0);
        int[] intArrayExtra = intent.getIntArrayExtra("appWidgetIds");
        if ("android.appwidget.action.APPWIDGET_UPDATE".equals(action)) {
            // Any non-null id array, even an empty one, yields one job without extras covering all
            // widgets, and this broadcast never reaches onUpdate.
            if (intArrayExtra == null) {
                // A lone id, as sent by the refresh intent from UpdateWidgetStrategy, gets a job
                // carrying only that id.
                if (intExtra != 0) {
                    int jobServiceInit = WeatherWidgetJobService.initMarker;
                    persistableBundle = new PersistableBundle();
                    persistableBundle.putInt("appWidgetId", intExtra);
                } else {
                    // With neither form of id, the broadcast goes to the base class unchanged.
                    super.onReceive(context, intent);
                    return;
                }
            }
            JobServiceUtils.scheduleJobAsync(context, WeatherWidgetJobService.createJob(context, 831662229, persistableBundle), null);
        } else if ("android.appwidget.action.APPWIDGET_UPDATE_OPTIONS".equals(action)) {
            int jobServiceInit = WeatherWidgetJobService.initMarker;
            persistableBundle = new PersistableBundle();
            persistableBundle.putInt("appWidgetId", intExtra);
            // Size or option changes use a separate job id, and the id is passed even when it is
            // 0.
            JobServiceUtils.scheduleJobAsync(context, WeatherWidgetJobService.createJob(context, 361865273, persistableBundle), null);
        } else {
            // Other actions, such as delete, enable and disable, reach the overrides above through
            // the base class dispatch.
            super.onReceive(context, intent);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Schedules the same all-widget job as an update broadcast; the given ids are not
        // forwarded.
        JobServiceUtils.scheduleJobAsync(context, WeatherWidgetJobService.createJob(context, 831662229, null), null);
    }
}
