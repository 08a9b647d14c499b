/*
 * Shared state for watching the first pre-draw and draw of a few essential views. Two id sets hold
 * the views still awaiting each phase, and three callback lists hold work to run when a phase
 * ends. Three flags, all true at first, mark whether each phase is still pending. The listener
 * classes drain the sets and run the lists.
 */
package com.yandex.android.stats.abro;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArraySet;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class EssentialMordaViewsWatcher {
    /**
     * Bound to the main looper, so posted tasks run on the main thread whichever thread posts
     * them.
     */
    public final Handler mainThreadHandler;
    public final ArraySet essentialViewsPreDrawAwaitingSet = new ArraySet();
    public final ArraySet essentialViewsDrawAwaitingSet = new ArraySet();
    public final ObserverList preDrawStartCallbacks = new ObserverList();
    public final ObserverList preDrawFinishCallbacks = new ObserverList();
    public final ObserverList drawFinishCallbacks = new ObserverList();
    public boolean waitingLastPreDrawStart = true;
    public boolean waitingLastPreDrawFinish = true;
    public boolean waitingLastDrawFinish = true;

    public EssentialMordaViewsWatcher() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThreadHandler = handler;
    }

    // Runs every callback in the list once, then empties it
    public static final void _access$runAll(EssentialMordaViewsWatcher watcher, ObserverList list) {
        watcher.getClass();
        Iterator iterator = list.iterator();
        while (((ObserverList$ObserverListIterator) iterator).hasNext()) {
            ((Runnable) ((ObserverList$ObserverListIterator) iterator).next()).run();
        }
        list.clear();
    }

    public final void callWhenLastEssentialViewDrawn(Runnable r) {
        // Once the draw phase is over, the callback runs at once on the caller's thread. Otherwise
        // it waits in drawFinishCallbacks for a later run.
        if (!waitingLastDrawFinish) {
            r.run();
            return;
        }
        drawFinishCallbacks.addObserver(r);
    }
}
