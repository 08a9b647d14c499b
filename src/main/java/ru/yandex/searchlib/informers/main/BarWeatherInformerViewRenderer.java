/*
 * Renders the weather informer in the bar on top of WeatherInformerViewRenderer. It shows only
 * when the data has a light icon and a valid temperature. show then also sets the icon's content
 * description and binds the weather block and its divider to a weather deep link that carries the
 * page URL and region id.
 */
package ru.yandex.searchlib.informers.main;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;

public abstract class BarWeatherInformerViewRenderer extends WeatherInformerViewRenderer {

    public final WidgetDeepLinkBuilder mDeepLinkBuilder;

    public final NotificationConfig mNotificationConfig;

    public BarWeatherInformerViewRenderer(Context context, NotificationConfig notificationConfig, BaseWeatherInformerData weatherInformerData, WidgetDeepLinkBuilder deepLinkBuilder) {
        super(context, weatherInformerData);
        mNotificationConfig = notificationConfig;
        mDeepLinkBuilder = deepLinkBuilder;
    }

    @Override
    public final boolean canBeShown() {
        // Throws NullPointerException at once when the config is null.
        mNotificationConfig.getClass();
        BaseWeatherInformerData data = this.mWeatherInformerData;
        // Checks the light icon key whatever icon type a subclass draws; a temperature of null or
        // -274 counts as invalid.
        return data != null
                && data.mIcons.get("light") != null
                && MainInformers.isWeatherTemperatureValid(data.mTemperature);
    }

    public final PendingIntent getPendingIntent(Context context) {
        // Requires a non-null builder from the constructor, while the link itself comes from a new
        // weather builder.
        mDeepLinkBuilder.getClass();
        WidgetDeepLinkBuilder builder = WidgetDeepLinkBuilder.informer("weather");
        BaseWeatherInformerData data = this.mWeatherInformerData;
        if (data != null) {
            String url = data.mUrl;
            if (!TextUtils.isEmpty(url)) {
                builder.addParam("weatherUrl", url);
            }
            // A region id of 213 becomes the string param regionId=213; a null id adds nothing.
            Integer regionId = data.getRegionId();
            if (regionId != null) {
                builder.addParam("regionId", String.valueOf(regionId));
            }
        }
        return builder.toPendingIntent(context, 0);
    }

    @Override
    public final void show(Context context, RemoteViews views, boolean forVibes) {
        super.show(context, views, forVibes);
        BaseWeatherInformerData data = this.mWeatherInformerData;
        // Repeats the canBeShown test, so the description is set only when the weather view can be
        // drawn.
        if (data != null && data.mIcons.get("light") != null && MainInformers.isWeatherTemperatureValid(data.mTemperature)) {
            views.setContentDescription(R.id.yandex_bar_weather_icon, data.mDescription);
        }
        PendingIntent pendingIntent = getPendingIntent(context);
        views.setOnClickPendingIntent(R.id.searchlib_yandex_bar_informer_weather_container, pendingIntent);
        views.setOnClickPendingIntent(R.id.yandex_bar_weather_right_divider, pendingIntent);
    }
}
