/*
 * Exposes an observable whose add and remove calls are forwarded to a shared ObservableDelegate.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

import ru.yandex.searchplugin.morda.standalone.states.ShowWelcomeStateImpl$1;

public final class WelcomeObservable implements Observable {
    public final ObservableDelegate observableDelegate;

    public WelcomeObservable(ObservableDelegate observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override
    public final void addObserver(Object observer) {
        // Observers must be ShowWelcomeStateImpl$1 instances, because any other type throws
        // ClassCastException at this cast. The same holds for removeObserver.
        observableDelegate.addObserver((ShowWelcomeStateImpl$1) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        observableDelegate.removeObserver((ShowWelcomeStateImpl$1) observer);
    }
}
