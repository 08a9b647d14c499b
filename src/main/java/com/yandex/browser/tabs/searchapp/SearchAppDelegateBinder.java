package com.yandex.browser.tabs.searchapp;

import com.yandex.browser.tabs.ActiveWebContents$Observer;

import org.chromium.content_public.browser.WebContents;

/** SearchAppApiHelper's active contents observer: binds the delegate of the now active contents. */
public final class SearchAppDelegateBinder implements ActiveWebContents$Observer {
    public final SearchAppApiHelper helper;

    public SearchAppDelegateBinder(SearchAppApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onAfterActiveWebContentsChanged(WebContents webContents) {
        helper.bindWebContents(webContents);
    }
}
