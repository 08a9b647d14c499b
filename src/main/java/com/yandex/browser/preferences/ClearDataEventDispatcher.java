/*
 * Implements Observable and keeps a public Chromium ObserverList that is created once per instance
 * and never replaced, because the field is final.
 */
package com.yandex.browser.preferences;

import com.yandex.browser.base.utils.Observable;

import org.chromium.base.ObserverList;

public final class ClearDataEventDispatcher implements Observable {
    public final ObserverList observers = new ObserverList();

    @Override
    public final void addObserver(Object o) {
        throw new ClassCastException();
    }

    @Override
    public final void removeObserver(Object o) {
        throw new ClassCastException();
    }

}
