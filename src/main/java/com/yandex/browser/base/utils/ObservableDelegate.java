package com.yandex.browser.base.utils;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.chromium.base.ObserverList;

public final class ObservableDelegate implements Observable {
    public final ObserverList observers = new ObserverList();

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object o) {
        this.observers.addObserver(o);
    }

    /**
     * Invokes function once per current observer, in list order, and ignores each result.
     */
    public final void notify(Function1 function) {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            function.invoke(it.next());
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object o) {
        this.observers.removeObserver(o);
    }
}
