package ru.yandex.searchlib;

/**
 * The trend settings of a widget without informer lines: the trending query is never shown.
 */
public final class DisabledTrendSettings implements TrendSettings {
    @Override
    public boolean isTrendEnabled() {
        return false;
    }
}
