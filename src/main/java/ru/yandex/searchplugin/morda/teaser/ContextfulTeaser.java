/*
 * Base class for teasers that keeps the Context passed in, which subclasses use to start
 * activities and read resources. It also carries widget methods. Most of them throw
 * AbstractMethodError unless overridden, while getBackgroundAlpha has a working body.
 */
package ru.yandex.searchplugin.morda.teaser;

import android.app.PendingIntent;
import android.content.Context;

import com.yandex.yazeka.R;

import java.net.URI;

import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;
import ru.yandex.weatherplugin.widgets.views.SynchronizedRemoteViews;

public abstract class ContextfulTeaser implements Teaser {
    public final Context mContext;

    public ContextfulTeaser(Context context) {
        mContext = context;
    }

    // Widget hooks; teasers do not implement them.
    public PendingIntent createOpenUriPendingIntent(URI uri) {
        // AbstractMethodError is an Error, not an Exception, so a catch (Exception) around a call
        // will not stop it. A subclass must override the method before anything calls it.
        throw new AbstractMethodError();
    }

    public PendingIntent createRefreshPendingIntent(int i) {
        throw new AbstractMethodError();
    }

    public PendingIntent createSettingsIntent(int i) {
        throw new AbstractMethodError();
    }

    public String getBrowserUuid() {
        throw new AbstractMethodError();
    }

    public int getRegionId() {
        throw new AbstractMethodError();
    }

    public String getUserAgent() {
        throw new AbstractMethodError();
    }

    public String getYandexUid() {
        throw new AbstractMethodError();
    }

    public boolean isUnlimitedMessageConstraints() {
        throw new AbstractMethodError();
    }

    // getVersionName (the redirect-log config's version) moved to
    // com.yandex.browser.report.realtime.RedirLogConfig, the base of both redirect-log configs.

    public int getBackgroundAlpha(WeatherWidgetConfig weatherWidgetConfig) {
        // Background mode 1 uses the resource's maximum alpha and ignores the stored alpha. Any
        // other mode returns the config's own alpha value.
        return weatherWidgetConfig.getBackgroundMode() == 1 ? mContext.getResources().getInteger(R.integer.weather_widget_background_max_alpha) : weatherWidgetConfig.getBackgroundAlpha();
    }

    public void updateWidget(SynchronizedRemoteViews remoteViews, WeatherWidgetConfig weatherWidgetConfig, int i) {
        throw new AbstractMethodError();
    }
}
