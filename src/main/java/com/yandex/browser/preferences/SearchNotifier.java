/*
 * Routes observer registration to one of several backing collections chosen by an integer id. The
 * int constructor builds an ArrayList for 1, a CopyOnWriteArrayList for 2 and a Chromium
 * ObserverList for any other value; the delegate constructor fixes the id at 3. addObserver and
 * removeObserver switch on the same id and cast the stored object back, so id 0 pairs with the
 * ObserverList, 2 with the copy-on-write list, and 3 forwards to the delegate.
 */
package com.yandex.browser.preferences;

import androidx.annotation.NonNull;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.base.ObserverList;

public final class SearchNotifier implements Observable {
    /**
     * Chosen once at construction; it picks both the collection that is built and the branch that
     * add and remove take.
     */
    public final int classId;
    /**
     * Typed Object so one field can hold any of the backing types; each branch casts it to the
     * type its id stored.
     */
    public final Object observers;

    public SearchNotifier(final @NonNull ObservableDelegate observers) {
        this.classId = 3;
        this.observers = observers;
    }

    public SearchNotifier(int classId) {
        this.classId = classId;
        switch (classId) {
            case 1:
                this.observers = new ArrayList<>();
                break;
            case 2:
                this.observers = new CopyOnWriteArrayList<>();
                break;
            default:
                this.observers = new ObserverList();
        }
    }

    @Override
    public void addObserver(Object listener) {
        switch (this.classId) {
            case 0:
                // Listeners for id 0 must be SearchListener; any other type fails this cast with
                // ClassCastException before the list is touched.
                final SearchListener searchListener = (SearchListener) listener;
                ((ObserverList) this.observers).addObserver(searchListener);
                break;
            // Id 1 (assertion-UI lifecycle callbacks) was cut: no file creates it.
            case 2:
                ((CopyOnWriteArrayList) this.observers).add(listener);
                break;
            default:
                ((ObservableDelegate) this.observers).addObserver(listener);
        }
    }

    @Override
    public void removeObserver(Object listener) {
        switch (this.classId) {
            case 0:
                final SearchListener searchListener = (SearchListener) listener;
                ((ObserverList) this.observers).removeObserver(searchListener);
                break;
            // remove drops only the first equal entry, and add does not reject duplicates, so a
            // listener added twice needs two removals.
            case 2:
                ((CopyOnWriteArrayList) this.observers).remove(listener);
                break;
            default:
                ((ObservableDelegate) this.observers).removeObserver(listener);
        }
    }
}
