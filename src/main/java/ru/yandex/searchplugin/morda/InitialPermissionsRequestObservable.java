/*
 * Acts as a one-shot latch for the initial permissions request. Listeners added before
 * notifyFinished are queued and each is called once when it runs, and then the list is cleared.
 * Listeners added afterwards are called at once and never stored.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;

import java.util.Iterator;

public final class InitialPermissionsRequestObservable implements Observable<InitialPermissionsRequestObservable$Listener> {
    public final SingleIteratorObserverList<InitialPermissionsRequestObservable$Listener> mListeners = new SingleIteratorObserverList<>();
    public boolean mRequestFinished;

    /**
     * After the request has finished, the listener runs synchronously inside this call and is not
     * kept, so a later removeObserver has nothing to remove.
     */
    @Override
    public final void addObserver(InitialPermissionsRequestObservable$Listener listener) {
        if (this.mRequestFinished) {
            listener.onRequestFinished();
        } else {
            this.mListeners.addObserver(listener);
        }
    }

    @Override
    public final void removeObserver(InitialPermissionsRequestObservable$Listener listener) {
        this.mListeners.removeObserver(listener);
    }

    /**
     * The mRequestFinished flag makes later calls return at once, so no queued listener is
     * notified twice.
     */
    public final void notifyFinished() {
        if (this.mRequestFinished) {
            return;
        }
        this.mRequestFinished = true;
        Iterator iterator = this.mListeners.iterator();
        while (iterator.hasNext()) {
            InitialPermissionsRequestObservable$Listener listener = (InitialPermissionsRequestObservable$Listener) iterator.next();
            listener.onRequestFinished();
        }
        // Cleared after the loop so the finished observable keeps no references to listeners it
        // has already called.
        this.mListeners.clear();
    }
}
