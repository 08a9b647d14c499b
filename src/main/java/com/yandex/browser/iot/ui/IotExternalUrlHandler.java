/*
 * Opens an external URL in a browser tab: handleUrl parses the string and hands the resulting Uri
 * to the tab page facade's openTab.
 */
package com.yandex.browser.iot.ui;

import android.net.Uri;

import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;

public final class IotExternalUrlHandler {
    public final TabPageFacade tabPageFacade;

    public IotExternalUrlHandler(SearchAppTabPageFacade tabPageFacade) {
        this.tabPageFacade = tabPageFacade;
    }

    /**
     * Uri.parse does no validation, so a malformed string still reaches openTab as a Uri.
     */
    public final void handleUrl(String url) {
        tabPageFacade.openTab(Uri.parse(url));
    }
}
