/*
 * Plain holder that pairs a callback list with a flag; no behaviour lives here.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

public final class AtLeastOneLoadIntentHandledCallbacks {

    public final SingleIteratorObserverList mCallbacks = new SingleIteratorObserverList();
    public boolean mHandled;
}
