/*
 * Receives calls for one web contents and forwards them through the SearchAppDelegateObserver that
 * SearchAppApiHelper attaches; while that observer is null, the forwarding methods do nothing.
 * Switching to Alice is passed to every registered observer, and a query update is written into
 * the active tab's title.
 */
package com.yandex.browser.tabs.searchapp;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.content.WebTabTitle;
import com.yandex.browser.tabs.content.WebTitleWrapper;
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider;

import java.util.Iterator;


import org.chromium.chrome.browser.yandex.WebVerticalsUtils;
import org.chromium.content_public.browser.WebContents;

public class SearchAppDelegate {
    private static final String NULL_STRING = "null";

    /**
     * Set and cleared by SearchAppApiHelper.bindWebContents; it carries the helper, the bound web
     * contents and the shared observer list.
     */
    public SearchAppDelegateObserver mObserver;

    public SearchAppDelegate(WebContents webContents) {
    }

    public final void logTimingMetric(String name, long timeMillis) {

    }

    public final void onSwitchingToAlice() {
        if (mObserver == null) {
            return;
        }
        // Переключает экран у всех наблюдателей на Алису.
        Iterator iterator = mObserver.observers.iterator();
        while (iterator.hasNext()) {
            ((ActiveScreenProvider.SearchAppApiHelperObserver) iterator.next()).onSwitchingToAlice();
        }
    }

    public final void openVertService(String vertUrl, String webContentsId) {
    }

    public final void setQueryText(String query) {
        // A query equal to the literal text "null" is ignored, as are calls with no observer, no
        // active tab or no Chromium tab.
        if (NULL_STRING.equals(query)) {
            return;
        }
        if (mObserver == null) {
            return;
        }
        BaseTabController tab = mObserver.helper.mActiveTab.value;
        if (tab == null) {
            return;
        }
        ChromiumTab chromiumTab = tab.getChromiumTab();
        if (chromiumTab == null) {
            return;
        }
        // Запрос обновляется только для активной вкладки с веб-вертикалью.
        WebContents webContents = mObserver.webContents;
        if (chromiumTab.getWebContents() != webContents || !WebVerticalsUtils.isWebVertical(webContents)) {
            return;
        }
        // The new query replaces the title's query and clears its reload override URL before the
        // tab delegate is told the title changed.
        WebTitleWrapper titleWrapper = (WebTitleWrapper) tab.getUserData(WebTitleWrapper.class);
        WebTabTitle webTabTitle = titleWrapper.mWebTabTitle;
        webTabTitle.mQuery = query;
        webTabTitle.mReloadOverrideUrl = null;
        tab.mDelegate.onTitleChanged(titleWrapper, 8);
    }
}
