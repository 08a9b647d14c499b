/*
 * Supplies the pending intents and update behaviour for weather widgets, with mClassId choosing
 * the variant. Variant 0 builds open-URI, refresh and settings intents aimed at
 * WeatherNowcastWidget and its settings screen. Its update pushes views through AppWidgetManager,
 * records the new state and then requests a clid for the widget's entry point. Variant 1 changes
 * only the background alpha; every variant other than 0 returns null intents and posts its update
 * to the UI thread. The two Object fields are cast only in the variant 0 update path, so their
 * types matter only there.
 */
package ru.yandex.searchplugin.widgets.weather;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.camera.core.LoggerApp;

import com.yandex.android.common.logger.Log;
import com.yandex.pay.base.api.YPay;
import com.yandex.yazeka.R;

import java.net.URI;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.AppEntryPointWrapper;
import ru.yandex.common.clid.ClidManagerWrapper;
import ru.yandex.searchplugin.morda.teaser.ContextfulTeaser;
import ru.yandex.searchplugin.settings.weather.WeatherWidgetSettingsActivity;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;
import ru.yandex.weatherplugin.widgets.views.SynchronizedRemoteViews;

import yads.WidgetUpdateTasks$$ExternalSyntheticLambda0;

public final class UpdateWidgetStrategy extends ContextfulTeaser {
    // Selects which of the merged strategy implementations this instance behaves as
    public final int mClassId;
    /**
     * Held as Object and cast to AppWidgetManager only in the variant 0 update path.
     */
    public final Object mAppWidgetManager;
    /**
     * Held as Object and cast to ClidManagerWrapper only in the variant 0 update path.
     */
    public final Object mClidManagerWrapper;

    public UpdateWidgetStrategy(Context context, Object appWidgetManager, Object clidManagerWrapper, int classId) {
        super(context);
        this.mClassId = classId;
        this.mAppWidgetManager = appWidgetManager;
        this.mClidManagerWrapper = clidManagerWrapper;
    }

    @Override // ru.yandex.searchplugin.morda.teaser.ContextfulTeaser
    public final PendingIntent createOpenUriPendingIntent(URI uri) {
        switch (this.mClassId) {
            case 0:
                // Appends tracking parameters to any existing query; a URI ending in ?q=1 becomes
                // ?q=1&utm_source=android&utm_campaign=widget.
                Uri trackedUri = Uri.parse(uri.toString()).buildUpon().appendQueryParameter("utm_source", "android")
                        .appendQueryParameter("utm_campaign", "widget").build();
                // Every open-URI intent uses request code 0 with FLAG_UPDATE_CURRENT, unlike the
                // per-widget codes below.
                return LoggerApp.getActivity(this.mContext, 0, Device.getUriHandlingIntent(1, this.mContext, trackedUri), PendingIntent.FLAG_UPDATE_CURRENT);
            // Variants other than 0 give the widget no open-URI action.
            default:
                return null;
        }
    }

    @Override // ru.yandex.searchplugin.morda.teaser.ContextfulTeaser
    public final PendingIntent createRefreshPendingIntent(int appWidgetId) {
        switch (this.mClassId) {
            case 0:
                // The standard update action plus a single appWidgetId extra is what
                // WeatherNowcastWidget.onReceive turns into a job for just this widget.
                Intent intent = new Intent(this.mContext, WeatherNowcastWidget.class);
                intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                intent.putExtra("appWidgetId", appWidgetId);
                // The widget id doubles as the request code, so each widget gets its own refresh
                // intent.
                return LoggerApp.getBroadcast(this.mContext, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            default:
                return null;
        }
    }

    @Override // ru.yandex.searchplugin.morda.teaser.ContextfulTeaser
    public final PendingIntent createSettingsIntent(int appWidgetId) {
        switch (this.mClassId) {
            case 0:
                int settingsInit = WeatherWidgetSettingsActivity.classInitFlag;
                // Opens the settings screen for this one widget, again keyed by the widget id as
                // request code.
                Intent intent = new Intent(this.mContext, WeatherWidgetSettingsActivity.class);
                intent.putExtra("appWidgetId", appWidgetId);
                intent.setAction(".action.ACTION_WIDGET_SETTINGS_UPDATE");
                return LoggerApp.getActivity(this.mContext, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            default:
                return null;
        }
    }

    @Override // ru.yandex.searchplugin.morda.teaser.ContextfulTeaser
    public int getBackgroundAlpha(WeatherWidgetConfig widgetConfig) {
        switch (this.mClassId) {
            case 1:
                // Variant 1 always uses the maximum alpha from resources, ignoring the config.
                return this.mContext.getResources().getInteger(R.integer.weather_widget_background_max_alpha);
            default:
                return super.getBackgroundAlpha(widgetConfig);
        }
    }

    @Override // ru.yandex.searchplugin.morda.teaser.ContextfulTeaser
    public final void updateWidget(SynchronizedRemoteViews synchronizedRemoteViews, WeatherWidgetConfig widgetConfig, int state) {
        switch (this.mClassId) {
            case 0:
                String name = WeatherNowcastWidget.class.getName();
                try {
                    // A RuntimeException from the push or the commit skips the rest of this block,
                    // but the clid request below still runs.
                    try {
                        ((AppWidgetManager) this.mAppWidgetManager).updateAppWidget(widgetConfig.mWidgetId, synchronizedRemoteViews);
                        // The state is stored only after the views have reached AppWidgetManager,
                        // then persisted by commit.
                        widgetConfig.mState = state;
                        widgetConfig.commit();
                        if (Log.isEnabled()) {
                            widgetConfig.getState();
                        }
                    } catch (RuntimeException e) {
                    }
                    ClidManagerWrapper clidManagerWrapper = (ClidManagerWrapper) this.mClidManagerWrapper;
                    // The entry point pairs the provider's class name with the widget id; an
                    // InterruptedException along this path ends the update quietly.
                    AppEntryPointWrapper entryPoint = AppEntryPointWrapper.wrap(AppEntryPoint.widget(name, widgetConfig.mWidgetId));
                    clidManagerWrapper.getClidManager().getClidForEntryPoint(entryPoint.mDelegate, 2);
                    return;
                } catch (InterruptedException e) {
                    return;
                }
            default:
                // Other variants hand the views, the config and the value 11 to a task run on the
                // UI thread.
                YPay.runOnUiThread(new WidgetUpdateTasks$$ExternalSyntheticLambda0(this, synchronizedRemoteViews, widgetConfig, 11));
                return;
        }
    }
}
