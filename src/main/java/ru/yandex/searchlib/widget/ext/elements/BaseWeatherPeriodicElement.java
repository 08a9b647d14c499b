package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;
import ru.yandex.searchlib.informers.weather.periodic.BaseWeatherPeriodicInformerData;
import ru.yandex.searchlib.informers.weather.periodic.WeatherHourlyInformerRenderer;
import ru.yandex.searchlib.region.RegionImpl;

/**
 * The weather forecast by hours (variant 0) or by parts of the day (any other variant) as a widget
 * element. A click opens the weather through a deep link named by the element's id.
 */
public abstract class BaseWeatherPeriodicElement extends BaseWeatherElement {
    public final int mVariant;

    public BaseWeatherPeriodicElement(BaseWeatherPeriodicInformerData informerData, int renderMode, int variant) {
        super(informerData, renderMode);
        mVariant = variant;
    }

    @Override
    public final WeatherInformerViewRenderer createWeatherRenderer(Context context, InformerData informerData) {
        return new WeatherHourlyInformerRenderer(context, (BaseWeatherPeriodicInformerData) informerData, mVariant);
    }

    @Override
    public final InformerViewRenderer createRenderer(Context context, InformerData informerData) {
        return createWeatherRenderer(context, informerData);
    }

    @Override
    public final PendingIntent getIntent(Context context, InformerData informerData, int widgetId) {
        BaseWeatherPeriodicInformerData data = (BaseWeatherPeriodicInformerData) informerData;
        return weatherIntent(context, getId(), data == null ? null : data.mUrl, data == null ? null : data.getRegion(), widgetId);
    }

    @Override
    public final int getIcon() {
        return R.drawable.searchlib_splashscreen_weather_sunny_icon;
    }

    @Override
    public final int getNameRes() {
        return R.string.searchlib_widget_preferences_element_weather_title;
    }

    @Override
    public final int getPreviewBackgroundColorRes() {
        return R.color.searchlib_widget_preview_element_weather_background;
    }

    /**
     * The deep link of a weather element: its id, and the informer's url and region when they are
     * known. 134217728 is PendingIntent.FLAG_UPDATE_CURRENT.
     */
    static PendingIntent weatherIntent(Context context, String id, String url, RegionImpl region, int widgetId) {
        WidgetDeepLinkBuilder builder = WidgetDeepLinkBuilder.informer(widgetId, id);
        if (!TextUtils.isEmpty(url)) {
            builder.addParam("weatherUrl", url);
        }
        if (region != null) {
            builder.addParam("regionId", String.valueOf(region.mId));
        }
        return builder.toPendingIntent(context, 134217728);
    }
}
