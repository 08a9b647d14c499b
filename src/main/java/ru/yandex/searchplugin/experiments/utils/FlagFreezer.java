package ru.yandex.searchplugin.experiments.utils;

import java.util.concurrent.ConcurrentHashMap;

import ru.rustore.sdk.pushclient.app.d;

public final class FlagFreezer {
    /**
     * Stands in for a frozen null, because ConcurrentHashMap rejects null values.
     */
    public static final Object FROZEN_NULL = new Object();
    public final d mUnfrozenValueGetter;
    public final ConcurrentHashMap mFrozenValues = new ConcurrentHashMap<>();

    public FlagFreezer(d unfrozenValueGetter) {
        this.mUnfrozenValueGetter = unfrozenValueGetter;
    }
}
