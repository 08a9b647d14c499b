/*
 * Holds a mutable top-controls offset and an observer list for it.
 */
package com.yandex.browser.tabs.controls;

import org.chromium.base.ObserverList;

public final class TopControlOffsetProvider {

    public final ObserverList observers = new ObserverList();

    public int offset;
}
