/*
 * Wraps a ChromiumTab for two uses. It creates a TabRedirectHandler as the tab's context-menu
 * populator, and it reports whether the tab is still on its first navigation.
 */
package com.yandex.browser.tabs;

import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator;
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulatorFactory;
import org.chromium.content_public.browser.WebContents;

public final class SyncTabHelper implements ContextMenuPopulatorFactory {
    /**
     * Holds no tab, so isInitialNavigation needs an instance built with a real ChromiumTab.
     */
    public static final SyncTabHelper NON_SYNCABLE_TAB = new SyncTabHelper(null);
    public final ChromiumTab mChromiumTab;

    public SyncTabHelper(ChromiumTab chromiumTab) {
        this.mChromiumTab = chromiumTab;
    }

    @Override
    public ContextMenuPopulator createContextMenuPopulator() {
        return new TabRedirectHandler(this);
    }

    public boolean isInitialNavigation() {
        WebContents webContents = this.mChromiumTab.getWebContents();
        // A tab without web contents counts as being on its initial navigation.
        return webContents == null || webContents.getNavigationController().isInitialNavigation();
    }
}
