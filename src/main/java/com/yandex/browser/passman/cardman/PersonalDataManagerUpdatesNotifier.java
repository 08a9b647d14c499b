/*
 * Adapts an ObservableDelegate of Runnables to the Observable interface and forwards each add and
 * remove unchanged. The facade reads observableDelegate directly to register its hook, so both
 * paths reach the same delegate.
 */
package com.yandex.browser.passman.cardman;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

public final class PersonalDataManagerUpdatesNotifier implements Observable<Runnable> {

    public final ObservableDelegate<Runnable> observableDelegate;

    public PersonalDataManagerUpdatesNotifier(ObservableDelegate<Runnable> observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override
    public final void addObserver(Runnable observer) {
        this.observableDelegate.addObserver(observer);
    }

    @Override
    public final void removeObserver(Runnable observer) {
        this.observableDelegate.removeObserver(observer);
    }
}
