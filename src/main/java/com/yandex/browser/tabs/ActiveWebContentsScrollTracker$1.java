/*
 * Observer that forwards each new active web contents to the owning tracker's delegate after the
 * change, including the null sent when contents are hidden.
 */
package com.yandex.browser.tabs;

import org.chromium.content_public.browser.WebContents;

public final class ActiveWebContentsScrollTracker$1 implements ActiveWebContents$Observer {
    public final ActiveWebContentsScrollTracker mOwner;

    public ActiveWebContentsScrollTracker$1(ActiveWebContentsScrollTracker activeWebContentsScrollTracker) {
        this.mOwner = activeWebContentsScrollTracker;
    }

    @Override // com.yandex.browser.tabs.ActiveWebContents$Observer
    public final void onAfterActiveWebContentsChanged(WebContents webContents) {
        this.mOwner.mDelegate.onWebContentsSet(webContents);
    }
}
