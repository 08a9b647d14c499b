/*
 * Implements Observable by forwarding registration to a Chromium ObserverList. notify walks that
 * list's iterator and calls the given function once per observer it yields, discarding each return
 * value; which observers are seen when the list changes mid-notification is up to ObserverList.
 */
package com.yandex.browser.base.utils;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.chromium.base.ObserverList;

public final class ObservableDelegate<T> implements Observable<T> {
    public final ObserverList<T> observers = new ObserverList<>();

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(T o) {
        this.observers.addObserver(o);
    }

    public final void notify(Function1<? super T, ?> function) {
        Iterator<T> it = this.observers.iterator();
        while (it.hasNext()) {
            function.invoke(it.next());
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(T o) {
        this.observers.removeObserver(o);
    }
}
