/*
 * Forwards favicon-set notifications to a PortalAutoSigninUpdater, one URL at a time, and
 * registers this bridge through a native call when it is constructed.
 */
package com.yandex.browser.dashboard.dashboardservice.browser;

import J.N;

import com.yandex.browser.config.Config;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninUpdater;

public final class FaviconProviderBridge {
    public final PortalAutoSigninUpdater mDelegate;

    public FaviconProviderBridge(PortalAutoSigninUpdater provider) {
        mDelegate = provider;
        N.MU6$Vhp1(this);
    }

    /**
     * Each URL in the array is passed to updateFaviconImpl separately, and an empty array does
     * nothing.
     */
    public void onFaviconSet(String[] urls, String imageHash) {
        for (String url : urls) {
            Config.isBrowser();
            this.mDelegate.updateFaviconImpl(url);
        }
    }
}
