/*
 * Keeps a weak set of dialog fragments and a list of observers, which can be registered through
 * either the typed or the Observable overloads. The untyped overloads only cast and delegate to
 * the typed ones.
 */
package com.yandex.browser.dialogtracking;

import com.yandex.browser.base.utils.Observable;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.base.ObserverList;

public final class DialogFragmentTracker implements Observable {
    /** Told when a tracked dialog fragment shows or hides, and whether any is visible. */
    public interface Observer {
        void onShowingStatusChanged(Object dialogFragment);

        void hasVisibleDialog(boolean hasVisibleDialog);
    }

    public final Set mDialogs;
    public final ObserverList mObservers;

    public DialogFragmentTracker() {
        // Backed by a WeakHashMap, so a dialog that is no longer reachable elsewhere drops out of
        // the set without an explicit removal.
        this.mDialogs = Collections.newSetFromMap(new WeakHashMap());
        this.mObservers = new ObserverList();
    }

    public final void addObserver(Observer observer) {
        this.mObservers.addObserver(observer);
    }

    public final void removeObserver(Observer observer) {
        this.mObservers.removeObserver(observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object observer) {
        // An argument that is not an Observer fails here with ClassCastException.
        addObserver((Observer) observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object observer) {
        removeObserver((Observer) observer);
    }
}
