/*
 * Keeps observers of Morda visibility and tells each newly added observer the current state at
 * once: shown if mordaShown is set, otherwise hidden. Removal is delegated to the ObserverList.
 */
package ru.yandex.searchplugin.morda;

import com.galraro.observerlist.ObserverList;

import java.util.ArrayList;

public final class MordaShowObservable {

    public final ObserverList observers = new ObserverList(2);
    public boolean mordaShown;
    public boolean mordaWillBeShown;

    public final void addObserver(MordaShowObservable$Observer observer) {
        ArrayList arrayList = observers.mObservers;
        // A duplicate add is ignored entirely, including the immediate state callback.
        if (!arrayList.contains(observer)) {
            arrayList.add(observer);
            if (mordaShown) {
                observer.onMordaShown();
            } else {
                observer.onMordaHidden();
            }
        }
    }

    public final void removeObserver(MordaShowObservable$Observer observer) {
        this.observers.removeObserver(observer);
    }
}
