package ru.yandex.searchlib.widget.ext.elements;

import ru.yandex.searchlib.informers.weather.fact.WeatherFactInformerDataImpl;

/**
 * WeatherFactElement in the rounded corners widget design. That design gives it no layout of its
 * own, so it draws as the plain one.
 */
public final class WeatherFactElementRoundedCornersDesign extends WeatherFactElement {
    public WeatherFactElementRoundedCornersDesign(WeatherFactInformerDataImpl informerData, int cellWidth) {
        super(informerData, cellWidth);
    }
}
