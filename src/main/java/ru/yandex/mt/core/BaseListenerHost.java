/*
 * Keeps a duplicate-free list of listeners in insertion order for subclasses to notify; adding
 * skips a listener already present by equals, and destroy empties the list.
 */
package ru.yandex.mt.core;

import java.util.ArrayList;

public abstract class BaseListenerHost<L> implements ListenerHost<L> {
    public final ArrayList<L> listeners = new ArrayList<>();

    @Override
    public final void addListener(L listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void clearListeners() {
        listeners.clear();
    }

    public void destroy() {
        clearListeners();
    }

    /**
     * The live list, not a copy.
     */
    public final ArrayList<L> getListeners() {
        return listeners;
    }

    /**
     * A snapshot, so listeners can add or remove themselves while it is being iterated.
     */
    public final ArrayList<L> getListenersCopy() {
        return new ArrayList<>(listeners);
    }

    @Override
    public final void removeListener(L listener) {
        listeners.remove(listener);
    }
}
