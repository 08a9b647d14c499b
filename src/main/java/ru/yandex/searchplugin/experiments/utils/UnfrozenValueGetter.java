package ru.yandex.searchplugin.experiments.utils;

/**
 * Gives a {@link FlagFreezer} the experiment flags whose stored values it reads before freezing them.
 */
public final class UnfrozenValueGetter {
    public final Object a;

    public UnfrozenValueGetter(Object experimentFlags) {
        this.a = experimentFlags;
    }
}
