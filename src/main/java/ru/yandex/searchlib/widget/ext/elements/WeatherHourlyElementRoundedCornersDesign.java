package ru.yandex.searchlib.widget.ext.elements;

import ru.yandex.searchlib.informers.weather.periodic.WeatherHourlyInformerDataImpl;

/**
 * WeatherHourlyElement in the rounded corners widget design. That design gives it no layout of its
 * own, so it draws as the plain one.
 */
public final class WeatherHourlyElementRoundedCornersDesign extends WeatherHourlyElement {
    public WeatherHourlyElementRoundedCornersDesign(WeatherHourlyInformerDataImpl informerData, int renderMode) {
        super(informerData, renderMode);
    }
}
