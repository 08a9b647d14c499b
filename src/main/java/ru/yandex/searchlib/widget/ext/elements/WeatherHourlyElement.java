/*
 * Hourly forecast element: variant 0 makes the inherited WeatherHourlyInformerRenderer draw by
 * hours, and the id, container and layout here name its views and its deep link.
 */
package ru.yandex.searchlib.widget.ext.elements;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.weather.periodic.WeatherHourlyInformerDataImpl;

/**
 * The hourly forecast (the "wHourly" informer) as a widget element.
 */
public class WeatherHourlyElement extends BaseWeatherPeriodicElement {
    public static final String ID = "wHourly";

    public WeatherHourlyElement(WeatherHourlyInformerDataImpl informerData, int renderMode) {
        // Variant 0 selects the by-hours forecast form.
        super(informerData, renderMode, 0);
    }

    @Override
    public final String getId() {
        return ID;
    }

    @Override
    public final int getContainerId() {
        return R.id.weather_hourly_element_container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.searchlib_widget_weather_hourly_element;
    }
}
