package com.yandex.browser.base.utils.stateobservables;

/**
 * Callback run by StateObservable.notifyObservers after a state change; it receives no value.
 */
public interface StateObserver {
    void onChange();
}
