/*
 * Typed front for an ObservableDelegate of MordaTriggerDispatchObserver; add and remove cast their
 * argument, so any other type fails with ClassCastException. MordaTriggerDispatcher reads the
 * delegate's observers directly rather than through this class.
 */
package com.yandex.browser.flexntp.triggers;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

public final class MordaTriggerDispatchObservable
implements Observable {
    public final ObservableDelegate observerDelegate;

    public MordaTriggerDispatchObservable(ObservableDelegate observableDelegate) {
        this.observerDelegate = observableDelegate;
    }

    @Override
    public final void addObserver(Object mordaTriggerDispatchObserver) {
        this.observerDelegate.addObserver((MordaTriggerDispatchObserver) mordaTriggerDispatchObserver);
    }

    @Override
    public final void removeObserver(Object mordaTriggerDispatchObserver) {
        this.observerDelegate.removeObserver((MordaTriggerDispatchObserver) mordaTriggerDispatchObserver);
    }
}
