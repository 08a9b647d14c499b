package com.yandex.browser.morda.modes;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.divntp.variables.ActiveMordaModeChangedListener;

public final class ActiveMordaModeObservable implements Observable {

    public final ObservableDelegate observableDelegate;

    public ActiveMordaModeObservable(ObservableDelegate observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override
    public final void addObserver(Object observer) {
        // Casts to the controller's mode listener type, so passing any other observer throws
        // ClassCastException before the delegate is reached.
        observableDelegate.addObserver((ActiveMordaModeChangedListener) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        observableDelegate.removeObserver((ActiveMordaModeChangedListener) observer);
    }
}
