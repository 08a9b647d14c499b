package com.yandex.browser.base.utils;

/**
 * Observer registration; ObservableDelegate backs it with an ObserverList.
 */
public interface Observable {
    void addObserver(Object obj);

    void removeObserver(Object obj);
}
