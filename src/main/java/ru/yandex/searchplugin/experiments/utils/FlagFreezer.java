/*
 * Pairs the supplied value getter with a thread-safe map of frozen values, both fixed at
 * construction.
 */
package ru.yandex.searchplugin.experiments.utils;

import java.util.concurrent.ConcurrentHashMap;


public final class FlagFreezer {
    /**
     * ConcurrentHashMap rejects null keys and values, so a distinct sentinel object can stand for
     * a frozen null.
     */
    public static final Object FROZEN_NULL = new Object();
    public final UnfrozenValueGetter mUnfrozenValueGetter;
    public final ConcurrentHashMap mFrozenValues = new ConcurrentHashMap<>();

    public FlagFreezer(UnfrozenValueGetter unfrozenValueGetter) {
        this.mUnfrozenValueGetter = unfrozenValueGetter;
    }
}
