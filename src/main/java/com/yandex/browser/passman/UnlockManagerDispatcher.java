/*
 * Owns a Chromium ObserverList for unlock observers and has no behaviour of its own.
 */
package com.yandex.browser.passman;

import org.chromium.base.ObserverList;

public final class UnlockManagerDispatcher {
    public final ObserverList mObserverList = new ObserverList();
}
