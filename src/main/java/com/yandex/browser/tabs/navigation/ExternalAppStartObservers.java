/*
 * Wraps one SingleIteratorObserverList, created together with the object, on which callers
 * register observers.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

public final class ExternalAppStartObservers {
    public final SingleIteratorObserverList mExternalAppStartObservers = new SingleIteratorObserverList();
}
