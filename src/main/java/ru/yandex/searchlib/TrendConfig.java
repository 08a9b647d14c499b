package ru.yandex.searchlib;

/**
 * The trend configuration handed to the bar's and the widgets' trend settings. No caller reads a
 * member of it: it is only created, stored and passed on.
 */
public final class TrendConfig {
}
