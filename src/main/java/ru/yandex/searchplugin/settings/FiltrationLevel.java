package ru.yandex.searchplugin.settings;

/**
 * The search content filter, in the order of the stored level: none (0), moderate (1), strict (2).
 */
public enum FiltrationLevel {
    NONE,
    MODERATE,
    STRICT
}
