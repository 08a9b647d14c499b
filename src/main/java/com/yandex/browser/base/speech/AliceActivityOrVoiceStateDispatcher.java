/*
 * Keeps an open flag and a voice-search flag and broadcasts open, cancel-dismiss and result events
 * to observers held in a Chromium ObserverList. notifyOpened sets both flags,
 * notifyDismissedAfterCancel clears both, and notifyResultProcessed changes neither. Each notify
 * method updates the flags before calling any observer, so an observer that reads them sees the
 * new state.
 */
package com.yandex.browser.base.speech;

import com.yandex.browser.base.utils.Observable;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class AliceActivityOrVoiceStateDispatcher
        implements Observable<AliceActivityOrVoiceStateDispatcher$Observer> {
    /**
     * Takes its value only from notifyOpened's argument and is reset to false by a cancel-dismiss.
     */
    public boolean mInitiallyOpenForVoiceSearch;
    /**
     * True from notifyOpened until notifyDismissedAfterCancel; notifyResultProcessed leaves it as
     * it is.
     */
    public boolean mOpened;

    public final ObserverList mObservers = new ObserverList();

    @Override
    public final void addObserver(AliceActivityOrVoiceStateDispatcher$Observer observer) {
        this.mObservers.addObserver(observer);
    }

    @Override
    public final void removeObserver(AliceActivityOrVoiceStateDispatcher$Observer observer) {
        this.mObservers.removeObserver(observer);
    }

    public final void notifyDismissedAfterCancel() {
        // Both flags are cleared before observers run, so onDismissAfterCancel handlers already
        // see the closed state.
        this.mOpened = false;
        this.mInitiallyOpenForVoiceSearch = false;
        Iterator it = this.mObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator listObserverListIterator = (ObserverList$ObserverListIterator) it;
            if (listObserverListIterator.hasNext()) {
                ((AliceActivityOrVoiceStateDispatcher$Observer) listObserverListIterator.next()).onDismissAfterCancel();
            } else {
                return;
            }
        }
    }

    /**
     * Leaves both flags untouched and passes the same isSuccess value to every observer.
     */
    public final void notifyResultProcessed(boolean isSuccess) {
        Iterator it = this.mObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator listObserverListIterator = (ObserverList$ObserverListIterator) it;
            if (listObserverListIterator.hasNext()) {
                ((AliceActivityOrVoiceStateDispatcher$Observer) listObserverListIterator.next())
                        .onResultProcessedAfterDismiss(isSuccess);
            } else {
                return;
            }
        }
    }

    /**
     * Example: notifyOpened(true) makes mOpened and mInitiallyOpenForVoiceSearch both true before
     * the first onOpen call.
     */
    public final void notifyOpened(boolean initiallyOpenForVoiceSearch) {
        this.mOpened = true;
        this.mInitiallyOpenForVoiceSearch = initiallyOpenForVoiceSearch;
        Iterator it = this.mObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator listObserverListIterator = (ObserverList$ObserverListIterator) it;
            if (listObserverListIterator.hasNext()) {
                ((AliceActivityOrVoiceStateDispatcher$Observer) listObserverListIterator.next()).onOpen();
            } else {
                return;
            }
        }
    }
}
