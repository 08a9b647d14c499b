package ru.yandex.searchplugin.viewport;

/**
 * Traffic signal colours, carried in JSON as constant names.
 */
public enum TrafficJamBlock$SemaphoreColor {
    RED,
    YELLOW,
    GREEN
}
