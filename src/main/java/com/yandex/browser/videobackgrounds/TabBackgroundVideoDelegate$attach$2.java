/*
 * Tab-bound web contents observer that creates a MediaSessionStatusObserver$1 for each WebContents
 * it is given and reacts when the tab's URL updates.
 */
package com.yandex.browser.videobackgrounds;

import com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab;
import com.yandex.browser.media.MediaSessionStatusObserver$1;
import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.url.GURL;

public final class TabBackgroundVideoDelegate$attach$2 extends WebContentsObserverOnTab {
    @Override
    public final WebContentsObserver getNewObserver(WebContents webContents, Tab tab) {
        // A fresh observer is built on every call, with null passed as its second argument.
        return new MediaSessionStatusObserver$1(webContents, null);
    }

    @Override
    public final void onUrlUpdated(Tab tab) {
        GURL url;
        // A null tab, or a tab without a URL, returns early before the host is read.
        if (tab == null || (url = tab.getUrl()) == null) {
            return;
        }
        url.getHost();
        throw null;
    }

    public TabBackgroundVideoDelegate$attach$2(ChromiumTab tab) {
        super(tab);
    }
}
