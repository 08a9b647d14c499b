/*
 * Tracks which popups are currently showing and tells observers when one is dismissed. onShow adds
 * a popup to the set, and onDismiss removes it, notifying observers only if the popup was actually
 * present. ShowPopupManager reads this set to decide whether another popup may appear.
 */
package com.yandex.browser.popup;

import com.yandex.browser.base.utils.Observable;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.base.ObserverList;

public final class PopupWindowsTracker implements Observable {

    /**
     * Weak keys let a popup that is never dismissed drop out of the set once it is garbage
     * collected, instead of being kept alive here.
     */
    public final Set mCurrentShowingPopups = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
    public final ObserverList mObservers = new ObserverList();

    @Override
    public final void addObserver(Object o) {
        PopupWindowsTracker$PopupObserver observer = (PopupWindowsTracker$PopupObserver) o;
        this.mObservers.addObserver(observer);
    }

    public final void onDismiss(Object obj) {
        // Dismissing an object that was never shown, or dismissing it twice, notifies nobody.
        if (this.mCurrentShowingPopups.remove(obj)) {
            Iterator it = this.mObservers.iterator();
            while (it.hasNext()) {
                PopupWindowsTracker$PopupObserver observer = (PopupWindowsTracker$PopupObserver) it.next();
                observer.onPopupHidden();
            }
        }
    }

    public final void onShow(Object obj) {
        this.mCurrentShowingPopups.add(obj);
        Iterator it = this.mObservers.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    @Override
    public final void removeObserver(Object o) {
        PopupWindowsTracker$PopupObserver observer = (PopupWindowsTracker$PopupObserver) o;
        this.mObservers.removeObserver(observer);
    }
}
