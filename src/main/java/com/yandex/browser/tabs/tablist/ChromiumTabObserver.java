/*
 * Watches a ChromiumTab's web contents and forwards URL changes to the owning TabHelper; each new
 * WebContents gets its own NavigationWaiter built around this object.
 */
package com.yandex.browser.tabs.tablist;

import android.text.TextUtils;

import com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class ChromiumTabObserver extends WebContentsObserverOnTab {
    public final TabHelper mTabHelper;

    public ChromiumTabObserver(TabHelper tabHelper, ChromiumTab tab) {
        super(tab);
        mTabHelper = tabHelper;
    }

    @Override
    public final WebContentsObserver getNewObserver(WebContents webContents, Tab tab) {
        return new NavigationWaiter(this, webContents, 20);
    }

    @Override
    public final void onUrlUpdated(Tab tab) {
        String url = tab.getUrl().getSpec();
        TabHelper tabHelper = mTabHelper;
        tabHelper.setUrl(url);
        // setUrl must run first, because the override lookup reads tabHelper.mUrl rather than the
        // local url.
        String overrideHostForUrl = tabHelper.mBaseTab.getOverrideHostForUrl(tabHelper.mUrl);
        // A null or empty override leaves the host as it was; any other value replaces it
        // immediately, before the dashboard helper hears of the change.
        if (!TextUtils.isEmpty(overrideHostForUrl)) {
            tabHelper.mHost.setImmediately(overrideHostForUrl);
        }
        tabHelper.mDashboardServiceHelper.onUrlUpdated();
    }
}
