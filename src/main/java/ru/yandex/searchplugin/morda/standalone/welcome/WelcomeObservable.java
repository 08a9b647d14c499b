/*
 * Adapts an ObservableDelegate to the untyped Observable interface, so welcome-state observers can
 * be registered through the generic add and remove methods.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

import ru.yandex.searchplugin.morda.standalone.states.WelcomeObserver;

/**
 * Only forwards to the delegate. Observers must be WelcomeObserver, and any other type
 * throws ClassCastException.
 */
public final class WelcomeObservable implements Observable {
    public final ObservableDelegate observableDelegate;

    public WelcomeObservable(ObservableDelegate observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override
    public final void addObserver(Object observer) {
        // The cast runs before the delegate is touched, so an observer of the wrong type leaves
        // the delegate unchanged.
        observableDelegate.addObserver((WelcomeObserver) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        observableDelegate.removeObserver((WelcomeObserver) observer);
    }
}
