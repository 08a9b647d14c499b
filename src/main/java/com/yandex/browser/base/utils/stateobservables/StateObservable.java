/*
 * Keeps a list of StateObservers and tells them that a subclass's state changed through a bare
 * onChange call carrying no value. Observers read the new state from the observable themselves.
 */
package com.yandex.browser.base.utils.stateobservables;

import com.yandex.browser.base.utils.Observable;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public abstract class StateObservable implements Observable<StateObserver> {
    public final ObserverList mObservers = new ObserverList();

    @Override
    public final void addObserver(StateObserver observer) {
        mObservers.addObserver(observer);
    }

    @Override
    public final void removeObserver(StateObserver observer) {
        mObservers.removeObserver(observer);
    }

    /**
     * Calls each registered observer in turn, synchronously on the caller's thread, before
     * returning.
     */
    public final void notifyObservers() {
        Iterator iterator = mObservers.iterator();
        while (iterator.hasNext()) {
            StateObserver stateObserver = (StateObserver)iterator.next();
            stateObserver.onChange();
        }
    }
}
