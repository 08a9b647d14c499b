/*
 * Holds the observer list that new-intent observers register with; no dispatch happens here.
 */
package com.yandex.browser.navigation;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

public final class OnNewIntentObservable {
    public final SingleIteratorObserverList observers = new SingleIteratorObserverList();
}
