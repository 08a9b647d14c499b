/*
 * Builds the current-weather element on top of BaseWeatherElement. createRenderer hands off to
 * createWeatherRenderer, which casts the informer data to WeatherFactInformerDataImpl and passes
 * the stored cell width on. getIntent reuses the shared weatherIntent helper under this element's
 * own id, and the other methods give fixed container, layout, icon, name and preview colour
 * resources.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.content.Context;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;
import ru.yandex.searchlib.informers.weather.fact.WeatherFactInformerDataImpl;
import ru.yandex.searchlib.informers.weather.fact.WeatherFactInformerViewRenderer;

/**
 * The current weather (the "wFact" informer) as a widget element. The cell width picks the
 * renderer's layout.
 */
public class WeatherFactElement extends BaseWeatherElement {
    public static final String ID = "wFact";

    public final int mCellWidth;

    public WeatherFactElement(WeatherFactInformerDataImpl informerData, int cellWidth) {
        // Render mode 0 goes to the base for every fact element; unlike the periodic elements, the
        // caller chooses no mode here.
        super(informerData, 0);
        mCellWidth = cellWidth;
    }

    @Override
    public final WeatherInformerViewRenderer createWeatherRenderer(Context context, InformerData informerData) {
        // The cast requires fact-type informer data; any other InformerData subtype throws
        // ClassCastException here.
        return new WeatherFactInformerViewRenderer(context, (WeatherFactInformerDataImpl) informerData, mCellWidth);
    }

    @Override
    public final InformerViewRenderer createRenderer(Context context, InformerData informerData) {
        return createWeatherRenderer(context, informerData);
    }

    @Override
    public final PendingIntent getIntent(Context context, InformerData informerData, int widgetId) {
        // Null data is allowed: the link then carries only the element id and widget id, with
        // neither a weatherUrl nor a regionId parameter.
        WeatherFactInformerDataImpl data = (WeatherFactInformerDataImpl) informerData;
        return BaseWeatherPeriodicElement.weatherIntent(context, ID, data == null ? null : data.mUrl,
                data == null ? null : data.getRegion(), widgetId);
    }

    @Override
    public final String getId() {
        return ID;
    }

    @Override
    public final int getContainerId() {
        return R.id.weather_fact_element_container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.searchlib_widget_weather_fact_element;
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
}
