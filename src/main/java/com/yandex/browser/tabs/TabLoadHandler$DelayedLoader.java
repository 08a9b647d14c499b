/*
 * Contract for a queued tab load: report its parameters, load it for real, and announce it early
 * to fake-load observers.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.lib.tab.params.LoadUriParams;

public interface TabLoadHandler$DelayedLoader {

    LoadUriParams getLoadUriParams();

    void loadRealTab(TabManager tabManager);

    void notifyFakeLoadObserver(TabLoadHandlerFakeLoadObservers$Observer observer);
}
