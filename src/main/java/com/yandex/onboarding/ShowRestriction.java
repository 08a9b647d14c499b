/*
 * Base type for a named condition that can block or dismiss popups. Subclasses decide when it is
 * active, and they call notifyObservers when that may have changed. Observers register through
 * typed methods or through the generic Observable overloads, which cast to
 * ShowRestriction$RestrictionObserver.
 */
package com.yandex.onboarding;

import com.yandex.browser.base.utils.Observable;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public abstract class ShowRestriction implements Observable {
    /**
     * The name is also returned by toString and used by RestrictionsList when listing active
     * restrictions.
     */
    public final String name;
    public final ObserverList observers;

    public final void addObserver(ShowRestriction$RestrictionObserver observer) {
        this.observers.addObserver(observer);
    }

    public final void removeObserver(ShowRestriction$RestrictionObserver observer) {
        this.observers.removeObserver(observer);
    }

    public ShowRestriction(String name) {
        this.name = name;
        this.observers = new ObserverList();
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object observer) {
        // Passing an object that is not a ShowRestriction$RestrictionObserver throws
        // ClassCastException.
        addObserver((ShowRestriction$RestrictionObserver) observer);
    }

    public abstract boolean isActive();

    /**
     * By default a restriction dismisses a showing popup exactly when it is active; subclasses may
     * override this to separate the two.
     */
    public boolean getShouldDismissShowingPopup() {
        return isActive();
    }

    /**
     * Each registered observer's onChange is called in turn, with no check that anything actually
     * changed.
     */
    public final void notifyObservers() {
        Iterator iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            ((ShowRestriction$RestrictionObserver) iterator.next()).onChange();
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object observer) {
        // The cast matches addObserver, so only the observer types accepted there can be removed
        // this way.
        removeObserver((ShowRestriction$RestrictionObserver) observer);
    }

    public final String toString() {
        return this.name;
    }
}
