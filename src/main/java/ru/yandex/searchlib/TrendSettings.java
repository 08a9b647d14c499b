package ru.yandex.searchlib;

/**
 * Whether the trending query is shown.
 */
public interface TrendSettings {
    boolean isTrendEnabled();
}
