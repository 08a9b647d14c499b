/*
 * Keeps menu observers registered through addObserver in a single ObserverList, mObservers.
 */
package com.yandex.browser.base.menu;

import org.chromium.base.ObserverList;

public final class MenuControllerEvents {
    public final ObserverList mObservers = new ObserverList();

    public final void addObserver(MenuControllerEvents$Observer observer) {
        this.mObservers.addObserver(observer);
    }
}
