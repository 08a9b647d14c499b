/*
 * Keeps at most one WebContentsObserver bound to whichever WebContents the tab currently holds.
 * Subclasses supply that observer through getNewObserver. On content change or a web-contents
 * swap, the old observer is detached with observe(null) before a new one is built for the new
 * contents, if there are any. Tab destruction detaches the observer, and destroy() also
 * unregisters from the tab.
 */
package com.yandex.browser.lib.tab.helpers;

import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public abstract class WebContentsObserverOnTab extends EmptyTabObserver {
    /**
     * Null whenever the tab has no WebContents or after detaching; only this class replaces it.
     */
    public WebContentsObserver mContentsObserver;
    public final Tab mTab;

    public WebContentsObserverOnTab(ChromiumTab chromiumTab) {
        // Registers on the tab first, so later content changes and swaps rebuild the observer.
        chromiumTab.addObserver(this);
        removeWebContentsObserver();
        WebContents webContents = chromiumTab.getWebContents();
        // A tab may not have WebContents yet; the observer then stays null until onContentChanged
        // or onWebContentsSwapped supplies them.
        if (webContents != null) {
            this.mContentsObserver = getNewObserver(webContents, chromiumTab);
        }
        this.mTab = chromiumTab;
    }

    @Override // org.chromium.chrome.browser.tab.EmptyTabObserver
    public void onDestroyed(Tab tab) {
        removeWebContentsObserver();
    }

    public final void destroy() {
        this.mTab.removeObserver(this);
        removeWebContentsObserver();
    }

    /**
     * Called once per new WebContents; the returned observer is later detached here through
     * observe(null).
     */
    public abstract WebContentsObserver getNewObserver(WebContents webContents, Tab tab);

    @Override // org.chromium.chrome.browser.tab.EmptyTabObserver
    public final void onWebContentsSwapped(ChromiumTab chromiumTab, boolean z, boolean z2) {
        // Detaching before creating the new observer ensures the old contents are never watched
        // alongside the new ones.
        removeWebContentsObserver();
        WebContents webContents = chromiumTab.getWebContents();
        if (webContents != null) {
            this.mContentsObserver = getNewObserver(webContents, chromiumTab);
        }
    }

    /**
     * Safe to call repeatedly, because after the first call the field is null and later calls do
     * nothing.
     */
    public final void removeWebContentsObserver() {
        WebContentsObserver webContentsObserver = this.mContentsObserver;
        if (webContentsObserver != null) {
            // observe(null) stops observation, and clearing the field keeps a later call from
            // detaching twice.
            webContentsObserver.observe(null);
            this.mContentsObserver = null;
        }
    }

    @Override // org.chromium.chrome.browser.tab.EmptyTabObserver
    public final void onContentChanged(Tab tab) {
        removeWebContentsObserver();
        WebContents webContents = tab.getWebContents();
        if (webContents != null) {
            this.mContentsObserver = getNewObserver(webContents, tab);
        }
    }
}
