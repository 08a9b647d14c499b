/*
 * Holds one eagerly created instance in INSTANCE and has no state.
 */
package ru.yandex.searchplugin.histogram;

public final class DivHistogramNameProvider {
    public final static DivHistogramNameProvider INSTANCE;

    static {
        INSTANCE = new DivHistogramNameProvider();
    }
}
