/*
 * Holds the search engines wrapper and, at construction, subscribes a callback bound to this
 * controller as a singleton observer. The wrapper either queues that callback until native
 * initialization or calls it at once and attaches it to the engines manager.
 */
package com.yandex.browser.search;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.jetweb.ZeroSerpPreloader$$ExternalSyntheticLambda1;

import org.chromium.base.ObserverList;

public final class DefaultNtpSearchEnginesController implements Observable {

    public final SearchEnginesManagerWrapper mEnginesManagerWrapper;

    public final ObserverList mObserverList = new ObserverList();

    public DefaultNtpSearchEnginesController(SearchEnginesManagerWrapper searchEnginesManagerWrapper) {
        mEnginesManagerWrapper = searchEnginesManagerWrapper;
        mEnginesManagerWrapper.addSingletonObserver(new ZeroSerpPreloader$$ExternalSyntheticLambda1(this, 3));
    }

    @Override
    public final void addObserver(Object o) {
        throw new ClassCastException();
    }

    @Override
    public final void removeObserver(Object o) {
        throw new ClassCastException();
    }
}
