/*
 * Pairs a YandexPlayer with a debug-data observer in two final fields, and derives equality, hash
 * and string form from both of them.
 */
package ru.yandex.video.ui.debug;

import ru.yandex.video.debug.ListSdkDebugDataManagerImpl$DebugDataPlayerObserver;
import ru.yandex.video.player.YandexPlayer;

public final class EngineHolder {

    public final YandexPlayer engine;

    public final ListSdkDebugDataManagerImpl$DebugDataPlayerObserver observer;

    public EngineHolder(YandexPlayer engine, ListSdkDebugDataManagerImpl$DebugDataPlayerObserver observer) {
        this.engine = engine;
        this.observer = observer;
    }

    @Override
    public final boolean equals(Object other) {
        // Two holders are equal only when both their engines and their observers are equal by
        // their own equals; both fields must be non-null, since equals and hashCode dereference
        // them.
        return (this == other) || (other instanceof EngineHolder && this.engine.equals(((EngineHolder)other).engine) && observer.equals(((EngineHolder)other).observer));
    }

    @Override
    public final int hashCode() {
        // Computed as engine hash times 31 plus observer hash, so hashes 2 and 5 give 67.
        return observer.hashCode() + engine.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "EngineHolder(engine=" + engine + ", observer=" + observer + ")";
    }
}
