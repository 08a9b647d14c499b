package com.yandex.browser.dashboard.dashboardservice;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Listeners of {@link DashboardInfoUpdateProviderOld} kept per url or host; listeners under the
 * null key hear about every url and host.
 */
public final class DashboardSubscriptions {
    private final HashMap<Object, HashSet<DashboardUrlUpdateListener>> mListeners = new HashMap<>();

    public void addImpl(Object key, DashboardUrlUpdateListener listener) {
        HashSet<DashboardUrlUpdateListener> listeners = mListeners.get(key);
        if (listeners == null) {
            listeners = new HashSet<>();
            mListeners.put(key, listeners);
        }
        listeners.add(listener);
    }

    public void removeImpl(Object key, DashboardUrlUpdateListener listener) {
        HashSet<DashboardUrlUpdateListener> listeners = mListeners.get(key);
        if (listeners != null && listeners.remove(listener) && listeners.isEmpty()) {
            mListeners.remove(key);
        }
    }

    /** Adds the listeners of one key to {@code out}. */
    public void collectImpl(Object key, Set<DashboardUrlUpdateListener> out) {
        HashSet<DashboardUrlUpdateListener> listeners = mListeners.get(key);
        if (listeners != null) {
            out.addAll(listeners);
        }
    }

    /** The listeners of the given keys and those of the null key, each once. */
    public HashSet<DashboardUrlUpdateListener> collect(Collection<?> keys) {
        HashSet<DashboardUrlUpdateListener> out = new HashSet<>();
        for (Object key : keys) {
            collectImpl(key, out);
        }
        collectImpl(null, out);
        return out;
    }
}
