/*
 * Holds a trigger point value and a list of TriggerPointObserver instances registered through the
 * Observable methods.
 */
package com.yandex.omnibarmenu.sliding;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;

public final class MenuTriggerPointController implements Observable {

    /**
     * Starts at -1 until some caller assigns a value.
     */
    public int triggerPoint = -1;
    public final SingleIteratorObserverList observers =
            new SingleIteratorObserverList();

    @Override
    public void addObserver(Object o) {
        // An argument that is not a TriggerPointObserver fails here with ClassCastException.
        TriggerPointObserver observer = (TriggerPointObserver) o;
        observers.addObserver(observer);
    }

    @Override
    public void removeObserver(Object o) {
        TriggerPointObserver observer = (TriggerPointObserver) o;
        observers.removeObserver(observer);
    }
}
