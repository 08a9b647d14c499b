/*
 * Returns the referrer of a tab's current navigation: the pending entry's referrer if there is
 * one, otherwise the last committed entry's. It returns an empty string when the tab has no web
 * contents or no entry is found.
 */
package com.yandex.browser.inside;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.NavigationEntry;
import org.chromium.content_public.browser.WebContents;

public abstract class InsideTabHelper extends EmptyTabObserver {
    public static String getCurrentNavigationReferrer(final Tab tab) {
        final WebContents webContents = tab.getWebContents();
        if (webContents != null) {
            NavigationEntry entry = webContents.getNavigationController$1().getPendingEntry();
            if (entry == null) {
                entry = webContents.getNavigationController$1()
                        .getEntryAtIndex(webContents.getNavigationController$1().getLastCommittedEntryIndex());
            }
            if (entry != null)
                return entry.mReferrerUrl.getValidSpecOrEmpty();
        }

        return "";
    }
}
