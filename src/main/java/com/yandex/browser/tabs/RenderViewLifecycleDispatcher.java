/*
 * Holds a shared ObserverList; callers add and notify observers.
 */
package com.yandex.browser.tabs;

import org.chromium.base.ObserverList;

public final class RenderViewLifecycleDispatcher {
    public final ObserverList observerList = new ObserverList();
}
