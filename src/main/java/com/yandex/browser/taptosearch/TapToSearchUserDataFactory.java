package com.yandex.browser.taptosearch;

import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

/**
 * Kind 19 of the merged BooksLibBridge lambda: builds the tap-to-search user data that
 * onComponentCreate sets on the web contents and the back dispatcher reads back by its class.
 */
public final class TapToSearchUserDataFactory implements WebContents.UserDataFactory<TapToSearchTabHelper$onComponentCreate$1$1> {
    private final TapToSearchTabHelper helper;

    public TapToSearchUserDataFactory(TapToSearchTabHelper helper) {
        this.helper = helper;
    }

    @Override
    public TapToSearchTabHelper$onComponentCreate$1$1 create(WebContentsImpl webContents) {
        return new TapToSearchTabHelper$onComponentCreate$1$1(helper);
    }
}
