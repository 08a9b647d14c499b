package ru.yandex.searchlib.widget.ext.elements;

import ru.yandex.searchlib.informers.weather.periodic.WeatherIntervalInformerDataImpl;

/**
 * WeatherIntervalElement in the rounded corners widget design. That design gives it no layout of its
 * own, so it draws as the plain one.
 */
public final class WeatherIntervalElementRoundedCornersDesign extends WeatherIntervalElement {
    public WeatherIntervalElementRoundedCornersDesign(WeatherIntervalInformerDataImpl informerData, int renderMode) {
        super(informerData, renderMode);
    }
}
