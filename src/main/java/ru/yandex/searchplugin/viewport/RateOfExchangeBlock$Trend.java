package ru.yandex.searchplugin.viewport;

/**
 * Direction a rate moved, carried in JSON as the constant's name.
 */
public enum RateOfExchangeBlock$Trend {
    UPWARD,
    DOWNWARD,
    ZERO
}
