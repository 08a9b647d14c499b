/*
 * Forecast by parts of the day: variant 1 makes the inherited renderer draw by day parts, and the
 * id, container and layout here name its views and its deep link.
 */
package ru.yandex.searchlib.widget.ext.elements;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.weather.periodic.WeatherIntervalInformerDataImpl;

/**
 * The forecast by parts of the day (the "wInterval" informer) as a widget element.
 */
public class WeatherIntervalElement extends BaseWeatherPeriodicElement {
    public static final String ID = "wInterval";

    public WeatherIntervalElement(WeatherIntervalInformerDataImpl informerData, int renderMode) {
        // Any non-zero variant gives the day-parts form; 1 is passed here.
        super(informerData, renderMode, 1);
    }

    @Override
    public final String getId() {
        return ID;
    }

    @Override
    public final int getContainerId() {
        return R.id.weather_interval_element_container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.searchlib_widget_weather_interval_element;
    }
}
