/*
 * Holds fullscreen transition observers in an ObserverList behind the untyped Observable
 * interface. Both methods cast the argument to FullscreenTransitionsState$Observer, so an object
 * of another type throws ClassCastException before the list changes.
 */
package com.yandex.browser.render.fullscreen;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.fullscreen.FullscreenTransitionsState$Observer;

import org.chromium.base.ObserverList;

public final class FullscreenTransitionsStateImpl implements Observable {
    public final ObserverList mObservers = new ObserverList();

    @Override
    public final void addObserver(Object observer) {
        FullscreenTransitionsState$Observer castedValue = (FullscreenTransitionsState$Observer)observer;
        this.mObservers.addObserver(castedValue);
    }

    @Override
    public final void removeObserver(Object observer) {
        FullscreenTransitionsState$Observer castedValue = (FullscreenTransitionsState$Observer)observer;
        this.mObservers.removeObserver(castedValue);
    }
}
