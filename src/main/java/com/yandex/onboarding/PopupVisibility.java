/*
 * Holds a popup visibility flag and a list of callbacks without arguments. Callers register them
 * through the generic Observable interface.
 */
package com.yandex.onboarding;

import com.yandex.browser.base.utils.Observable;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;

public final class PopupVisibility implements Observable {
    public boolean isPopupVisible;
    public final ObserverList observers = new ObserverList();

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object observer) {
        // The observer is cast to Function0, so registering any other type throws
        // ClassCastException here rather than when notified.
        this.observers.addObserver((Function0) observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object observer) {
        this.observers.removeObserver((Function0) observer);
    }
}
