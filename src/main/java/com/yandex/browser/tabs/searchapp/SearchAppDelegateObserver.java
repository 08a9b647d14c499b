package com.yandex.browser.tabs.searchapp;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.WebContents;

/**
 * What SearchAppApiHelper hands the delegate of the bound contents: the helper, those contents and
 * the helper's observers, which the delegate's calls reach.
 */
public final class SearchAppDelegateObserver {
    public final SearchAppApiHelper helper;
    public final WebContents webContents;
    public final ObserverList observers;

    public SearchAppDelegateObserver(SearchAppApiHelper helper, WebContents webContents, ObserverList observers) {
        this.helper = helper;
        this.webContents = webContents;
        this.observers = observers;
    }
}
