package com.yandex.browser.tabs;

import com.yandex.browser.tabs.navigation.TabModelObserver;

/**
 * Starts tracking each Chromium tab created after the tracker; the tab's observer removes itself
 * once the tab is destroyed.
 */
public final class RenderProcessTrackerTabObserver extends TabModelObserver {
    private final RenderProcessTracker mTracker;

    public RenderProcessTrackerTabObserver(RenderProcessTracker tracker) {
        mTracker = tracker;
    }

    @Override
    public void onTabControllerCreated(BaseTabController tab) {
        ChromiumTab chromiumTab = ChromiumTabs.getChromiumTabForController(tab);
        if (chromiumTab != null && mTracker.mObserverMap.get(chromiumTab) == null) {
            mTracker.mObserverMap.put(chromiumTab, new RenderProcessTracker$Observer(mTracker, chromiumTab));
        }
    }
}
