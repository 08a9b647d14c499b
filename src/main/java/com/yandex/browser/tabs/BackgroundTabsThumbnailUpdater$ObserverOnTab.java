/*
 * Per-tab user data that keeps a thumbnail WebObserver attached to the tab's web contents. Each
 * observer is built with the owning updater through getNewObserver.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class BackgroundTabsThumbnailUpdater$ObserverOnTab extends WebContentsObserverOnTab implements ChromiumTab.TabUserData {
    public final BackgroundTabsThumbnailUpdater mOwner;

    public BackgroundTabsThumbnailUpdater$ObserverOnTab(BackgroundTabsThumbnailUpdater backgroundTabsThumbnailUpdater, ChromiumTab chromiumTab) {
        super(chromiumTab);
        this.mOwner = backgroundTabsThumbnailUpdater;
        // The base constructor asked for an observer before mOwner was set: make it again with it.
        if (this.mContentsObserver != null) {
            removeWebContentsObserver();
            this.mContentsObserver = getNewObserver(chromiumTab.getWebContents(), chromiumTab);
        }
    }

    @Override // com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab
    public final WebContentsObserver getNewObserver(WebContents webContents, Tab tab) {
        // The tab passed here is cast to ChromiumTab, so any other Tab type would throw.
        return new BackgroundTabsThumbnailUpdater$WebObserver(this.mOwner, webContents, (ChromiumTab) tab);
    }
}
