package ru.yandex.searchplugin.viewport;

/**
 * Temperature scale, carried in JSON as the constant's name.
 */
public enum TemperatureBlock$Unit {
    CELSIUS,
    FAHRENHEIT
}
