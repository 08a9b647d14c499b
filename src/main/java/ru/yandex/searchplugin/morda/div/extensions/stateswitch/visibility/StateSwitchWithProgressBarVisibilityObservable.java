/*
 * Base for the visibility sources. Subclasses supply isVisible(), and listeners live in one
 * ObserverList, each cast to a no-argument Function0 callback.
 */
package ru.yandex.searchplugin.morda.div.extensions.stateswitch.visibility;

import com.yandex.browser.base.utils.Observable;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;

public abstract class StateSwitchWithProgressBarVisibilityObservable implements Observable {
    public final ObserverList observers = new ObserverList();

    public abstract boolean isVisible();

    @Override
    public final void addObserver(Object callback) {
        // Callbacks must be Function0; any other type fails here with a ClassCastException.
        Function0 observer = (Function0) callback;
        observers.addObserver(observer);
    }

    @Override
    public final void removeObserver(Object callback) {
        Function0 observer = (Function0) callback;
        observers.removeObserver(observer);
    }
}
