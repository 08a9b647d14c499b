/*
 * Exposes a public observer list for fake URL loads, null until assigned.
 */
package com.yandex.browser.tabs;

import org.chromium.base.ObserverList;

public final class TabLoadHandlerFakeLoadObservers {
    public ObserverList mFakeUrlLoadedObservers;
}
