/*
 * One observer per ChromiumTab. It starts with mActivityRunning true, and when its tab is
 * destroyed it detaches from the web contents and removes its own entry from the tracker's map.
 */
package com.yandex.browser.tabs;

import java.util.HashMap;

import org.chromium.chrome.browser.tab.Tab;

public final class RenderProcessTracker$Observer extends RenderProcessWebContentsObserver {
    public final RenderProcessTracker renderProcessTracker;

    public RenderProcessTracker$Observer(RenderProcessTracker renderProcessTracker, ChromiumTab chromiumTab) {
        super(chromiumTab);
        this.renderProcessTracker = renderProcessTracker;
        this.mActivityRunning = true;
    }

    @Override
    public final void onDestroyed(Tab tab) {
        removeWebContentsObserver();
        ChromiumTab chromiumTab = (ChromiumTab) tab;
        HashMap hashMap = this.renderProcessTracker.mObserverMap;
        hashMap.containsKey(chromiumTab);
        // Removing the entry stops later pause and resume calls from reaching this dead observer.
        hashMap.remove(chromiumTab);
    }
}
