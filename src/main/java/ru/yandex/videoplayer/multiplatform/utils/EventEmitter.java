/*
 * Implements DivLottieNetworkCache by recording each cached name in an insertion-ordered set;
 * loadCached always returns null.
 */
package ru.yandex.videoplayer.multiplatform.utils;

import com.yandex.div.lottie.DivLottieNetworkCache;

import java.util.LinkedHashSet;

public final class EventEmitter implements DivLottieNetworkCache {

    public final LinkedHashSet listeners;

    /**
     * Stores the caller's set itself, so changes made through either reference are shared.
     */
    public EventEmitter(LinkedHashSet set) {
        this.listeners = set;
    }

    public EventEmitter(int i) {
        switch (i) {
            case 1:
                this.listeners = new LinkedHashSet<>();
                return;
            default:
                this.listeners = new LinkedHashSet<>();
                return;
        }
    }

    @Override
    public void cacheComposition(String name) {
        // A duplicate name leaves the set unchanged and keeps its first position.
        this.listeners.add(name);
    }

    @Override
    public String loadCached(String name) {
        return null;
    }
}
