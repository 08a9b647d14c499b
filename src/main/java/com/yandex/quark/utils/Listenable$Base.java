package com.yandex.quark.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public abstract class Listenable$Base {
    /**
     * Weak references let listeners be collected; cleared entries stay in the list and are
     * skipped.
     */
    public final ArrayList<WeakReference<Object>> listeners = new ArrayList();

    // Every variant starts with an empty listener list.
    public Listenable$Base(int kind) {
    }

    /**
     * The same listener added twice is held twice and notified twice.
     */
    public synchronized void addListener(Object listener) {
        listeners.add(new WeakReference(listener));
    }

    // The anchor search (findInGroupSourceInformation, processEdge) was a copy of the compose
    // runtime's trace builder merged here; no file calls it on a listenable: cut.

    public synchronized void notifyListeners(Function1 listener) {
        ArrayList<WeakReference<Object>> references = listeners;
        // The size is cached, so a listener added during notification on this thread is not
        // notified this round.
        int size = references.size();
        for (int i = 0; i < size; i++) {
            Object target = references.get(i).get();
            if (target != null) {
                listener.invoke(target);
            }
        }
    }

}
