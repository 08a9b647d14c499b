/*
 * Holds one ObserverList of preloading-event observers, created empty.
 */
package com.yandex.browser.jetweb;

import org.chromium.base.ObserverList;

public final class PreloadingEventsDispatcher {
    public final ObserverList mObservers = new ObserverList();
}
