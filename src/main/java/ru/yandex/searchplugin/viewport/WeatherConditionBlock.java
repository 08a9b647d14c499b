/*
 * Mutable holder for a weather condition's description text.
 */
package ru.yandex.searchplugin.viewport;

public final class WeatherConditionBlock {
    public String mDescription;
}
