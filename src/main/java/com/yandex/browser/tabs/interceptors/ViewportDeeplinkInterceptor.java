/*
 * New-tab interceptor that passes the tab's current URL and the URL to open after loading to the
 * viewport deeplink handler. It reports the tab as intercepted exactly when the handler returns
 * true.
 */
package com.yandex.browser.tabs.interceptors;

import com.yandex.browser.navigation.deeplink.ViewportDeeplinkHandler;
import com.yandex.browser.tabs.IBrowserTabDelegate;
import com.yandex.browser.tabs.WebTabController;

public final class ViewportDeeplinkInterceptor implements NewTabInterceptor {

    public final ViewportDeeplinkHandler deeplinkHandler;

    public ViewportDeeplinkInterceptor(ViewportDeeplinkHandler handler) {
        deeplinkHandler = handler;
    }

    @Override
    public boolean isNewTabIntercepted(String goesToURLWhenLoadDone,
                                       IBrowserTabDelegate delegate,
                                       WebTabController tabController) {
        String url = tabController.getUrl();
        // The false and null arguments are the same for every tab, and the delegate parameter is
        // not used.
        return deeplinkHandler.handleNavigation(url, goesToURLWhenLoadDone, false, null);
    }
}
