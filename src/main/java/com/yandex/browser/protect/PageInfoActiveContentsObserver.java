/*
 * Forwards each active-contents change to the popup closers, so the page info popup opened for the
 * previous contents is dismissed.
 */
package com.yandex.browser.protect;

import com.yandex.browser.tabs.ActiveWebContents$Observer;

import org.chromium.content_public.browser.WebContents;

/**
 * Dismisses the page info popup once another web contents becomes active.
 */
public final class PageInfoActiveContentsObserver implements ActiveWebContents$Observer {
    private final PageInfoPopupClosers mClosers;

    public PageInfoActiveContentsObserver(PageInfoPopupClosers closers) {
        mClosers = closers;
    }

    @Override
    public void onAfterActiveWebContentsChanged(WebContents webContents) {
        // The new contents argument is ignored: any switch, whatever its target, triggers the
        // dismissal.
        mClosers.dismissIfNonnull();
    }
}
