/*
 * Holds one observer list for change observers and nothing else.
 */
package com.yandex.browser.loader;

import org.chromium.base.ObserverList;

public final class ChromeResourceBundle {

    public final ObserverList mChangeObservers = new ObserverList();
}
