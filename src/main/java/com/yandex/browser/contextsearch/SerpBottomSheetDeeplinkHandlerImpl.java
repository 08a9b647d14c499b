/*
 * Stores a viewport deeplink handler and an active-tab holder as final fields, both set by the
 * constructor; no other behaviour is defined here.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.navigation.deeplink.ViewportDeeplinkHandler;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

public final class SerpBottomSheetDeeplinkHandlerImpl {
    public final ActiveTabHolder activeTab;
    public final ViewportDeeplinkHandler viewportDeeplinkHandler;

    public SerpBottomSheetDeeplinkHandlerImpl(ViewportDeeplinkHandler viewportDeeplinkHandler, ActiveTabHolder activeTabHolder) {
        this.viewportDeeplinkHandler = viewportDeeplinkHandler;
        this.activeTab = activeTabHolder;
    }
}
