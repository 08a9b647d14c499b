package com.yandex.browser.protect;

import android.content.Context;

import java.util.HashMap;

/**
 * The protect tray's counter drawables (the merged AppLaunchInfo's kind 3, moved here): built
 * counters by key, with the context and the counter provider that new ones are made from.
 */
public final class TrayIconCounterDrawableCache {
    public final Context context;
    public final AntiAdCounterProvider counterProvider;
    public final HashMap<TrayIconCounterDrawableCache$Key, CounterDrawable> cache = new HashMap<>();

    public TrayIconCounterDrawableCache(Context context, AntiAdCounterProvider counterProvider) {
        this.context = context;
        this.counterProvider = counterProvider;
    }
}
